/*
 * Rebuilds a class type name under the discussion package, keeping only what follows the first
 * "XP".
 */
package com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.collaboration;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * Transformer for collaboration.discussion.* classes
 */
public class CollabDiscussionXPTransformer implements Transformer {

    public Object transform(Object input) {
        NativeConversionBean conversionBean = (NativeConversionBean) input;
        StringBuffer transformedType = new StringBuffer("com.lansadex.remote.prc.collaboration.discussion.");
        // "x.XPTopic" finds "XP" at index 2, so substring(4) keeps "Topic"; with no "XP", indexOf
        // is -1 and only one character drops.
        transformedType.append(conversionBean.getXpType().substring(conversionBean.getXpType().indexOf("XP") + 2));
        return (transformedType.toString());

    }
}
