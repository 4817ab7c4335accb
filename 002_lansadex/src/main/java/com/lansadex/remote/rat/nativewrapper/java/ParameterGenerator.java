/*
 * Writes one parameter declaration for generated Java code: the converted type with its array
 * brackets, a space, then the parameter name.
 */
package com.lansadex.remote.rat.nativewrapper.java;

import com.lansadex.remote.rat.nativewrapper.AbstractParameterGenerator;
import com.lansadex.remote.rat.nativewrapper.ICodeWriter;
import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.sun.javadoc.Parameter;

public class ParameterGenerator extends AbstractParameterGenerator
{
    ParameterGenerator(Parameter param, ITypeConverter converter)
    {
        super(param, converter);
    }

    public void generateCode(ICodeWriter writer, String xpHostClass) {

        // The host class is passed so the converter can choose a type for that context.
        String paramType = converter.getNativeConversionType(param.type().qualifiedTypeName(),xpHostClass);

        // The qualified type name has no brackets, so dimension() adds them, e.g. "[][]" for a
        // two-dimensional array.
        writer.write(paramType +  param.type().dimension());

        writer.write(" ");
        writer.write(param.name());
    }
}
