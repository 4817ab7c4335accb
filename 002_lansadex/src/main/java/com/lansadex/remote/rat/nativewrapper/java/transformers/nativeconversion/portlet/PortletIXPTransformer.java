/*
 * Maps an IXP interface name held in a NativeConversionBean to an interface name in
 * com.lansadex.remote.portlet.
 */
package com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.portlet;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

public class PortletIXPTransformer implements Transformer
{
	public Object transform(Object o)
    {
        NativeConversionBean conversion = (NativeConversionBean)o;
        
        return new StringBuffer()
        			.append("com.lansadex.remote.portlet.I")
        			.append(conversion.getXpType().substring(conversion.getXpType().indexOf("IXP")+3))
        			.toString();
    }
}
