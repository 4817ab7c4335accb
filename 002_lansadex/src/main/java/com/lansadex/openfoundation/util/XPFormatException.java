package com.lansadex.openfoundation.util;

/**
 * Thrown for text that does not have the expected format.
 */
public class XPFormatException extends XPException
{
    public XPFormatException(String message)
    {
        super(message);
    }

    public XPFormatException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
