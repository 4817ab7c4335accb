/*
 * Emits the Java that turns an XP remote exception into a native throw, choosing the form by
 * substrings of the host type name.
 */
package com.lansadex.remote.rat.nativewrapper.java.transformers.xpexceptionconversion;

import com.lansadex.remote.rat.nativewrapper.util.XPToNativeExceptionConversionBean;

import org.apache.commons.collections.Transformer;

public class XPXPRemoteExceptionTransformer implements Transformer {
	private String suffix;
	public XPXPRemoteExceptionTransformer() {
		this("");
	}
	public XPXPRemoteExceptionTransformer(String suffix) {
		this.suffix = suffix;
	}

	public Object transform(Object nextBean) {
		XPToNativeExceptionConversionBean xpBean = (XPToNativeExceptionConversionBean) nextBean;
		String hostType = xpBean.getXpHostType();
		String argName = xpBean.getArgName();
		// Collaboration and content hosts get a new RemoteException carrying only the message;
		// search hosts rethrow the inner exception cast to RemoteException; every other host
		// checks isPortalException at run time and throws either a PortalException around the
		// inner exception or the inner exception itself. A name holding both collaboration and
		// search takes this first branch.
		if (hostType.indexOf(".prc.collaboration.") != -1 || hostType.indexOf(".prc.content.") != -1){
			String toReturn = "throw new java.rmi.RemoteException(" + argName + ".GetMessage());\r\n"; 
			return toReturn;
		}
		else if (hostType.indexOf(".prc.search.") != -1) {
			String toReturn = "throw (java.rmi.RemoteException) " + argName + ".GetInnerException();\r\n";
			return toReturn;
		}
		else {
			StringBuffer result = new StringBuffer();
			result.append("if (" + argName + ".isPortalException()) {\r\n");
			result.append("    throw new com.lansadex.remote.prc.PortalException(" + argName + ".GetInnerException());\r\n");
			result.append("}\r\n");
			result.append("else {\r\n");
			result.append("    throw (java.rmi.RemoteException) " + argName + ".GetInnerException();\r\n");
			result.append("}\r\n");
			return result.toString();
		}
	}

}
