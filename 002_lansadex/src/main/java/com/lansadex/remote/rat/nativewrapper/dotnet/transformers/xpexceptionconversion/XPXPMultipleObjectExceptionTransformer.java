/*
 * Emits a .NET block that turns an XP multiple-object exception into a native
 * MultipleObjectException and throws it. The generated code first creates the exception from the
 * argument's message. It then loops over the ids the argument reports, fetches each id's cause,
 * and maps that cause to a native exception by its type. Each mapped exception is added under the
 * same id before the single final throw.
 */
package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpexceptionconversion;

import com.lansadex.remote.rat.nativewrapper.util.XPToNativeExceptionConversionBean;

import org.apache.commons.collections.Transformer;

public class XPXPMultipleObjectExceptionTransformer implements Transformer {

	private String suffix;
	
	public XPXPMultipleObjectExceptionTransformer() {
		this("");
	}
	
	public XPXPMultipleObjectExceptionTransformer(String suffix) {
		super();
		this.suffix = suffix;
	}

	public Object transform(Object obj) {
		
		XPToNativeExceptionConversionBean conversionBean =
			(XPToNativeExceptionConversionBean) obj;
		
		String argName = conversionBean.getArgName();
		
		StringBuffer buff = new StringBuffer();
		// The generated locals toThrow, ids, i, toConvert and toAdd have fixed names. Two copies
		// of this block in one .NET scope would therefore declare the same names twice.
		buff.append(
			"Lansadex.Remote.PRC.Collaboration.MultipleObjectException toThrow = new Lansadex.Remote.PRC.Collaboration.MultipleObjectException(")
			.append(argName).append(".GetMessage());\r\n");
		buff.append("int[] ids = ").append(argName).append(".getIds();\r\n");
		buff.append("for (int i = 0; i < ids.Length; i++) {\r\n");
		buff.append("    com.lansadex.openfoundation.util.XPException toConvert = ")
			.append(argName).append(".getCauseException(ids[i]);\r\n");
		buff.append("    System.Exception toAdd;\r\n");
		// The is-tests run in order and the first match wins. For example, an
		// XPNullPointerException cause becomes System.NullReferenceException carrying its message,
		// and any cause type not listed falls to CollaborationException.
		buff.append("    if (toConvert is com.lansadex.openfoundation.util.XPIllegalStateException)\r\n");
		buff.append("        toAdd = new System.InvalidOperationException(toConvert.GetMessage());\r\n");
		buff.append("    else if (toConvert is com.lansadex.openfoundation.util.XPNullPointerException)\r\n");
		buff.append("        toAdd = new System.NullReferenceException(toConvert.GetMessage());\r\n");
		buff.append("    else if (toConvert is com.lansadex.openfoundation.util.XPIllegalArgumentException)\r\n");
		buff.append("        toAdd = new System.ArgumentException(toConvert.GetMessage());\r\n");
		buff.append("    else if (toConvert is com.lansadex.remote.prc.collaboration.XPNameAlreadyInUseException)\r\n");
		buff.append("        toAdd = new Lansadex.Remote.PRC.Collaboration.NameAlreadyInUseException(toConvert.GetMessage());\r\n");
		buff.append("    else if (toConvert is com.lansadex.remote.prc.collaboration.XPPermissionDeniedException)\r\n");
		buff.append("        toAdd = new Lansadex.Remote.PRC.Collaboration.PermissionDeniedException(toConvert.GetMessage());\r\n");
		buff.append("    else\r\n");
		buff.append("        toAdd = new Lansadex.Remote.PRC.Collaboration.CollaborationException(toConvert.GetMessage());\r\n");
		// Adding happens inside the loop, so the native exception gets one entry per id before the
		// throw. An empty id array still throws toThrow, with no entries.
		buff.append("    toThrow.AddException(ids[i], toAdd);\r\n");
		buff.append("}\r\n");
		buff.append("throw toThrow;\r\n");
		
		return buff.toString();
	}

}
