package com.lansadex.remote.portlet.xp;

import com.lansadex.openfoundation.util.XPMalformedURLException;
import com.lansadex.remote.prc.xp.IXPRemoteSession;

/**
 * This object is passed to each portlet during initialization and can be
 * used to request other information from the portal.
 */

public interface IXPPortletContext
{

    /**
     * Get a request object that contains information about the current portal
     * request.
     * <p/>
     * The request object implements the
     * {@link IXPPortletRequest} API, which
     * enables the portlet to retrieve request-specific information on the portal
     * server, such as idenitfy information about the calling end-user.
     */

    IXPPortletRequest getRequest();


    /**
     * Get a response object.
     * <p/>
     * The response object implements the
     * {@link IXPPortletResponse} API, which
     * enables the portlet to send information back to the portal server in
     * response to an action request.
     */

    IXPPortletResponse getResponse();

    /**
     * Get an object that represents the current end-user.
     * <p/>
     * The user object implements the
     * {@link IXPPortletUser} API, through
     * which the portlet can retrieve information about the currently
     * end-user.
     */

    IXPPortletUser getUser();

    /**
     * Retrieves an object that represents the current Web user's session on a
     * remote portal.
     * @return A remote session object.
     * @throws XPNotGatewayedException if the current request did not originate from
     * a portal server.
     * @throws XPProtocolNotSupportedException If the message protocol used by the
     * portal connect request does not support this method. 
     * @throws XPNotInRequestException If the current request did not contain the
     * portal connect session information, possibly because the Web user has not
     * logged in to the portal.
     * @throws XPMalformedURLException if the remote session has a malformed API
     * endpoint
     * @see IXPRemoteSession
     */
    
    IXPRemoteSession getRemotePortalSession() throws XPNotGatewayedException, XPProtocolNotSupportedException, XPNotInRequestException, XPMalformedURLException;

    /**
     * Obtain the credential provider, so that credentials stored in the Portal
     * via Credential Collector can be retrieved by the portlet for use with
     * connecting to back end systems.
     *
     * @see IXPCredentialProvider
	 * @throws XPNotGatewayedException if running locally
     */
    public IXPCredentialProvider getCredentialProvider() throws XPNotGatewayedException;

    /**
     * Obtain an object used to set credentials in the portal remote user store.
     *
     * @see IXPCredentialSetter
	 * @throws XPNotGatewayedException if running locally
     */
    public IXPCredentialSetter getCredentialSetter() throws XPNotGatewayedException, XPProtocolNotSupportedException;

}
