package com.lansadex.remote.prc.content;

/**
 * The XP form of NameAlreadyInUseException.
 */
public class XPNameAlreadyInUseException extends XPContentException
{
    public XPNameAlreadyInUseException(String message)
    {
        super(message);
    }
}
