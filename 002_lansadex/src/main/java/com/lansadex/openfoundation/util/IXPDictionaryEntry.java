package com.lansadex.openfoundation.util;

/**
 * One key and its value.
 */
public interface IXPDictionaryEntry
{
    Object GetKey();

    Object GetValue();
}
