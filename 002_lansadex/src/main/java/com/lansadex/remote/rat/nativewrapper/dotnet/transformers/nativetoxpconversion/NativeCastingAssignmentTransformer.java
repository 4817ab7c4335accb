/*
 * Emits a casting assignment through the bean's converter. The source expression is the argument
 * name with a fixed prefix and suffix around it.
 */
package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativetoxpconversion;

import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.lansadex.remote.rat.nativewrapper.util.NativeToXPConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * Transforms a native type conversion bean into a native to XP conversion
 * calling a casting asignment
 */
public class NativeCastingAssignmentTransformer implements Transformer {
    /**
     * Both values are set only by the constructors and then concatenated around the argument name
     * on every call to transform.
     */
    private String suffix;
    private String prefix;
    /**
     * Uses an empty prefix. For example, a suffix ".Value" with argument "x" produces the source
     * "x.Value".
     */
    public NativeCastingAssignmentTransformer(String suffix) {
        this("", suffix);
    }

    public NativeCastingAssignmentTransformer(String prefix, String suffix) {
        this.prefix = prefix;
        this.suffix = suffix;
    }

    public Object transform(Object o) {
        NativeToXPConversionBean bean = (NativeToXPConversionBean)o;
        String xpType = bean.getXpType();
        String argName = bean.getArgName();
        ITypeConverter converter = bean.getConverter();
        String resultName = bean.getResultName();
        // The converter decides the exact text of the statement. This method supplies only the XP
        // type, the result name and the decorated source.
        return converter.getCastingAssignment(
            xpType,
            resultName,
            new StringBuffer().append(prefix).append(argName).append(suffix).toString());
    }
}
