package com.lansadex.remote.prc.xp;

import com.lansadex.remote.prc.content.IXPContentFactory;

/**
 * A session with the portal's remote API: the portal endpoint and the login token of one user.
 */
public interface IXPRemoteSession
{
    /**
     * The portal's content (folders) as this session's user sees it.
     */
    IXPContentFactory getContentFactory();
}
