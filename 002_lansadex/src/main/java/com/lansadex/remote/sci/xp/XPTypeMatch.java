/*
 * Two match kinds for regular expression validation. Each instance stores itself in a static table
 * as it is constructed, and parse looks a code up in that table. The chosen code becomes the
 * element name under regexp in XPFieldControl.
 */
package com.lansadex.remote.sci.xp;

import com.lansadex.remote.XPConstants;

public class XPTypeMatch
{
    private String code;
    private static final int totalEnums = 2;
    private static int enumCount=0;
    private static XPTypeMatch[] enums = new XPTypeMatch[totalEnums];

    private XPTypeMatch(String code)
    {
        this.code=code;
        enums[enumCount]=this;
        enumCount++;
    }

    public static XPTypeMatch parse(String val)
    {
        XPTypeMatch returnValue = null;
        // Linear search in declaration order. It returns null when no code equals val.
        for (int i=0; i<enums.length; i++)
        {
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

    public static XPTypeMatch MATCH_TRUE = new XPTypeMatch(XPConstants.MATCH_TRUE);
    public static XPTypeMatch MATCH_FALSE = new XPTypeMatch(XPConstants.MATCH_FALSE);
}
