/*
 * Converts an XP type name whose interface marker is "IXP" into a .NET name under the
 * DataEntryTemplate namespace, keeping only the text after the first "IXP" and prefixing "I".
 */
package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.content;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * 
 * rat.nativewrapper..DataEntryTemplateI
 * 
 */
public class ContentDataEntryTemplateIXPTransformer implements Transformer{

    public Object transform(Object input) {
	NativeConversionBean param = (NativeConversionBean) input;

	StringBuffer buff = new StringBuffer();
	buff.append("Lansadex.Remote.PRC.Content.DataEntryTemplate.");
	buff.append("I");
	// For "a.IXPField" the result is "...DataEntryTemplate.IField".
	buff.append(param.getXpType().substring(param.getXpType().indexOf("IXP")+3));
	
	return buff.toString();
    }
    
}
