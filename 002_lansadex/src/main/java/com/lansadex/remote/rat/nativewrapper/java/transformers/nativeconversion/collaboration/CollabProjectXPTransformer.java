/*
 * Rebuilds a class type name under the project package, keeping only what follows the first "XP".
 */
package com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.collaboration;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * Transformer for collaboration.project.* classes
 */
public class CollabProjectXPTransformer implements Transformer {

    public Object transform(Object input) {
        // The cast throws ClassCastException for any input that is not a NativeConversionBean.
        NativeConversionBean conversionBean = (NativeConversionBean) input;
        StringBuffer transformedType = new StringBuffer("com.lansadex.remote.prc.collaboration.project.");
        // "p.XPMember" has "XP" at 2, so "Member" is appended; a name with no "XP" loses only its
        // first character.
        transformedType.append(conversionBean.getXpType().substring(conversionBean.getXpType().indexOf("XP") + 2));
        return (transformedType.toString());

    }
}
