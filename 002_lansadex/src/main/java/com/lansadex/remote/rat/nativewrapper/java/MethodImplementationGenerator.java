/*
 * Binds the shared method-implementation generation to the Java flavour by fixing the base class's
 * last constructor flag to true and supplying the Java MethodPrototypeGenerator as the prototype
 * step.
 */
package com.lansadex.remote.rat.nativewrapper.java;

import com.lansadex.remote.rat.nativewrapper.AbstractMethodImplementationGenerator;
import com.lansadex.remote.rat.nativewrapper.ICodeFragmentGenerator;
import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.sun.javadoc.MethodDoc;

import org.apache.log4j.Logger;

/**
 * Generates native code that implements the wrapper code needed to call a given function. 
 *
 */
class MethodImplementationGenerator extends
		AbstractMethodImplementationGenerator {
	static Logger logger = Logger.getLogger(MethodImplementationGenerator.class);
	
	/**
	 * Package-private, so only classes in this package can create the generator; the method doc,
	 * converter and instrumentation class name go straight to the base class.
	 */
	MethodImplementationGenerator(MethodDoc doc,ITypeConverter converter,
			String instrumentationClassName) {
		super(doc, converter, instrumentationClassName,true);
	}

	/**
	 * Called through the base class to get the prototype generator, with the same doc and
	 * converter.
	 */
	protected ICodeFragmentGenerator getMethodPrototypeGenerator (MethodDoc doc, ITypeConverter converter){	
		 MethodPrototypeGenerator retval = new MethodPrototypeGenerator(doc,converter);
		 return retval;
	}

}
