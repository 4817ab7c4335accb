package com.lansadex.openfoundation.util;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A growable list, indexed from 0, that holds any object, null included.
 */
public class XPArrayList implements IXPList
{
    private ArrayList list;

    public XPArrayList()
    {
        list = new ArrayList();
    }

    public XPArrayList(int capacity)
    {
        list = new ArrayList(capacity);
    }

    public void Add(Object element)
    {
        list.add(element);
    }

    public void Clear()
    {
        list.clear();
    }

    public boolean Contains(Object element)
    {
        return list.contains(element);
    }

    public Object GetElement(int index)
    {
        return list.get(index);
    }

    /**
     * An enumerator over a copy of the elements, so that the list may change while it is walked.
     */
    public IXPEnumerator GetEnumerator()
    {
        return new Enumerator(new ArrayList(list).iterator());
    }

    public int GetSize()
    {
        return list.size();
    }

    /**
     * Removes the first element equal to the one given.
     */
    public void Remove(Object element)
    {
        list.remove(element);
    }

    public void RemoveAt(int index)
    {
        list.remove(index);
    }

    public void SetElement(int index, Object element)
    {
        list.set(index, element);
    }

    public Object[] ToArray()
    {
        return list.toArray();
    }

    /**
     * Fills the array given, when it is large enough, and returns it; otherwise returns a new
     * array of the same type.
     */
    public Object[] ToArray(Object[] array)
    {
        return list.toArray(array);
    }

    static class Enumerator implements IXPEnumerator
    {
        private Iterator iterator;
        private Object current;

        Enumerator(Iterator iterator)
        {
            this.iterator = iterator;
        }

        public boolean MoveNext()
        {
            if (!iterator.hasNext())
                return false;
            current = iterator.next();
            return true;
        }

        public Object GetCurrent()
        {
            return current;
        }
    }
}
