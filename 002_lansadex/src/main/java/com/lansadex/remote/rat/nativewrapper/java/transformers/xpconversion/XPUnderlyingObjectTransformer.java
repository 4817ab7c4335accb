/*
 * Emits a Java declaration that assigns the object returned by the XP argument's
 * GetUnderlyingObject call to the converter's native type, with no cast and no null check.
 */
package com.lansadex.remote.rat.nativewrapper.java.transformers.xpconversion;

import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeConversionBean;

import org.apache.commons.collections.Transformer;

public class XPUnderlyingObjectTransformer implements Transformer {

	public Object transform(Object nextBean) {
		XPToNativeConversionBean xpBean = (XPToNativeConversionBean) nextBean;
		String xpType = xpBean.getXpType();
		String hostType = xpBean.getXpHostType();
		ITypeConverter converter = xpBean.getConverter();
		String resultName = xpBean.getResultName();
		String xpArgName = xpBean.getXpArgName();

		// A null argument makes the generated call throw NullPointerException at run time.
		String result = converter.getNativeConversionType(xpType,hostType) + " " + resultName + " = " + xpArgName + ".GetUnderlyingObject();\r\n";
		return result;
	}

}
