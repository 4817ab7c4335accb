package com.lansadex.remote.prc.content.item;

/**
 * How the items of a folder are sorted.
 */
public interface IXPItemSorting
{
    /**
     * Returns the order of the items.
     * @rat.property The order of the items.
     * @return the sort type
     */
    XPItemSortType getSortType();

    /**
     * Sets the order of the items.
     * @rat.property The order of the items.
     * @param sortType the new sort type
     */
    void setSortType(XPItemSortType sortType);
}
