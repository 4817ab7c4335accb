package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.migration;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * Transforms an XP type to a dot net class in Migration
 */
public class PRCMigrationXPTransformer implements Transformer {
    public Object transform(Object o) {
        NativeConversionBean bean = (NativeConversionBean)o;
        // Cuts after the first "XP": "XPFoo" gives "Lansadex.Remote.PRC.Migration.Foo". A null
        // bean or XP type throws NullPointerException.
        return "Lansadex.Remote.PRC.Migration." + bean.getXpType().substring(
            bean.getXpType().indexOf("XP")+2);
    }
}
