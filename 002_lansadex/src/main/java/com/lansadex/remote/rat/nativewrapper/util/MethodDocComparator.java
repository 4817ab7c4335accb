package com.lansadex.remote.rat.nativewrapper.util;

import com.sun.javadoc.MethodDoc;

import java.util.Comparator;

public class MethodDocComparator implements Comparator {

    /**
     * Orders MethodDoc objects by name only, so overloads of one method compare as equal.
     */
    public int compare( Object o1, Object o2 ) {
        MethodDoc method1 = (MethodDoc) o1;
        MethodDoc method2 = (MethodDoc) o2;
        //compare by the method name.
        return method1.name().compareTo(method2.name());
    }
}
