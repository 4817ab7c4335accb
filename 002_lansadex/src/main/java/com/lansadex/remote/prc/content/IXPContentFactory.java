package com.lansadex.remote.prc.content;

import com.lansadex.remote.prc.content.dataentrytemplate.IXPDataEntryTemplateManager;
import com.lansadex.remote.prc.content.folder.IXPFolderManager;
import com.lansadex.remote.prc.content.item.IXPContentItemManager;
import com.lansadex.remote.prc.content.presentationtemplate.IXPPresentationTemplateManager;
import com.lansadex.remote.prc.content.presentationtemplate.IXPPublishablePresentationTemplateManager;
import com.lansadex.remote.prc.content.property.IXPPropertyManager;
import com.lansadex.remote.prc.content.selectionlist.IXPSelectionListManager;

/**
 * The XP form of IContentFactory: hands out the managers of the portal's content; a manager the
 * portal does not offer is null.
 */
public interface IXPContentFactory
{
    IXPContentItemManager getContentItemManager();

    IXPDataEntryTemplateManager getDataEntryTemplateManager();

    IXPFolderManager getFolderManager();

    IXPPresentationTemplateManager getPresentationTemplateManager();

    IXPPropertyManager getPropertyManager();

    IXPPublishablePresentationTemplateManager getPublishablePresentationTemplateManager();

    IXPSelectionListManager getSelectionListManager();
}
