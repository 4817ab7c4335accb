/*
 * Emits a throw statement that constructs the converter's native exception type from the XP
 * exception variable, with an optional suffix appended inside the constructor call.
 */
package com.lansadex.remote.rat.nativewrapper.java.transformers.xpexceptionconversion;

import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeExceptionConversionBean;

import org.apache.commons.collections.Transformer;

public class XPNewExceptionTransformer implements Transformer {
	private String suffix;
	public XPNewExceptionTransformer() {
		// Defaults suffix to the empty string, so transform never appends the text null.
		this("");
	}
	public XPNewExceptionTransformer(String suffix) {
		this.suffix = suffix;
	}

	public Object transform(Object nextBean) {
		XPToNativeExceptionConversionBean xpBean = (XPToNativeExceptionConversionBean) nextBean;
		ITypeConverter converter = xpBean.getConverter();
		String xpType = xpBean.getXpType();
		String hostType = xpBean.getXpHostType();
		String argName = xpBean.getArgName();
		// Example: argName e and suffix ".GetMessage()" give "throw new T(e.GetMessage());".
		String toReturn = "throw new " + converter.getNativeConversionType(xpType,hostType) + "(" + argName + suffix + ");";
		return toReturn;
	}

}
