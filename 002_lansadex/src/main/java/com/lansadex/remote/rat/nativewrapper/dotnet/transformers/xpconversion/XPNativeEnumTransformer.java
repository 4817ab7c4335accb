/*
 * Generates a single C# statement that casts the XP argument to its native enum type. The native
 * type name, taken from the converter, is used both as the declared type and as the cast target.
 */
package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion;

import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeConversionBean;

import org.apache.commons.collections.Transformer;

public class XPNativeEnumTransformer implements Transformer
{
	/**
	 * Appended after the argument name inside the cast expression. It may be null.
	 */
	private String				suffix;

	public XPNativeEnumTransformer(String suffix)
	{
		this.suffix = suffix;
	}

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

		// For example, with the native type "Color" and suffix ".Value", this produces "Color r =
		// (Color) arg.Value;". The converter is asked for the same type name twice.
		return
			typeConverter.getNativeConversionType(xpType, XPHostType) + " " + resultName +
				" = (" + typeConverter.getNativeConversionType(xpType, XPHostType) + ") " +
				XPArgName + (null != suffix ? suffix : "") + ";\r\n";
	}
}
