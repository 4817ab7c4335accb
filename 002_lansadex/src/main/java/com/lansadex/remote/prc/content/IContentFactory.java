package com.lansadex.remote.prc.content;

import com.lansadex.remote.prc.content.dataentrytemplate.IDataEntryTemplateManager;
import com.lansadex.remote.prc.content.folder.IFolderManager;
import com.lansadex.remote.prc.content.item.IContentItemManager;
import com.lansadex.remote.prc.content.presentationtemplate.IPresentationTemplateManager;
import com.lansadex.remote.prc.content.presentationtemplate.IPublishablePresentationTemplateManager;
import com.lansadex.remote.prc.content.property.IPropertyManager;
import com.lansadex.remote.prc.content.selectionlist.ISelectionListManager;

/**
 * Hands out the managers of the portal's content: folders, items, data entry templates,
 * presentation templates, properties and selection lists. A manager the portal does not offer is
 * null.
 */
public interface IContentFactory
{
    IContentItemManager getContentItemManager();

    IDataEntryTemplateManager getDataEntryTemplateManager();

    IFolderManager getFolderManager();

    IPresentationTemplateManager getPresentationTemplateManager();

    IPropertyManager getPropertyManager();

    IPublishablePresentationTemplateManager getPublishablePresentationTemplateManager();

    ISelectionListManager getSelectionListManager();
}
