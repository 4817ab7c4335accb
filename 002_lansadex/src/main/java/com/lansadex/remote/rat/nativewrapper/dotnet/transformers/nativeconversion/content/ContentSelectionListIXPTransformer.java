/*
 * Converts an "IXP" type name into a .NET interface name under the SelectionList namespace,
 * keeping the text after the first "IXP" and prefixing "I".
 */
package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.content;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * 
 * rat.nativewrapper..SelectionListI
 * 
 */
public class ContentSelectionListIXPTransformer  implements Transformer{

    public Object transform(Object input) {
	NativeConversionBean param = (NativeConversionBean) input;

	StringBuffer buff = new StringBuffer();
	buff.append("Lansadex.Remote.PRC.Content.SelectionList.");
	buff.append("I");
	// "a.IXPEntry" gives "...SelectionList.IEntry"; a name without "IXP" copies from index 2.
	buff.append(param.getXpType().substring(param.getXpType().indexOf("IXP")+3));
	
	return buff.toString();
    }
    
}
