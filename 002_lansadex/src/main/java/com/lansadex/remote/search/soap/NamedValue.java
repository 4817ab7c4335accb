package com.lansadex.remote.search.soap;

/**
 * The name/value pair of the search service's SOAP messages,
 * {http://www.lansadex.com/xmlschemas/search/}NamedValue: a bean that Axis serializes, whose value is the
 * property "val".
 */
public class NamedValue implements java.io.Serializable
{
    private String name;
    private String val;

    public NamedValue()
    {
    }

    public NamedValue(String name, String val)
    {
        this.name = name;
        this.val = val;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getVal()
    {
        return val;
    }

    public void setVal(String val)
    {
        this.val = val;
    }
}
