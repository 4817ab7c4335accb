package com.lansadex.remote.rat.nativewrapper.predicates.xpexceptionconversion;

import com.lansadex.remote.rat.nativewrapper.predicates.SortablePredicate;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeExceptionConversionBean;

public class EqualXPTypeXPExceptionPredicate extends SortablePredicate{
    private String matchString;

    public EqualXPTypeXPExceptionPredicate(String matchString, int counter) {
        super(counter);
        this.matchString = matchString;
    }

    /**
     * Matches only an exact xpType. Unlike the starts-with and ends-with predicates, this one does
     * not exclude XPACLEntryReadOnlyException.
     */
    public boolean evaluate( Object o ) {
        XPToNativeExceptionConversionBean bean = (XPToNativeExceptionConversionBean) o;
        return bean.getXpType().equals(matchString);
    }
}
