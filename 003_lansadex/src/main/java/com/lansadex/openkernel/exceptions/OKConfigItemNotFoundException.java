package com.lansadex.openkernel.exceptions;

/**
 * Thrown when a configuration context holds no item of the requested type.
 */
public class OKConfigItemNotFoundException extends Exception
{
    public OKConfigItemNotFoundException(String message)
    {
        super(message);
    }
}
