package com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.proxy;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * Java transformer for outputting interface XP data types.
 */
public class ProxyIXPTransformer implements Transformer {

	/**
	 * @param input Native object to be converted
	 * @return The proxy interface type name for the XP type
	 */
  public Object transform (Object input){
    NativeConversionBean bean = (NativeConversionBean)input;		
    // Keeps the text after the first "IXP" and prefixes it with "I". For example, "IXPUser"
    // becomes "com.bea.alui.proxy.IUser". If "IXP" is absent, indexOf gives -1 and the substring
    // starts at index 2.
    return "com.bea.alui.proxy.I" + bean.getXpType ().substring (bean.getXpType ().indexOf ("IXP")+3);
  }
}
