/*
 * Maps an IXP interface name held in a NativeConversionBean to an interface name in
 * com.lansadex.remote.prc.migration.
 */
package com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.migration;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

public class PRCMigrationIXPTransformer implements Transformer
{
	public Object transform(Object o)
    {
        NativeConversionBean conversion = (NativeConversionBean)o;
        
        return new StringBuffer()
        			.append("com.lansadex.remote.prc.migration.I")
        			.append(conversion.getXpType().substring(conversion.getXpType().indexOf("IXP")+3))
        			.toString();
    }
}
