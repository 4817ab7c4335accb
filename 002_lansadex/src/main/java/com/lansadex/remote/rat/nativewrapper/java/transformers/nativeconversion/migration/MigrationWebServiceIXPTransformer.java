package com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.migration;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

public class MigrationWebServiceIXPTransformer implements Transformer
{
	public Object transform(Object o)
    {
        NativeConversionBean conversion = (NativeConversionBean)o;
        
        // Keeps the text after the first IXP and restores the I, so x.IXPFoo becomes
        // com.lansadex.remote.migration.IFoo.
        return new StringBuffer()
        			.append("com.lansadex.remote.migration.I")
        			.append(conversion.getXpType().substring(conversion.getXpType().indexOf("IXP")+3))
        			.toString();
    }
}
