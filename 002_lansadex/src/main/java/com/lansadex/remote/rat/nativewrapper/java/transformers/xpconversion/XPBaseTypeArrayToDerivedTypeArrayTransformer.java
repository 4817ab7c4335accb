/*
 * Generates Java source that turns an array of XP base-type values into an array of native
 * wrappers. Each element's wrapper class is chosen by a run-time instanceof test. The constructor
 * fixes the list of XP types and derives a parallel list of wrapper class names. transform then
 * emits a null branch, one branch per listed type in list order, and a branch for unknown types.
 */
package com.lansadex.remote.rat.nativewrapper.java.transformers.xpconversion;

import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.lansadex.remote.rat.nativewrapper.TransformerException;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeConversionBean;

import org.apache.commons.collections.Transformer;

public class XPBaseTypeArrayToDerivedTypeArrayTransformer implements Transformer
{
	/**
	 * Parallel arrays: wrapperTypes[i] is the wrapper class built for xpTypes[i], and both are set
	 * once in the constructor.
	 */
	private String[] xpTypes;
	private String[] wrapperTypes;
	
	public XPBaseTypeArrayToDerivedTypeArrayTransformer(String[] types)
	{
		// copy the authoritative list of types
		xpTypes = new String[types.length];
		
		for (int i = 0; i<types.length; i++)
			xpTypes[i] = types[i];
		
		// create a parallel set of native (wrapper type)
		setWrapperTypes();
	}
	
	/**
	 * Builds each wrapper name from the package part, then the text after the last IXP (or after
	 * the last XP if there is no IXP), then Wrapper. A name with no dot, or with neither marker,
	 * throws TransformerException and so stops construction.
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
						
					// For p.XPBar the last period is at index 1 and XP at index 2, giving
					// p.BarWrapper.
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
		bean.getXpHostMethod();
		String indexI = "[i]";
		
		StringBuffer result = new StringBuffer();
		
		// Native element type for the XP array's component type and host type; the output array is
		// declared with it.
		String nativeBaseType = converter.getNativeConversionType(converter.getComponentType(xpType), xpHostType);
		
		result.append(nativeBaseType).append("[] ").append(resultName).append(" = new ")
			  .append(nativeBaseType).append("[").append(xpResultRawName).append(".length];\r\n");
		
		result.append("for (int i = 0; i < ").append(xpResultRawName).append(".length; i++) {\r\n");
		
		// A null element yields a null entry rather than a wrapper.
		result.append("\tif (").append(xpResultRawName).append(indexI).append(" == null)\r\n");
		result.append("\t\t").append(resultName).append(indexI).append(" = null;\r\n");
		
		// The generated else-if chain tests types in constructor order and the first match wins,
		// so a subtype must come before its supertype in the list to get its own wrapper.
		for (int i = 0; i < xpTypes.length; i++)
		{
			// construct a derived native object to represent the original interface type
			result.append("\telse if (").append(xpResultRawName).append(indexI).append(" instanceof ")
			.append(xpTypes[i]).append(")\r\n");
			result.append("\t\t").append(resultName).append(indexI).append(" = new ").append(wrapperTypes[i]).append("((")
			.append(xpTypes[i]).append(")").append(xpResultRawName).append(indexI).append(");\r\n");
		}
		
		// unknown derived interface... barf!
		result.append("\telse\r\n");
		// An element that matches none of the listed types makes the generated code throw
		// RuntimeException with the element's class name.
		result.append("\t\tthrow new RuntimeException(\"Unknown property type: \" + ").append(xpResultRawName).append(indexI)
		      .append(".getClass().getName() + \".\");\r\n");
		      
		result.append("}\r\n");

		return result.toString();
	}
}
