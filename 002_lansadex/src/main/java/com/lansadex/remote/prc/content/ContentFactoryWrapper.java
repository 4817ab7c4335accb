/*
 * Adapts an IXPContentFactory to the IContentFactory interface by holding one XP factory and
 * forwarding each manager request to it. Every getter asks the wrapped factory for its XP manager
 * and wraps the result in the matching Wrapper class, so callers never see the XP manager types
 * directly. A null manager from the wrapped factory is passed back as null rather than wrapped.
 * Each call builds a fresh wrapper, so two calls return distinct objects around the same
 * underlying manager.
 */
package com.lansadex.remote.prc.content;

import com.lansadex.remote.prc.content.dataentrytemplate.DataEntryTemplateManagerWrapper;
import com.lansadex.remote.prc.content.dataentrytemplate.IDataEntryTemplateManager;
import com.lansadex.remote.prc.content.dataentrytemplate.IXPDataEntryTemplateManager;
import com.lansadex.remote.prc.content.folder.FolderManagerWrapper;
import com.lansadex.remote.prc.content.folder.IFolderManager;
import com.lansadex.remote.prc.content.folder.IXPFolderManager;
import com.lansadex.remote.prc.content.item.ContentItemManagerWrapper;
import com.lansadex.remote.prc.content.item.IContentItemManager;
import com.lansadex.remote.prc.content.item.IXPContentItemManager;
import com.lansadex.remote.prc.content.presentationtemplate.IPresentationTemplateManager;
import com.lansadex.remote.prc.content.presentationtemplate.IPublishablePresentationTemplateManager;
import com.lansadex.remote.prc.content.presentationtemplate.IXPPresentationTemplateManager;
import com.lansadex.remote.prc.content.presentationtemplate.IXPPublishablePresentationTemplateManager;
import com.lansadex.remote.prc.content.presentationtemplate.PresentationTemplateManagerWrapper;
import com.lansadex.remote.prc.content.presentationtemplate.PublishablePresentationTemplateManagerWrapper;
import com.lansadex.remote.prc.content.property.IPropertyManager;
import com.lansadex.remote.prc.content.property.IXPPropertyManager;
import com.lansadex.remote.prc.content.property.PropertyManagerWrapper;
import com.lansadex.remote.prc.content.selectionlist.ISelectionListManager;
import com.lansadex.remote.prc.content.selectionlist.IXPSelectionListManager;
import com.lansadex.remote.prc.content.selectionlist.SelectionListManagerWrapper;

/**
 * Holds no state besides the wrapped factory, so every answer reflects whatever the wrapped
 * factory returns at call time.
 */
public class ContentFactoryWrapper implements IContentFactory { 
    
    private IXPContentFactory wrappedInterface;
    
    /**
     * The argument is stored as given; a null factory is accepted here and only shows up as a
     * NullPointerException once a getter or toString runs.
     */
    public ContentFactoryWrapper(IXPContentFactory wrappedInterface) {
        this.wrappedInterface = wrappedInterface; 
    }

    /**
     * Gives callers that need the XP-level API the same factory reference passed to the
     * constructor.
     */
    public Object getUnderlyingObject() {
        return wrappedInterface;
    }
    
    public String toString() {
        return wrappedInterface.toString();
    }    
    public IContentItemManager getContentItemManager() {
        IXPContentItemManager resultRaw = wrappedInterface.getContentItemManager();
        // The null check lets a missing manager reach the caller as null; the same check-then-wrap
        // pattern repeats in every getter below.
        IContentItemManager result = (resultRaw == null ? null : new ContentItemManagerWrapper(resultRaw)); 
        return result;
    }
    public IDataEntryTemplateManager getDataEntryTemplateManager() {
        IXPDataEntryTemplateManager resultRaw = wrappedInterface.getDataEntryTemplateManager();
        IDataEntryTemplateManager result = (resultRaw == null ? null : new DataEntryTemplateManagerWrapper(resultRaw)); 
        return result;
    }
    public IFolderManager getFolderManager() {
        IXPFolderManager resultRaw = wrappedInterface.getFolderManager();
        IFolderManager result = (resultRaw == null ? null : new FolderManagerWrapper(resultRaw)); 
        return result;
    }
    public IPresentationTemplateManager getPresentationTemplateManager() {
        IXPPresentationTemplateManager resultRaw = wrappedInterface.getPresentationTemplateManager();
        // Presentation templates have two managers, this one and the publishable one below, and
        // each is fetched and wrapped on its own.
        IPresentationTemplateManager result = (resultRaw == null ? null : new PresentationTemplateManagerWrapper(resultRaw)); 
        return result;
    }
    public IPropertyManager getPropertyManager() {
        IXPPropertyManager resultRaw = wrappedInterface.getPropertyManager();
        IPropertyManager result = (resultRaw == null ? null : new PropertyManagerWrapper(resultRaw)); 
        return result;
    }
    public IPublishablePresentationTemplateManager getPublishablePresentationTemplateManager() {
        IXPPublishablePresentationTemplateManager resultRaw = wrappedInterface.getPublishablePresentationTemplateManager();
        IPublishablePresentationTemplateManager result = (resultRaw == null ? null : new PublishablePresentationTemplateManagerWrapper(resultRaw)); 
        return result;
    }
    public ISelectionListManager getSelectionListManager() {
        IXPSelectionListManager resultRaw = wrappedInterface.getSelectionListManager();
        // As with the other getters, a new SelectionListManagerWrapper is created per call, so
        // results should not be compared by identity.
        ISelectionListManager result = (resultRaw == null ? null : new SelectionListManagerWrapper(resultRaw)); 
        return result;
    }
}
