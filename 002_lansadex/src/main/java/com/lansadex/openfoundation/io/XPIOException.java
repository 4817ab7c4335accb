package com.lansadex.openfoundation.io;

import com.lansadex.openfoundation.util.XPException;

/**
 * Thrown for a failed input or output operation.
 */
public class XPIOException extends XPException
{
    public XPIOException(String message)
    {
        super(message);
    }

    public XPIOException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
