/*
 * Converts an XP type name into a .NET class name under the Property namespace, taking the text
 * that follows the first "XP".
 */
package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.content;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * 
 * rat.nativewrapper..Property
 * 
 */
public class ContentPropertyXPTransformer implements Transformer{

    public Object transform(Object input) {
	NativeConversionBean param = (NativeConversionBean) input;

	StringBuffer buff = new StringBuffer();
	buff.append("Lansadex.Remote.PRC.Content.Property.");
	// Adding 2 skips the "XP" itself; "a.XPProperty" yields "...Property.Property".
	buff.append(param.getXpType().substring(param.getXpType().indexOf("XP")+2));
	
	return buff.toString();
    }
    
}
