package com.lansadex.remote.prc.xp;

import java.rmi.RemoteException;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;

import com.lansadex.openfoundation.extension.XPRemoteException;
import com.lansadex.openfoundation.util.XPMalformedURLException;
import com.lansadex.openfoundation.util.XPURL;

/**
 * Creates the sessions with the portal's remote API.
 */
public class XPRemoteSessionFactory
{
    /** The namespace of the portal's SOAP remote API (rpc/encoded). */
    private static final String NAMESPACE = "urn:lansadex-com:RemoteAPI";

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

    /**
     * Logs the user in through the portal's SOAP API (operation login(userName, password)) and
     * makes a session with the token it gives, for the portal's default session length.
     *
     * @throws XPMalformedURLException if the endpoint is not a URL
     * @throws XPRemoteException if the call fails; its inner exception is the AxisFault, which
     * tells a refusal of the portal from a network failure (isPortalException)
     */
    public static IXPRemoteSession GetExplicitLoginContext(String portalEndpointURL, String userName, String password)
            throws XPMalformedURLException, XPRemoteException
    {
        return Login(portalEndpointURL, new Object[] {userName, password});
    }

    /**
     * As the form above, for a session of the minutes given (operation login(userName, password,
     * sessionMinutes)).
     */
    public static IXPRemoteSession GetExplicitLoginContext(String portalEndpointURL, String userName, String password,
            int sessionDurationInMinutes) throws XPMalformedURLException, XPRemoteException
    {
        return Login(portalEndpointURL, new Object[] {userName, password, Integer.valueOf(sessionDurationInMinutes)});
    }

    private static IXPRemoteSession Login(String portalEndpointURL, Object[] arguments)
    {
        XPURL endpoint = new XPURL(portalEndpointURL);
        Call call = new Call(endpoint.GetUnderlyingObject());
        call.setOperationName(new QName(NAMESPACE, "login"));
        try
        {
            return new XPRemoteSession(endpoint, (String) call.invoke(arguments));
        }
        catch (RemoteException e)
        {
            throw new XPRemoteException(e);
        }
    }
}
