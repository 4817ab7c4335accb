/*
 * Emits a Java declaration that passes the XP argument through XP2NativeConverter.Convert and
 * casts the result to the native type the converter reports for the XP type and host type.
 */
package com.lansadex.remote.rat.nativewrapper.java.transformers.xpconversion;

import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeConversionBean;

import org.apache.commons.collections.Transformer;

public class XPNativeTransformer implements Transformer {
	public XPNativeTransformer() {
		
	}

	public Object transform(Object nextBean) {
		XPToNativeConversionBean xpBean = (XPToNativeConversionBean) nextBean;
		String xpType = xpBean.getXpType();
		String hostType = xpBean.getXpHostType();
		ITypeConverter converter = xpBean.getConverter();
		String resultName = xpBean.getResultName();
		String xpArgName = xpBean.getXpArgName();
		
		// The generated statement ends in CRLF, as in the other conversion transformers.
		String result = converter.getNativeConversionType(xpType,hostType) + " " + resultName + " = (" + converter.getNativeConversionType(xpType,hostType) + ") com.lansadex.openfoundation.extension.XP2NativeConverter.Convert(" + xpArgName + ");\r\n";
		return result;
	}

}
