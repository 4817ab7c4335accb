/*
 * Maps an xp type to a class name in the portlet package, keeping only the text after its first
 * "XP".
 */
package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

public class ProceduralXPTransformer implements Transformer {
/*
 * (non-Javadoc)
 * 
 * @see org.apache.commons.collections.Transformer#transform(java.lang.Object)
 */
public Object transform(Object input) {
   NativeConversionBean bean = (NativeConversionBean)input;
   // For example, "XPPortletInfo" becomes "com.lansadex.remote.portlet.PortletInfo"; the search is
   // case sensitive, so a lowercase "xp" package segment never matches.
   return "com.lansadex.remote.portlet."
         + bean.getXpType().substring(bean.getXpType().indexOf("XP") + 2);
}
}
