package com.lansadex.openfoundation.web;

/**
 * An HTTP cookie.
 */
public class XPCookie
{
    private String name;
    private String value;
    String path;
    int maxAge = -1;

    public XPCookie(String name, String value)
    {
        this.name = name;
        this.value = value;
    }

    public String GetName()
    {
        return name;
    }

    public String GetValue()
    {
        return value;
    }

    /**
     * The age in seconds at which the browser drops the cookie; 0 deletes it at once.
     */
    public void SetExpires(int seconds)
    {
        maxAge = seconds;
    }

    public void SetPath(String path)
    {
        this.path = path;
    }
}
