package com.lansadex.openfoundation.util;

/**
 * Thrown for a class that cannot be found or loaded.
 */
public class XPClassNotFoundException extends XPException
{
    public XPClassNotFoundException(String message)
    {
        super(message);
    }

    public XPClassNotFoundException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
