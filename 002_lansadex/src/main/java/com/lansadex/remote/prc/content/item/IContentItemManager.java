package com.lansadex.remote.prc.content.item;

/**
 * Manages the portal's content items. No caller uses one yet, so it has no members.
 */
public interface IContentItemManager
{
}
