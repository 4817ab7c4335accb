package com.lansadex.remote.rat.nativewrapper.util;

import com.lansadex.remote.rat.nativewrapper.ITypeConverter;

public class XPToNativeConversionBean {

    private ITypeConverter converter;
    private String resultName;
    private String xpType;
    private String xpArgName;
    private String xpHostType;
    private String xpHostMethod;

    public String getResultName() {
        return resultName;
    }

    /**
     * Equal only when all five string fields match. The converter is excluded. A null in any of
     * them makes equals or hashCode throw NullPointerException.
     */
    public boolean equals( Object o ) {
        if (this == o) return true;
        if (!(o instanceof XPToNativeConversionBean)) return false;

        final XPToNativeConversionBean xpToNativeConversionBean = (XPToNativeConversionBean) o;

        if (!resultName.equals(xpToNativeConversionBean.resultName)) return false;
        if (!xpArgName.equals(xpToNativeConversionBean.xpArgName)) return false;
        if (!xpHostMethod.equals(xpToNativeConversionBean.xpHostMethod)) return false;
        if (!xpHostType.equals(xpToNativeConversionBean.xpHostType)) return false;
        if (!xpType.equals(xpToNativeConversionBean.xpType)) return false;

        return true;
    }

    /**
     * Uses the same five fields as equals, combined with multiplier 29, so equal beans always hash
     * alike.
     */
    public int hashCode() {
        int result = resultName.hashCode();
        result = 29 * result + xpType.hashCode();
        result = 29 * result + xpArgName.hashCode();
        result = 29 * result + xpHostType.hashCode();
        result = 29 * result + xpHostMethod.hashCode();
        return result;
    }

    public String getXpType() {
        return xpType;
    }

    public String getXpArgName() {
        return xpArgName;
    }

    public String getXpHostType() {
        return xpHostType;
    }

    public String getXpHostMethod() {
        return xpHostMethod;
    }

    public XPToNativeConversionBean( String resultName, String xpType, String xpArgName, String xpHostType, String xpHostMethod, ITypeConverter converter ) {
        this.resultName = resultName;
        this.xpType = xpType;
        this.xpArgName = xpArgName;
        this.xpHostType = xpHostType;
        this.xpHostMethod = xpHostMethod;
        this.converter = converter;
    }

    public ITypeConverter getConverter() {
        return converter;
    }
}
