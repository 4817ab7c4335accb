package com.lansadex.remote.rat.nativewrapper;

import com.lansadex.remote.rat.util.StringUtil;
import com.sun.javadoc.ClassDoc;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Abstract base class for RAT Wrapper Generators
 */
public class AbstractWrapperGenerator
{

    static Logger logger = Logger.getLogger(AbstractWrapperGenerator.class);

	// Converter classes that must not be sorted.
	static List noSortList = new LinkedList();
	
	static {
		noSortList.add("com.lansadex.remote.rat.nativewrapper.java.TypeConverter");
		noSortList.add("com.lansadex.remote.rat.nativewrapper.dotnet.TypeConverter");
		noSortList.add("com.lansadex.remote.rat.nativewrapper.java.PortletTypeConverter");
		noSortList.add("com.lansadex.remote.rat.nativewrapper.dotnet.PortletTypeConverter");
		noSortList.add("com.lansadex.remote.rat.nativewrapper.java.PRCTypeConverter");
		noSortList.add("com.lansadex.remote.rat.nativewrapper.dotnet.PRCTypeConverter");
		noSortList.add("com.lansadex.remote.rat.nativewrapper.java.PRCSearchTypeConverter");
		noSortList.add("com.lansadex.remote.rat.nativewrapper.dotnet.PRCSearchTypeConverter");
	}

	/**
	 * Returns true if sorting enabled
	 * @param aConverter converter
	 * @return boolean
	 */
	protected static boolean isNotPortletOrPRC(ITypeConverter aConverter) {
		
		// Matches on the exact runtime class name, so a renamed or moved converter, or a subclass
		// of a listed one, returns true.
		if(noSortList.contains(aConverter.getClass().getName()))
			return false;
		
		return true;
		
	}
	
    /**
     * Determines whether or not to run the generators for the given ClassDoc. We only want
     * to run on interfaces that are part of the public API, i.e. those without @xponly tag
     * 
     * @return true if we want to actually generate stuff for the given ClassDoc
     */
    protected static boolean needsGeneration(ClassDoc classDoc)
    {
        if (classDoc.isInterface()) {
        	
            // Any @xponly tag, whatever its text, excludes the interface, and non-interfaces are
            // never generated.
            if (classDoc.tags("@xponly").length != 0)
                return false; // not for us

            return true;
        } 
        else {
        	
            return false;
        }
    }
    
    /**
     * Converts a fully qualified type name to a path name. E.g., returns the path
     * that would be derived from the full type name, using File.separator as the separator
     * between the path elements
     * 
     * @param qualifiedTypeName String representation of the full type name (a.b.MyClass)
     * @param removeI if true, removes the first "I" char from the last name segment
     */
    protected static String typeNameToPathName(String qualifiedTypeName, boolean removeI)
    {
        // Example: "a.b.IMyClass" with removeI true gives a/b/MyClass on Unix and a\b\MyClass on
        // Windows.
        final String[] typeSegments = StringUtil.split(
                qualifiedTypeName, "\\x2E");  // a regexp since . matches any char in a regexp

        final StringBuffer result = new StringBuffer();

        for (int i = 0; i < typeSegments.length; i++) {
            if (i > 0)
                result.append(File.separator);

            // Drops the first character of the last segment without checking that it is an 'I'.
            if (i == typeSegments.length - 1 && removeI)
                result.append(typeSegments[i].substring(1)); // strip first letter
            else
                result.append(typeSegments[i]);
        }

        return result.toString();
    }
}
