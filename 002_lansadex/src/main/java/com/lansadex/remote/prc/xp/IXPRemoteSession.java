package com.lansadex.remote.prc.xp;

/**
 * A session with the portal's remote API: the portal endpoint and the login token of one user.
 */
public interface IXPRemoteSession
{
}
