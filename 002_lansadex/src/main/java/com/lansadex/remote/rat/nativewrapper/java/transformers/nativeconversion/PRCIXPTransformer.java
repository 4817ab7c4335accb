package com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * Transformer that stips out the XP from prc types that start with prc.*.XP
 * for example:
 * in: com.lansadex.remote.prc.XPServerDefinition and
 *     com.lansadex.remote.prc.XPPortalException
 * out: com.lansadex.remote.prc.IServerDefinition and
 *      com.lansadex.remote.prc.IPortalException
 */
public class PRCIXPTransformer implements Transformer {

    public Object transform(Object input) {
        NativeConversionBean conversionBean = (NativeConversionBean) input;
        StringBuffer transformedType = new StringBuffer("com.lansadex.remote.prc.I");
        // Keeps the text after the first "IXP", so "a.IXPServerDefinition" gives
        // "com.lansadex.remote.prc.IServerDefinition". With no "IXP", indexOf is -1 and only the
        // first two characters are dropped.
        transformedType.append(conversionBean.getXpType().substring(conversionBean.getXpType().indexOf("IXP") + 3));
        return (transformedType.toString());
    }
}
