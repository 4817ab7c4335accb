/*
 * Accepts a NativeToXPConversionBean only when its converter calls the XP type an array and the
 * native conversion type for that XP type and host type differs from it. Arrays that map to
 * themselves fail.
 */
package com.lansadex.remote.rat.nativewrapper.predicates.nativetoxpconversion;

import com.lansadex.remote.rat.nativewrapper.predicates.SortablePredicate;
import com.lansadex.remote.rat.nativewrapper.util.NativeToXPConversionBean;

public class NativeXPArrayPredicate extends SortablePredicate {

    public NativeXPArrayPredicate(int counter){
        super(counter);
    }
    public boolean evaluate(Object o) {
        NativeToXPConversionBean bean = (NativeToXPConversionBean) o;
        return (bean.getConverter().isArray(bean.getXpType()) && 
        		!bean.getXpType().equals(bean.getConverter().getNativeConversionType(bean.getXpType(),bean.getXpHostType()))
                ? true : false);
    }

}
