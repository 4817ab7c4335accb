package com.lansadex.openfoundation.util;

import java.util.StringTokenizer;

/**
 * Splits a string at any of the delimiter characters.
 */
public class XPStringTokenizer
{
    private StringTokenizer tokenizer;

    public XPStringTokenizer(String text, String delimiters)
    {
        tokenizer = new StringTokenizer(text, delimiters);
    }

    /**
     * With returnDelimiters, each delimiter comes back as a token of its own.
     */
    public XPStringTokenizer(String text, String delimiters, boolean returnDelimiters)
    {
        tokenizer = new StringTokenizer(text, delimiters, returnDelimiters);
    }

    public String GetNextToken()
    {
        return tokenizer.nextToken();
    }

    public boolean HasMoreElements()
    {
        return tokenizer.hasMoreTokens();
    }

    public boolean HasMoreTokens()
    {
        return tokenizer.hasMoreTokens();
    }
}
