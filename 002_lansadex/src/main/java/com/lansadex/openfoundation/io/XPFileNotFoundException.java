package com.lansadex.openfoundation.io;

/**
 * Thrown for a file that cannot be found or opened.
 */
public class XPFileNotFoundException extends XPIOException
{
    public XPFileNotFoundException(String message)
    {
        super(message);
    }

    public XPFileNotFoundException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
