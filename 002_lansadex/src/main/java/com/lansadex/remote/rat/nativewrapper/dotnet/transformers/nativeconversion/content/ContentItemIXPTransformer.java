/*
 * Converts an "IXP" type name into a .NET interface name under the Item namespace, keeping the
 * text after the first "IXP" and prefixing "I".
 */
package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.content;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * 
 * rat.nativewrapper..ContentItemI
 * 
 */
public class ContentItemIXPTransformer implements Transformer{

    public Object transform(Object input) {
	NativeConversionBean param = (NativeConversionBean) input;

	StringBuffer buff = new StringBuffer();
	buff.append("Lansadex.Remote.PRC.Content.Item.");
	buff.append("I");
	// Adding 3 skips the whole "IXP" marker, so "a.IXPItem" yields "IItem".
	buff.append(param.getXpType().substring(param.getXpType().indexOf("IXP")+3));
	
	return buff.toString();
    }
    
}
