/*
 * Generates a single C# statement that declares the native result and assigns it the return value
 * of a fixed method called on the XP argument. A suffix, if one is given, is appended to the
 * argument inside the call's parentheses.
 */
package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion;

import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeConversionBean;

import org.apache.commons.collections.Transformer;

public class XPMethodTransformer implements Transformer
{
	private String				methodName;
	private String				suffix;
	
	public XPMethodTransformer(String methodName, String suffix)
	{
		this.methodName = methodName;
		this.suffix = suffix;
	}
	
	/**
	 * Leaves suffix null, so the argument is passed to the call as it is.
	 */
	public XPMethodTransformer(String methodName)
	{
		this.methodName = methodName;
	}
	
	/*
	 * Called to transform an object from XP to native.
	 */
	public Object transform(Object input)
	{
		XPToNativeConversionBean		argBean;
		String				        xpType;
		String				        XPHostType;
		ITypeConverter		typeConverter;
		String				        resultName;
		String				        XPArgName;
		
		// Get all params
		argBean = (XPToNativeConversionBean)input;
		xpType = argBean.getXpType();
		XPHostType = argBean.getXpHostType();
		typeConverter = argBean.getConverter();
		resultName = argBean.getResultName();
		XPArgName = argBean.getXpArgName();
		
		// For example, with the native type "int", methodName "System.Convert.ToInt32" and suffix
		// ".Value", this produces "int r = System.Convert.ToInt32(arg.Value);".
		return
			typeConverter.getNativeConversionType(xpType, XPHostType) + " " + resultName +
			" = " + methodName + "(" + XPArgName + (null != suffix ? suffix : "") +
			");\r\n";
	}
}
