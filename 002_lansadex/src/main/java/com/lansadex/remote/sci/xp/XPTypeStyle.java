/*
 * Two label styles, normal and important, whose codes are written into the style attribute of text
 * elements. The constants register in a static table in declaration order, and parse looks them up
 * there.
 */
package com.lansadex.remote.sci.xp;

import com.lansadex.remote.XPConstants;

public  class XPTypeStyle
{
    private String code;
    private static final int totalEnums = 2;
    private static int enumCount=0;
    private static XPTypeStyle[] enums = new XPTypeStyle[totalEnums];

    private XPTypeStyle(String code)
    {
        this.code=code;
        enums[enumCount]=this;
        enumCount++;
    }

    public static XPTypeStyle parse(String val)
    {
        XPTypeStyle returnValue = null;
        for (int i=0; i<enums.length; i++)
        {
            // The comparison uses String.equals, so it is exact and case-sensitive, and an unknown
            // value gives null.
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

	public static XPTypeStyle STYLE_NORMAL = new XPTypeStyle(XPConstants.STYLE_NORMAL);
	public static XPTypeStyle STYLE_IMPORTANT = new XPTypeStyle(XPConstants.STYLE_IMPORTANT);
}
