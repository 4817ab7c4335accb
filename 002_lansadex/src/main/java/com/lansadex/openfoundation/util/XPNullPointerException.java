package com.lansadex.openfoundation.util;

/**
 * Thrown for a null where an object is required.
 */
public class XPNullPointerException extends XPException
{
    public XPNullPointerException(String message)
    {
        super(message);
    }

    public XPNullPointerException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
