package com.lansadex.openfoundation.util;

/**
 * A map of keys to values; a value may be null.
 */
public interface IXPDictionary
{
    boolean ContainsKey(Object key);

    Object GetElement(Object key);

    IXPEnumerator GetKeys();

    void PutElement(Object key, Object value);
}
