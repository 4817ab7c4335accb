package com.lansadex.remote.rat.nativewrapper.java.transformers.xpexceptionconversion;

import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeExceptionConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * Java transformer for outputting a statement that throws the native
 * exception converted from an XP exception, mapping portlet XP types
 * to proxy XP types.
 */
public class XPNewProxyExceptionTransformer implements Transformer {

	/**
	 * Text appended to the argument name in the generated statement
	 */
	private String suffix = "";

	/**
	 * Default constructor
	 */
	public XPNewProxyExceptionTransformer () {
	}


	/**
	 * Constructor for the XPNewProxyExceptionTransformer object
	 *
	 * @param suffix Text appended to the argument name
	 */
	public XPNewProxyExceptionTransformer (String suffix) {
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
		System.out.println ("Host Type is " + xpHostType);

		// The test finds the package anywhere in the name, but the rewrite assumes the name starts
		// with the full prefix. For example, "com.lansadex.remote.portlet.xp.XPFoo" becomes
		// "com.bea.alui.proxy.xp.XPFoo", after dropping the 31-character prefix.
		if (xpType.indexOf (".lansadex.remote.portlet.xp") != -1) {
			String prefix = "com.lansadex.remote.portlet.xp.";
			String nxpType = "com.bea.alui.proxy.xp." + xpType.substring (prefix.length()); 
		
			xpType = nxpType;
		}
		// The converter receives the rewritten proxy type when the portlet package matched, and
		// the original type otherwise.
		return "throw new " + converter.getNativeConversionType (xpType, xpHostType) + "("
			 + argName + suffix + ");";
	}
}
