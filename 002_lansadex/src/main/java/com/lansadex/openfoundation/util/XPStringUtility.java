package com.lansadex.openfoundation.util;

import java.nio.charset.StandardCharsets;

/**
 * String operations as static methods.
 */
public class XPStringUtility
{
    public static char CharAt(String text, int index)
    {
        return text.charAt(index);
    }

    /**
     * The UTF-8 bytes of the text.
     */
    public static byte[] GetBytes(String text)
    {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public static char[] GetChars(String text)
    {
        return text.toCharArray();
    }

    public static int IndexOf(String text, String part)
    {
        return text.indexOf(part);
    }

    public static int IndexOf(String text, char c)
    {
        return text.indexOf(c);
    }

    public static int LastIndexOf(String text, String part)
    {
        return text.lastIndexOf(part);
    }

    public static int LastIndexOf(String text, char c)
    {
        return text.lastIndexOf(c);
    }

    public static boolean StartsWith(String text, String prefix)
    {
        return text.startsWith(prefix);
    }

    public static String Substring(String text, int start)
    {
        return text.substring(start);
    }

    /**
     * The characters from start up to, not including, end.
     */
    public static String Substring(String text, int start, int end)
    {
        return text.substring(start, end);
    }
}
