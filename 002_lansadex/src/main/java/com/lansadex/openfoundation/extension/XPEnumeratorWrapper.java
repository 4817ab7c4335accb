package com.lansadex.openfoundation.extension;

import java.util.Enumeration;
import java.util.NoSuchElementException;

import com.lansadex.openfoundation.util.IXPEnumerator;

/**
 * An IXPEnumerator as a java.util.Enumeration.
 */
public class XPEnumeratorWrapper implements Enumeration
{
    private IXPEnumerator enumerator;
    private boolean moved;
    private boolean hasNext;

    public XPEnumeratorWrapper(IXPEnumerator enumerator)
    {
        this.enumerator = enumerator;
    }

    public boolean hasMoreElements()
    {
        if (!moved)
        {
            hasNext = enumerator.MoveNext();
            moved = true;
        }
        return hasNext;
    }

    public Object nextElement()
    {
        if (!hasMoreElements())
            throw new NoSuchElementException();
        moved = false;
        return enumerator.GetCurrent();
    }
}
