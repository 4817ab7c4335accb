/*
 * Writes a method signature on the current line. The converter supplies the native return type,
 * with the containing class as host, and the array dimension follows it. The subclass supplies the
 * native method name, a generator per comma-separated parameter, and the exceptions clause. No
 * line ending or body is written; callers add those.
 */
package com.lansadex.remote.rat.nativewrapper;

import com.sun.javadoc.MethodDoc;
import com.sun.javadoc.Parameter;

public abstract class AbstractMethodPrototypeGenerator implements ICodeFragmentGenerator
{
	protected MethodDoc doc;
	protected ITypeConverter converter;

    public AbstractMethodPrototypeGenerator(MethodDoc doc, ITypeConverter converter)
    {
        this.doc = doc;
        this.converter = converter;
    }

    protected abstract String getNativeMethodName(String name);

    protected abstract ICodeFragmentGenerator getParameterGenerator(Parameter param, ITypeConverter converter);

    protected abstract void generateExceptions(ICodeWriter writer, String xpHostClass);

    public void generateCode(ICodeWriter writer, String xpHostClass)
	{
		// The dimension is appended after conversion, so the converter sees only the element type
		// name, e.g. "Foo" for Foo[].
		writer.write(converter.getNativeConversionType(doc.returnType().qualifiedTypeName(), doc.containingClass().qualifiedTypeName()) + doc.returnType().dimension());
		writer.write(" ");
		writer.write(getNativeMethodName(doc.name()));
		writer.write("(");
		Parameter[] params = doc.parameters();
		for (int i = 0; i < params.length; i++)
		{
			if( i != 0)
			{
				 writer.write(", ");
			}
			ICodeFragmentGenerator paramGen = getParameterGenerator(params[i], converter);
			paramGen.generateCode(writer,xpHostClass);
		}
		writer.write(")");
		generateExceptions(writer, xpHostClass);
	}
}
