package com.lansadex.remote.sci.soap;

/**
 * One page of an administrative editor as GetPages lists it,
 * {http://www.lansadex.com/xmlschemas/xui/}XUIPage: a bean that Axis serializes.
 */
public class SCIPage implements java.io.Serializable
{
    private String title;
    private String instructions;
    private String helpURI;
    private String imageURI;

    public SCIPage()
    {
    }

    public SCIPage(String title, String instructions, String helpURI, String imageURI)
    {
        this.title = title;
        this.instructions = instructions;
        this.helpURI = helpURI;
        this.imageURI = imageURI;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getInstructions()
    {
        return instructions;
    }

    public void setInstructions(String instructions)
    {
        this.instructions = instructions;
    }

    public String getHelpURI()
    {
        return helpURI;
    }

    public void setHelpURI(String helpURI)
    {
        this.helpURI = helpURI;
    }

    public String getImageURI()
    {
        return imageURI;
    }

    public void setImageURI(String imageURI)
    {
        this.imageURI = imageURI;
    }
}
