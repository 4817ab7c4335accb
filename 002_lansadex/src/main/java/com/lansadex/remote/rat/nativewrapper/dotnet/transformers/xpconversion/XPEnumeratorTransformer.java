/*
 * Generates C# source text that turns an XP enumerator argument into a native value. The host type
 * and host method select the form of conversion. Three specific host type and method pairs are
 * passed to the converter's enumerator conversion, each with a fixed element type, wrapper name
 * and element factory. Every other pair wraps the argument in a general enumerator wrapper.
 */
package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion;

import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeConversionBean;

import org.apache.commons.collections.Transformer;

public class XPEnumeratorTransformer implements Transformer
{
	public XPEnumeratorTransformer()
	{
	}

	/*
	 * Called to transform an enumerator from XP to native.
	 */
	public Object transform(Object input)
	{
		XPToNativeConversionBean		argBean;
		String				        xpType;
		String				        XPHostType;
		String              XPHostMethod;
		ITypeConverter		typeConverter;
		String				        resultName;
		String				        XPArgName;
		String				        rv = "";

		  // Get all params
		argBean = (XPToNativeConversionBean)input;
		xpType = argBean.getXpType();
		XPHostType = argBean.getXpHostType();
		XPHostMethod = argBean.getXpHostMethod();
		typeConverter = argBean.getConverter();
		resultName = argBean.getResultName();
		XPArgName = argBean.getXpArgName();

		// The host type and host method must be non-null, because equals is called on them. The
		// method name is compared with its "()" included, so it must arrive in that exact form.
		if (XPHostType.equals("com.lansadex.remote.prc.search.xp.IXPSearchResultSet") &&
			XPHostMethod.equals("getResults()"))
		{
			// Passes the element XP type, the native element type name and the expression used to
			// build each native element. Here that expression is a constructor call. The other two
			// branches pass a static factory method instead.
			rv = typeConverter.getXPToNativeEnumeratorConversion(resultName, xpType, XPArgName, XPHostType, "com.lansadex.remote.prc.search.xp.IXPPortalSearchResult", "PortalSearchResultWrapper", "new PortalSearchResultWrapper");
		}
		else if (XPHostType.equals("com.lansadex.remote.prc.search.xp.IXPSearchResult") &&
			XPHostMethod.equals("getFields()"))
		{
			rv = typeConverter.getXPToNativeEnumeratorConversion(resultName, xpType, XPArgName, XPHostType, "com.lansadex.remote.prc.search.xp.XPField", "Field", "Field.GetNativeField");
		}
		else if (XPHostType.equals("com.lansadex.remote.portlet.xp.IXPPortletUser") &&
			XPHostMethod.equals("getSettingsRights()"))
		{
			rv = typeConverter.getXPToNativeEnumeratorConversion(resultName, xpType, XPArgName, XPHostType, "com.lansadex.remote.portlet.xp.XPSettingType", "SettingType", "SettingType.getSettingType");
		}
		else
		{
			// The fallback wraps the argument without converting its elements. The declared type
			// still comes from the converter.
			rv =
				typeConverter.getNativeConversionType(xpType, XPHostType) + " " + resultName +
				" = new com.lansadex.openfoundation.extension.XPEnumeratorWrapper(" +
				XPArgName +
				");\r\n";
		}

		return rv;
	}
}
