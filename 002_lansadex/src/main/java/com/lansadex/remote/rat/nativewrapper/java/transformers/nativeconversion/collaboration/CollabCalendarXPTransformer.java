/*
 * Rebuilds a class type name under the calendar package, keeping only what follows the first "XP".
 */
package com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.collaboration;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * Transformer for collaboration calendar.* classes
 */
public class CollabCalendarXPTransformer implements Transformer {

    public Object transform(Object input) {
        NativeConversionBean conversionBean = (NativeConversionBean) input;
        StringBuffer transformedType = new StringBuffer("com.lansadex.remote.prc.collaboration.calendar.");
        // "a.XPEvent" has "XP" at index 2, so the text from 4 on gives "Event"; an "XP" earlier in
        // the package would cut there instead.
        transformedType.append(conversionBean.getXpType().substring(conversionBean.getXpType().indexOf("XP") + 2));
        return (transformedType.toString());

    }
}
