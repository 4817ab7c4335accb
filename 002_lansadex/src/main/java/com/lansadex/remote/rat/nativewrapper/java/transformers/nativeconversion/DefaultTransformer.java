package com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * Default transformer that simply returns the xpType
 *
 */
public class DefaultTransformer implements Transformer {

    /**
     * Default transform that simply returns the xpType and ignores the
     * hostType
     * @param input NativeConversionBean that stores the hostType and xpType
     * @return xpType from input
     */
    public Object transform(Object input) {
        NativeConversionBean conversionBean = (NativeConversionBean) input;
        // The host type is never read. The xp type is returned unchanged, even when null. Any
        // input that is not a bean fails the cast.
        return (conversionBean.getXpType());

    }
}
