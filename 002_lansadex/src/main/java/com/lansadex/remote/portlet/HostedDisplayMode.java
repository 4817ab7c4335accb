/*
 * Typesafe constants over the XP hosted display modes. Constructing each constant records it in a
 * four-slot table, and getHostedDisplayMode maps an XP mode back to its wrapper.
 */
package com.lansadex.remote.portlet;

import com.lansadex.remote.portlet.xp.XPHostedDisplayMode;

public class HostedDisplayMode
{
    private XPHostedDisplayMode level;
    
    private static HostedDisplayMode[] accessLevels = 
        new HostedDisplayMode[4];
    private static int classCount = 0;

    private HostedDisplayMode(XPHostedDisplayMode level)
    {
        this.level = level;
        accessLevels[classCount] = this;
        classCount++;
    }

    XPHostedDisplayMode getUnderlyingObject()
    {
        return level;
    }

    /**
     * Scans by identity: XPHostedDisplayMode.Hosted matches slot 1 and returns Hosted; a value
     * matching neither constant passes slots 2 and 3, which are empty, and yields null.
     */
    static HostedDisplayMode getHostedDisplayMode(XPHostedDisplayMode mode)
    {
        for (int i = 0; i < accessLevels.length; i++)
        {
            // only some of the slots are filled
            if (accessLevels[i] != null && accessLevels[i].getUnderlyingObject() == mode)
                return accessLevels[i];
        }
        return null;
    }
    
    public static HostedDisplayMode None = 
        new HostedDisplayMode(XPHostedDisplayMode.None);
    public static HostedDisplayMode Hosted = 
        new HostedDisplayMode(XPHostedDisplayMode.Hosted);
}
