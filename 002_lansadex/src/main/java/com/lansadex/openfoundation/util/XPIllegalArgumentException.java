package com.lansadex.openfoundation.util;

/**
 * Thrown for an illegal argument.
 */
public class XPIllegalArgumentException extends XPException
{
    public XPIllegalArgumentException(String message)
    {
        super(message);
    }

    public XPIllegalArgumentException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
