package com.lansadex.remote.prc;

/**
 * A session with the portal's remote API for one user, made from the portal endpoint and a login
 * token (see RemoteSessionFactory and IPortletContext.getRemotePortalSession). It is the context
 * that calls to the portal from a remote client are made in.
 */
public interface IRemoteSession
{
}
