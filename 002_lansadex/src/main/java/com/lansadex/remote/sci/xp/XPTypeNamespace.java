/*
 * Eight namespace codes taken from XPConstants. Each constant's constructor stores the instance in
 * the static enums table in declaration order, and parse finds an instance by exact code equality.
 */
package com.lansadex.remote.sci.xp;

import com.lansadex.remote.XPConstants;

public class XPTypeNamespace
{
    private String code;
    private static final int totalEnums = 8;
    private static int enumCount=0;
    /**
     * The table and counter are declared above the constants, so static initialization creates
     * them before any constructor runs. Placing the constants first would have the constructors
     * write into a table that does not yet exist.
     */
    private static XPTypeNamespace[] enums = new XPTypeNamespace[totalEnums];

    private XPTypeNamespace(String code)
    {
        this.code=code;
        // Adding a ninth constant also requires raising totalEnums, or this store throws
        // ArrayIndexOutOfBoundsException during class initialization.
        enums[enumCount]=this;
        enumCount++;
    }

    public static XPTypeNamespace parse(String val)
    {
        XPTypeNamespace returnValue = null;
        for (int i=0; i<enums.length; i++)
        {
            // Returns null when no code matches.
            if (enums[i].code.equals(val))
            {
                returnValue = enums[i];
                break;
            }
        }
        return returnValue;
    }

    public String getCode()
    {
        return code;
    }

    public static XPTypeNamespace NS_DS = new XPTypeNamespace(XPConstants.NS_DATA);
    public static XPTypeNamespace NS_PROFILE = new XPTypeNamespace(XPConstants.NS_PROFILE);
    public static XPTypeNamespace NS_CARD = new XPTypeNamespace(XPConstants.NS_CARD);
    public static XPTypeNamespace NS_CRAWL = new XPTypeNamespace(XPConstants.NS_CRAWL);
    public static XPTypeNamespace NS_AUTH = new XPTypeNamespace(XPConstants.NS_AUTH);
    public static XPTypeNamespace NS_SEARCH = new XPTypeNamespace(XPConstants.NS_SEARCH);
    public static XPTypeNamespace NS_MIGRATION_IMPORT = new XPTypeNamespace(XPConstants.NS_MIGRATION_IMPORT);
    public static XPTypeNamespace NS_MIGRATION_EXPORT = new XPTypeNamespace(XPConstants.NS_MIGRATION_EXPORT);
}
