/*
 * Writes one method parameter as .NET source: the converter's type text, the Java array dimension,
 * a space, and the parameter name.
 */
package com.lansadex.remote.rat.nativewrapper.dotnet;

import com.lansadex.remote.rat.nativewrapper.AbstractParameterGenerator;
import com.lansadex.remote.rat.nativewrapper.ICodeWriter;
import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.sun.javadoc.Parameter;

/**
 * Writes a parameter declaration with its dotnet type.
 */
public class ParameterGenerator extends AbstractParameterGenerator{
	ParameterGenerator(Parameter param, ITypeConverter converter) {
		super(param, converter);
	}

	/**
	 * For example, a parameter "String[] names" writes the conversion of "java.lang.String", then
	 * "[]", then " names"; xpHostClass goes to the converter as the host type.
	 */
	public void generateCode(ICodeWriter codeWriter, String xpHostClass) {
        codeWriter.write(converter.getNativeConversionType(param.type().qualifiedTypeName(), xpHostClass) + param.type().dimension());
		codeWriter.write(" ");
		codeWriter.write(param.name());
	}
}
