package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.portlet;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * Transforms an IXP type to a dot net interface class in Portlet
 */
public class PortletIXPTransformer implements Transformer {
    public Object transform(Object o) {
        NativeConversionBean bean = (NativeConversionBean)o;
        // "IXPFoo" maps to "Lansadex.Remote.Portlet.IFoo"; without "IXP", indexOf returns -1 and
        // the cut starts at index 2.
        return "Lansadex.Remote.Portlet.I" + bean.getXpType().substring(
            bean.getXpType().indexOf("IXP")+3);
    }
}
