package com.lansadex.remote.rat.nativewrapper.predicates.xpconversion;

import com.lansadex.remote.rat.nativewrapper.predicates.SortablePredicate;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeConversionBean;

public class XPStartsWithPredicate extends SortablePredicate {

    private String matchString;

    public XPStartsWithPredicate(String matchString, int counter) {
        super(counter);
        this.matchString = matchString;
    }

    public boolean evaluate(Object o) {
        // Input must be an XPToNativeConversionBean or the cast throws ClassCastException.
        XPToNativeConversionBean bean = (XPToNativeConversionBean) o;
        if ( bean.getConverter().isArray(bean.getXpType())){
            //if we have an array type we keep going through the
            //rest of the type list.
            return false;
        }

        // Case-sensitive prefix test, reached only for non-array types; a null matchString throws
        // NullPointerException.
        return (bean.getXpType().startsWith(matchString) ? true : false);
    }

}
