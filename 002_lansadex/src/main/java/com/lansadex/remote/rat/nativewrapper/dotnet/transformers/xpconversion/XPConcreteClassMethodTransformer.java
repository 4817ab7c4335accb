/*
 * Generates a single C# statement that builds the native result by calling the native type name,
 * plus a suffix, with the XP argument as the only parameter. The native type name comes from the
 * converter for the given XP type and host type.
 */
package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion;

import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeConversionBean;

import org.apache.commons.collections.Transformer;

public class XPConcreteClassMethodTransformer implements Transformer
{
	/**
	 * Text placed between the native type name and the opening parenthesis. It may be null.
	 */
	private String				suffix;

	public XPConcreteClassMethodTransformer(String suffix)
	{
		this.suffix = suffix;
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

		// The native type name is used twice: as the declared type and as the start of the call
		// expression.
		String nativeTypeName = typeConverter.getNativeConversionType(xpType, XPHostType);
		// For example, with the native type "Foo" and suffix ".FromXP", this produces "Foo r =
		// Foo.FromXP(arg);". A null suffix puts the parenthesis directly after the type name.
		return nativeTypeName + " " + resultName + " = " + nativeTypeName +
			(null != suffix ? suffix : "") + "(" +
			XPArgName + ");\r\n";
	}
}
