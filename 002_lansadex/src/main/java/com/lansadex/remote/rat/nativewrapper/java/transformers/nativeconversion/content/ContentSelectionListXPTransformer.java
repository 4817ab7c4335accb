package com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.content;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * Transformer for content selectionlist.* classes
 */
public class ContentSelectionListXPTransformer implements Transformer {

    public Object transform(Object input) {
        NativeConversionBean conversionBean = (NativeConversionBean) input;
        StringBuffer transformedType = new StringBuffer("com.lansadex.remote.prc.content.selectionlist.");
        transformedType.append(conversionBean.getXpType().substring(conversionBean.getXpType().indexOf("XP") + 2));
        return (transformedType.toString());
    }
}
