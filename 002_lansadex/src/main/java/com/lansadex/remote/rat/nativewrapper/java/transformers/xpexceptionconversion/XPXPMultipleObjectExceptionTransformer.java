/*
 * Emits a block of Java that converts an XP multiple-object exception into a native
 * MultipleObjectException and throws it. The generated code copies the message, walks the ids the
 * XP exception reports, fetches each id's cause exception, maps it to a native exception by its
 * type and adds it under the same id before throwing.
 */
package com.lansadex.remote.rat.nativewrapper.java.transformers.xpexceptionconversion;

import com.lansadex.remote.rat.nativewrapper.util.XPToNativeExceptionConversionBean;

import org.apache.commons.collections.Transformer;

public class XPXPMultipleObjectExceptionTransformer implements Transformer {
	private String suffix;
	public XPXPMultipleObjectExceptionTransformer() {
		this("");
	}
	public XPXPMultipleObjectExceptionTransformer(String suffix) {
		this.suffix = suffix;
	}

	/**
	 * The generated block declares toThrow, ids, i, toConvert and toAdd, so the surrounding
	 * generated method must not declare those names in the same scope.
	 */
	public Object transform(Object nextBean) {
		XPToNativeExceptionConversionBean xpBean = (XPToNativeExceptionConversionBean) nextBean;
		String argName = xpBean.getArgName();
		StringBuffer result = new StringBuffer();
		result.append("com.lansadex.remote.prc.collaboration.MultipleObjectException toThrow = new com.lansadex.remote.prc.collaboration.MultipleObjectException(" + argName + ".GetMessage());\r\n");
		// The generated loop reads ids.length directly, so a null id array fails at run time.
		result.append("int[] ids = " + argName + ".getIds();\r\n");
		result.append("for (int i = 0; i < ids.length; i++) {\r\n");
		result.append("    com.lansadex.openfoundation.util.XPException toConvert = " + argName + ".getCauseException(ids[i]);\r\n");
		result.append("    Exception toAdd;\r\n");
		// The instanceof tests run in order and the first match wins; any cause type not listed
		// becomes a CollaborationException carrying the same message.
		result.append("    if (toConvert instanceof com.lansadex.openfoundation.util.XPIllegalStateException)\r\n");
		result.append("        toAdd = new java.lang.IllegalStateException(toConvert.GetMessage());\r\n");
		result.append("    else if (toConvert instanceof com.lansadex.openfoundation.util.XPNullPointerException)\r\n");
		result.append("        toAdd = new java.lang.NullPointerException(toConvert.GetMessage());\r\n");
		result.append("    else if (toConvert instanceof com.lansadex.openfoundation.util.XPIllegalArgumentException)\r\n");
		result.append("        toAdd = new java.lang.IllegalArgumentException(toConvert.GetMessage());\r\n");
		result.append("    else if (toConvert instanceof com.lansadex.remote.prc.collaboration.XPNameAlreadyInUseException)\r\n");
		result.append("        toAdd = new com.lansadex.remote.prc.collaboration.NameAlreadyInUseException(toConvert.GetMessage());\r\n");
		result.append("    else if (toConvert instanceof com.lansadex.remote.prc.collaboration.XPPermissionDeniedException)\r\n");
		result.append("        toAdd = new com.lansadex.remote.prc.collaboration.PermissionDeniedException(toConvert.GetMessage());\r\n");
		result.append("    else\r\n");
		result.append("        toAdd = new com.lansadex.remote.prc.collaboration.CollaborationException(toConvert.GetMessage());\r\n");
		result.append("    toThrow.addException(ids[i], toAdd);\r\n");
		result.append("}\r\n");
		result.append("throw toThrow;\r\n");

		return result.toString();
	}

}
