package com.lansadex.remote.prc.content.selectionlist;

/**
 * The XP form of ISelectionListManager.
 */
public interface IXPSelectionListManager
{
}
