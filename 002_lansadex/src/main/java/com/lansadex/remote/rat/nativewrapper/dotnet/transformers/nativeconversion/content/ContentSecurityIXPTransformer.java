/*
 * Converts an "IXP" type name into a .NET interface name under the Security namespace, prefixing
 * "I" to the text after the first "IXP".
 */
package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.content;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

public class ContentSecurityIXPTransformer implements Transformer{

    public Object transform(Object input) {
	NativeConversionBean param = (NativeConversionBean) input;

	StringBuffer buff = new StringBuffer();
	buff.append("Lansadex.Remote.PRC.Content.Security.");
	buff.append("I");
	// The earliest "IXP" wins if the name contains several.
	buff.append(param.getXpType().substring(param.getXpType().indexOf("IXP")+3));
	
	return buff.toString();
    }
    
}
