/*
 * Emits a simple assignment through the bean's converter. The result is declared with the
 * converter's native declaration type for the XP type, and its value is the argument name wrapped
 * in a prefix and a suffix.
 */
package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativetoxpconversion;

import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.lansadex.remote.rat.nativewrapper.util.NativeToXPConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * Transforms a native type conversion bean into a native to XP conversion
 * calling a simple assignment
 */
public class NativeSimpleAssignmentTransformer implements Transformer {
    /**
     * Both default to empty strings through the shorter constructors, so the no-argument form
     * assigns the argument name unchanged.
     */
    private String prefix;
    private String suffix;

    public NativeSimpleAssignmentTransformer() {
        this("", "");
    }

    public NativeSimpleAssignmentTransformer(String suffix) {
        this("", suffix);
    }

    /**
     * StringBuffer appends a null String as the text "null", so a null prefix or suffix would
     * appear that way in the emitted expression.
     */
    public NativeSimpleAssignmentTransformer(String prefix, String suffix) {
        this.prefix = prefix;
        this.suffix = suffix;
    }

    public Object transform(Object o) {
        NativeToXPConversionBean bean = (NativeToXPConversionBean)o;
        String xpType = bean.getXpType();
        String argName = bean.getArgName();
        ITypeConverter converter = bean.getConverter();
        String resultName = bean.getResultName();
        // The declaration type passed here comes from converting the XP type, not the raw XP type
        // itself. For example, a prefix "(int)" with argument "n" gives the value "(int)n".
        return converter.getSimpleAssignment(
            converter.getNativeDeclarationType(xpType),
            resultName,
            new StringBuffer().append(prefix).append(argName).append(suffix).toString());
    }
}
