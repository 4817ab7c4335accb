package com.lansadex.openfoundation.util;

/**
 * Walks the entries of a dictionary; GetCurrent and GetCurrentDictionaryEntry both give the
 * entry at the cursor.
 */
public interface IXPDictionaryEnumerator extends IXPEnumerator
{
    IXPDictionaryEntry GetCurrentDictionaryEntry();
}
