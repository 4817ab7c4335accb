/*
 * Generates a single C# statement that declares a System.Object result and fills it from
 * XP2NativeConverter.Convert applied to the XP argument. Only the result name and the argument
 * name are read from the bean.
 */
package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion;

import com.lansadex.remote.rat.nativewrapper.util.XPToNativeConversionBean;

import org.apache.commons.collections.Transformer;

public class XPObjectTransformer implements Transformer
{
	public Object transform(Object input)
	{
		XPToNativeConversionBean	argBean;
		String				        resultName;
		String				        XPArgName;

		// Get all params
		argBean = (XPToNativeConversionBean)input;
		resultName = argBean.getResultName();
		XPArgName = argBean.getXpArgName();

		// The declared type is fixed as System.Object, so the native type mapping from the
		// converter is not used here.
		return "System.Object " + resultName +
			" = com.lansadex.openfoundation.extension.XP2NativeConverter.Convert(" +
			XPArgName + ");\r\n";
	}
}
