/*
 * Builds an interface name directly under the collaboration namespace from the text after the
 * first "IXP" in the xp type.
 */
package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.collaboration;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

public class CollabIXPTransformer implements Transformer {
/*
 * (non-Javadoc)
 * 
 * @see org.apache.commons.collections.Transformer#transform(java.lang.Object)
 */
public Object transform(Object input) {
   NativeConversionBean bean = (NativeConversionBean)input;
   // For example, "IXPItem" gives index 0 and substring 3 is "Item", so the result is
   // "Lansadex.Remote.PRC.Collaboration.IItem".
   return "Lansadex.Remote.PRC.Collaboration.I"
         + bean.getXpType().substring(bean.getXpType().indexOf("IXP") + 3);
}
}
