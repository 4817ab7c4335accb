package com.lansadex.remote.util;

/**
 * A name and its value, both strings.
 */
public class NamedValue
{
    private String name;
    private String value;

    public NamedValue()
    {
    }

    public NamedValue(String name, String value)
    {
        this.name = name;
        this.value = value;
    }

    public String getName()
    {
        return name;
    }

    public String getValue()
    {
        return value;
    }
}
