package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.collaboration;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

public class CollabSecurityIXPTransformer implements Transformer {
/*
 * (non-Javadoc)
 * 
 * @see org.apache.commons.collections.Transformer#transform(java.lang.Object)
 */
public Object transform(Object input) {
   NativeConversionBean bean = (NativeConversionBean)input;
   // For example, "IXPAccess" gives index 0 and substring 3 is "Access", so the result is
   // "Lansadex.Remote.PRC.Collaboration.Security.IAccess".
   return "Lansadex.Remote.PRC.Collaboration.Security.I"
         + bean.getXpType().substring(bean.getXpType().indexOf("IXP") + 3);
}
}
