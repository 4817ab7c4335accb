package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.util;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * Transforms an XP type to a dot net class in Util
 */
public class XPNamedValueXPTransformer implements Transformer {
    public Object transform(Object o) {
        NativeConversionBean bean = (NativeConversionBean)o;
        // Any XP type is mapped the same way: "XPNamedValue" gives
        // "Lansadex.Remote.Util.NamedValue".
        return "Lansadex.Remote.Util." + bean.getXpType().substring(
            bean.getXpType().indexOf("XP")+2);
    }
}
