package com.lansadex.remote.prc.content;

/**
 * The XP form of ContentSecurityException.
 */
public class XPContentSecurityException extends XPContentException
{
    public XPContentSecurityException(String message)
    {
        super(message);
    }
}
