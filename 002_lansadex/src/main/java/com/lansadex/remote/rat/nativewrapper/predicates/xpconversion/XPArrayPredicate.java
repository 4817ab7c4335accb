/*
 * Applies the same array test as the native-to-XP variant to an XPToNativeConversionBean. It is
 * true only for array XP types whose native conversion type, given the host type, is a different
 * string.
 */
package com.lansadex.remote.rat.nativewrapper.predicates.xpconversion;

import com.lansadex.remote.rat.nativewrapper.predicates.SortablePredicate;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeConversionBean;

public class XPArrayPredicate extends SortablePredicate {


    public XPArrayPredicate(int counter) {
        super(counter);
    }

    public boolean evaluate(Object o) {
        XPToNativeConversionBean bean = (XPToNativeConversionBean) o;
        return (bean.getConverter().isArray(bean.getXpType())
        		&& !bean.getXpType().equals(bean.getConverter().getNativeConversionType(bean.getXpType(),bean.getXpHostType()))
        		? true : false);
    }
}
