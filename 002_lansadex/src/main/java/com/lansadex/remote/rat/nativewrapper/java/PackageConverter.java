package com.lansadex.remote.rat.nativewrapper.java;

/**
 * Java specific package naming and conversion.
 */
public class PackageConverter
{
    /**
     * get the Java interface package that corresponds to the given pkg
     * @param xpPkg
     */
    static String getJavaInterfacePackage(String xpPkg)
    {
        // Exact match on the whole package name. The first matching row wins, and a null xpPkg
        // throws NullPointerException.
        for (int i = 0; i < packages.length; i++)
        {
            if (xpPkg.equals(packages[i][0]))
                return packages[i][1];
        }
        // A package with no row is returned unchanged.
        return xpPkg;
    }
    /**
     * get the Java interface name that corresponds to the given xp class name
     * @param xpClass
     */
    public static String getJavaInterfaceType(String xpClass)
    {
        for (int i = 0; i < packages.length; i++)
        {
            // This is a prefix match, so nested packages must sit above their parent row or the
            // parent would claim them.
            if (xpClass.startsWith(packages[i][0]))
            {
                StringBuffer rv = new StringBuffer(xpClass);
                // Example: "com.lansadex.remote.prc.xp.IXPDocument" becomes
                // "com.lansadex.remote.prc.IXPDocument".
                rv.replace(0, packages[i][0].length(), packages[i][1]);
                // This drops the four characters ".IXP" after the package and puts ".I" in their
                // place, giving "com.lansadex.remote.prc.IDocument". The simple name must
                // therefore start with "IXP".
                rv.replace(packages[i][1].length(), packages[i][1].length() + 4, ".I");
                return rv.toString();
            }
        }
        return xpClass;
    }
    /**
     * get the Java impl. package that corresponds to the given interface pkg
     * @param xpPkg
     */
    static String getJavaImplementationPackage(String xpPkg)
    {
        // The implementation package is always the same as the interface package.
        String rv = getJavaInterfacePackage(xpPkg);
        return rv;
    }
    /**
     * 2-D array of package mappings: each row maps an xp package to its Java package.
     * Rows are checked in order, so more specific packages come first.
     */
    static final String packages[][] =
    {
        {"com.lansadex.remote.prc.xp",                       "com.lansadex.remote.prc"},
        {"com.lansadex.remote.prc.search.xp",           "com.lansadex.remote.prc.search"},
        {"com.lansadex.remote.portlet.xp",                   "com.lansadex.remote.portlet"},
        {"com.lansadex.remote.prc.collaboration.calendar",       "com.lansadex.remote.prc.collaboration.calendar"},
        {"com.lansadex.remote.prc.collaboration.discussion",     "com.lansadex.remote.prc.collaboration.discussion"},
        {"com.lansadex.remote.prc.collaboration.document",       "com.lansadex.remote.prc.collaboration.document"},
        {"com.lansadex.remote.prc.collaboration.project",        "com.lansadex.remote.prc.collaboration.project"},
        {"com.lansadex.remote.prc.collaboration.query",     "com.lansadex.remote.prc.collaboration.query"},
        {"com.lansadex.remote.prc.collaboration.security",       "com.lansadex.remote.prc.collaboration.security"},
        {"com.lansadex.remote.prc.collaboration.tasklist",          "com.lansadex.remote.prc.collaboration.tasklist"},
        {"com.lansadex.remote.prc.collaboration",                "com.lansadex.remote.prc.collaboration"},
        {"com.lansadex.remote.prc.content.dataentrytemplate",           "com.lansadex.remote.prc.content.dataentrytemplate"},
        {"com.lansadex.remote.prc.content.folder",     "com.lansadex.remote.prc.content.folder"},
        {"com.lansadex.remote.prc.content.item",                "com.lansadex.remote.prc.content.item"},
        {"com.lansadex.remote.prc.content.presentationtemplate",        "com.lansadex.remote.prc.content.presentationtemplate"},
        {"com.lansadex.remote.prc.content.property",                    "com.lansadex.remote.prc.content.property"},
        {"com.lansadex.remote.prc.content.selectionlist",    "com.lansadex.remote.prc.content.selectionlist"},
        {"com.lansadex.remote.prc.content",         "com.lansadex.remote.prc.content"},
        {"com.lansadex.remote.prc.migration",         "com.lansadex.remote.prc.migration"},
        {"com.lansadex.remote.migration",         "com.lansadex.remote.migration"},
        {"com.lansadex.remote.logging",              "com.lansadex.remote.logging"},
    };
}
