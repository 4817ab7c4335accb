/*
 * Generates a single C# statement that wraps the XP argument in a native wrapper class, by default
 * guarding against a null argument. The wrapper class name is the XP type name with the XP package
 * prefix removed, placed in the native package, with "Wrapper" appended.
 */
package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion;

import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeConversionBean;

import org.apache.commons.collections.Transformer;

public class XPNullCheckWrapperTransformer implements Transformer
{
	/**
	 * Prefix removed from xpType by character count to get the root type name.
	 */
	private String				xpPackage;
	private String				nativePackage;
	/**
	 * When true, the generated statement yields null for a null argument instead of constructing a
	 * wrapper.
	 */
	boolean useNull;

	public XPNullCheckWrapperTransformer(String xpPackage, String nativePackage)
	{
		// Defaults to emitting the null guard.
		this(xpPackage, nativePackage, true);
	}

	public XPNullCheckWrapperTransformer(String xpPackage, String nativePackage, boolean useNull)
	{
		this.xpPackage = xpPackage;
		this.nativePackage = nativePackage;
		this.useNull = useNull;
	}

	public Object transform(Object input)
	{
		XPToNativeConversionBean		argBean;
		String				        xpType;
		String				        XPHostType;
		ITypeConverter		typeConverter;
		String				        resultName;
		String				        XPArgName;
		String				        rootTypeName;
		StringBuffer buff;

		// Get all params
		argBean = (XPToNativeConversionBean)input;
		xpType = argBean.getXpType();
		XPHostType = argBean.getXpHostType();
		typeConverter = argBean.getConverter();
		resultName = argBean.getResultName();
		XPArgName = argBean.getXpArgName();

		// Drops as many leading characters as xpPackage has, without checking that they match.
		// With xpPackage "com.sample.xp." and xpType "com.sample.xp.IXPNode", rootTypeName is
		// "IXPNode". If xpPackage is longer than xpType, substring throws
		// StringIndexOutOfBoundsException.
		rootTypeName = xpType.substring(xpPackage.length());

		buff = new StringBuffer();
		buff.append(typeConverter.getNativeConversionType(xpType, XPHostType)).append(" ").append(resultName).append(" = ");
		if (useNull)
		{
			// Produces a conditional expression, for example "T r = (arg == null) ? null : new
			// native.IXPNodeWrapper(arg);". Without the guard, only the new expression is emitted.
			buff.append("(").append(XPArgName).append(" == null) ? null : ");
		}
		buff.append("new ").append(nativePackage).append(".").append(rootTypeName).append("Wrapper(").append(XPArgName).append(");\r\n");
		return buff.toString();
	}
}
