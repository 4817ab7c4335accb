/*
 * Builds the text of generated code that converts a native array argument into an XP array. It
 * reads the argument name, XP type, host type, converter and result name from the bean. It then
 * declares a result array sized to the argument's Length and emits a loop that converts each
 * element.
 */
package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativetoxpconversion;

import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.lansadex.remote.rat.nativewrapper.util.NativeToXPConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * Transforms a native type conversion bean into a native to XP conversion
 *  for an array
 */
public class NativeArrayTransformer implements Transformer {
    public Object transform(Object o) {
        NativeToXPConversionBean bean = (NativeToXPConversionBean)o;
        String argName = bean.getArgName();
        String xpType = bean.getXpType();
        String xpHostType = bean.getXpHostType();
        ITypeConverter converter = bean.getConverter();
        String resultName = bean.getResultName();

        // Each element is converted by the converter into a variable named "temp", read from
        // argName[i], and the loop then stores temp in resultName[i]. The loop relies on the
        // converter's output to define temp. With argName "src" and resultName "dst", the first
        // emitted line is "<xpType> dst = new <component>[src.Length];".
        StringBuffer result = new StringBuffer();
        result.append(xpType).append(" ").append(resultName).append(" = new ").append(converter.getComponentType(xpType)).
            append("[").append(argName).append(".Length];\r\n").
            append("for (int i = 0; i < ").append(argName).append(".Length; i++)").
            append(" {\r\n").append("\t").append(
            converter.getNativeToXPConversion(
                "temp",
                converter.getComponentType(xpType),
                new StringBuffer().append(argName).append("[i]").toString(),
                xpHostType)).
            append("\r\n").
            append("\t").append(resultName).append("[i] = temp;\r\n").
            append("}\r\n");
        return result.toString();
    }


}
