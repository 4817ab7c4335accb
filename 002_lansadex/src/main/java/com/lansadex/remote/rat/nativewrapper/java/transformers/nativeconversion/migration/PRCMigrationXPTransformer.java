/*
 * Maps an XP type name held in a NativeConversionBean to a class name in
 * com.lansadex.remote.prc.migration by dropping everything up to and including the first XP.
 */
package com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.migration;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

public class PRCMigrationXPTransformer implements Transformer
{
	public Object transform(Object o)
    {
        // The input must be a NativeConversionBean; any other object fails here with
        // ClassCastException.
        NativeConversionBean conversion = (NativeConversionBean)o;
        
        // Keeps everything after the first XP, so x.XPFoo becomes
        // com.lansadex.remote.prc.migration.Foo.
        return new StringBuffer()
        			.append("com.lansadex.remote.prc.migration.")
        			.append(conversion.getXpType().substring(conversion.getXpType().indexOf("XP")+2))
        			.toString();
    }
}
