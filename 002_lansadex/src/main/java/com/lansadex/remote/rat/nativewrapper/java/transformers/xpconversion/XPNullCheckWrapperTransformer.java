/*
 * Emits a Java declaration that wraps the XP argument in a wrapper class from the native package,
 * optionally guarded by a null test on the argument.
 */
package com.lansadex.remote.rat.nativewrapper.java.transformers.xpconversion;

import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeConversionBean;

import org.apache.commons.collections.Transformer;

public class XPNullCheckWrapperTransformer implements Transformer {
	private String xpPackage;
	private String nativePackage;
	/**
	 * When true, the generated expression yields null for a null argument instead of constructing
	 * a wrapper; the two-argument constructor sets it to true.
	 */
	boolean useNull;
	public XPNullCheckWrapperTransformer(String xpPackage, String nativePackage) {
		this(xpPackage, nativePackage, true);	
	}

	public XPNullCheckWrapperTransformer(String xpPackage, String nativePackage, boolean useNull) {
		this.xpPackage = xpPackage;
		this.nativePackage = nativePackage;
		this.useNull = useNull;
	}

	public Object transform(Object nextBean) {
		XPToNativeConversionBean xpBean = (XPToNativeConversionBean) nextBean;
		String xpType = xpBean.getXpType();
		String hostType = xpBean.getXpHostType();
		ITypeConverter converter = xpBean.getConverter();
		String resultName = xpBean.getResultName();
		String xpArgName = xpBean.getXpArgName();
		// Strips the XP package prefix by length alone, so xpPackage must include its trailing
		// dot: xpPackage a.b. with xpType a.b.Foo gives root Foo and the expression new
		// nativePackage.FooWrapper(x). An xpType shorter than xpPackage throws
		// StringIndexOutOfBoundsException.
		String rootTypeName = xpType.substring(xpPackage.length());
		StringBuffer buff = new StringBuffer();
		buff.append(converter.getNativeConversionType(xpType, hostType))
			.append(" ")
			.append(resultName)
			.append(" = ");
		
		if(useNull) {
			buff.append("(")
				.append(xpArgName)
				.append(" == null) ? null : ");
		}
	   
		buff.append("new ")
			.append(nativePackage)
			.append(".")
			.append(rootTypeName)
			.append("Wrapper(")
			.append(xpArgName)
			.append(");\r\n");
		
		return buff.toString();
		
	}

}
