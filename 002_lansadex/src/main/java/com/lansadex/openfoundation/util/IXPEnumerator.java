package com.lansadex.openfoundation.util;

/**
 * Walks a collection: MoveNext advances, and returns false past the end; GetCurrent reads the
 * element at the cursor. MoveNext is called before the first read.
 */
public interface IXPEnumerator
{
    boolean MoveNext();

    Object GetCurrent();
}
