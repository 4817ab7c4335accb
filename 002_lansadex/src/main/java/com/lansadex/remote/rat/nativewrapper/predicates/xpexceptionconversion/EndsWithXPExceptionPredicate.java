package com.lansadex.remote.rat.nativewrapper.predicates.xpexceptionconversion;

import com.lansadex.remote.rat.nativewrapper.predicates.SortablePredicate;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeExceptionConversionBean;

public class EndsWithXPExceptionPredicate  extends SortablePredicate{

    private String matchString;

    public EndsWithXPExceptionPredicate(String matchString, int counter) {
        super(counter);
        this.matchString = matchString;
    }

    /**
     * Matches when the bean's xpType ends with matchString, but never for
     * XPACLEntryReadOnlyException, so this custom rule is skipped for that type.
     */
    public boolean evaluate( Object o ) {
        XPToNativeExceptionConversionBean bean = (XPToNativeExceptionConversionBean) o;
        if (bean.getXpType().equals("com.lansadex.remote.prc.xp.XPACLEntryReadOnlyException"))
            return false;

        return bean.getXpType().endsWith(matchString);
    }

}
