/*
 * Converts an "IXP" type name into a .NET interface name directly under the Content namespace,
 * prefixing "I" to the text after the first "IXP".
 */
package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.content;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * 
 * rat.nativewrapper..ContentI
 * 
 */
public class ContentIXPTransformer implements Transformer{

    public Object transform(Object input) {
	NativeConversionBean param = (NativeConversionBean) input;

	StringBuffer buff = new StringBuffer();
	buff.append("Lansadex.Remote.PRC.Content.");
	buff.append("I");
	// A null type name throws here; for "a.IXPContent" the suffix is "Content".
	buff.append(param.getXpType().substring(param.getXpType().indexOf("IXP")+3));
	
	return buff.toString();
    }
    
}
