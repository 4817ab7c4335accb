package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.search;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * Transforms an IXP type to a dot net interface class in Search
 */
public class SearchIXPTransformer implements Transformer {
    public Object transform(Object o) {
        NativeConversionBean bean = (NativeConversionBean)o;
        // Search sits under PRC, unlike Portlet: "IXPFoo" gives "Lansadex.Remote.PRC.Search.IFoo",
        // keeping the text after the first "IXP".
        return "Lansadex.Remote.PRC.Search.I" + bean.getXpType().substring(
            bean.getXpType().indexOf("IXP")+3);
    }
}
