/*
 * Emits a throw of a new SearchException built from the XP exception's code, message and detail;
 * SearchException is unqualified, so the generated file must import it or share its package.
 */
package com.lansadex.remote.rat.nativewrapper.java.transformers.xpexceptionconversion;

import com.lansadex.remote.rat.nativewrapper.util.XPToNativeExceptionConversionBean;

import org.apache.commons.collections.Transformer;

public class XPSearchExceptionTransformer implements Transformer {

	public Object transform(Object nextBean) {
		XPToNativeExceptionConversionBean xpBean = (XPToNativeExceptionConversionBean) nextBean;
		String argName = xpBean.getArgName();
		String toReturn = "throw new SearchException(" + argName + ".getCode(), " + argName + ".GetMessage(), " + argName + ".getDetail());"; 
		return toReturn;
	}

}
