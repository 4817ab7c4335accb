/*
 * Generates C# source text that turns an array of XP base-type objects into an array of wrapper
 * objects, picking a wrapper class for each element from its run-time type. The constructor copies
 * the list of XP type names and derives a wrapper class name from each one. The wrapper names are
 * produced by setWrapperTypes, with capitalizeFirstLetter applied first. The transform method then
 * emits a sized array declaration and a loop. Inside the loop it writes a null test followed by an
 * if/else-if chain that has one "is" test per listed type, in list order. An element that matches
 * none of the tests makes the generated code throw.
 */
package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion;

import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.lansadex.remote.rat.nativewrapper.TransformerException;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeConversionBean;

import java.util.StringTokenizer;

import org.apache.commons.collections.Transformer;

public class XPBaseTypeArrayToDerivedTypeArrayTransformer implements Transformer
{
	/**
	 * XP type names to match at run time. Index i pairs with wrapperTypes[i].
	 */
	private String[]				xpTypes;
	private String[] 				wrapperTypes;

	/**
	 * Wrapper names are derived here, once. An invalid type name therefore fails with a
	 * TransformerException at construction, not when transform is called.
	 */
	public XPBaseTypeArrayToDerivedTypeArrayTransformer(String[] types)
	{
		// Copy over the xp type names and derive the wrapper names
		xpTypes = new String[types.length];
		for (int i = 0; i < types.length; i++)
			xpTypes[i] = types[i];

		setWrapperTypes();
	}

	/**
	 * Builds wrapperTypes[i] from xpTypes[i]. For example, "com.sample.XPNode" loses its "com."
	 * prefix and becomes "sample.XPNode", which is capitalized to "Sample.XPNode". The last period
	 * is at index 6 and "XP" is at index 7, so the result is "Sample." + "Node" + "Wrapper" =
	 * "Sample.NodeWrapper".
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
			// Only a leading "com." counts. A name that contains "com." anywhere else keeps it.
			comIndex = currentType.startsWith("com.") ? 0 : -1;  // drop the leading "com." when present
			if (comIndex != -1)
			{
				currentType = currentType.substring("com".length() + 1);
			}
			currentType = capitalizeFirstLetter(currentType);
			// After the prefix is removed the name must still contain a period. Otherwise a
			// TransformerException is thrown.
			lastPeriodIndex = currentType.lastIndexOf(".");
			if (lastPeriodIndex == -1)
			{
				throw new TransformerException
				(
					"Requires fully-qualified type name - Invalid type name is " + currentType
				);
			}
			// "IXP" is looked for before "XP" because every "IXP" also contains "XP". For
			// "Sample.IXPNode", ixpIndex is 7 and skipping 3 characters leaves "Node", which gives
			// "Sample.NodeWrapper".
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
	 * Called to instantiate derived wrapper objects from a base class arrays.
	 */
	public Object transform(Object input)
	{
		XPToNativeConversionBean		argBean;
		String				        xpType;
		String				        XPHostType;
		ITypeConverter		typeConverter;
		String				        resultName;
		String				        XPArgName;
		String                  XPHostMethod;
		StringBuffer		        result;
		String				        indexi = "[i]";

		// Get all params
		argBean = (XPToNativeConversionBean)input;
		xpType = argBean.getXpType();
		XPHostType = argBean.getXpHostType();
		typeConverter = argBean.getConverter();
		resultName = argBean.getResultName();
		XPArgName = argBean.getXpArgName();
		XPHostMethod = argBean.getXpHostMethod();

		result = new StringBuffer();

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

		result.append("for (int i = 0; i < " + XPArgName + ".Length; i++) {\r\n");
		// A null element maps to a null wrapper before any type test runs.
		result.append("\tif (" + XPArgName + indexi + " == null)\r\n");
		result.append("\t\t" + resultName + indexi + " = null;\r\n");

		// The generated chain is tested in list order and the first matching "is" test wins. A
		// derived type listed after its base type is therefore never reached. An empty list leaves
		// only the null test and the throw.
		for (int i = 0; i < xpTypes.length; i++)
		{
			result.append("\telse if (" + XPArgName + indexi + " is " + xpTypes[i] + ")\r\n");
			result.append("\t\t" + resultName + indexi + " = new " + wrapperTypes[i] + "((" + xpTypes[i] + ")" + XPArgName + indexi + ");\r\n");
		}
		result.append("\telse\r\n");
		// The generated code throws for any non-null element that matches none of the listed
		// types, and names the element's run-time type in the message.
		result.append("\t\tthrow new System.Exception(\"Unknown property type: \" + " + XPArgName + indexi + ".GetType() + \".\");\r\n");
		result.append("}\r\n");

		return result.toString();
	}

	/**
	 * Uppercases the first character of each period-separated token, except that a token equal to
	 * "prc" becomes "PRC". StringTokenizer skips empty tokens, so "a..b" comes out as "A.B".
	 * Periods are only re-added between tokens that were kept.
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
