package com.lansadex.remote.rat.nativewrapper.dotnet;

import com.lansadex.remote.rat.nativewrapper.AbstractMethodPrototypeGenerator;
import com.lansadex.remote.rat.nativewrapper.ICodeFragmentGenerator;
import com.lansadex.remote.rat.nativewrapper.ICodeWriter;
import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.sun.javadoc.MethodDoc;
import com.sun.javadoc.Parameter;

/**
 * <p/>A code fragment generator that takes as input: 1) A javadoc
 * documentation MethodDoc 2) A delegate which can be asked questions
 * about converting the XP types for that method into native types.
 *
 */
public class MethodPrototypeGenerator extends AbstractMethodPrototypeGenerator
{

    MethodPrototypeGenerator(MethodDoc methodDoc, ITypeConverter typeConverter) {
        super(methodDoc, typeConverter);
    }

    /**
     * Each parameter is rendered by the .NET ParameterGenerator.
     */
    protected ICodeFragmentGenerator getParameterGenerator(Parameter parameter, ITypeConverter typeConverter) {
        return new ParameterGenerator(parameter, typeConverter);
    }

    /**
     * Writes nothing, so the generated prototype carries no exception list.
     */
    protected void generateExceptions(ICodeWriter codeWriter, String objectLevelClassName) {
    }

	/**
	 * Capitalises the first character, so "getName" gives "GetName". An empty name returns ""
	 * before charAt(0) could throw.
	 */
	protected String getNativeMethodName(String nativeMethodName) {
		if (nativeMethodName.length() == 0)
			return "";
		
		return new StringBuffer().append(Character.toUpperCase(nativeMethodName.charAt(0)))
		       .append(nativeMethodName.substring(1)).toString();
	}



}
