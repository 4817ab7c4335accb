package com.lansadex.remote;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * An error that a provider (the implementation of a service interface) reports to the portal.
 * The status code tells the portal what kind of error it was; 0 means none was given.
 */
public class ServiceException extends Exception
{
    private int statusCode;

    public ServiceException()
    {
    }

    public ServiceException(int statusCode)
    {
        this.statusCode = statusCode;
    }

    public ServiceException(String message, int statusCode)
    {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode()
    {
        return statusCode;
    }

    /**
     * The stack trace of this exception as text, as printStackTrace writes it.
     */
    public String getStackTraceAsString()
    {
        StringWriter text = new StringWriter();
        printStackTrace(new PrintWriter(text));
        return text.toString();
    }
}
