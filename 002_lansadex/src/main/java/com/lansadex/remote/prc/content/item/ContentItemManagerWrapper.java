package com.lansadex.remote.prc.content.item;

/**
 * Adapts IXPContentItemManager to IContentItemManager.
 */
public class ContentItemManagerWrapper implements IContentItemManager
{
    private IXPContentItemManager wrappedInterface;

    public ContentItemManagerWrapper(IXPContentItemManager wrappedInterface)
    {
        this.wrappedInterface = wrappedInterface;
    }
}
