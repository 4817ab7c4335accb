/*
 * Converts an XP type name into a .NET class name under the Item namespace by keeping the text
 * after the first "XP".
 */
package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.content;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

public class ContentItemXPTransformer implements Transformer{

    public Object transform(Object input) {
	NativeConversionBean param = (NativeConversionBean) input;

	StringBuffer buff = new StringBuffer();
	buff.append("Lansadex.Remote.PRC.Content.Item.");
	// If "XP" is absent, indexOf gives -1 and the copy starts at index 1.
	buff.append(param.getXpType().substring(param.getXpType().indexOf("XP")+2));
	
	return buff.toString();
    }
    
}
