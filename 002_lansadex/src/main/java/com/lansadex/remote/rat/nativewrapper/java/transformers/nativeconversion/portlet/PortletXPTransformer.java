/*
 * Maps an XP type name held in a NativeConversionBean to a class name in
 * com.lansadex.remote.portlet by dropping everything up to and including the first XP.
 */
package com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.portlet;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

public class PortletXPTransformer implements Transformer
{
	public Object transform(Object o)
    {
        // The input must be a NativeConversionBean; any other object fails here with
        // ClassCastException.
        NativeConversionBean conversion = (NativeConversionBean)o;
        
        // Everything after the first XP is kept: x.XPFoo maps to com.lansadex.remote.portlet.Foo.
        return new StringBuffer()
        			.append("com.lansadex.remote.portlet.")
        			.append(conversion.getXpType().substring(conversion.getXpType().indexOf("XP")+2))
        			.toString();
    }
}
