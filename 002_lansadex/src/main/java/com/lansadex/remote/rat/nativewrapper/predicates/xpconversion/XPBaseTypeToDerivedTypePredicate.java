/*
 * Selects XPToNativeConversionBeans that need a base-to-derived type conversion for one host
 * method. evaluate checks, in turn, array-ness against matchArrayType, the exact XP type against
 * baseTypeName, the host method name prefix, and finally that the converter's native conversion
 * type differs from the XP type. Each later check runs only if the earlier ones passed.
 */
package com.lansadex.remote.rat.nativewrapper.predicates.xpconversion;

import com.lansadex.remote.rat.nativewrapper.predicates.SortablePredicate;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeConversionBean;

public class XPBaseTypeToDerivedTypePredicate extends SortablePredicate {

    private String baseTypeName;
    private String methodName;
    private boolean matchArrayType;


    public XPBaseTypeToDerivedTypePredicate(String matchString, boolean matchArrayType, String methodName, int counter) {
        super(counter);
        this.baseTypeName = matchString;
        this.methodName = methodName;
        this.matchArrayType = matchArrayType;
    }

    public boolean evaluate(Object o) {
        boolean returnValue = false;
        XPToNativeConversionBean bean = (XPToNativeConversionBean) o;
        
        boolean typeIsArray = bean.getConverter().isArray(bean.getXpType());
        // Array-ness must agree with matchArrayType: true with an array type, or false with a
        // non-array type, passes, and any mismatch leaves the result false.
        if (matchArrayType && typeIsArray){
            returnValue = true;
        } else if (!matchArrayType && !typeIsArray) {
            returnValue = true;
        }

        if (returnValue){//check the method name and check for base to derived conversion
            returnValue = bean.getXpType().equals(baseTypeName);
            if (returnValue){
                returnValue = bean.getXpHostMethod().startsWith(methodName);
                if (returnValue){
                    String nativeConversionType = bean.getConverter().getNativeConversionType(bean.getXpType(),bean.getXpHostType());
                    returnValue =  (!bean.getXpType().equals(nativeConversionType));
                }
            }
        }
        
        return returnValue;
    }
}
