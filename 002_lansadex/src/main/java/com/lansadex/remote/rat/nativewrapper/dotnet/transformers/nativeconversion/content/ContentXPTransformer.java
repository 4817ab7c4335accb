/*
 * Converts an XP type name into a .NET class name placed directly under the Content namespace,
 * keeping only the text after the first "XP".
 */
package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.content;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * 
 * rat.nativewrapper..Content
 * 
 */

public class ContentXPTransformer implements Transformer {

	public Object transform(Object input) {
		NativeConversionBean param = (NativeConversionBean) input;

		StringBuffer buff = new StringBuffer();
		buff.append("Lansadex.Remote.PRC.Content.");
		// "a.XPContent" gives "...Content.Content"; with no "XP" the copy starts at index 1.
		buff.append(param.getXpType()
						.substring(param.getXpType().indexOf("XP") + 2));

		return buff.toString();
	}

}
