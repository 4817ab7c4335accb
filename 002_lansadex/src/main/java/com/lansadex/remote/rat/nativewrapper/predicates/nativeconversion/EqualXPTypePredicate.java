/*
 * Accepts a NativeConversionBean only when its XP type exactly equals matchString,
 * case-sensitively, and counter sets the evaluation order held by SortablePredicate.
 */
package com.lansadex.remote.rat.nativewrapper.predicates.nativeconversion;

import com.lansadex.remote.rat.nativewrapper.predicates.SortablePredicate;
import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

public class EqualXPTypePredicate extends SortablePredicate {

    private String matchString;

    public EqualXPTypePredicate(String matchString, int counter) {
        super(counter);
        this.matchString = matchString;
    }

    public boolean evaluate(Object o) {
        NativeConversionBean bean = (NativeConversionBean) o;
        // A null matchString yields false, since String.equals returns false for null.
        return (bean.getXpType().equals(matchString) ? true : false);
    }
}
