/*
 * Supplies a login token and remote API endpoint, which XPPortletContext combines to open a remote
 * portal session.
 */
package com.lansadex.remote.portlet.xp;

import com.lansadex.openfoundation.util.XPURL;

public interface IXPGenericRequest 
{
	String getLoginToken() throws XPNotGatewayedException, XPProtocolNotSupportedException, XPNotInRequestException;

	XPURL getRemoteAPIEndpoint() throws XPNotGatewayedException, XPProtocolNotSupportedException;
}
