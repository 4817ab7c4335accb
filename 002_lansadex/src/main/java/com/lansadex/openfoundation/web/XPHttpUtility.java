package com.lansadex.openfoundation.web;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import com.lansadex.openfoundation.util.XPUnsupportedEncodingException;

/**
 * Encodings of the web: HTML text and URL parts.
 */
public class XPHttpUtility
{
    /**
     * Escapes the characters that HTML gives a meaning: &amp;, &lt;, &gt; and &quot;.
     */
    public static String HtmlEncode(String text)
    {
        if (text == null)
            return null;
        StringBuffer result = new StringBuffer(text.length() + 16);
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            switch (c)
            {
                case '&': result.append("&amp;"); break;
                case '<': result.append("&lt;"); break;
                case '>': result.append("&gt;"); break;
                case '"': result.append("&quot;"); break;
                default: result.append(c);
            }
        }
        return result.toString();
    }

    /**
     * Decodes %xx escapes, read in the encoding given, and '+' as a space. Null (a request
     * parameter that is not there) gives "".
     */
    public static String UrlDecode(String text, String encoding)
    {
        if (text == null)
            return "";
        try
        {
            return URLDecoder.decode(text, encoding);
        }
        catch (UnsupportedEncodingException e)
        {
            throw new XPUnsupportedEncodingException(e.getMessage(), e);
        }
    }

    /**
     * Encodes the text for a URL: the bytes, in the encoding given, of every character other than
     * letters, digits and . - * _ become %xx escapes, and a space becomes '+'.
     */
    public static String UrlEncode(String text, String encoding)
    {
        try
        {
            return URLEncoder.encode(text, encoding);
        }
        catch (UnsupportedEncodingException e)
        {
            throw new XPUnsupportedEncodingException(e.getMessage(), e);
        }
    }
}
