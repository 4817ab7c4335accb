/*
 * Emits one .NET assignment that turns an XP search-warning argument into the native warning by
 * parsing the argument's code. The bean supplies the type, the result name and the argument name,
 * and the converter builds the assignment line.
 */
package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion;

import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeConversionBean;

import org.apache.commons.collections.Transformer;

public class XPSearchWarningTransformer implements Transformer {

	/**
	 * Generates line to convert between Search.Warning (Java) and SearchWarning (.NET)
	 */
	public Object transform(Object obj) {
		
		XPToNativeConversionBean conversionBean = (XPToNativeConversionBean) obj;
		String xpType = conversionBean.getXpType();
		String xpHostType = conversionBean.getXpHostType();
		ITypeConverter language = conversionBean.getConverter();
		String resultName = conversionBean.getResultName();
		String xpArgName = conversionBean.getXpArgName();
		
		// The value expression calls Parse on the argument's getCode(), so argument w gives
		// "Lansadex.Remote.PRC.Search.SearchWarning.Parse(w.getCode())". xpArgName is also passed
		// as the fourth argument, for the converter to use as it sees fit.
		return language.getNullCheckedAssignment(
				language.getNativeConversionType(xpType, xpHostType), 
				resultName, 
				"Lansadex.Remote.PRC.Search.SearchWarning.Parse(" + xpArgName + ".getCode())",
				xpArgName);
	}
}
