/*
 * Emits a Java declaration typed java.lang.Object that holds XP2NativeConverter.Convert applied to
 * the XP argument, ignoring the bean's XP type, host type and converter.
 */
package com.lansadex.remote.rat.nativewrapper.java.transformers.xpconversion;

import com.lansadex.remote.rat.nativewrapper.util.XPToNativeConversionBean;

import org.apache.commons.collections.Transformer;

public class XPObjectTransformer implements Transformer {

	public Object transform(Object nextBean) {
		XPToNativeConversionBean xpBean = (XPToNativeConversionBean) nextBean;
		String resultName = xpBean.getResultName();
		String xpArgName = xpBean.getXpArgName();
		String result = "java.lang.Object " + resultName + " = com.lansadex.openfoundation.extension.XP2NativeConverter.Convert(" + xpArgName + ");\r\n";
		return result;
	}

}
