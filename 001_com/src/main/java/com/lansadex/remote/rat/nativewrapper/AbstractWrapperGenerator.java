/*
 * Helpers for deciding which javadoc types get native wrappers and where their generated files go.
 * needsGeneration accepts a ClassDoc only when it is an interface with no @xponly tag.
 * isNotPortletOrPRC checks a converter's runtime class name against noSortList, a static list of
 * ten converter names filled once at class load. typeNameToPathName turns a dotted type name into
 * a relative file path.
 */
package com.lansadex.remote.rat.nativewrapper;

import com.lansadex.remote.rat.util.StringUtil;
import com.sun.javadoc.ClassDoc;
import com.sun.javadoc.Tag;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

public class AbstractWrapperGenerator {
	
	static Logger logger = Logger.getLogger(AbstractWrapperGenerator.class);
	
	/**
	 * Holds exact fully qualified class names, which are looked up by a linear contains check.
	 */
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
		noSortList.add("com.lansadex.remote.rat.nativewrapper.java.ProxyTypeConverter");
		noSortList.add("com.lansadex.remote.rat.nativewrapper.dotnet.ProxyTypeConverter");
	}
	
	/**
	 * Matches only the converter's exact class name, so a subclass of a listed converter returns
	 * true.
	 */
	protected static boolean isNotPortletOrPRC(ITypeConverter intf) {
		if (noSortList.contains(intf.getClass().getName())) {
			return false;
		}
		else {
			return true;
		}
	}
	
	protected static boolean needsGeneration(final ClassDoc theInterface) {
        // Skip over anything that is not an interface
		if (theInterface.isInterface()) {
		// Skip over any XPOnly interfaces
		Tag[] tags = theInterface.tags("@xponly");
        // One @xponly tag is enough to exclude the interface.
        if (tags.length != 0) {
        	return false;
        }
        else {
        	return true;
        }
	}
	// Classes and other non-interface docs end up here.
	return false;
	}
 
	protected static String typeNameToPathName (String interfaceName, boolean stripLeadingI) {
        // For example, "com.lansadex.IFoo" splits into "com", "lansadex" and "IFoo".
        String[] subStrings = StringUtil.split (interfaceName, "\\x2E"); // \x2E matches a literal period
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < subStrings.length; i++) {
            if (i > 0) {
                // The separator is platform dependent, so the same name gives "com/lansadex/Foo"
                // on Unix and "com\plumtree\Foo" on Windows.
                buffer.append (File.separator);
            }
            // Only the last segment loses its first character, whatever that character is, so
            // "com.lansadex.IFoo" gives Foo but "Bar" would give "ar".
            if (i == subStrings.length-1 && stripLeadingI) {
                buffer.append (subStrings[i].substring(1));
            }
            else {
                buffer.append (subStrings[i]);
            }
        }
        return buffer.toString();
	}
}
