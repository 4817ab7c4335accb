package com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * Transformer that returns "java.rmi.RemoteException" for search, collab,
 * migration and content prc classes. For all other prc classes the transformer
 * returns "com.lansadex.remote.prc.PortalException, java.rmi.RemoteException"
 */
public class XPRemoteExceptionTransformer implements Transformer {
    public Object transform(Object input) {
        NativeConversionBean conversionBean = (NativeConversionBean) input;
        // This tests the host type, not the xp type. Any of the four package fragments found
        // anywhere in it selects the plain RemoteException, and a null host type throws.
        if (conversionBean.getXpHostType().indexOf(".prc.search.") == -1 && conversionBean.getXpHostType().indexOf(".prc.collaboration.") == -1
                && conversionBean.getXpHostType().indexOf(".prc.migration.") == -1 && conversionBean.getXpHostType().indexOf(".prc.content.") == -1) {
            // This is a comma-separated list of two exception names, always in this order.
            return ("com.lansadex.remote.prc.PortalException, java.rmi.RemoteException");
        } else {
            return ("java.rmi.RemoteException");
        }
    }
}
