/*
 * Applies the same exact-match test as the native conversion variant to the XP type of a
 * NativeToXPConversionBean, and counter sets the order SortablePredicate reports.
 */
package com.lansadex.remote.rat.nativewrapper.predicates.nativetoxpconversion;

import com.lansadex.remote.rat.nativewrapper.predicates.SortablePredicate;
import com.lansadex.remote.rat.nativewrapper.util.NativeToXPConversionBean;

public class NativeEqualXPTypePredicate extends SortablePredicate {

    private String matchString;
    
    public NativeEqualXPTypePredicate(String matchString, int counter) {
        super(counter);
        this.matchString = matchString;
    }

    public boolean evaluate(Object o) {
        NativeToXPConversionBean bean = (NativeToXPConversionBean) o;
        // The match is case-sensitive, and a null matchString gives false.
        return (bean.getXpType().equals(matchString) ? true : false);
    }

}
