/*
 * Wraps each XPSettingType in one fixed public constant and keeps a static registry so an XP value
 * can be mapped back to its wrapper. Each constructor call appends its instance to the registry,
 * which holds the seven constants declared below.
 */
package com.lansadex.remote.portlet;

import com.lansadex.remote.portlet.xp.XPSettingType;

public class SettingType
{
    /**
     * The size must equal the number of constants: an extra constant overflows the array, and an
     * unfilled slot would be dereferenced by getSettingType.
     */
    private static SettingType settingTypes[] = new SettingType[7];    // Used to match the object to its wrapper
    private static int classCount = 0;

 /* Package Members */

    XPSettingType getUnderlyingObject()
    {
        return level;
    }

    static SettingType getSettingType(XPSettingType mode)
    {
        for (int i = 0; i < settingTypes.length; i++)
        {
            // Compares by reference, so only the exact XPSettingType instance matches; any other
            // value makes the method return null.
            if (settingTypes[i].getUnderlyingObject() == mode)
                return settingTypes[i];
        }
        return null;
    }


 /* Public Members */

    public static SettingType Portlet        = new SettingType(XPSettingType.Portlet);
    public static SettingType User           = new SettingType(XPSettingType.User);
    public static SettingType CommunityPortlet = new SettingType(XPSettingType.CommunityPortlet);
    public static SettingType Community      = new SettingType(XPSettingType.Community);
    public static SettingType Admin          = new SettingType(XPSettingType.Admin);
    public static SettingType UserInfo		= new SettingType(XPSettingType.UserInfo);
    public static SettingType Session = new SettingType(XPSettingType.Session);

    public String toString()
    {
        return level.toString();
    }


 /* Private Members */

    private SettingType(XPSettingType level)
    {
        this.level = level;
        settingTypes[classCount] = this;
        classCount++;
    }

    private XPSettingType level;
}
