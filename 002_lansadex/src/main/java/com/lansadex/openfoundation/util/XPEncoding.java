package com.lansadex.openfoundation.util;

import java.io.UnsupportedEncodingException;

/**
 * Text to bytes and back in a named character encoding.
 */
public class XPEncoding
{
    public static byte[] GetBytes(String text, String encoding)
    {
        try
        {
            return text.getBytes(encoding);
        }
        catch (UnsupportedEncodingException e)
        {
            throw new XPUnsupportedEncodingException(e.getMessage(), e);
        }
    }

    /**
     * The text of the bytes, or null if the encoding is not supported.
     */
    public static String GetString(byte[] data, String encoding)
    {
        try
        {
            return new String(data, encoding);
        }
        catch (UnsupportedEncodingException e)
        {
            return null;
        }
    }
}
