/*
 * Typesafe constants over the XP alignment values. Each of the six constants fills the next slot
 * of a static table as it is constructed, and getAlignment finds the wrapper whose underlying XP
 * value is the same object.
 */
package com.lansadex.remote.portlet;

import com.lansadex.remote.portlet.xp.XPAlignment;

public class Alignment
{
    private XPAlignment alignment;
    
    /**
     * Sized to exactly the six constants below and declared before them. The array and counter
     * must be initialized before any constructor runs, and every slot must be filled because the
     * lookup does not skip null entries.
     */
    private static Alignment[] alignments = 
        new Alignment[6];
    private static int classCount = 0;

    private Alignment(XPAlignment alignment)
    {
        this.alignment = alignment;
        alignments[classCount] = this;
        classCount++;
    }

    XPAlignment getUnderlyingObject()
    {
        return alignment;
    }

    static Alignment getAlignment(XPAlignment alignment)
    {
        for (int i = 0; i < alignments.length; i++)
        {
            if (alignments[i].getUnderlyingObject() == alignment)
                return alignments[i];
        }
        return null;
    }

    public String toString()
    {
        return alignment.ToString();
    }
    
    public static Alignment None = 
        new Alignment(XPAlignment.None);
    public static Alignment Narrow = 
        new Alignment(XPAlignment.Narrow);
    public static Alignment Wide = 
        new Alignment(XPAlignment.Wide);
    public static Alignment Header = 
        new Alignment(XPAlignment.Header);
    public static Alignment Footer = 
        new Alignment(XPAlignment.Footer);
    public static Alignment Freeform = 
        new Alignment(XPAlignment.Freeform);
}
