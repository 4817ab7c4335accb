/*
 * Defines the two aggregation modes as string-identified constants. Each constructor registers its
 * instance in a static array, so parse can turn an ID string back into the shared instance.
 */
package com.lansadex.remote.portlet.xp;

public class XPAggregationMode
{
    String id;

    private static XPAggregationMode aggregationModes[] = new XPAggregationMode[2];    // Used to match internal ID values to external instances
    private static int classCount = 0;

    private XPAggregationMode() {}

    private XPAggregationMode(String id)
    {
        this.id = id;
        aggregationModes[classCount] = this;
        classCount++;
    }

    static XPAggregationMode parse(String id)
    {
        for (int i = 0; i < aggregationModes.length; i++)
        {
            // Uses String.equals, so the match is exact and case-sensitive: "Single" yields
            // Single, while an unknown or null ID returns null.
            if (aggregationModes[i].getID().equals(id))
                return aggregationModes[i];
        }
        return null;
    }

    private String getID()
    {
        return id;
    }

    public String toString()
    {
        return id;
    }


    public static XPAggregationMode Single = new XPAggregationMode("Single");
    public static XPAggregationMode Multiple = new XPAggregationMode("Multiple");

}
