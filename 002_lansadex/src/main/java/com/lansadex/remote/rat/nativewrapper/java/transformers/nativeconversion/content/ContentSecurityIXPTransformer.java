package com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.content;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * Transformer for content security.* interfaces
 */
public class ContentSecurityIXPTransformer implements Transformer {

    public Object transform(Object input) {
        NativeConversionBean conversionBean = (NativeConversionBean) input;
        StringBuffer transformedType = new StringBuffer("com.lansadex.remote.prc.content.security.I");
        transformedType.append(conversionBean.getXpType().substring(conversionBean.getXpType().indexOf("IXP") + 3));
        return (transformedType.toString());
    }
}
