/*
 * Builds a pluralized .NET name under the Content namespace from a dotted XP type name. The last
 * segment is pluralized with simple English suffix rules and loses its first two characters. The
 * segment before it becomes a capitalized namespace part.
 */
package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.content;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * Builds the pluralized .NET enum name from the last segment of the XP type,
 * placed under the capitalized package segment.
 */
public class ContentPluralEnumTransformer implements Transformer {

	public Object transform(Object input) {

		NativeConversionBean param = (NativeConversionBean) input;

		
		String xpType = param.getXpType();
		String pluralizedStr = xpType;
		String packageName="";
		
		// Only a period after index 0 splits the name; with no period, packageName stays empty and
		// the result holds an empty segment between two periods.
		int lastPeriodIndex = xpType.lastIndexOf(".");
		if (lastPeriodIndex>0){
			packageName = xpType.substring(0, lastPeriodIndex);
			xpType = xpType.substring(lastPeriodIndex+1, xpType.length());
			
			// If packageName itself has no period after index 0, it is used lowercase as it is.
			int secondPeriodIndex = packageName.lastIndexOf(".");
			if (secondPeriodIndex>0)
			{
				// Indices from packageName apply to the original name because packageName is its
				// prefix: for "a.content.XPCategory" this gives "C" plus "ontent", i.e. "Content".
				packageName = new StringBuffer().append(
						param.getXpType().substring(secondPeriodIndex+1, secondPeriodIndex+2).toUpperCase())
						.append(
								param.getXpType().substring(secondPeriodIndex+2, packageName.length()))
								.toString();
			}
		}

		// A trailing "y" becomes "ies", so "XPCategory" gives "XPCategories".
		if (xpType.endsWith("y")) {
			xpType = new StringBuffer().append(xpType.substring(0, xpType.length() - 1)).append("ies").toString();
		} else if (xpType.endsWith("s")){
			xpType = new StringBuffer().append(xpType.substring(0, xpType.length())).append("es").toString();
		}
		else
		{
			xpType = new StringBuffer().append(xpType.substring(0, xpType.length())).append("s").toString();
		}

		// The example above yields "Lansadex.Remote.PRC.Content.Content.Categories".
		StringBuffer buff = new StringBuffer();
		buff.append("Lansadex.Remote.PRC.Content.");
		buff.append(packageName);
		buff.append(".");
		// drop the leading "XP" prefix
		buff.append(xpType.substring(2, xpType.length()));
		

		return buff.toString();
	}

}
