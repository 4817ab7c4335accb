/*
 * Generates the fallback XP-to-native conversion: a declaration of the native type that the
 * converter picks for the XP and host types, assigned straight from the XP argument.
 */
package com.lansadex.remote.rat.nativewrapper.java.transformers.xpconversion;

import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeConversionBean;

import org.apache.commons.collections.Transformer;

public class XPDefaultTransformer implements Transformer
{
    public Object transform(Object o)
    {
		XPToNativeConversionBean bean = (XPToNativeConversionBean)o;
		
		String xpType = bean.getXpType();
		String xpHostType = bean.getXpHostType();
		ITypeConverter converter = bean.getConverter();
		String resultName = bean.getResultName();
		String xpArgName = bean.getXpArgName();
	
		// For native type N, result r and argument x, the output is N r = x; followed by CRLF, so
		// the generated code compiles only if x is assignable to N.
		return new StringBuffer()
		  .append(converter.getNativeConversionType(xpType, xpHostType))
		  .append(" ").append(resultName).append(" = ")
		  .append(xpArgName).append(";\r\n")
		  .toString();
	}
}
