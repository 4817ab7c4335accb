package com.lansadex.openfoundation.util;

/**
 * Conversions between text and values.
 */
public class XPConvert
{
    /**
     * "true" or "false" in any case, or a Boolean. Other text throws XPFormatException, and null
     * throws XPNullPointerException.
     */
    public static boolean ToBoolean(Object value)
    {
        if (value == null)
            throw new XPNullPointerException("Cannot convert null to a boolean");
        if (value instanceof Boolean)
            return ((Boolean) value).booleanValue();
        String text = value.toString().trim();
        if (text.equalsIgnoreCase("true"))
            return true;
        if (text.equalsIgnoreCase("false"))
            return false;
        throw new XPFormatException("Not a boolean: " + text);
    }

    /**
     * The hexadecimal digits of the character's code.
     */
    public static String ToHexString(char c)
    {
        return Integer.toHexString(c);
    }

    /**
     * Parses a decimal int. Bad text throws XPFormatException, and null throws
     * XPNullPointerException.
     */
    public static int ToInteger(String text)
    {
        if (text == null)
            throw new XPNullPointerException("Cannot convert null to an integer");
        try
        {
            return Integer.parseInt(text.trim());
        }
        catch (NumberFormatException e)
        {
            throw new XPFormatException("Not an integer: " + text, e);
        }
    }

    /**
     * A number as a long; other objects are parsed from their text.
     */
    public static long ToLong(Object value)
    {
        if (value == null)
            throw new XPNullPointerException("Cannot convert null to a long");
        if (value instanceof Number)
            return ((Number) value).longValue();
        try
        {
            return Long.parseLong(value.toString().trim());
        }
        catch (NumberFormatException e)
        {
            throw new XPFormatException("Not a long: " + value, e);
        }
    }

    public static String ToString(Object value)
    {
        return String.valueOf(value);
    }

    public static String ToString(boolean value)
    {
        return String.valueOf(value);
    }

    public static String ToString(int value)
    {
        return String.valueOf(value);
    }

    public static String ToString(long value)
    {
        return String.valueOf(value);
    }

    public static String ToString(double value)
    {
        return String.valueOf(value);
    }
}
