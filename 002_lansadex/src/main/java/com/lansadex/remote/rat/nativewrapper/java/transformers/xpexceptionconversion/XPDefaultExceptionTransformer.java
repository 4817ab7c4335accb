/*
 * Emits a throw statement for the caught XP exception variable as it is, with no type conversion
 * and no trailing line break.
 */
package com.lansadex.remote.rat.nativewrapper.java.transformers.xpexceptionconversion;

import com.lansadex.remote.rat.nativewrapper.util.XPToNativeExceptionConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * Re-throwing the exception
 */
public class XPDefaultExceptionTransformer implements Transformer {

	public Object transform(Object nextBean) {
		XPToNativeExceptionConversionBean xpBean = (XPToNativeExceptionConversionBean) nextBean;
		String argName = xpBean.getArgName();
		String toReturn = "throw " + argName + ";";
		return toReturn;
	}
}
