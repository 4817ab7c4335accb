/*
 * Writes one parameter declaration as the converter's native type, the array dimension and the
 * name; for element type T, dimension [] and name values it writes "N[] values", where N is the
 * converter's result with xpHostClass as host.
 */
package com.lansadex.remote.rat.nativewrapper;

import com.sun.javadoc.Parameter;

public abstract class AbstractParameterGenerator implements ICodeFragmentGenerator
{
	protected Parameter param;
	protected ITypeConverter converter;

	protected AbstractParameterGenerator(Parameter param, ITypeConverter converter)
	{
		this.param = param;
		this.converter = converter;
	}

	public void generateCode(ICodeWriter writer, String xpHostClass)
	{
		writer.write(converter.getNativeConversionType(param.type().qualifiedTypeName(), xpHostClass) + param.type().dimension());
        writer.write(" ");
        writer.write(param.name());
	}
}
