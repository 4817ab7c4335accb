/*
 * Defines the six portlet alignments as string-identified constants. Each constructor registers
 * its instance in a static array, so Parse can map an ID string back to the shared instance.
 */
package com.lansadex.remote.portlet.xp;

public class XPAlignment
{
    /**
     * This array and classCount are declared before the constants, so both are initialized before
     * the constants' initializers run. The array size must equal the six constants.
     */
    private static XPAlignment alignments[] = new XPAlignment[6];    // Used to match internal ID values to external instances
    private static int classCount = 0;

 /* Package Members */

    static XPAlignment Parse(String id)
    {
        for (int i = 0; i < alignments.length; i++)
        {
            // Exact, case-sensitive match: "Wide" finds Wide, but "wide" returns null.
            if (alignments[i].GetID().equals(id))
                return alignments[i];
        }
        return null;
    }

    private String GetID()
    {
        return id;
    }

    public String ToString()
    {
        return id;
    }


 /* Public Members */

    public static XPAlignment None = new XPAlignment("None");
    public static XPAlignment Narrow = new XPAlignment("Narrow");
    public static XPAlignment Wide = new XPAlignment("Wide");
    public static XPAlignment Header = new XPAlignment("Header");
    public static XPAlignment Footer = new XPAlignment("Footer");
    public static XPAlignment Freeform = new XPAlignment("Freeform");


 /* Private Members */

    private XPAlignment(String id)
    {
        this.id = id;
        alignments[classCount] = this;
        classCount++;
    }

    String id;
}
