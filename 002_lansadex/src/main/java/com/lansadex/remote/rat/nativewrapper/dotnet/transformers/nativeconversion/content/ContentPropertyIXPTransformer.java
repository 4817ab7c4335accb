/*
 * Converts an "IXP" type name into a .NET interface name under the Property namespace, prefixing
 * "I" to whatever follows the first "IXP".
 */
package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.content;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

public class ContentPropertyIXPTransformer implements Transformer{

    public Object transform(Object input) {
	NativeConversionBean param = (NativeConversionBean) input;

	StringBuffer buff = new StringBuffer();
	buff.append("Lansadex.Remote.PRC.Content.Property.");
	buff.append("I");
	// For "a.IXPProperty" the appended part is "Property", giving "IProperty".
	buff.append(param.getXpType().substring(param.getXpType().indexOf("IXP")+3));
	
	return buff.toString();
    }
    
}
