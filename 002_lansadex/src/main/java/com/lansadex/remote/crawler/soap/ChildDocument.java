package com.lansadex.remote.crawler.soap;

/**
 * A document in a crawled container, as the container service sends it:
 * {http://www.lansadex.com/xmlschemas/cws/}ChildDocument, a bean that Axis serializes.
 */
public class ChildDocument implements java.io.Serializable
{
    private String location;
    private String displayName;
    private String typeID;
    private String typeNameSpace;

    public ChildDocument()
    {
    }

    public String getLocation()
    {
        return location;
    }

    public void setLocation(String location)
    {
        this.location = location;
    }

    public String getDisplayName()
    {
        return displayName;
    }

    public void setDisplayName(String displayName)
    {
        this.displayName = displayName;
    }

    public String getTypeID()
    {
        return typeID;
    }

    public void setTypeID(String typeID)
    {
        this.typeID = typeID;
    }

    public String getTypeNameSpace()
    {
        return typeNameSpace;
    }

    public void setTypeNameSpace(String typeNameSpace)
    {
        this.typeNameSpace = typeNameSpace;
    }
}
