package com.lansadex.openkernel.log;

/**
 * Unchecked: the log service never makes its callers declare logging failures.
 */
public class OKLogException extends RuntimeException
{
    public OKLogException(String message)
    {
        super(message);
    }

    public OKLogException(Throwable cause)
    {
        super(cause);
    }

    public String GetMessage()
    {
        return getMessage();
    }
}
