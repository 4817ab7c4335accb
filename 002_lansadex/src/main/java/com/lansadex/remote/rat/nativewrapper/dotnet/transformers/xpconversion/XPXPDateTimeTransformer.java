/*
 * Emits a .NET declaration that converts an XP argument to its native type, with the form chosen
 * by the host type. For the IXPDocumentProperties host, the value is the argument's underlying
 * object cast to the native type. For every other host, it is the result of
 * XP2NativeConverter.Convert cast to that type. Each branch calls the converter's
 * getNativeConversionType twice with the same inputs: once for the declared type and once for the
 * cast.
 */
package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion;

import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeConversionBean;

import org.apache.commons.collections.Transformer;

public class XPXPDateTimeTransformer implements Transformer {
	
	/**
	 * Generates line to convert between XP object and System.DateTime, or the underlying object for IXPDocument properties
	 */
	public Object transform(Object obj) {
		
		// xpHostType must be non-null, because the branch test calls equals on it. Only an exact
		// match on the full IXPDocumentProperties name takes the special branch; any other host
		// string goes to Convert.
		XPToNativeConversionBean conversionBean = (XPToNativeConversionBean) obj;
		String xpType = conversionBean.getXpType();
		String xpHostType = conversionBean.getXpHostType();
		ITypeConverter language = conversionBean.getConverter();
		String resultName = conversionBean.getResultName();
		String xpArgName = conversionBean.getXpArgName();
		
		//handle IXPDocumentProperties specially
		if (xpHostType.equals("com.lansadex.remote.prc.xp.IXPDocumentProperties")) {
			// Example: type T, result r and argument a give "T r = (T)a.GetUnderlyingObject();"
			// followed by CRLF, with no space after the cast.
			StringBuffer resultBuffer = new StringBuffer();
			resultBuffer.append(language.getNativeConversionType(xpType, xpHostType));
			resultBuffer.append(" ");
			resultBuffer.append(resultName);
			resultBuffer.append(" = ");
			resultBuffer.append("(");
			resultBuffer.append(language.getNativeConversionType(xpType, xpHostType));
			resultBuffer.append(")");
			resultBuffer.append(xpArgName);
			resultBuffer.append(".GetUnderlyingObject()");
			resultBuffer.append(";\r\n");
			return resultBuffer.toString();
		} else {
		
			// Example: argument "a" gives "T r =  (T)
			// com.lansadex.openfoundation.extension.XP2NativeConverter.Convert(a);" with T from
			// the converter.
			StringBuffer resultBuffer = new StringBuffer();
			// This branch passes the whole argument to Convert rather than calling
			// GetUnderlyingObject. Its output has two spaces after the equals sign and one after
			// the cast.
			resultBuffer.append(language.getNativeConversionType(xpType, xpHostType));
			resultBuffer.append(" ");
			resultBuffer.append(resultName);
			resultBuffer.append(" =  (");
			resultBuffer.append(language.getNativeConversionType(xpType, xpHostType));
			resultBuffer.append(") ");
			resultBuffer.append("com.lansadex.openfoundation.extension.XP2NativeConverter.Convert(");
			resultBuffer.append(xpArgName);
			resultBuffer.append(")");
			resultBuffer.append(";\r\n");
			return resultBuffer.toString();
		}
	}
}
