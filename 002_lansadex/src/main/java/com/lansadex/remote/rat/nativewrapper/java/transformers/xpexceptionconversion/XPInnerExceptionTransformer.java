/*
 * Emits a throw statement that unwraps the XP exception's inner exception and casts it to the
 * native type the converter maps for the XP and host types.
 */
package com.lansadex.remote.rat.nativewrapper.java.transformers.xpexceptionconversion;

import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeExceptionConversionBean;

import org.apache.commons.collections.Transformer;

public class XPInnerExceptionTransformer implements Transformer {
	private String suffix;
	public XPInnerExceptionTransformer() {
		this("");
	}
	public XPInnerExceptionTransformer(String suffix) {
		this.suffix = suffix;
	}

	public Object transform(Object nextBean) {
		XPToNativeExceptionConversionBean xpBean = (XPToNativeExceptionConversionBean) nextBean;
		ITypeConverter converter = xpBean.getConverter();
		String xpType = xpBean.getXpType();
		String hostType = xpBean.getXpHostType();
		String argName = xpBean.getArgName();
		// If the inner exception is not of that type, the generated cast fails with
		// ClassCastException at run time.
		String toReturn = "throw (" + converter.getNativeConversionType(xpType,hostType) + ") " + argName + ".GetInnerException();";
		return toReturn;
	}

}
