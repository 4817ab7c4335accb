/*
 * Generates Java source that converts an XP array argument into a new array of the matching native
 * component type. The converter picks the native type from the XP component type and the host
 * type. Each element goes through the converter's XP-to-native conversion, using the bean's host
 * method, into a local named temp.
 */
package com.lansadex.remote.rat.nativewrapper.java.transformers.xpconversion;

import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeConversionBean;

import org.apache.commons.collections.Transformer;

public class XPArrayTransformer implements Transformer
{
	
	public Object transform(Object o)
	{
		XPToNativeConversionBean bean = (XPToNativeConversionBean)o;
		
		String xpType = bean.getXpType();
		String xpHostType = bean.getXpHostType();
		ITypeConverter converter = bean.getConverter();
		String resultName = bean.getResultName();
		String xpArgName = bean.getXpArgName();
		String xpHostMethod = bean.getXpHostMethod();

		StringBuffer result = new StringBuffer();
		
		// The native component type is computed twice, once for the declaration and once for the
		// new expression, so for native type N this emits N[] r = new N[x.length]; where x is the
		// XP argument.
		result.append(
				converter.getNativeConversionType(converter.getComponentType(xpType), xpHostType))
			  .append("[] ").append(resultName).append(" = new ")
			  .append(converter.getNativeConversionType(converter.getComponentType(xpType), xpHostType))
			  .append("[").append(xpArgName).append(".length];\r\n");
		
		result.append("for (int i = 0; i < ").append(xpArgName).append(".length; i++) {\r\n");
		
		// The generated loop reads x.length, so a null XP array fails when the generated code
		// runs.
		result.append("\t").append(converter.getXPToNativeConversion("temp", converter.getComponentType(xpType), xpArgName+"[i]", xpHostType, xpHostMethod)).append("\r\n")
		      .append("\t").append(resultName).append("[i] = temp;\r\n");
			  
		result.append("}\r\n");
			  
		return result.toString();	
	}
}
