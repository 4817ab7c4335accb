package com.lansadex.remote.prc.content.folder;

import com.lansadex.remote.prc.content.util.XPProceduralExceptionTranslationPolicy;
import com.lansadex.remote.prc.xp.XPRemoteSession;

/**
 * Reads folders through the session's folder procedures, with the session's login token.
 */
public class XPFolderManager implements IXPFolderManager
{
    private XPRemoteSession session;

    public XPFolderManager(XPRemoteSession session)
    {
        this.session = session;
    }

    public IXPFolder getRootFolder()
    {
        try
        {
            return XPFolder.fromTransport(session,
                session.getContentFolderProcedures().getRootFolder(session.getLoginToken()));
        }
        catch (Exception e)
        {
            throw XPProceduralExceptionTranslationPolicy.translate(e);
        }
    }

    public IXPFolder getFolder(String uuid)
    {
        try
        {
            return XPFolder.fromTransport(session,
                session.getContentFolderProcedures().getFolder(session.getLoginToken(), uuid));
        }
        catch (Exception e)
        {
            throw XPProceduralExceptionTranslationPolicy.translate(e);
        }
    }
}
