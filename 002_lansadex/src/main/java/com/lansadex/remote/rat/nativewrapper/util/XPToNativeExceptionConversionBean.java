package com.lansadex.remote.rat.nativewrapper.util;

import com.lansadex.remote.rat.nativewrapper.ITypeConverter;

/**
 * Carries the xp exception type that the xpexceptionconversion predicates test, with its argument
 * name, host type and converter.
 */
public class XPToNativeExceptionConversionBean {

    private String xpType;
    private String argName;
    private String xpHostType;
    private ITypeConverter converter;

    public XPToNativeExceptionConversionBean( String xpType, String argName, String xpHostType, ITypeConverter converter ) {
        this.xpType = xpType;
        this.argName = argName;
        this.xpHostType = xpHostType;
        this.converter = converter;
    }

    /**
     * The predicates call equals, startsWith or endsWith on this value, so it must not be null.
     */
    public String getXpType() {
        return xpType;
    }

    public ITypeConverter getConverter() {
        return converter;
    }

    public String getArgName() {
        return argName;
    }

    public String getXpHostType() {
        return xpHostType;
    }

    /**
     * Only argName, xpHostType and xpType are compared. The converter is ignored, and all three
     * fields must be non-null.
     */
    public boolean equals( Object o ) {
        if (this == o) return true;
        if (!(o instanceof XPToNativeExceptionConversionBean)) return false;

        final XPToNativeExceptionConversionBean xpToNativeExceptionConversionBean = (XPToNativeExceptionConversionBean) o;

        if (!argName.equals(xpToNativeExceptionConversionBean.argName)) return false;
        if (!xpHostType.equals(xpToNativeExceptionConversionBean.xpHostType)) return false;
        if (!xpType.equals(xpToNativeExceptionConversionBean.xpType)) return false;

        return true;
    }

    public int hashCode() {
        int result = xpType.hashCode();
        result = 29 * result + argName.hashCode();
        result = 29 * result + xpHostType.hashCode();
        return result;
    }
}
