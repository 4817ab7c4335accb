package com.lansadex.remote.prc.xp;

import com.lansadex.openfoundation.util.XPURL;
import com.lansadex.remote.prc.content.IXPContentFactory;
import com.lansadex.remote.prc.content.XPContentFactory;
import com.lansadex.remote.prc.content.transport.client.ContentFolderProceduresClient;
import com.lansadex.remote.prc.content.transport.client.IXPContentFolderProcedures;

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

    public IXPContentFactory getContentFactory()
    {
        return new XPContentFactory(this);
    }

    /**
     * The content folder procedures of the portal's API at this session's endpoint; each call
     * takes the login token.
     */
    public IXPContentFolderProcedures getContentFolderProcedures()
    {
        return new ContentFolderProceduresClient(endpoint.GetUnderlyingObject());
    }

    /**
     * Names the endpoint; the token is left out, since it is the user's credential.
     */
    public String toString()
    {
        return "Remote session with " + endpoint.ToString();
    }
}
