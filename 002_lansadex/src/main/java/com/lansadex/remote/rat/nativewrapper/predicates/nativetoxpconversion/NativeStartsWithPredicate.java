/*
 * Accepts a NativeToXPConversionBean whose XP type starts with matchString. There is no array
 * check, so array types can match here, and counter sets its place in the evaluation order.
 */
package com.lansadex.remote.rat.nativewrapper.predicates.nativetoxpconversion;

import com.lansadex.remote.rat.nativewrapper.predicates.SortablePredicate;
import com.lansadex.remote.rat.nativewrapper.util.NativeToXPConversionBean;

public class NativeStartsWithPredicate extends SortablePredicate {

    private String matchString;
    
    public NativeStartsWithPredicate(String matchString, int counter) {
        super(counter);
        this.matchString = matchString;
    }

    public boolean evaluate(Object o) {
        NativeToXPConversionBean bean = (NativeToXPConversionBean) o;
        return (bean.getXpType().startsWith(matchString) ? true : false);
    }
}
