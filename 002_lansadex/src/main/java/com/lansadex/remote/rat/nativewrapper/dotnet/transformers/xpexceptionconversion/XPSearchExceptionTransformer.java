/*
 * Emits a .NET statement that throws a new SearchException built from the XP exception argument's
 * code, message and detail.
 */
package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpexceptionconversion;

import com.lansadex.remote.rat.nativewrapper.util.XPToNativeExceptionConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * conversion bean has the search exception.
 * place it in the search exception
 */
public class XPSearchExceptionTransformer implements Transformer {

	public Object transform(Object obj) {
		
		XPToNativeExceptionConversionBean conversionBean =
			(XPToNativeExceptionConversionBean) obj;
		
		String argName = conversionBean.getArgName();
		
		StringBuffer buff = new StringBuffer();
		// Example: argument e gives "throw new SearchException(e.getCode(), e.GetMessage(),
		// e.getDetail());". SearchException is left unqualified, so the generated source must
		// resolve that name itself.
		buff.append("throw new SearchException(");
		buff.append(argName).append(".getCode(), ").append(argName).append(".GetMessage(), ");
		buff.append(argName).append(".getDetail());");
		
		return buff.toString();
		
	}

}
