/*
 * Generates a casting assignment from a native argument to an XP-typed result. It hands the bean's
 * XP type, its result name and an argument expression built from the argument name to the bean's
 * ITypeConverter.
 */
package com.lansadex.remote.rat.nativewrapper.java.transformers.nativetoxpconversion;

import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.lansadex.remote.rat.nativewrapper.util.NativeToXPConversionBean;

import org.apache.commons.collections.Transformer;

public class NativeCastingAssignmentTransformer implements Transformer
{
    /**
     * Text placed around the argument name in the generated expression; the one-argument
     * constructor leaves the prefix empty.
     */
    private String prefix;
    private String suffix;

	public NativeCastingAssignmentTransformer(String suffix)
	{
        this("", suffix);
	}

	public NativeCastingAssignmentTransformer(String prefix, String suffix)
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
		
		// With an empty prefix and the suffix .getValue(), argument x reaches the converter as
		// x.getValue().
		return converter.getCastingAssignment(xpType, resultName, (prefix + argName + suffix));
	}
}
