/*
 * Emits a .NET declaration that wraps the XP argument in a typed manager wrapper via
 * WrapperFactory. A conditional makes a null argument yield null, so the factory is never called
 * with null.
 */
package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion;

import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeConversionBean;

import org.apache.commons.collections.Transformer;

public class XPWrapperFactoryTransformer implements Transformer {
	
	/**
	 * Generates line to convert between an XP object and a strongly-typed manager wrapper.
	 */
	public Object transform(Object obj) {
		
		XPToNativeConversionBean conversionBean = (XPToNativeConversionBean) obj;
		String xpType = conversionBean.getXpType();
		String xpHostType = conversionBean.getXpHostType();
		ITypeConverter language = conversionBean.getConverter();
		String resultName = conversionBean.getResultName();
		String xpArgName = conversionBean.getXpArgName();
		
		StringBuffer resultBuffer = new StringBuffer();
		resultBuffer.append(language.getNativeConversionType(xpType, xpHostType));
		resultBuffer.append(" ");
		resultBuffer.append(resultName);
		resultBuffer.append(" = ");
		// Example: type T, result r and argument a give "T r = (a == null) ? null :
		// WrapperFactory.createTypedManagerWrapper(a);" followed by CRLF. The parentheses keep the
		// null test as the whole condition of the ternary.
		resultBuffer.append("(");
		resultBuffer.append(xpArgName);
		resultBuffer.append(" == null) ? null : ");
		resultBuffer.append("WrapperFactory.createTypedManagerWrapper(");
		resultBuffer.append(xpArgName);
		resultBuffer.append(")");
		resultBuffer.append(";\r\n");
		return resultBuffer.toString();
	}
}
