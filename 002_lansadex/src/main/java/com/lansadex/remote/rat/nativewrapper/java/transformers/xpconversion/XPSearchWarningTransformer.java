/*
 * Delegates the statement layout to the converter's null-checked assignment helper, with a value
 * expression that parses the XP argument's code.
 */
package com.lansadex.remote.rat.nativewrapper.java.transformers.xpconversion;

import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * Converts an XP search warning into a native SearchWarning, guarded by a null check.
 */
public class XPSearchWarningTransformer implements Transformer {

	public Object transform(Object nextBean) {
		XPToNativeConversionBean xpBean = (XPToNativeConversionBean) nextBean;
		String xpType = xpBean.getXpType();
		String hostType = xpBean.getXpHostType();
		ITypeConverter converter = xpBean.getConverter();
		String resultName = xpBean.getResultName();
		String xpArgName = xpBean.getXpArgName();
		
		// The converter receives, in order, the native type, the result name, the
		// SearchWarning.parse expression and the argument name to test for null.
		String result = converter.getNullCheckedAssignment(converter.getNativeConversionType(xpType,hostType), resultName, "com.lansadex.remote.prc.search.SearchWarning.parse(" + xpArgName + ".getCode())", xpArgName);
		return result;
	}
}
