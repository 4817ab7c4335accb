package com.lansadex.openfoundation.util;

/**
 * Thrown for java.lang.ClassCastException.
 */
public class XPClassCastException extends XPException
{
    public XPClassCastException(String message)
    {
        super(message);
    }

    public XPClassCastException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
