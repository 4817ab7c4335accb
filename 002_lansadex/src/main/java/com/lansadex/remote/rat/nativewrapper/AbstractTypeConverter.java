/*
 * Base for converters that map type names to native equivalents and build conversion code.
 * Subclasses supply the five abstract conversions. This class adds helpers for assignment snippets
 * and array names, a factory for maps that transform values by predicate, and an enumerator
 * conversion template. Every helper returns source text and writes nothing to a writer.
 */
package com.lansadex.remote.rat.nativewrapper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.collections.Predicate;
import org.apache.commons.collections.Transformer;
import org.apache.commons.collections.functors.SwitchTransformer;
import org.apache.commons.collections.map.TransformedMap;

public abstract class AbstractTypeConverter implements ITypeConverter
{
	public abstract String getNativeConversionType(String rawQualifiedName, String xpHostType);

	public abstract String getXPToNativeExceptionConversion( String exception, String exceptionVariable, String xpHostType );

   public abstract String getXPToNativeConversion(String resultName, String xpType,	String argName, String xpHostType, String methodSignature);

   public abstract String getNativeToXPConversion(String resultName, String xpType, String argName, String xpHostType);

	public abstract String getNativeDeclarationType( String type );

	/**
	 * The returned map transforms each value put into it. SwitchTransformer applies the
	 * transformer paired with the first predicate that matches, or the default, and keys stay
	 * untransformed because the key transformer is null. Predicates are tried in transformerMap's
	 * iteration order, so overlapping predicates in a HashMap have no fixed priority. Keys must be
	 * Predicates and values Transformers, or the casts throw ClassCastException.
	 */
	public Map createConverterMap(Map transformerMap, Transformer defaultTransformer )
	{
		int size = transformerMap.size();
		Predicate[] predicates = new Predicate[size];
		Transformer[] transformers = new Transformer[size];

		int i = 0;
		Iterator iterator = transformerMap.entrySet().iterator();
		while(iterator.hasNext())
		{
			Map.Entry entry = (Map.Entry)iterator.next();
			predicates[i] = (Predicate)entry.getKey();
			transformers[i] = (Transformer)entry.getValue();
			i++;
		}

		SwitchTransformer transformer = new SwitchTransformer(predicates, transformers, defaultTransformer);
		return TransformedMap.decorate(new HashMap(), null, transformer);
	}

	/**
	 * ("Foo", "r", "conv(a)", "a") gives "Foo r = (a == null) ? null : conv(a);", so the
	 * conversion runs only for non-null input.
	 */
	public String getNullCheckedAssignment(String type, String result, String arg, String nullCheckArg)
	{
		return new StringBuffer()
				.append(type).append(" ")
				.append(result).append(" = (")
				.append(nullCheckArg).append(" == null) ? null : ").append(arg)
				.append(";")
				.toString();
	}

	public boolean isArray(String input)
	{
		// True if "[]" appears anywhere, so multi-dimensional names such as "int[][]" also count.
		return (input.indexOf("[]") > -1);
	}

	public String getComponentType(String input)
	{
			// Strips one trailing dimension, so "int[][]" becomes "int[]". Input shorter than two
			// characters throws StringIndexOutOfBoundsException.
			return input.substring(0, input.length()-2);
	}

	public String getSimpleAssignment(String type, String result, String arg)
	{
		return new StringBuffer()
								.append(type).append(" ")
								.append(result).append(" = ")
								.append(arg)
								.append(";")
								.toString();
	}

	public String getCastingAssignment(String type, String result, String arg)
	{
		// ("Foo", "r", "x") gives "Foo r = (Foo) x;".
		return new StringBuffer()
						.append(type).append(" ")
						.append(result).append(" = ")
						.append("(").append(type).append(") ")
						.append(arg)
						.append(";")
						.toString();
	}

	public String getXPToNativeEnumeratorConversion(String resultName, String xpType, String xpArgName, String xpHostType,
													String xpEnumContentsType, String nativeEnumContentsType, String xpToNativeConversion)
	{
		// Generates code that converts each element of the XP enumerator to its native type
		// and wraps the collected results in a native enumerator.
		String rv = "";
		rv = rv + "//agl need to convert the contents of the enumerator to native\r\n";
		rv = rv + "com.lansadex.openfoundation.util.XPArrayList nativeResults = new com.lansadex.openfoundation.util.XPArrayList();\r\n";
		// The generated loop consumes the XP enumerator through MoveNext and GetCurrent. It casts
		// each element and applies xpToNativeConversion as a call, so "Conv.toNative" yields
		// "Conv.toNative(xpObj)". The locals nativeResults, xpObj, nativeObj and nativeEnum have
		// fixed names, so two of these snippets in one scope would clash.
		rv = rv + "while(" + xpArgName + ".MoveNext())\r\n";
		rv = rv + "{\r\n";
		rv = rv + "    " + xpEnumContentsType + " xpObj = (" + xpEnumContentsType + ") " + xpArgName + ".GetCurrent();\r\n";
		rv = rv + "    " + nativeEnumContentsType + " nativeObj = " + xpToNativeConversion + "(xpObj);\r\n";
		rv = rv + "    nativeResults.Add(nativeObj);\r\n";
		rv = rv + "}\r\n";
		rv = rv + "com.lansadex.openfoundation.util.IXPEnumerator nativeEnum = nativeResults.GetEnumerator();\r\n";
		// The result variable is declared with the converter's native type for xpType and holds a
		// wrapper around the collected native elements.
		rv = rv + getNativeConversionType(xpType, xpHostType) + " " + resultName + " = new com.lansadex.openfoundation.extension.XPEnumeratorWrapper(nativeEnum);\r\n";
		return rv;
	}
}
