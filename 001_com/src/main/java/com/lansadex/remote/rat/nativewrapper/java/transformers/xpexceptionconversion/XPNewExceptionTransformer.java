package com.lansadex.remote.rat.nativewrapper.java.transformers.xpexceptionconversion;

import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeExceptionConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * Java transformer for outputting a statement that throws the native
 * exception converted from an XP exception.
 */
public class XPNewExceptionTransformer implements Transformer {

	/**
	 * Text appended to the argument name in the generated statement
	 */
	private String suffix = "";

	/**
	 * Default constructor
	 */
	public XPNewExceptionTransformer () {
	}


	/**
	 * Constructor for the XPNewExceptionTransformer object
	 *
	 * @param suffix Text appended to the argument name
	 */
	public XPNewExceptionTransformer (String suffix) {
		// The suffix is concatenated as is, so a null suffix shows up as the text "null" in the
		// generated statement.
		this.suffix = suffix;
	}


	/**
	 * Builds the throw statement for the exception.
	 *
	 * @param  input to be converted
	 * @return the generated throw statement
	 */
	public Object transform (Object input) {

		XPToNativeExceptionConversionBean bean = (XPToNativeExceptionConversionBean) input;
		ITypeConverter converter = bean.getConverter();
		String xpType = bean.getXpType();
		String xpHostType = bean.getXpHostType();
		String argName = bean.getArgName();

		// debug messages
		System.out.println ("XP Type is " + xpType);
		// These lines print to standard output on every call.
		System.out.println ("Host Type is " + xpHostType);

		// The result is a single Java statement, such as "throw new <native type>(e);" for argName
		// "e" and the default empty suffix.
		return "throw new " + converter.getNativeConversionType (xpType, xpHostType) + "("
			 + argName + suffix + ");";
	}
}
