package com.lansadex.remote.search.soap;

/**
 * One hit of a search result, {http://www.lansadex.com/xmlschemas/search/}SearchRecord: a bean that Axis
 * serializes.
 */
public class SearchRecord implements java.io.Serializable
{
    private String title;
    private String description;
    private String imageURL;
    private String openDocumentURL;

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getImageURL()
    {
        return imageURL;
    }

    public void setImageURL(String imageURL)
    {
        this.imageURL = imageURL;
    }

    public String getOpenDocumentURL()
    {
        return openDocumentURL;
    }

    public void setOpenDocumentURL(String openDocumentURL)
    {
        this.openDocumentURL = openDocumentURL;
    }
}
