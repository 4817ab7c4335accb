/*
 * Generates Java source that wraps a single XP base-type value in the native wrapper matching its
 * run-time type. The constructor copies the type list and derives a parallel wrapper name for each
 * entry. transform emits a declaration set to null, a null branch, one instanceof branch per type
 * in list order, and a final branch that throws.
 */
package com.lansadex.remote.rat.nativewrapper.java.transformers.xpconversion;

import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.lansadex.remote.rat.nativewrapper.TransformerException;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeConversionBean;

import org.apache.commons.collections.Transformer;

public class XPBaseTypeToDerivedTypeTransformer implements Transformer
{
	private String[] xpTypes;
	private String[] wrapperTypes;
	
	public XPBaseTypeToDerivedTypeTransformer(String[] types)
	{
		// copy the authoritative list of types
		xpTypes = new String[types.length];
		
		// The copy keeps later changes to the caller's array from altering the types this
		// transformer emits.
		System.arraycopy(types, 0, xpTypes, 0, types.length);
		
		// create a parallel set of native (wrapper type)
		setWrapperTypes();
	}
	
	/**
	 * Same naming rule as the array variant: p.IXPFoo and p.XPFoo both become p.FooWrapper, and a
	 * name that lacks a dot or both markers throws TransformerException.
	 */
	private void setWrapperTypes()
	{
		wrapperTypes = new String[xpTypes.length];
		
		for (int i = 0; i<xpTypes.length; i++)
			{
				String currentType = xpTypes[i];
			
				int lastPeriodIndex = currentType.lastIndexOf(".");
				
				if (lastPeriodIndex == -1)
					throw new TransformerException("Requires fully-qualified type name - Invalid type name is " + currentType);
				
				int ixpIndex = currentType.lastIndexOf("IXP");
				
				if (ixpIndex == -1)
				{
					int xpIndex = currentType.lastIndexOf("XP");
					
					if (xpIndex == -1)
						throw new TransformerException("Type name has to either be an XP type of an IXP type - Invalid type name is " + currentType);
						
					wrapperTypes[i] = currentType.substring(0, lastPeriodIndex+1) + currentType.substring(xpIndex+2) + "Wrapper"; 
				}
				else
				{
					wrapperTypes[i] = currentType.substring(0, lastPeriodIndex+1) + currentType.substring(ixpIndex+3) + "Wrapper"; 
				}
			}
	}

	public Object transform(Object o)
	{
		XPToNativeConversionBean bean = (XPToNativeConversionBean)o;
		
		String xpType = bean.getXpType();
		String xpHostType = bean.getXpHostType();
		ITypeConverter converter = bean.getConverter();
		String resultName = bean.getResultName();
		String xpResultRawName = bean.getXpArgName();
		
		StringBuffer result = new StringBuffer();
		
		// Unlike the array variant, this takes the native type from the XP type itself rather than
		// from its component type.
		String nativeBaseType = converter.getNativeConversionType(xpType, xpHostType);
		
		// The result is declared before the chain so it stays in scope after it, and the null
		// branch leaves it null.
		result.append(nativeBaseType).append(" ").append(resultName).append(" = null;\r\n");
		result.append("\tif (").append(xpResultRawName).append(" == null)\r\n");
		result.append("\t\t").append(resultName).append(" = null;\r\n");
		
		// The first matching instanceof wins, so subtypes must be listed before their supertypes.
		for (int i = 0; i < xpTypes.length; i++)
		{
			// construct a derived native object to represent the original interface type
			result.append("\telse if (").append(xpResultRawName).append(" instanceof ")
			.append(xpTypes[i]).append(")\r\n");
			result.append("\t\t").append(resultName).append(" = new ").append(wrapperTypes[i]).append("((")
			.append(xpTypes[i]).append(")").append(xpResultRawName).append(");\r\n");
		}
		
		// unknown derived interface... barf!
		result.append("\telse\r\n");
		// A value of none of the listed types makes the generated code throw RuntimeException
		// naming its class.
		result.append("\t\tthrow new RuntimeException(\"Unknown property type: \" + ").append(xpResultRawName)
		      .append(".getClass().getName() + \".\");\r\n");

		return result.toString();
	}
}
