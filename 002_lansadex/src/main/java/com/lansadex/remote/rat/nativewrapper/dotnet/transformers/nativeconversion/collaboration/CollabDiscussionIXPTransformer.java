package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.collaboration;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

public class CollabDiscussionIXPTransformer implements Transformer {
/*
 * (non-Javadoc)
 * 
 * @see org.apache.commons.collections.Transformer#transform(java.lang.Object)
 */
public Object transform(Object input) {
   NativeConversionBean bean = (NativeConversionBean)input;
   // Text after the first "IXP" gets the "I" back: "a.IXPMessage" becomes the Discussion namespace
   // plus "IMessage". Without "IXP" the name starts at index 2.
   return "Lansadex.Remote.PRC.Collaboration.Discussion.I"
         + bean.getXpType().substring(bean.getXpType().indexOf("IXP") + 3);
}
}
