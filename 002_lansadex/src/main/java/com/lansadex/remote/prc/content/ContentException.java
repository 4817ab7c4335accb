package com.lansadex.remote.prc.content;

/**
 * Thrown when the portal's content server reports a failure. Checked.
 */
public class ContentException extends Exception
{
    public ContentException(String message)
    {
        super(message);
    }
}
