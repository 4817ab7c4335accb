package com.lansadex.openfoundation.util;

/**
 * Array helpers.
 */
public class XPArray
{
    /**
     * Copies length elements from source, starting at sourceIndex, to destination, starting at
     * destinationIndex.
     */
    public static void Copy(byte[] source, int sourceIndex, byte[] destination, int destinationIndex, int length)
    {
        System.arraycopy(source, sourceIndex, destination, destinationIndex, length);
    }
}
