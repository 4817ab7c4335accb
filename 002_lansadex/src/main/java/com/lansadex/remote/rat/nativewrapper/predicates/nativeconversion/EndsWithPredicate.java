/*
 * Tests whether a NativeConversionBean's XP type ends with matchString. The counter is stored by
 * SortablePredicate as this predicate's place in the evaluation order.
 */
package com.lansadex.remote.rat.nativewrapper.predicates.nativeconversion;

import com.lansadex.remote.rat.nativewrapper.predicates.SortablePredicate;
import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

public class EndsWithPredicate extends SortablePredicate {

    private String matchString;
    
    public EndsWithPredicate(String matchString, int counter) {
        super(counter);
        this.matchString = matchString;
    }


    public boolean evaluate(Object o) {
        // Any other argument type throws ClassCastException rather than returning false.
        NativeConversionBean bean = (NativeConversionBean) o;
        return (bean.getXpType().endsWith(matchString) ? true : false);
    }

}
