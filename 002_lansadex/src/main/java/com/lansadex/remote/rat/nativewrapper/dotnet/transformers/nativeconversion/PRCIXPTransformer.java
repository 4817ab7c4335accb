/*
 * Builds a PRC interface name from whatever follows the first "IXP" in the xp type, prefixed with
 * the PRC namespace and an I.
 */
package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

public class PRCIXPTransformer implements Transformer {
/*
 * (non-Javadoc)
 * 
 * @see org.apache.commons.collections.Transformer#transform(java.lang.Object)
 */
public Object transform(Object input) {
   NativeConversionBean bean = (NativeConversionBean)input;
   // For example, "IXPPortlet" gives index 0, and substring from 3 is "Portlet", so the result is
   // "Lansadex.Remote.PRC.IPortlet".
   return "Lansadex.Remote.PRC.I" + bean.getXpType().substring(bean.getXpType().indexOf("IXP") + 3);
}
}
