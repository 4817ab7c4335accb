package com.lansadex.openfoundation.util;

/**
 * Thrown for a malformed URL.
 */
public class XPMalformedURLException extends XPException
{
    public XPMalformedURLException(String message)
    {
        super(message);
    }

    /**
     * Adds a context message; the inner exception stays the native one, where there is one.
     */
    public XPMalformedURLException(String message, Throwable innerException)
    {
        super(message, innerException instanceof XPMalformedURLException
            && ((XPMalformedURLException) innerException).GetInnerException() != null
            ? ((XPMalformedURLException) innerException).GetInnerException() : innerException);
    }
}
