/*
 * Generates a plain assignment from a native argument to an XP-typed result through the bean's
 * ITypeConverter, after wrapping the argument name in a fixed prefix and suffix.
 */
package com.lansadex.remote.rat.nativewrapper.java.transformers.nativetoxpconversion;

import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.lansadex.remote.rat.nativewrapper.util.NativeToXPConversionBean;

import org.apache.commons.collections.Transformer;

public class NativeSimpleAssignmentTransformer implements Transformer
{
    private String prefix;
    private String suffix;

    /**
     * With no arguments both prefix and suffix are empty, so the argument name reaches the
     * converter unchanged.
     */
    public NativeSimpleAssignmentTransformer()
    {
        this("", "");
    }
    
	public NativeSimpleAssignmentTransformer(String suffix)
	{
        this("", suffix);
	}

    public NativeSimpleAssignmentTransformer(String prefix, String suffix)
    {
        this.prefix = prefix;
        this.suffix = suffix;
    }
    
	public Object transform(Object o)
	{
		NativeToXPConversionBean bean = (NativeToXPConversionBean)o;
		
		String xpType = bean.getXpType();
		String argName = bean.getArgName();
		ITypeConverter converter = bean.getConverter();
		String resultName = bean.getResultName();
		
		// With the prefix (int) and an empty suffix, argument n reaches the converter as (int)n.
		return converter.getSimpleAssignment(xpType, resultName, (prefix + argName + suffix));
	}
}
