package com.lansadex.remote.crawler.soap;

/**
 * A user or group that may read a crawled container or document, as the crawler services send
 * it: {http://www.lansadex.com/xmlschemas/cws/}ACLEntry, a bean that Axis serializes.
 */
public class ACLEntry implements java.io.Serializable
{
    private String domain;
    private String name;

    public ACLEntry()
    {
    }

    public String getDomain()
    {
        return domain;
    }

    public void setDomain(String domain)
    {
        this.domain = domain;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }
}
