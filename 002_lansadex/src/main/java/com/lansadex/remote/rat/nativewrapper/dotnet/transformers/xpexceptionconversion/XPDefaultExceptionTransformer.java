/*
 * Emits the .NET statement that rethrows the XP exception argument unchanged. For example,
 * argument e gives "throw e;" with no trailing line break.
 */
package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpexceptionconversion;

import com.lansadex.remote.rat.nativewrapper.util.XPToNativeExceptionConversionBean;

import org.apache.commons.collections.Transformer;

public class XPDefaultExceptionTransformer implements Transformer {

	public Object transform(Object obj) {
		
		XPToNativeExceptionConversionBean conversionBean =
			(XPToNativeExceptionConversionBean) obj;
		
		String argName = conversionBean.getArgName();
		
		StringBuffer buff = new StringBuffer();
		// Only the argument name from the bean is read; the type, host type and converter play no
		// part here.
		buff.append("throw ").append(argName).append(";");
		return buff.toString();
	}

}
