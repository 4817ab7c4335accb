package com.lansadex.remote.rat.nativewrapper;

/**
 * ICodeFragmentGenerator generates a specific type of code fragment
 * given the classdoc.
 */
public interface ICodeFragmentGenerator 
{
	/**
	 * Generate a specific type of code fragment for the given interface. 
	 * The generated code fragment will be appended to the given code writer.
	 * 
	 */
	void generateCode(ICodeWriter codeWriter, String rtwProxyFactoryName);
}
