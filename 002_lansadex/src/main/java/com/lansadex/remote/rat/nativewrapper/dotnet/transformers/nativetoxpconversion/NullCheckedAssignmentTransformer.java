package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativetoxpconversion;

import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.lansadex.remote.rat.nativewrapper.dotnet.PackageConverter;
import com.lansadex.remote.rat.nativewrapper.util.NativeToXPConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * Transforms a native type conversion bean into a native to XP conversion
 * calling a null checked assignment
 */
public class NullCheckedAssignmentTransformer implements Transformer {
    public Object transform(Object o) {
        NativeToXPConversionBean bean = (NativeToXPConversionBean)o;
        String argName = bean.getArgName();
        String xpType = bean.getXpType();
        bean.getXpHostType();
        ITypeConverter converter = bean.getConverter();
        String resultName = bean.getResultName();
        // Wrapper type is the dot net interface type without its leading "I", plus "Wrapper"
        StringBuffer wrapperTypeBuf = new StringBuffer(PackageConverter.getDotNetInterfaceType(xpType));
        // Drops whatever character follows the last dot, so "A.B.IFoo" becomes "A.B.FooWrapper".
        // With no dot, index -1 removes the first character.
        int typeIdx = wrapperTypeBuf.toString().lastIndexOf(".");
        wrapperTypeBuf.replace(typeIdx + 1, typeIdx + 2, "");
        wrapperTypeBuf.append("Wrapper");
        String wrapperType = wrapperTypeBuf.toString();

        // The unwrap expression calls a method on the cast argument and so throws in C# if it is
        // null; argName is also passed on its own.
        return converter.getNullCheckedAssignment(xpType,
                resultName,
                new StringBuffer().append("(").append(xpType).append(")((")
                .append(wrapperType).append(")").append(argName).append(").getUnderlyingObject()").toString(),
                argName);
    }
}
