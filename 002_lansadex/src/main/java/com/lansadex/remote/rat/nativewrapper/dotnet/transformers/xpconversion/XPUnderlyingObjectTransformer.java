/*
 * Emits a single .NET declaration that binds the result name to the XP argument's underlying
 * object. Its type is the converter's native conversion type for the XP type and its host type.
 */
package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion;

import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeConversionBean;

import org.apache.commons.collections.Transformer;

public class XPUnderlyingObjectTransformer implements Transformer {

	/**
	 * Generates a line assigning the underlying native object of the XP argument to the result variable.
	 * Form:  <type> <resultName> = <xpArgName>.GetUnderlyingObject();
	 */
	public Object transform(Object obj) {
		
		XPToNativeConversionBean conversionBean = (XPToNativeConversionBean) obj;
		String xpType = conversionBean.getXpType();
		String xpHostType = conversionBean.getXpHostType();
		ITypeConverter language = conversionBean.getConverter();
		String resultName = conversionBean.getResultName();
		String xpArgName = conversionBean.getXpArgName();
		
		// Example: type T, result r and argument a give "T r = a.GetUnderlyingObject();". Unlike
		// the wrapper-factory form, no null test is written around the call, so the argument is
		// used directly.
		StringBuffer resultBuffer = new StringBuffer();
		resultBuffer.append(language.getNativeConversionType(xpType, xpHostType));
		resultBuffer.append(" ");
		resultBuffer.append(resultName);
		resultBuffer.append(" = ");
		resultBuffer.append(xpArgName);
		resultBuffer.append(".GetUnderlyingObject()");
		// The statement ends with a CRLF line break, as the other assignment generators in this
		// package do.
		resultBuffer.append(";\r\n");
		return resultBuffer.toString();
	}
}
