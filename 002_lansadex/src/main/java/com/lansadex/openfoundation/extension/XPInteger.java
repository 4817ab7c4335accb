package com.lansadex.openfoundation.extension;

/**
 * An int as an object; two are equal when their values are.
 */
public class XPInteger
{
    private int value;

    public XPInteger(int value)
    {
        this.value = value;
    }

    public int IntValue()
    {
        return value;
    }

    public boolean equals(Object other)
    {
        return other instanceof XPInteger && ((XPInteger) other).value == value;
    }

    public int hashCode()
    {
        return value;
    }
}
