package com.lansadex.remote.crawler.soap;

/**
 * A child container of a crawled container, as the container service sends it:
 * {http://www.lansadex.com/xmlschemas/cws/}ChildContainer, a bean that Axis serializes.
 */
public class ChildContainer implements java.io.Serializable
{
    private String location;
    private String displayName;

    public ChildContainer()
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
}
