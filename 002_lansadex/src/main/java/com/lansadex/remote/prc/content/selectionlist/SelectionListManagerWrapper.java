package com.lansadex.remote.prc.content.selectionlist;

/**
 * Adapts IXPSelectionListManager to ISelectionListManager.
 */
public class SelectionListManagerWrapper implements ISelectionListManager
{
    private IXPSelectionListManager wrappedInterface;

    public SelectionListManagerWrapper(IXPSelectionListManager wrappedInterface)
    {
        this.wrappedInterface = wrappedInterface;
    }
}
