/*
 * Generates C# source text that turns an XP array argument into a native array, converting one
 * element at a time. The transform method takes an XPToNativeConversionBean, reads the type names,
 * result name and argument name from it, and relies on its ITypeConverter for two things: the
 * native element type and the statement that converts a single element. It emits three parts in
 * order: a sized array declaration, a for loop over the source array, and an assignment of each
 * converted element into the result array.
 */
package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion;

import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeConversionBean;

import org.apache.commons.collections.Transformer;

public class XPArrayTransformer implements Transformer
{
	public XPArrayTransformer()
	{
	}

	/*
	 * Called to transform an array from XP to native.
	 */
	public Object transform(Object input)
	{
		XPToNativeConversionBean		argBean;
		String				        xpType;
		String				        XPHostType;
		ITypeConverter		typeConverter;
		String				        resultName;
		String				        XPArgName;
		String				        XPHostMethod;
		StringBuffer		    result;

		// Get all params
		argBean = (XPToNativeConversionBean)input;
		xpType = argBean.getXpType();
		XPHostType = argBean.getXpHostType();
		typeConverter = argBean.getConverter();
		resultName = argBean.getResultName();
		XPArgName = argBean.getXpArgName();
		XPHostMethod = argBean.getXpHostMethod();

		result = new StringBuffer();

		// Declares the result array with the same length as the source array. The element type is
		// the component type of xpType, mapped to its native form by the converter for this host
		// type. The same mapping is done twice, once for the declaration and once for the new
		// expression.
		result.append
		(
			typeConverter.getNativeConversionType
			(
				typeConverter.getComponentType(xpType),
				XPHostType
			) + "[] " +
			resultName +
			" = new " +
			typeConverter.getNativeConversionType
			(
				typeConverter.getComponentType(xpType),
				XPHostType
			) +
			"[" +
			XPArgName +
			".Length];\r\n"
		);

		// The generated loop index is always named i. Both the element expression passed to the
		// converter and the assignment below depend on that name.
		result.append("for (int i = 0; i < " + XPArgName + ".Length; i++) {\r\n");
		// Asks the converter for the conversion of one element, with the result name "temp" and
		// the source expression arg[i]. The next appended line copies temp into the result slot,
		// so the two names must agree.
		result.append
		(
			"\t" +
			typeConverter.getXPToNativeConversion
			(
				"temp",
				typeConverter.getComponentType(xpType),
				XPArgName + "[i]",
				XPHostType,
				XPHostMethod
			) +
			"\r\n"
		);
		result.append("\t" + resultName + "[i] = temp;\r\n");
		result.append("}\r\n");

		return result.toString();
	}

}
