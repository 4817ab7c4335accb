/*
 * Emits one Java declaration that assigns the result of a configured method, called on the XP
 * argument, to a variable of the converter's native type.
 */
package com.lansadex.remote.rat.nativewrapper.java.transformers.xpconversion;

import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeConversionBean;

import org.apache.commons.collections.Transformer;

public class XPMethodTransformer implements Transformer {
	private String methodName;
	private String suffix;
	public XPMethodTransformer(String methodName, String suffix) {
		this.methodName = methodName;
		this.suffix = suffix;
	}
	
	/**
	 * Leaves suffix null, so transform appends nothing after the argument.
	 */
	public XPMethodTransformer(String methodName) {
		this.methodName = methodName;
	}

	public Object transform(Object nextBean) {
		XPToNativeConversionBean xpBean = (XPToNativeConversionBean) nextBean;
		String xpType = xpBean.getXpType();
		String hostType = xpBean.getXpHostType();
		ITypeConverter converter = xpBean.getConverter();
		String resultName = xpBean.getResultName();
		String xpArgName = xpBean.getXpArgName();

		// Example: methodName conv, suffix ", true", xpArgName x and resultName r give "T r =
		// conv(x, true);" followed by CRLF, where T is the converter's type.
		String result = converter.getNativeConversionType(xpType,hostType) + " " + resultName + " = " + methodName + "(" + xpArgName + ((null != suffix) ? suffix : "") + ");\r\n";
		return result;
	}

}
