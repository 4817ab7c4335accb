/*
 * Generates one line of Java source that turns an enumerator-valued XP argument into its native
 * form, reading names and types from an XPToNativeConversionBean handed in through the
 * commons-collections Transformer interface. The host type and host method pair picks the branch.
 * Three known pairs delegate to the converter's enumerator conversion with a fixed element type,
 * wrapper name and construction expression. Any other pair declares the native type and wraps the
 * argument in an XPEnumeratorWrapper.
 */
package com.lansadex.remote.rat.nativewrapper.java.transformers.xpconversion;

import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeConversionBean;

import org.apache.commons.collections.Transformer;

public class XPEnumeratorTransformer implements Transformer {

	/**
	 * The bean must be an XPToNativeConversionBean or the cast throws ClassCastException, and a
	 * null host type or method throws NullPointerException at the equals tests.
	 */
	public Object transform(Object nextBean) {
		XPToNativeConversionBean xpBean = (XPToNativeConversionBean) nextBean;
		String xpType = xpBean.getXpType();
		String hostType = xpBean.getXpHostType();
		String hostMethod = xpBean.getXpHostMethod();
		ITypeConverter converter = xpBean.getConverter();
		String resultName = xpBean.getResultName();
		String xpArgName = xpBean.getXpArgName();
		String result = "";
		// Prints the host type and method to standard output for every bean, including those that
		// reach the default branch.
		System.out.println("\n[" + hostType + "][" + hostMethod + "]\n");
		// host methods whose enumerated elements need a typed native conversion
		if (hostType.equals("com.lansadex.remote.prc.search.xp.IXPSearchResultSet") && hostMethod.equals("getResults()")) {
			result = converter.getXPToNativeEnumeratorConversion(resultName, xpType, xpArgName, hostType, "com.lansadex.remote.prc.search.xp.IXPPortalSearchResult", "PortalSearchResultWrapper", "new PortalSearchResultWrapper");
		}
		else if (hostType.equals("com.lansadex.remote.prc.search.xp.IXPSearchResult") && hostMethod.equals("getFields()")) {
			result = converter.getXPToNativeEnumeratorConversion(resultName, xpType, xpArgName, hostType, "com.lansadex.remote.prc.search.xp.XPField", "Field", "Field.getNativeField");
		}
		else if (hostType.equals("com.lansadex.remote.portlet.xp.IXPPortletUser") && hostMethod.equals("getSettingsRights()")) {
			result = converter.getXPToNativeEnumeratorConversion(resultName, xpType, xpArgName, hostType, "com.lansadex.remote.portlet.xp.XPSettingType", "com.lansadex.remote.portlet.SettingType", "SettingType.getSettingType");
		}
		else {
			result = converter.getNativeConversionType(xpType,hostType) + " " + resultName + " = new com.lansadex.openfoundation.extension.XPEnumeratorWrapper(" + xpArgName + ");\r\n";
		}
		return result;
	}

}
