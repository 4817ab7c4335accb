package com.lansadex.remote.prc.content.item;

/**
 * An order of items, as the XP layer holds it.
 */
public class XPItemSortType
{
    public Object getNativeObject()
    {
        return null;
    }
}
