package com.lansadex.remote.prc.content.util;

import com.lansadex.openfoundation.util.XPIllegalArgumentException;
import com.lansadex.openfoundation.util.XPNullPointerException;

/**
 * Checks the arguments that callers hand to the content API.
 */
public class XPArgumentValidator
{
    private XPArgumentValidator()
    {
    }

    /**
     * @param zeroAllowed whether 0 passes; negative values never do
     * @throws XPIllegalArgumentException if the value does not pass
     */
    public static void checkNonNegativeInt(int value, String name, boolean zeroAllowed) throws XPIllegalArgumentException
    {
        if (value < 0 || (value == 0 && !zeroAllowed))
            throw new XPIllegalArgumentException(name + (zeroAllowed ? " must not be negative: " : " must be positive: ") + value);
    }

    /**
     * @throws XPNullPointerException if the value is null
     */
    public static void checkNotNull(Object value, String name) throws XPNullPointerException
    {
        if (value == null)
            throw new XPNullPointerException(name + " must not be null.");
    }

    /**
     * @throws XPNullPointerException if the value is null
     * @throws XPIllegalArgumentException if it is empty or blank
     */
    public static void checkValidStringParam(String value, String name) throws XPNullPointerException, XPIllegalArgumentException
    {
        checkNotNull(value, name);
        if (value.trim().length() == 0)
            throw new XPIllegalArgumentException(name + " must not be empty.");
    }

    public static boolean isNull(Object value)
    {
        return value == null;
    }
}
