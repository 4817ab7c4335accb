package com.lansadex.openfoundation.util;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * A URL; it wraps a java.net.URL.
 */
public class XPURL
{
    private URL url;

    /**
     * Throws XPMalformedURLException, whose inner exception is the MalformedURLException, when
     * the text is not a URL.
     */
    public XPURL(String text)
    {
        try
        {
            url = new URL(text);
        }
        catch (MalformedURLException e)
        {
            throw new XPMalformedURLException(e.getMessage(), e);
        }
    }

    public URL GetUnderlyingObject()
    {
        return url;
    }

    public String ToString()
    {
        return url.toString();
    }
}
