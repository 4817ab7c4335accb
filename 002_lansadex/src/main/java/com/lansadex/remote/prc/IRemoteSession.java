package com.lansadex.remote.prc;

import com.lansadex.remote.prc.content.IContentFactory;

/**
 * A session with the portal's remote API for one user, made from the portal endpoint and a login
 * token (see RemoteSessionFactory and IPortletContext.getRemotePortalSession). It is the context
 * that calls to the portal from a remote client are made in.
 */
public interface IRemoteSession
{
    /**
     * The portal's content (folders) as this session's user sees it.
     */
    IContentFactory getContentFactory();
}
