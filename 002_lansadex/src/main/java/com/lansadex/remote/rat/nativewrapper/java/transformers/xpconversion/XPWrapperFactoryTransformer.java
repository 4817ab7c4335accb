/*
 * Emits a Java declaration that yields null for a null XP argument and otherwise a wrapper from
 * WrapperFactory.createTypedManagerWrapper, declared with the converter's native type.
 */
package com.lansadex.remote.rat.nativewrapper.java.transformers.xpconversion;

import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeConversionBean;

import org.apache.commons.collections.Transformer;

public class XPWrapperFactoryTransformer implements Transformer {

	public Object transform(Object nextBean) {
		XPToNativeConversionBean xpBean = (XPToNativeConversionBean) nextBean;
		String xpType = xpBean.getXpType();
		String hostType = xpBean.getXpHostType();
		ITypeConverter converter = xpBean.getConverter();
		String resultName = xpBean.getResultName();
		String xpArgName = xpBean.getXpArgName();
		
		// WrapperFactory appears unqualified, so the generated file must import it or share its
		// package.
		String result = converter.getNativeConversionType(xpType,hostType) + " " + resultName + " = " + "(" + xpArgName + " == null) ? null : " + "WrapperFactory.createTypedManagerWrapper(" + xpArgName + ");\r\n";
		return result;
	}

}
