package com.lansadex.openfoundation.util;

/**
 * Thrown for a call made in an illegal state.
 */
public class XPIllegalStateException extends XPException
{
    public XPIllegalStateException(String message)
    {
        super(message);
    }

    public XPIllegalStateException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
