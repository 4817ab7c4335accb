package com.lansadex.remote.sci.xp;

import com.lansadex.remote.XPConstants;

/**
 * Type object for control storage types
 */
public  class XPTypeStorage
{
    /**
     * Code written into a control's storage attribute.
     */
    private String code;
    private static final int totalEnums = 2;
    private static int enumCount=0;
    /**
     * Must be declared before the constants, since each constructor stores itself here. Its size
     * must match the number of constants.
     */
    private static XPTypeStorage[] enums = new XPTypeStorage[totalEnums];

    private XPTypeStorage(String code)
    {
        this.code=code;
        enums[enumCount]=this;
        enumCount++;
    }

    /**
     * returns the enum's value from <i>val</i>
     * @param val the value represented as a <b>string</b>
     * @return a valid <b>XPTypeStorage</b>, or null if none matches
     */
    public static XPTypeStorage parse(String val)
    {
        XPTypeStorage returnValue = null;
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

    public static XPTypeStorage STORAGE_INTEGER = new XPTypeStorage(XPConstants.STORAGE_INTEGER);
    public static XPTypeStorage STORAGE_STRING = new XPTypeStorage(XPConstants.STORAGE_STRING);
}
