package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.proxy;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * Maps an XP type (XP...) to the name of the corresponding type in the
 * Bea.Alui.Proxy .NET namespace.
 */


public class ProxyXPTransformer  implements Transformer {

	public ProxyXPTransformer() {
	}


	/* (non-Javadoc)
	 * @see org.apache.commons.collections.Transformer#transform(java.lang.Object)
	 */
	public Object transform(Object o) {
		NativeConversionBean params = (NativeConversionBean) o;
		// Keeps the text after the first, case-sensitive "XP", so
		// "com.lansadex.remote.portlet.xp.XPRequest" gives "Bea.Alui.Proxy.Request". Without "XP",
		// only the first character is dropped.
		return new StringBuffer().append("Bea.Alui.Proxy.")
					.append(params.getXpType().substring(params.getXpType().indexOf("XP") + 2)).toString();	} 
	


}
