/*
 * Generates a single C# statement that passes the XP argument to the general
 * XP2NativeConverter.Convert call and casts the result to the native type that the converter gives
 * for this XP type and host type.
 */
package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion;

import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeConversionBean;

import org.apache.commons.collections.Transformer;

public class XPNativeTransformer implements Transformer
{
	public XPNativeTransformer()
	{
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

		// For example, with the native type "string", this produces "string r = (string)
		// com.lansadex.openfoundation.extension.XP2NativeConverter.Convert(arg);".
		return
			typeConverter.getNativeConversionType(xpType, XPHostType) + " " + resultName +
				" = (" + typeConverter.getNativeConversionType(xpType, XPHostType) +
				") com.lansadex.openfoundation.extension.XP2NativeConverter.Convert(" +
				XPArgName + ");\r\n";
	}
}
