package com.lansadex.openfoundation.util;

/**
 * Thrown for XML text that cannot be parsed.
 */
public class XPParseException extends XPException
{
    public XPParseException(String message)
    {
        super(message);
    }

    public XPParseException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
