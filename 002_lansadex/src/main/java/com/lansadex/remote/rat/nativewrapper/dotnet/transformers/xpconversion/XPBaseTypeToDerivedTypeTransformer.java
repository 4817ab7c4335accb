/*
 * Generates C# source text that wraps a single XP base-type object in the wrapper class matching
 * its run-time type. The constructor copies the XP type names and derives one wrapper name per
 * type through setWrapperTypes and capitalizeFirstLetter. The transform method emits a
 * null-initialised result declaration and a null test. It then emits one "is" branch per listed
 * type, in list order, and a final throw for any other type.
 */
package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion;

import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.lansadex.remote.rat.nativewrapper.TransformerException;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeConversionBean;

import java.util.StringTokenizer;

import org.apache.commons.collections.Transformer;

public class XPBaseTypeToDerivedTypeTransformer implements Transformer
{
	private String[]				xpTypes;
	private String[] 				wrapperTypes;
	
	public XPBaseTypeToDerivedTypeTransformer(String[] types)
	{
		// Copy over the xp type names and derive the wrapper names
		xpTypes = new String[types.length];
		// The names are copied into a new array, so later changes to the caller's array do not
		// alter xpTypes.
		System.arraycopy(types, 0, xpTypes, 0, types.length);
		setWrapperTypes();
	}
	
	/**
	 * Derives wrapperTypes[i] from xpTypes[i]. For example, "com.sample.IXPNode" becomes
	 * "sample.IXPNode", which is capitalized to "Sample.IXPNode". "IXP" is found at index 7, and
	 * the result is "Sample." + "Node" + "Wrapper" = "Sample.NodeWrapper".
	 */
	private void setWrapperTypes()
	{
		int		comIndex;
		int		lastPeriodIndex;
		int		ixpIndex;
		int		xpIndex;
		String	currentType;
		
		wrapperTypes = new String[xpTypes.length];
		for (int i = 0; i < xpTypes.length; i++)
		{
			currentType = xpTypes[i];
			// Only a leading "com." is removed. A name without that prefix is capitalized as it
			// is.
			comIndex = currentType.startsWith("com.") ? 0 : -1;  // drop the leading "com." when present
		
			if (comIndex != -1)
			{
				currentType = currentType.substring("com".length() + 1);
			}
			currentType = capitalizeFirstLetter(currentType);
			lastPeriodIndex = currentType.lastIndexOf(".");
			if (lastPeriodIndex == -1)
			{
				throw new TransformerException
				(
					"Requires fully-qualified type name - Invalid type name is " + currentType
				);
			}
			// "IXP" is checked first, since "XP" would also match inside "IXP" and would leave a
			// stray "I". A name with neither marker is rejected with a TransformerException.
			ixpIndex = currentType.lastIndexOf("IXP");
			if (ixpIndex == -1)
			{
				xpIndex = currentType.lastIndexOf("XP");
				if (xpIndex == -1)
				{
					throw new TransformerException
					(
						"Type name has to either be an XP type of an IXP type - Invalid type name is " + currentType
					);
				}
				// Keeps the package part up to and including the last period, adds the text after
				// "XP", then appends "Wrapper". "Sample.XPNode" gives "Sample.NodeWrapper".
				wrapperTypes[i] =
					currentType.substring(0, lastPeriodIndex + 1).
					concat(currentType.substring(xpIndex + 2)).
					concat("Wrapper");
			}
			else
			{
				wrapperTypes[i] =
					currentType.substring(0, lastPeriodIndex + 1).
					concat(currentType.substring(ixpIndex + 3)).
					concat("Wrapper");
			}
		}
	}
	/*
	 * Called to transform an object from XP to a derived type of that object.
	 */
	public Object transform(Object input)
	{
		XPToNativeConversionBean		argBean;
		String				        xpType;
		String				        XPHostType;
		ITypeConverter		typeConverter;
		String				        resultName;
		String				        XPArgName;
		StringBuffer		        result;
		
		// Get all params
		argBean = (XPToNativeConversionBean)input;
		xpType = argBean.getXpType();
		XPHostType = argBean.getXpHostType();
		typeConverter = argBean.getConverter();
		resultName = argBean.getResultName();
		XPArgName = argBean.getXpArgName();
		
		result = new StringBuffer();
		// The result variable is declared and set to null before the if chain, so it has a value
		// on every branch of the generated code. Only this first line has no leading tab.
		result.append(typeConverter.getNativeConversionType(xpType, XPHostType) + " " + resultName + " = null;\r\n");
		result.append("\tif (" + XPArgName + " == null)\r\n");
		result.append("\t\t" + resultName + " = null;\r\n");
		// The generated branches are tested in list order and the first "is" match wins. A base
		// type listed before its derived types takes their instances as well.
		for (int i = 0; i < xpTypes.length; i++)
		{
			result.append("\telse if (" + XPArgName + " is " + xpTypes[i] + ")\r\n");
			result.append("\t\t" + resultName + " = new " + wrapperTypes[i] + "((" + xpTypes[i] + ")" + XPArgName + ");\r\n");
		}
		// Any non-null value that matches none of the listed types makes the generated code throw,
		// naming its run-time type.
		result.append("\telse\r\n");
		result.append("\t\tthrow new System.Exception(\"Unknown property type: \" + " + XPArgName + ".GetType() + \".\");\r\n");
		
		return result.toString();
	}
	
	/**
	 * Capitalizes the first letter of every period-separated token. The token "prc" becomes "PRC"
	 * instead. Empty tokens are skipped by StringTokenizer.
	 */
	private String capitalizeFirstLetter(String typeName)
	{
		String		currString;
		StringTokenizer st = new StringTokenizer(typeName, ".");
		StringBuffer caps = new StringBuffer();
		int numTokens = st.countTokens();
		int tokenIndex = 0;

		while(st.hasMoreTokens())
		{
			currString = st.nextToken();

			/* Special case for prc acronym */
			if (currString.equals("prc"))
			{
				caps.append("PRC");
			}
			else
			{
				caps.append(currString.substring(0, 1).toUpperCase());
				caps.append(currString.substring(1, currString.length()));
			}

			if (tokenIndex < numTokens - 1)
			{
				caps.append(".");
			}

			tokenIndex++;
		}
		return caps.toString();
	}
}
