package com.lansadex.remote.prc.content;

import com.lansadex.remote.prc.content.dataentrytemplate.IXPDataEntryTemplateManager;
import com.lansadex.remote.prc.content.folder.IXPFolderManager;
import com.lansadex.remote.prc.content.folder.XPFolderManager;
import com.lansadex.remote.prc.content.item.IXPContentItemManager;
import com.lansadex.remote.prc.content.presentationtemplate.IXPPresentationTemplateManager;
import com.lansadex.remote.prc.content.presentationtemplate.IXPPublishablePresentationTemplateManager;
import com.lansadex.remote.prc.content.property.IXPPropertyManager;
import com.lansadex.remote.prc.content.selectionlist.IXPSelectionListManager;
import com.lansadex.remote.prc.xp.XPRemoteSession;

/**
 * The content managers of one remote session. The portal's remote API that this client speaks
 * offers the folder procedures only, so the other managers are null.
 */
public class XPContentFactory implements IXPContentFactory
{
    private XPRemoteSession session;

    public XPContentFactory(XPRemoteSession session)
    {
        this.session = session;
    }

    public IXPFolderManager getFolderManager()
    {
        return new XPFolderManager(session);
    }

    public IXPContentItemManager getContentItemManager()
    {
        return null;
    }

    public IXPDataEntryTemplateManager getDataEntryTemplateManager()
    {
        return null;
    }

    public IXPPresentationTemplateManager getPresentationTemplateManager()
    {
        return null;
    }

    public IXPPropertyManager getPropertyManager()
    {
        return null;
    }

    public IXPPublishablePresentationTemplateManager getPublishablePresentationTemplateManager()
    {
        return null;
    }

    public IXPSelectionListManager getSelectionListManager()
    {
        return null;
    }
}
