package com.lansadex.openfoundation.util;

/**
 * Thrown for an index out of range.
 */
public class XPIndexOutOfBoundsException extends XPException
{
    public XPIndexOutOfBoundsException(String message)
    {
        super(message);
    }

    public XPIndexOutOfBoundsException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
