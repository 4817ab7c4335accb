package com.lansadex.openfoundation.extension;

import javax.net.ssl.SSLContext;

/**
 * Tells whether the libraries that features depend on are present.
 */
public class XPDependencyChecker
{
    /**
     * True when the runtime can make HTTPS connections.
     */
    public static boolean SSLSupportAvailable()
    {
        try
        {
            return SSLContext.getDefault() != null;
        }
        catch (Exception e)
        {
            return false;
        }
    }
}
