package com.lansadex.remote.prc.content.item;

/**
 * The XP form of IContentItemManager.
 */
public interface IXPContentItemManager
{
}
