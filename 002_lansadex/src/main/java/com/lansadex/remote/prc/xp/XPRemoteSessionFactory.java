package com.lansadex.remote.prc.xp;

import com.lansadex.openfoundation.util.XPMalformedURLException;
import com.lansadex.openfoundation.util.XPURL;

/**
 * Creates the sessions with the portal's remote API.
 */
public class XPRemoteSessionFactory
{
    private XPRemoteSessionFactory()
    {
    }

    /**
     * Creates a session from the endpoint URL of the portal's SOAP API and a login token that the
     * portal issued (for a portlet, the CSP-Session-Token the gateway sent). The portal is not
     * called until the session is used.
     *
     * @throws XPMalformedURLException if the endpoint is not a URL; its inner exception is the
     * java.net.MalformedURLException
     */
    public static IXPRemoteSession GetTokenContext(String portalEndpointURL, String loginToken)
            throws XPMalformedURLException
    {
        return new XPRemoteSession(new XPURL(portalEndpointURL), loginToken);
    }
}
