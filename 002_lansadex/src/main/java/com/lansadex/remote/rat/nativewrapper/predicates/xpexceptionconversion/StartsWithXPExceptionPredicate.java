package com.lansadex.remote.rat.nativewrapper.predicates.xpexceptionconversion;

import com.lansadex.remote.rat.nativewrapper.predicates.SortablePredicate;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeExceptionConversionBean;

public class StartsWithXPExceptionPredicate extends SortablePredicate{
    private String matchString;

    public StartsWithXPExceptionPredicate(String matchString, int counter) {
        super(counter);
        this.matchString = matchString;
    }

    /**
     * Matches when the bean's xpType begins with matchString. The argument must be an
     * XPToNativeExceptionConversionBean, or the cast throws ClassCastException.
     */
    public boolean evaluate(Object o) {
        XPToNativeExceptionConversionBean bean = (XPToNativeExceptionConversionBean) o;
        //if this is a XPACLEntryReadOnlyException, skip this custom rule
        if (bean.getXpType().equals("com.lansadex.remote.prc.xp.XPACLEntryReadOnlyException"))
            return false;

        return bean.getXpType().startsWith(matchString);
    }
}
