package com.lansadex.openfoundation.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * The base of the cross-platform exceptions. It is unchecked and may carry an inner exception,
 * the native exception that caused it.
 */
public class XPException extends RuntimeException
{
    public XPException()
    {
        super();
    }

    public XPException(String message)
    {
        super(message);
    }

    /**
     * Wraps an exception; the message is the inner exception's message.
     */
    public XPException(Throwable innerException)
    {
        super(innerException == null ? null : innerException.getMessage(), innerException);
    }

    public XPException(String message, Throwable innerException)
    {
        super(message, innerException);
    }

    /**
     * Returns the exception itself if it already is an XPException, else a new XPException
     * that wraps it.
     */
    public static XPException GetInstance(Throwable e)
    {
        if (e instanceof XPException)
            return (XPException) e;
        return new XPException(e);
    }

    /**
     * Returns a new XPException with the given message that wraps the exception.
     */
    public static XPException GetInstance(String message, Throwable e)
    {
        return new XPException(message, e);
    }

    /**
     * Formats an exception, its message and its stack trace, as one string for a log line.
     */
    public static String ExceptionToString(Throwable e)
    {
        if (e == null)
            return "null";
        StringWriter text = new StringWriter();
        e.printStackTrace(new PrintWriter(text));
        return text.toString();
    }

    /**
     * The inner exception, or null if there is none.
     */
    public Throwable GetInnerException()
    {
        return getCause();
    }

    public String GetMessage()
    {
        return getMessage();
    }

    /**
     * The stack trace as a string.
     */
    public String GetStackTrace()
    {
        return ExceptionToString(this);
    }

    public void PrintStackTrace()
    {
        printStackTrace();
    }

    public String ToString()
    {
        return toString();
    }
}
