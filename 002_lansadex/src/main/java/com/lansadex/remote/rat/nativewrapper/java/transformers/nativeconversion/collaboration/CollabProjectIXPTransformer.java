/*
 * Rebuilds an interface type name under the project package, keeping only what follows the first
 * "IXP".
 */
package com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.collaboration;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * Transformer for collaboration.project.* interfaces
 */
public class CollabProjectIXPTransformer implements Transformer {

    public Object transform(Object input) {
        // The cast throws ClassCastException for any input that is not a NativeConversionBean.
        NativeConversionBean conversionBean = (NativeConversionBean) input;
        StringBuffer transformedType = new StringBuffer("com.lansadex.remote.prc.collaboration.project.I");
        // "p.IXPMember" has "IXP" at 2, so "Member" follows the fixed "I"; without "IXP", two
        // leading characters drop.
        transformedType.append(conversionBean.getXpType().substring(conversionBean.getXpType().indexOf("IXP") + 3));
        return (transformedType.toString());
    }
}
