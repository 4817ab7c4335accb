package com.lansadex.openfoundation.util;

/**
 * A mutable string.
 */
public class XPStringBuilder
{
    private StringBuffer buffer;

    public XPStringBuilder()
    {
        buffer = new StringBuffer();
    }

    public XPStringBuilder(String text)
    {
        buffer = new StringBuffer(text);
    }

    public XPStringBuilder(int capacity)
    {
        buffer = new StringBuffer(capacity);
    }

    public void Append(Object value)
    {
        buffer.append(value);
    }

    public void Append(boolean value)
    {
        buffer.append(value);
    }

    public void Append(char value)
    {
        buffer.append(value);
    }

    public void Append(char[] value)
    {
        buffer.append(value);
    }

    public void Append(int value)
    {
        buffer.append(value);
    }

    public char CharAt(int index)
    {
        return buffer.charAt(index);
    }

    public int GetLength()
    {
        return buffer.length();
    }

    public void RemoveCharAt(int index)
    {
        buffer.deleteCharAt(index);
    }

    /**
     * Replaces the characters from start up to, not including, end with the text.
     */
    public void Replace(int start, int end, String text)
    {
        buffer.replace(start, end, text);
    }

    public String Substring(int start)
    {
        return buffer.substring(start);
    }

    public String ToString()
    {
        return buffer.toString();
    }

    public String toString()
    {
        return buffer.toString();
    }
}
