/*
 * Typesafe constants over the five XP community access levels. The constructor stores each new
 * constant in the next table slot, and getCommunityAccessLevel maps an XP level back to its
 * wrapper.
 */
package com.lansadex.remote.portlet;

import com.lansadex.remote.portlet.xp.XPCommunityAccessLevel;

public class CommunityAccessLevel
{
    private XPCommunityAccessLevel level;
    
    private static CommunityAccessLevel[] accessLevels = 
        new CommunityAccessLevel[5];
    /**
     * Next free slot; after class initialization it equals 5, the table's length.
     */
    private static int classCount = 0;

    private CommunityAccessLevel(XPCommunityAccessLevel level)
    {
        this.level = level;
        accessLevels[classCount] = this;
        classCount++;
    }

    XPCommunityAccessLevel getUnderlyingObject()
    {
        return level;
    }

    static CommunityAccessLevel getCommunityAccessLevel(XPCommunityAccessLevel mode)
    {
        for (int i = 0; i < accessLevels.length; i++)
        {
            // Compares by identity, not equals, so only the exact XP constant matches; an unknown
            // or null level returns null.
            if (accessLevels[i].getUnderlyingObject() == mode)
                return accessLevels[i];
        }
        return null;
    }
    
    /**
     * Declaration order fills the slots, so None is slot 0 and Admin is slot 4.
     */
    public static CommunityAccessLevel None = 
        new CommunityAccessLevel(XPCommunityAccessLevel.None);
    public static CommunityAccessLevel Read = 
        new CommunityAccessLevel(XPCommunityAccessLevel.Read);
    public static CommunityAccessLevel Select = 
        new CommunityAccessLevel(XPCommunityAccessLevel.Select);
    public static CommunityAccessLevel Edit = 
        new CommunityAccessLevel(XPCommunityAccessLevel.Edit);
    public static CommunityAccessLevel Admin = 
        new CommunityAccessLevel(XPCommunityAccessLevel.Admin);
}
