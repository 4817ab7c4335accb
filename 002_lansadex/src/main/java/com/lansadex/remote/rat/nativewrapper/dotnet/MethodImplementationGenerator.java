package com.lansadex.remote.rat.nativewrapper.dotnet;

import com.lansadex.remote.rat.nativewrapper.AbstractMethodImplementationGenerator;
import com.lansadex.remote.rat.nativewrapper.ICodeFragmentGenerator;
import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.sun.javadoc.MethodDoc;

/**
 * <p/>A code fragment generator that takes as input: 1) A javadoc
 * documentation MethodDoc 2) A delegate which can be asked questions
 * about converting the XP types for that method into native types.
 *
 */
class MethodImplementationGenerator extends AbstractMethodImplementationGenerator {

    /**
     * Builds a generator for one MethodDoc, passing false as the fourth argument to the base
     * constructor.
     */
    MethodImplementationGenerator(MethodDoc methodDoc, ITypeConverter typeConverter, String instrumentationClassName) {
        super(methodDoc, typeConverter, instrumentationClassName, false);
    }

    /**
     * Supplies the .NET prototype generator used for the method signature.
     */
    protected ICodeFragmentGenerator getMethodPrototypeGenerator(MethodDoc methodDoc, ITypeConverter typeConverter) {
        return new MethodPrototypeGenerator(methodDoc, typeConverter);
    }
}
