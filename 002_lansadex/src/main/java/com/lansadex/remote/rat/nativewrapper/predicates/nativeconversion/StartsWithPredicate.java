/*
 * Accepts a NativeConversionBean whose XP type begins with matchString. Unlike the regex variant,
 * it has no array check, so array types can match, and counter fixes its evaluation order.
 */
package com.lansadex.remote.rat.nativewrapper.predicates.nativeconversion;

import com.lansadex.remote.rat.nativewrapper.predicates.SortablePredicate;
import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

public class StartsWithPredicate extends SortablePredicate {
    private String matchString;


    public StartsWithPredicate(String matchString, int counter) {
        super(counter);
        this.matchString = matchString;
    }

    public boolean evaluate(Object o) {
        NativeConversionBean bean = (NativeConversionBean) o;
        return (bean.getXpType().startsWith(matchString) ? true : false);
    }
}
