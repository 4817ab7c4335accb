package com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * Transformer that stips out the XP from prc types that start with prc.*.XP
 * for example:
 * in: com.lansadex.remote.prc.XPServerDefinition and
 *     com.lansadex.remote.prc.XPPortalException
 * out: com.lansadex.remote.prc.ServerDefinition and
 *      com.lansadex.remote.prc.PortalException
 */
public class PRCXPTransformer implements Transformer {

    public Object transform(Object input) {
        NativeConversionBean conversionBean = (NativeConversionBean) input;
        StringBuffer transformedType = new StringBuffer("com.lansadex.remote.prc.");
        // "com.lansadex.remote.prc.XPPortalException" has "XP" at index 24, so the text from 26
        // on, "PortalException", is kept. With no "XP", only the first character is dropped.
        transformedType.append(conversionBean.getXpType().substring(conversionBean.getXpType().indexOf("XP") + 2));
        return (transformedType.toString());

    }
}
