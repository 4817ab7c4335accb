/*
 * Builds a type name directly under the collaboration namespace by keeping the part of the xp type
 * after its first "XP".
 */
package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.collaboration;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

public class CollabXPTransformer implements Transformer {
/*
 * (non-Javadoc)
 * 
 * @see org.apache.commons.collections.Transformer#transform(java.lang.Object)
 */
public Object transform(Object input) {
   NativeConversionBean bean = (NativeConversionBean)input;
   // For example, "XPItem" gives index 0 and substring 2 is "Item", so the result is
   // "Lansadex.Remote.PRC.Collaboration.Item".
   return "Lansadex.Remote.PRC.Collaboration."
         + bean.getXpType().substring(bean.getXpType().indexOf("XP") + 2);
}
}
