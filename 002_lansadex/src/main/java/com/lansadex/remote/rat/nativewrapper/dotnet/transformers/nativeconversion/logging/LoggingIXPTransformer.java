package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.logging;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * Transforms an IXP type to a dot net interface class in Logging
 */
public class LoggingIXPTransformer implements Transformer {
    public Object transform(Object o) {
        NativeConversionBean bean = (NativeConversionBean)o;
        // Keeps the text after the first "IXP", so "IXPLogger" becomes
        // "Lansadex.Remote.Logging.ILogger"; with no "IXP" the cut starts at index 2.
        return "Lansadex.Remote.Logging.I" + bean.getXpType().substring(
            bean.getXpType().indexOf("IXP")+3);
    }
}
