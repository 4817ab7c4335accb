package com.lansadex.remote.prc.content.selectionlist;

/**
 * Manages the portal's selection lists. No caller uses one yet, so it has no members.
 */
public interface ISelectionListManager
{
}
