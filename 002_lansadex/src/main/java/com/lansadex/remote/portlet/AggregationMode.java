/*
 * Typesafe constants over the XP aggregation modes. Each constant registers itself in a fixed
 * two-slot table as it is built, and the package-private lookup maps an XP mode back to its
 * wrapper by identity.
 */
package com.lansadex.remote.portlet;

import com.lansadex.remote.portlet.xp.XPAggregationMode;

public class AggregationMode
{
    private XPAggregationMode mode;
    
    private static AggregationMode[] aggregationModes = 
        new AggregationMode[2];
    /**
     * The table and counter are declared above the constants, so they are initialized first; a
     * third constant would overflow the two slots during class initialization.
     */
    private static int classCount = 0;

    private AggregationMode(XPAggregationMode mode)
    {
        this.mode = mode;
        aggregationModes[classCount] = this;
        classCount++;
    }

    XPAggregationMode getUnderlyingObject()
    {
        return mode;
    }

    static AggregationMode getAggregationMode(XPAggregationMode mode)
    {
        for (int i = 0; i < aggregationModes.length; i++)
        {
            if (aggregationModes[i].getUnderlyingObject() == mode)
                return aggregationModes[i];
        }
        return null;
    }

    public String toString()
    {
        return mode.toString();
    }
    
    public static AggregationMode Single = 
        new AggregationMode(XPAggregationMode.Single);
    public static AggregationMode Multiple = 
        new AggregationMode(XPAggregationMode.Multiple);
}
