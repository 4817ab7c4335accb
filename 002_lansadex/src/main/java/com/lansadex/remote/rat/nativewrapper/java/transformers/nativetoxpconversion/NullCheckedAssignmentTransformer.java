/*
 * Generates a null-checked assignment that unwraps a native wrapper object back to its XP object.
 * It derives the wrapper class name from the Java interface name of the XP type and builds a
 * cast-and-unwrap expression around getUnderlyingObject. The bean's ITypeConverter then emits the
 * assignment, guarded on the raw argument.
 */
package com.lansadex.remote.rat.nativewrapper.java.transformers.nativetoxpconversion;

import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.lansadex.remote.rat.nativewrapper.java.PackageConverter;
import com.lansadex.remote.rat.nativewrapper.util.NativeToXPConversionBean;

import org.apache.commons.collections.Transformer;

public class NullCheckedAssignmentTransformer implements Transformer
{
	public Object transform(Object o)
    {
		NativeToXPConversionBean bean = (NativeToXPConversionBean)o;
		
		String argName = bean.getArgName();
		String xpType = bean.getXpType();
		bean.getXpHostType();
		ITypeConverter converter = bean.getConverter();
		String resultName = bean.getResultName();
	
        // for a type name, say java.lang.AbstractClass, the corresponding wrapper
        // name would be java.lang.AbstractClassWrapper, which is what the code
        // below does, from java.lang.IAbstractClass
        StringBuffer buf = new StringBuffer(PackageConverter.getJavaInterfaceType(xpType));
        
        // Deletes the single character after the last dot; if the name has no dot, idx is -1 and
        // the name's first character is removed instead.
        int idx = buf.toString().lastIndexOf(".");
        buf.replace(idx+1, idx+2, "");
        buf.append("Wrapper");
        
        String wrapperType = buf.toString();
		
        // If the interface name is p.IFoo, wrapperType is p.FooWrapper and the value expression is
        // (xpType)((p.FooWrapper)arg).getUnderlyingObject(). The plain argument name is passed
        // last as the value the converter tests for null.
        return converter.getNullCheckedAssignment(
        			xpType, 
        			resultName, 
        			"(" + xpType + ")((" + wrapperType + ")" + argName + ").getUnderlyingObject()",
        			argName);
	}
}
