package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.migration;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * Transforms an IXP type to a dot net interface class in Migration
 */
public class PRCMigrationIXPTransformer implements Transformer {
    public Object transform(Object o) {
        NativeConversionBean bean = (NativeConversionBean)o;
        // Same cut as the other IXP transformers but under PRC: "IXPFoo" gives
        // "Lansadex.Remote.PRC.Migration.IFoo".
        return "Lansadex.Remote.PRC.Migration.I" + bean.getXpType().substring(
            bean.getXpType().indexOf("IXP")+3);
    }
}
