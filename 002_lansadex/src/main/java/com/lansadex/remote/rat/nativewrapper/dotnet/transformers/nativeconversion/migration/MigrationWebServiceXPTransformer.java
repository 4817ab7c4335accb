package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.migration;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * Transforms an XP type to a dot net class in Migration Web Service
 */
public class MigrationWebServiceXPTransformer implements Transformer {
    public Object transform(Object o) {
        NativeConversionBean bean = (NativeConversionBean)o;
        // The first "XP" wins, so "IXPFoo" also maps to "Lansadex.Remote.Migration.Foo", losing
        // the leading "I".
        return "Lansadex.Remote.Migration." + bean.getXpType().substring(
            bean.getXpType().indexOf("XP")+2);
    }
}
