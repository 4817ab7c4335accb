/*
 * Minimal request contract: a login token and a remote API endpoint URL.
 */
package com.lansadex.remote.portlet;

import java.net.URL;

public abstract interface IGenericRequest
{
	public abstract String getLoginToken()
			throws NotInRequestException;

	public abstract URL getRemoteAPIEndpoint();
}
