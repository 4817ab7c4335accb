package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.migration;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * Transforms an IXP type to a dot net interface class in Migration Web Service
 */
public class MigrationWebServiceIXPTransformer implements Transformer {
    public Object transform(Object o) {
        NativeConversionBean bean = (NativeConversionBean)o;
        // Only the first "IXP" counts: "IXPFoo" yields "Lansadex.Remote.Migration.IFoo". A type
        // lacking "IXP" loses its first two characters instead.
        return "Lansadex.Remote.Migration.I" + bean.getXpType().substring(
            bean.getXpType().indexOf("IXP")+3);
    }
}
