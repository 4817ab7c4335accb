package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativetoxpconversion;

import com.lansadex.remote.rat.nativewrapper.util.NativeToXPConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * Transforms a native type conversion bean into a native to XP conversion
 * for an enum
 */
public class NativeEnumTransformer implements Transformer {
    private String suffix;
    /**
     * Leaves suffix null, which transform appends as nothing.
     */
    public NativeEnumTransformer() {
    }

    /**
     * Create an NativeEnumTransformer with a suffix
     * @param suffix a non-required suffix of the enum conversion
     */
    public NativeEnumTransformer(String suffix) {
        this.suffix = suffix;
    }

    public Object transform(Object o) {
        NativeToXPConversionBean bean = (NativeToXPConversionBean)o;
        String argName = bean.getArgName();
        String xpType = bean.getXpType();
        bean.getXpHostType();
        bean.getConverter();
        String resultName = bean.getResultName();
        // For type "E", result "r", argument "a" and suffix ".x" this emits "E r =
        // E.parse((int)a).x;" followed by CRLF.
        return new StringBuffer().append(xpType).append(" ").append(resultName).
            append(" = ").append(xpType).append(".parse((int)").append(argName).append(")")
            .append(null != suffix ? suffix : "")
            .append(";\r\n").toString();
    }
}
