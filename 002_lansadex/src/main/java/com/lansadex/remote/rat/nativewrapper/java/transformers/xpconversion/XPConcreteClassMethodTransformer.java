package com.lansadex.remote.rat.nativewrapper.java.transformers.xpconversion;

import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeConversionBean;

import org.apache.commons.collections.Transformer;

public class XPConcreteClassMethodTransformer implements Transformer
{
    private String suffix;
    
    /**
     * Generates a call formed by the native type name followed by the suffix,
     * passing the XP argument, and assigns its result to a variable of the
     * native type.
     * 
     * @param suffix text appended to the native type name; null means none
     */
    public XPConcreteClassMethodTransformer(String suffix)
	{
        this.suffix = suffix;
	}

    public Object transform(Object o)
    {
		XPToNativeConversionBean bean = (XPToNativeConversionBean)o;
		
		String xpType = bean.getXpType();
		String xpHostType = bean.getXpHostType();
		ITypeConverter converter = bean.getConverter();
		String resultName = bean.getResultName();
		String xpArgName = bean.getXpArgName();
	
        String nativeTypeName = converter.getNativeConversionType(xpType, xpHostType);
        
        // With native type Foo and suffix .valueOf this emits Foo r = Foo.valueOf(x); a null
        // suffix leaves the call as Foo(x).
        return new StringBuffer()
		  .append(nativeTypeName)
		  .append(" ").append(resultName).append(" = ")
		  .append(nativeTypeName)
		  .append(null != suffix ? suffix : "")
		  .append("(").append(xpArgName).append(");\r\n")
		  .toString();
	}
}
