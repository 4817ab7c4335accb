package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.proxy;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * Maps an XP interface type (IXP...) to the name of the corresponding
 * interface in the Bea.Alui.Proxy .NET namespace.
 */


public class ProxyIXPTransformer  implements Transformer {

	public ProxyIXPTransformer() {
	}


	/* (non-Javadoc)
	 * @see org.apache.commons.collections.Transformer#transform(java.lang.Object)
	 */
	public Object transform(Object o) {
		NativeConversionBean params = (NativeConversionBean) o;
		// Keeps the text after the first "IXP", so "com.lansadex.remote.portlet.xp.IXPRequest"
		// gives "Bea.Alui.Proxy.IRequest". Without "IXP", indexOf is -1 and only the first two
		// characters are dropped.
		return new StringBuffer().append("Bea.Alui.Proxy.I")
					.append(params.getXpType().substring(params.getXpType().indexOf("IXP") + 3)).toString();	} 
	


}
