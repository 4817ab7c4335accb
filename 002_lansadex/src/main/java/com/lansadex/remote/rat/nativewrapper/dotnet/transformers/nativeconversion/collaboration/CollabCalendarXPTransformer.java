/*
 * Builds a calendar type name by keeping the part of the xp type after its first "XP".
 */
package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.collaboration;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

public class CollabCalendarXPTransformer implements Transformer {
/*
 * (non-Javadoc)
 * 
 * @see org.apache.commons.collections.Transformer#transform(java.lang.Object)
 */
public Object transform(Object input) {
   NativeConversionBean bean = (NativeConversionBean)input;
   // For example, "XPEvent" gives index 0 and substring 2 is "Event", so the result is
   // "Lansadex.Remote.PRC.Collaboration.Calendar.Event".
   return "Lansadex.Remote.PRC.Collaboration.Calendar."
         + bean.getXpType().substring(bean.getXpType().indexOf("XP") + 2);
}
}
