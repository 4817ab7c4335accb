package com.lansadex.remote.prc.xp;

import com.lansadex.openfoundation.util.XPURL;

/**
 * A session with the portal's remote API, made from the endpoint URL of the portal's SOAP API and
 * the login token of the user it acts for. Calls made through it send the token along.
 */
public class XPRemoteSession implements IXPRemoteSession
{
    private XPURL endpoint;

    private String loginToken;

    XPRemoteSession(XPURL endpoint, String loginToken)
    {
        this.endpoint = endpoint;
        this.loginToken = loginToken;
    }

    public String getLoginToken()
    {
        return loginToken;
    }

    /**
     * Names the endpoint; the token is left out, since it is the user's credential.
     */
    public String toString()
    {
        return "Remote session with " + endpoint.ToString();
    }
}
