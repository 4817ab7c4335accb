package com.lansadex.remote.crawler.soap;

/**
 * The name/value pair of the crawler services' SOAP messages,
 * {http://www.lansadex.com/xmlschemas/xui/}NamedValue: a bean that Axis serializes.
 */
public class NamedValue implements java.io.Serializable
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

    public void setName(String name)
    {
        this.name = name;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }
}
