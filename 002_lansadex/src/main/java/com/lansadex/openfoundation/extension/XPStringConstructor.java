package com.lansadex.openfoundation.extension;

import java.io.UnsupportedEncodingException;

import com.lansadex.openfoundation.util.XPUnsupportedEncodingException;

/**
 * Text to bytes and back in a named character encoding.
 */
public class XPStringConstructor
{
    public static String ConstructString(byte[] data, String encoding)
    {
        try
        {
            return new String(data, encoding);
        }
        catch (UnsupportedEncodingException e)
        {
            throw new XPUnsupportedEncodingException(e.getMessage(), e);
        }
    }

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
}
