/*
 * Converts an XP type name into a .NET class name under the PresentationTemplate namespace by
 * keeping only the text after the first "XP".
 */
package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.content;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * 
 * rat.nativewrapper..PresentationTemplate
 * 
 */


public class ContentPresentationTemplateXPTransformer   implements Transformer{

    public Object transform(Object input) {
	NativeConversionBean param = (NativeConversionBean) input;

	StringBuffer buff = new StringBuffer();
	buff.append("Lansadex.Remote.PRC.Content.PresentationTemplate.");
	// Given "a.IXPLayout", the "XP" inside "IXP" matches, so the result is "Layout".
	buff.append(param.getXpType().substring(param.getXpType().indexOf("XP")+2));
	
	return buff.toString();
    }
    
}
