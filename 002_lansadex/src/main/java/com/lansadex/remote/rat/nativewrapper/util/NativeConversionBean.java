package com.lansadex.remote.rat.nativewrapper.util;

import com.lansadex.remote.rat.nativewrapper.ITypeConverter;

/**
 * Pairs an xp type and its host type with a converter.
 */
public class NativeConversionBean {

    private String xpType;
    private String xpHostType;
    private ITypeConverter converter;

    public NativeConversionBean(String xpType, String xpHostType, ITypeConverter converter) {
        this.xpType = xpType;
        this.xpHostType = xpHostType;
        this.converter = converter;
    }

    public String getXpType() {
        return xpType;
    }

    public ITypeConverter getConverter() {
        return converter;
    }

    /**
     * Changing xpType or xpHostType changes hashCode, so don't change a bean while it sits in a
     * hash-based set or map.
     */
    public void setXpType(String xpType) {
        this.xpType = xpType;
    }

    public String getXpHostType() {
        return xpHostType;
    }

    public void setXpHostType(String xpHostType) {
        this.xpHostType = xpHostType;
    }

    /**
     * Only xpType and xpHostType take part in equality and hashing. Beans with different
     * converters are equal. Both fields must be non-null.
     */
    public boolean equals( Object o ) {
        if (this == o) return true;
        if (!(o instanceof NativeConversionBean)) return false;

        final NativeConversionBean nativeConversionBean = (NativeConversionBean) o;

        if (!xpHostType.equals(nativeConversionBean.xpHostType)) return false;
        if (!xpType.equals(nativeConversionBean.xpType)) return false;

        return true;
    }

    public int hashCode() {
        int result = xpType.hashCode();
        result = 29 * result + xpHostType.hashCode();
        return result;
    }
}
