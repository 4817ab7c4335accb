package com.lansadex.remote.prc;

/**
 * Thrown when the portal itself reports a failure of a remote call (rather than the network).
 * Checked; the cause is the fault the portal sent.
 */
public class PortalException extends Exception
{
    public PortalException(Throwable cause)
    {
        super(cause);
    }
}
