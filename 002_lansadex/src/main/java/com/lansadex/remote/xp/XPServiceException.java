package com.lansadex.remote.xp;

/**
 * Unchecked exception that carries a provider's error, with its status code, from the native
 * providers through the XP service classes to the SOAP bindings. It is the service exception of
 * the migration service under the name the other services use.
 */
public class XPServiceException extends com.lansadex.remote.migration.transport.server.XPServiceException
{
    public XPServiceException()
    {
    }

    public XPServiceException(String message)
    {
        super(message);
    }

    public XPServiceException(String message, int statusCode)
    {
        super(message, statusCode);
    }
}
