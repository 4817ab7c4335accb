/*
 * Accepts an XPToNativeConversionBean only when its XP type equals matchString exactly and
 * case-sensitively, and counter is the evaluation order kept by SortablePredicate.
 */
package com.lansadex.remote.rat.nativewrapper.predicates.xpconversion;

import com.lansadex.remote.rat.nativewrapper.predicates.SortablePredicate;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeConversionBean;

public class XPEqualXPTypePredicate extends SortablePredicate {
    private String matchString;

    public XPEqualXPTypePredicate(String matchString, int counter) {
        super(counter);
        this.matchString = matchString;
    }


    public boolean evaluate(Object o) {
        XPToNativeConversionBean bean = (XPToNativeConversionBean) o;
        // Unlike the regex predicate, array types are not excluded here.
        return (bean.getXpType().equals(matchString) ? true : false);
    }
}
