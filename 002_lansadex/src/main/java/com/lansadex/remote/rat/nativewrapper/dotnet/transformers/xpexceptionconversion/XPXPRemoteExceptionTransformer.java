/*
 * Emits .NET code that rethrows an XP remote exception as a native one. The form is chosen by a
 * substring match on the host type's package name rather than by an exact type. The converter's
 * native type name is used either as the constructed type or as the cast target.
 */
package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpexceptionconversion;

import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeExceptionConversionBean;

import org.apache.commons.collections.Transformer;

public class XPXPRemoteExceptionTransformer implements Transformer {

	private String suffix;
	
	public XPXPRemoteExceptionTransformer() {
		this("");
	}
	
	public XPXPRemoteExceptionTransformer(String suffix) {
		super();
		this.suffix = suffix;
	}

	public Object transform(Object obj) {
		
		XPToNativeExceptionConversionBean conversionBean =
			(XPToNativeExceptionConversionBean) obj;
		
		String xpHostType = conversionBean.getXpHostType();
		String xpType = conversionBean.getXpType();
		
		String argName = conversionBean.getArgName();
		
		ITypeConverter language = conversionBean.getConverter();
		
		//content/collaboration exceptions are rethrown as a new native exception built from the message;
		//all others unwrap the inner exception
		
		if ((xpHostType.indexOf(".prc.collaboration.") != -1) ||
			(xpHostType.indexOf(".prc.content.") != -1)) {
			// Example: type T and argument e give "throw new T(e.GetMessage(),
			// T.ServerFaultCode);" followed by CRLF. ServerFaultCode is read as a static member of
			// the same native type.
			StringBuffer buff = new StringBuffer();
			buff.append("throw new ").append(language.getNativeConversionType(xpType, xpHostType));
			buff.append("(").append(argName).append(".GetMessage(), ")
				.append(language.getNativeConversionType(xpType, xpHostType))
				.append(".ServerFaultCode);\r\n");
			return buff.toString();
		} else {
		
			StringBuffer buff = new StringBuffer();
			
			// The portal test runs in the generated code at run time, so both throws are always
			// emitted. A portal exception gets its inner exception wrapped in a new
			// PortalException; any other exception has its inner exception cast to the native
			// type.
			buff.append("if (").append(argName).append(".isPortalException()) {\r\n");
			buff.append("    throw new Lansadex.Remote.PRC.PortalException(");
			buff.append(argName).append(".GetInnerException());\r\n");
			buff.append("}\r\n");
			buff.append("else {\r\n");
			buff.append("    throw (").append(language.getNativeConversionType(xpType, xpHostType));
			buff.append(") ").append(argName).append(".GetInnerException();\r\n");
			buff.append("}\r\n");
			
			return buff.toString();
		}
	}

}
