/*
 * Generates a single C# statement that declares the native result and assigns the XP argument to
 * it unchanged.
 */
package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion;

import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeConversionBean;

import org.apache.commons.collections.Transformer;

public class XPDefaultTransformer implements Transformer
{
	public XPDefaultTransformer()
	{
	}

	/*
	 * Default conversion: assigns the XP value directly to the native result.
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

		// No conversion code is emitted. The generated assignment only compiles if the argument is
		// already assignable to the native type that the converter returns.
		return
			typeConverter.getNativeConversionType(xpType, XPHostType) + " " + resultName +
			" = " + XPArgName + ";\r\n";
	}
}
