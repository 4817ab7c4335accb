/*
 * Emits a Java declaration that casts the XP argument, optionally followed by a configured suffix,
 * to the native type named by the converter.
 */
package com.lansadex.remote.rat.nativewrapper.java.transformers.xpconversion;

import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeConversionBean;

import org.apache.commons.collections.Transformer;

public class XPNativeEnumTransformer implements Transformer {
	private String suffix;
	public XPNativeEnumTransformer(String suffix) {
		this.suffix = suffix;
	}
	
	public Object transform(Object nextBean) {
		XPToNativeConversionBean xpBean = (XPToNativeConversionBean) nextBean;
		String xpType = xpBean.getXpType();
		String hostType = xpBean.getXpHostType();
		ITypeConverter converter = xpBean.getConverter();
		String resultName = xpBean.getResultName();
		String xpArgName = xpBean.getXpArgName();
		
		// The native type is requested twice, once for the declaration and once for the cast, and
		// a null suffix adds nothing, so x with suffix ".value" gives "T r = (T) x.value;".
		String result = converter.getNativeConversionType(xpType,hostType) + " " + resultName + " = (" + converter.getNativeConversionType(xpType,hostType) + ") " + xpArgName  + ((null != suffix) ? suffix : "") + ";\r\n";
		return result;
	}

}
