package com.lansadex.remote.rat.nativewrapper.util;

import com.lansadex.remote.rat.nativewrapper.ITypeConverter;

public class NativeToXPConversionBean {

    private String resultName;
    String xpType;
    private String argName;
    private String xpHostType;
    private ITypeConverter converter;

    public NativeToXPConversionBean(String resultName, String xpType, String argName, String xpHostType, ITypeConverter converter) {
        this.resultName = resultName;
        this.xpType = xpType;
        this.argName = argName;
        this.xpHostType = xpHostType;
        this.converter = converter;
    }

    public String getResultName() {
        return resultName;
    }

    public String getXpType() {
        return xpType;
    }

    public String getArgName() {
        return argName;
    }

    public String getXpHostType() {
        return xpHostType;
    }

    public ITypeConverter getConverter() {
        return converter;
    }

    /**
     * Equal only when all four string fields match. The converter is not compared. A null in any
     * of them makes equals or hashCode throw NullPointerException.
     */
    public boolean equals( Object o ) {
        if (this == o) return true;
        if (!(o instanceof NativeToXPConversionBean)) return false;

        final NativeToXPConversionBean nativeToXPConversionBean = (NativeToXPConversionBean) o;

        if (!argName.equals(nativeToXPConversionBean.argName)) return false;
        if (!resultName.equals(nativeToXPConversionBean.resultName)) return false;
        if (!xpHostType.equals(nativeToXPConversionBean.xpHostType)) return false;
        if (!xpType.equals(nativeToXPConversionBean.xpType)) return false;

        return true;
    }

    /**
     * Folds the fields with multiplier 29 in the same set equals uses. If every string hash were
     * 1, the result would be ((1*29+1)*29+1)*29+1 = 25260.
     */
    public int hashCode() {
        int result = resultName.hashCode();
        result = 29 * result + xpType.hashCode();
        result = 29 * result + argName.hashCode();
        result = 29 * result + xpHostType.hashCode();
        return result;
    }
}
