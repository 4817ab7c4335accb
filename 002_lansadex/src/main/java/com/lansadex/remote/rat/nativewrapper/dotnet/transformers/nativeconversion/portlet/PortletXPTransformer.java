package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.portlet;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * Transforms an XP type to a dot net class in Portlet
 */
public class PortletXPTransformer implements Transformer {
    public Object transform(Object o) {
        NativeConversionBean bean = (NativeConversionBean)o;
        // "XPFoo" maps to "Lansadex.Remote.Portlet.Foo"; a type without "XP" keeps all but its
        // first character.
        return "Lansadex.Remote.Portlet." + bean.getXpType().substring(
            bean.getXpType().indexOf("XP")+2);
    }
}
