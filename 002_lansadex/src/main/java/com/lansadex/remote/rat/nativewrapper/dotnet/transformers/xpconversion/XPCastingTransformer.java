/*
 * Generates a single C# statement that declares the native result and assigns it the XP argument
 * cast to a fixed type. A suffix, if one is given, is appended to the argument expression inside
 * the cast.
 */
package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion;

import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeConversionBean;

import org.apache.commons.collections.Transformer;

public class XPCastingTransformer implements Transformer
{
	/**
	 * Text placed inside the cast parentheses, used as the cast target type.
	 */
	private String				methodName;
	/**
	 * Appended directly after the argument name. It may be null.
	 */
	private String				suffix;

	public XPCastingTransformer(String methodName, String suffix)
	{
		this.methodName = methodName;
		this.suffix = suffix;
	}

	/**
	 * Leaves suffix null, so nothing follows the argument in the generated cast.
	 */
	public XPCastingTransformer(String methodName)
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

		// For example, with the native type "int", methodName "int" and suffix ".Value", this
		// produces "int r = (int)arg.Value;".
		return
			typeConverter.getNativeConversionType(xpType, XPHostType) + " " + resultName + " = " +
			"(" + methodName + ")" + XPArgName + (null != suffix ? suffix : "") + ";\r\n";
	}
}
