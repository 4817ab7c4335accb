/*
 * Turns a conversion bean into a native declaration type by passing the bean's xp type to the
 * converter the bean itself carries.
 */
package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion;

import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

public class DefaultTransformer implements Transformer {
/*
 * (non-Javadoc)
 * 
 * @see org.apache.commons.collections.Transformer#transform(java.lang.Object)
 */
public Object transform(Object input) {
   // An input that is not a NativeConversionBean fails here with a ClassCastException.
   NativeConversionBean bean = (NativeConversionBean)input;
   ITypeConverter converter = bean.getConverter();
   return converter.getNativeDeclarationType(bean.getXpType());
}
}
