package com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.collaboration;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * Transformer for collaboration.* interfaces
 */
public class CollabIXPTransformer implements Transformer {

    public Object transform(Object input) {
        NativeConversionBean conversionBean = (NativeConversionBean) input;
        StringBuffer transformedType = new StringBuffer("com.lansadex.remote.prc.collaboration.I");
        // "a.IXPFoo" becomes "com.lansadex.remote.prc.collaboration.IFoo". The search stops at the
        // first "IXP", and with none, two characters drop.
        transformedType.append(conversionBean.getXpType().substring(conversionBean.getXpType().indexOf("IXP") + 3));
        return (transformedType.toString());
    }
}
