package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.search;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * Transforms an XP type to a dot net class in Search
 */
public class SearchXPTransformer implements Transformer {
    public Object transform(Object o) {
        NativeConversionBean bean = (NativeConversionBean)o;
        // "XPFoo" gives "Lansadex.Remote.PRC.Search.Foo"; the first "XP" found decides the cut,
        // even inside a longer name.
        return "Lansadex.Remote.PRC.Search." + bean.getXpType().substring(
            bean.getXpType().indexOf("XP")+2);
    }
}
