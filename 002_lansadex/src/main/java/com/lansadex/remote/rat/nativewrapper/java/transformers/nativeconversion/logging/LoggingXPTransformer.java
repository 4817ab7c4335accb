package com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.logging;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * Transformer for logging.* classes
 */
public class LoggingXPTransformer implements Transformer {

    public Object transform(Object input) {
        NativeConversionBean conversionBean = (NativeConversionBean) input;
        StringBuffer transformedType = new StringBuffer("com.lansadex.remote.logging.");
        transformedType.append(conversionBean.getXpType().substring(conversionBean.getXpType().indexOf("XP") + 2));
        return (transformedType.toString());
    }
}
