/*
 * Rebuilds an interface type name under the tasklist package, keeping only what follows the first
 * "IXP".
 */
package com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.collaboration;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * Transformer for collaboration tasklist.* interfaces
 */
public class CollabTasklistIXPTransformer implements Transformer {

    public Object transform(Object input) {
        NativeConversionBean conversionBean = (NativeConversionBean) input;
        StringBuffer transformedType = new StringBuffer("com.lansadex.remote.prc.collaboration.tasklist.I");
        // "t.IXPTask" has "IXP" at 2, so "Task" follows the fixed "I", giving "...tasklist.ITask";
        // without "IXP", two characters drop.
        transformedType.append(conversionBean.getXpType().substring(conversionBean.getXpType().indexOf("IXP") + 3));
        return (transformedType.toString());
    }
}
