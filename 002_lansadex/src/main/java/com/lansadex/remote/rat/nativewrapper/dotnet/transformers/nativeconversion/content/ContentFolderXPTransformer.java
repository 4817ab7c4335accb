/*
 * Converts an XP type name into a .NET class name under the Folder namespace by keeping only what
 * follows the first "XP".
 */
package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.content;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

public class ContentFolderXPTransformer implements Transformer{

    public Object transform(Object input) {
	NativeConversionBean param = (NativeConversionBean) input;

	StringBuffer buff = new StringBuffer();
	buff.append("Lansadex.Remote.PRC.Content.Folder.");
	// Given "a.XPFolder" this yields "Folder", so the result is "...Content.Folder.Folder".
	buff.append(param.getXpType().substring(param.getXpType().indexOf("XP")+2));
	
	return buff.toString();
    }
    
}
