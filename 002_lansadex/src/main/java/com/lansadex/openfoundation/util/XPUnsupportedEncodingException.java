package com.lansadex.openfoundation.util;

/**
 * Thrown for an unsupported character encoding.
 */
public class XPUnsupportedEncodingException extends XPException
{
    public XPUnsupportedEncodingException(String message)
    {
        super(message);
    }

    public XPUnsupportedEncodingException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
