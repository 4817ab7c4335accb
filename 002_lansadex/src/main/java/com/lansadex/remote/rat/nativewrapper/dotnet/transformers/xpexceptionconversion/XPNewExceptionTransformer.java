/*
 * Emits a .NET statement that throws a new native exception built from the XP exception argument.
 * The native type comes from the converter, and an optional suffix is appended to the constructor
 * argument.
 */
package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpexceptionconversion;

import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeExceptionConversionBean;

import org.apache.commons.collections.Transformer;

public class XPNewExceptionTransformer implements Transformer {

	private String suffix;
	
	/**
	 * The no-argument form uses an empty suffix, so the argument name is passed to the native
	 * constructor unchanged.
	 */
	public XPNewExceptionTransformer() {
		this("");
	}
	
	public XPNewExceptionTransformer(String suffix) {
		super();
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
		// Example: type T, argument e and suffix ".m" give "throw new T(e.m);". With the empty
		// suffix the output is "throw new T(e);", with no line break either way.
		buff.append("throw new ").append(language.getNativeConversionType(xpType, xpHostType));
		buff.append("(").append(argName).append(suffix).append(");");
		
		return buff.toString();
	}

}
