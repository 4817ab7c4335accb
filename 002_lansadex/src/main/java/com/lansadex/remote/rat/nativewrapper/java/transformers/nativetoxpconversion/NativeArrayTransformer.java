/*
 * Generates Java source that converts a native array argument into a new array of its XP type, one
 * element at a time. The bean's ITypeConverter supplies the code that converts each element into a
 * local named temp, which the loop then stores.
 */
package com.lansadex.remote.rat.nativewrapper.java.transformers.nativetoxpconversion;

import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.lansadex.remote.rat.nativewrapper.util.NativeToXPConversionBean;

import org.apache.commons.collections.Transformer;

public class NativeArrayTransformer implements Transformer
{
	public Object transform(Object o)
	{
		NativeToXPConversionBean bean = (NativeToXPConversionBean)o;
		
		String argName = bean.getArgName();
		String xpType = bean.getXpType();
		String xpHostType = bean.getXpHostType();
		ITypeConverter converter = bean.getConverter();
		String resultName = bean.getResultName();
			
		StringBuffer result = new StringBuffer();
		
		// For argument a, result r and XP type T with component type C, the output is T r = new
		// C[a.length]; then a loop over i that converts a[i] into temp and sets r[i] = temp, with
		// each line ending in CRLF.
		result.append(xpType).append(" ").append(resultName).append(" = new ")
		      .append(converter.getComponentType(xpType)).append("[").append(argName).append(".length];\r\n")
		      .append("for (int i = 0; i < ").append(argName).append(".length; i++) {\r\n")
		      .append("\t")
		      .append(converter.getNativeToXPConversion("temp", converter.getComponentType(xpType), argName+"[i]", xpHostType))
		      .append("\r\n")
		      .append("\t").append(resultName).append("[i] = temp;\r\n")
		      .append("}\r\n");
		      
		return result.toString();
	}
}
