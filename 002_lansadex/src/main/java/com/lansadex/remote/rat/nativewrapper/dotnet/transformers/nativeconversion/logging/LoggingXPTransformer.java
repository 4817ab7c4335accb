package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.logging;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * Transforms an XP type to a dot net class in Logging
 */
public class LoggingXPTransformer implements Transformer {
    public Object transform(Object o) {
        NativeConversionBean bean = (NativeConversionBean)o;
        // Keeps the text after the first "XP": "XPLogger" becomes
        // "Lansadex.Remote.Logging.Logger"; with no "XP" only the first character is dropped.
        return "Lansadex.Remote.Logging." + bean.getXpType().substring(
            bean.getXpType().indexOf("XP")+2);
    }
}
