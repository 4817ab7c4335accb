/*
 * Emits a .NET throw statement that rethrows the inner exception held by the XP exception
 * argument. The exception is cast to the native type that the converter maps the XP type and host
 * type to.
 */
package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpexceptionconversion;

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

	public Object transform(Object obj) {
		
		XPToNativeExceptionConversionBean conversionBean =
			(XPToNativeExceptionConversionBean) obj;
		
		ITypeConverter language = conversionBean.getConverter();
		
		String xpType = conversionBean.getXpType();
		String xpHostType = conversionBean.getXpHostType();
		String argName = conversionBean.getArgName();
		
		StringBuffer buff = new StringBuffer();
		// Example: native type T and argument e give "throw (T) e.GetInnerException();" with no
		// line break. The converter is queried once, so the type name appears only in the cast.
		buff.append("throw (").append(language.getNativeConversionType(xpType, xpHostType));
		buff.append(") ").append(argName).append(".GetInnerException();");
		
		return buff.toString();
	}
}
