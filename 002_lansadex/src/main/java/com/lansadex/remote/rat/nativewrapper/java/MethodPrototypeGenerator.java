/*
 * Builds a native Java method prototype from a javadoc MethodDoc by filling three hooks of
 * AbstractMethodPrototypeGenerator. A ParameterGenerator is made for each parameter, a
 * ThrowsClauseGenerator writes the exceptions, and the XP method name is turned into a Java method
 * name by lowering its first character.
 */
package com.lansadex.remote.rat.nativewrapper.java;

import com.lansadex.remote.rat.nativewrapper.AbstractMethodPrototypeGenerator;
import com.lansadex.remote.rat.nativewrapper.ICodeFragmentGenerator;
import com.lansadex.remote.rat.nativewrapper.ICodeWriter;
import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.sun.javadoc.MethodDoc;
import com.sun.javadoc.Parameter;

import org.apache.log4j.Logger;

/**
 * Generates a native method prototype. 
 *
 */
public class MethodPrototypeGenerator  extends AbstractMethodPrototypeGenerator {
	static Logger logger = Logger.getLogger(MethodPrototypeGenerator.class);
	
	MethodPrototypeGenerator(MethodDoc doc, ITypeConverter converter) {
		super(doc, converter);
	}

	/**
	 * Returns a new ParameterGenerator each time, bound to the given parameter and converter.
	 */
	protected ICodeFragmentGenerator getParameterGenerator(Parameter param, ITypeConverter converter){
		ICodeFragmentGenerator retval = new ParameterGenerator(param,converter);
		return retval;
	}
	
	protected void generateExceptions(ICodeWriter codeWriter, String xpHostClass){
		// doc and converter are the inherited fields set by the constructor, so the throws clause
		// describes the same method as the prototype.
		ThrowsClauseGenerator ecg = new ThrowsClauseGenerator(doc,converter);
		
		ecg.generateCode(codeWriter,xpHostClass);
	}
	
	protected String getNativeMethodName(String xpMethodName){
		String retval = "";
		
		// An empty name skips the conversion and returns "", so charAt(0) is never called on an
		// empty string.
		if (xpMethodName.length() > 0){
			// Only the first character is lowered, so "GetMessage" becomes "getMessage", "X"
			// becomes "x" and "getX" is left as "getX".
			retval = new StringBuffer().append(Character.toLowerCase(xpMethodName.charAt(0))).append(xpMethodName.substring(1)).toString();
		}
		
		logger.info(" java MethodPrototypeGenerator: "+xpMethodName+" converts to "+retval);
		
		return retval;
	}
}
