/*
 * Rebuilds an interface type name under the calendar package, keeping only what follows the first
 * "IXP".
 */
package com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.collaboration;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * Transformer for collaboration calendar.* interfaces
 */
public class CollabCalendarIXPTransformer implements Transformer {

    public Object transform(Object input) {
        NativeConversionBean conversionBean = (NativeConversionBean) input;
        StringBuffer transformedType = new StringBuffer("com.lansadex.remote.prc.collaboration.calendar.I");
        // "a.IXPEvent" has "IXP" at index 2, so the text from 5 on gives "IEvent"; without any
        // "IXP", only the first two characters drop.
        transformedType.append(conversionBean.getXpType().substring(conversionBean.getXpType().indexOf("IXP") + 3));
        return (transformedType.toString());
    }
}
