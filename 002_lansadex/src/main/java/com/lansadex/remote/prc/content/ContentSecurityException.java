package com.lansadex.remote.prc.content;

/**
 * Thrown when the user may not read or change the content object (for the portal, also when the session's login token is unknown or has expired).
 */
public class ContentSecurityException extends ContentException
{
    public ContentSecurityException(String message)
    {
        super(message);
    }
}
