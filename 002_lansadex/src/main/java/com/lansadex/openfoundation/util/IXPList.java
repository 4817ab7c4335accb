package com.lansadex.openfoundation.util;

/**
 * An ordered list, indexed from 0.
 */
public interface IXPList
{
    void Add(Object element);

    Object GetElement(int index);

    int GetSize();
}
