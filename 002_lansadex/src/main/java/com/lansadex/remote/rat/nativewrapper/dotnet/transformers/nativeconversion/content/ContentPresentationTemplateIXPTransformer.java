/*
 * Converts an "IXP" type name into a .NET interface name under the PresentationTemplate namespace,
 * prefixing "I" to the text after the first "IXP".
 */
package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.content;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * 
 * rat.nativewrapper..PresentationTemplateI
 * 
 */
public class ContentPresentationTemplateIXPTransformer  implements Transformer{

    public Object transform(Object input) {
	NativeConversionBean param = (NativeConversionBean) input;

	StringBuffer buff = new StringBuffer();
	buff.append("Lansadex.Remote.PRC.Content.PresentationTemplate.");
	buff.append("I");
	// Given "a.IXPLayout", indexOf finds the marker and the suffix "Layout" yields "ILayout".
	buff.append(param.getXpType().substring(param.getXpType().indexOf("IXP")+3));
	
	return buff.toString();
    }
    
}
