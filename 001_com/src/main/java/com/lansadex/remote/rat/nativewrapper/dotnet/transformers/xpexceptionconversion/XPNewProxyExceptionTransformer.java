/*
 * Generates one line of .NET code that rethrows a caught XP exception as its native type. The bean
 * supplies the converter, XP type, host type and argument name. Portlet XP types are first moved
 * onto the proxy XP package, the converter then names the native exception, and the new object
 * gets the argument's GetMessage() result plus the argument itself with the suffix appended.
 */
package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpexceptionconversion;

import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeExceptionConversionBean;

import org.apache.commons.collections.Transformer;

public class XPNewProxyExceptionTransformer implements Transformer {
	
	private String suffix = null;

	public XPNewProxyExceptionTransformer() {
		// An empty suffix, so the second constructor argument is the bare argument name.
		this("");
	}

	public XPNewProxyExceptionTransformer(String suffix) {
		this.suffix = suffix;
	}	
	
	public Object transform(Object params) {
		XPToNativeExceptionConversionBean bean = (XPToNativeExceptionConversionBean) params;
		ITypeConverter converter = bean.getConverter();
		String xpType = bean.getXpType();
		String hostType = bean.getXpHostType();
		String argName = bean.getArgName();
		System.out.println(new StringBuffer().append("XP Type is ").append(xpType).toString());
		System.out.println(new StringBuffer().append("Host Type is ").append(hostType).toString());
		System.out.println(new StringBuffer().append("ArgName is ").append(argName).toString());
		String proxyXpType;

		// portlet XP types are mapped onto the proxy XP package
		if (xpType.indexOf(".lansadex.remote.portlet.xp") != -1) {
			String javaxpPrefix = "com.lansadex.remote.portlet.xp.";
			// The prefix is cut off by length, so xpType must start with the full prefix. For
			// example, "com.lansadex.remote.portlet.xp.XPException" becomes
			// "com.bea.alui.proxy.xp.XPException".
			proxyXpType = "com.bea.alui.proxy.xp."
					+ xpType.substring(javaxpPrefix.length());
		} else {
			proxyXpType = xpType;
		}
		

		// With argName "e" and an empty suffix this yields "throw new N(e.GetMessage(),e);", where
		// N is what the converter returns for the mapped type and the host type.
		return new StringBuffer().append("throw new ").append(
				converter.getNativeConversionType(proxyXpType,
						hostType)).append("(").append(argName).append(
				".GetMessage()").append(",").append(argName).append(suffix)
				.append(");").toString();

	}


}
