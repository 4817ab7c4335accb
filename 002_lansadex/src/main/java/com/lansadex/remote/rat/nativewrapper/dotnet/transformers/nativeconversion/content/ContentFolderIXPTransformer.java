/*
 * Converts an "IXP" type name into a .NET interface name under the Folder namespace: the text
 * after the first "IXP" gets an "I" in front.
 */
package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.content;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

public class ContentFolderIXPTransformer implements Transformer{

    public Object transform(Object input) {
	NativeConversionBean param = (NativeConversionBean) input;

	StringBuffer buff = new StringBuffer();
	buff.append("Lansadex.Remote.PRC.Content.Folder.");
	buff.append("I");
	// If "IXP" is absent, indexOf gives -1 and the copy starts at index 2.
	buff.append(param.getXpType().substring(param.getXpType().indexOf("IXP")+3));
	
	return buff.toString();
    }
    
}
