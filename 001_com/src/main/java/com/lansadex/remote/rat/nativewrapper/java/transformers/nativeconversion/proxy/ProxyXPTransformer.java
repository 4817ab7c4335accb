package com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.proxy;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * Java transformer for outputting standard XP data types.
 */
public class ProxyXPTransformer implements Transformer {

  /**
   * @param input Native object to be converted.
   * @return The proxy type name for the XP type.
   */
    public Object transform (Object input){
    	NativeConversionBean bean = (NativeConversionBean)input;		
        // Keeps the text after the first upper-case "XP". For example, "XPUser" becomes
        // "com.bea.alui.proxy.User". The match is case-sensitive, so a lower-case "xp" in a
        // package name is skipped.
        return "com.bea.alui.proxy." + bean.getXpType ().substring (bean.getXpType ().indexOf ("XP")+2);
      }
}
