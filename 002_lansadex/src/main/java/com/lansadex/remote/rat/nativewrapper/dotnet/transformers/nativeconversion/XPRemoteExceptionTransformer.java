package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * Declares only java.rmi.RemoteException for host types in the search and
 * content packages, and com.lansadex.remote.prc.PortalException,
 * java.rmi.RemoteException for all other host types.
 * 
 */
public class XPRemoteExceptionTransformer implements Transformer {

   public Object transform(Object input) {
      NativeConversionBean bean = (NativeConversionBean)input;
      // Substring match anywhere in the host type, so deeper packages such as ".prc.search.xp."
      // also count; hosts outside search and content declare both exceptions.
      if ((bean.getXpHostType().indexOf(".prc.search.") != -1)
            || (bean.getXpHostType().indexOf(".prc.content.") != -1)) {
         return "java.rmi.RemoteException";
      } else {         
         return "com.lansadex.remote.prc.PortalException, java.rmi.RemoteException";
      }
   }

}
