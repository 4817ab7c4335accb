/*
 * Builds a PRC type name from whatever follows the first "XP" in the xp type.
 */
package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

public class PRCXPTransformer implements Transformer {
/*
 * (non-Javadoc)
 * 
 * @see org.apache.commons.collections.Transformer#transform(java.lang.Object)
 */
public Object transform(Object input) {
   NativeConversionBean bean = (NativeConversionBean)input;
   // For example, "XPUser" gives index 0 and substring 2 is "User", so the result is
   // "Lansadex.Remote.PRC.User"; without "XP", indexOf returns -1 and only the first character is
   // dropped.
   return "Lansadex.Remote.PRC." + bean.getXpType().substring(bean.getXpType().indexOf("XP") + 2);
}
}
