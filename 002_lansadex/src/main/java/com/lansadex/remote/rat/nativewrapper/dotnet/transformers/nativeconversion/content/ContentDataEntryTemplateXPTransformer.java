/*
 * Converts an XP type name into a .NET class name under the DataEntryTemplate namespace by
 * dropping everything up to and including the first "XP".
 */
package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.content;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

public class ContentDataEntryTemplateXPTransformer implements Transformer{

    public Object transform(Object input) {
	NativeConversionBean param = (NativeConversionBean) input;

	StringBuffer buff = new StringBuffer();
	buff.append("Lansadex.Remote.PRC.Content.DataEntryTemplate.");
	// The first "XP" counts, so an earlier "XP" in a package segment cuts the name there.
	buff.append(param.getXpType().substring(param.getXpType().indexOf("XP")+2));
	
	return buff.toString();
    }
    
}
