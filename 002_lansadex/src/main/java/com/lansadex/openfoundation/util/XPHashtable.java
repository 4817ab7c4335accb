package com.lansadex.openfoundation.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A thread-safe map of keys to values. Unlike java.util.Hashtable it keeps null values: a key
 * put with null is still contained.
 */
public class XPHashtable implements IXPDictionary
{
    private HashMap map;

    public XPHashtable()
    {
        map = new HashMap();
    }

    public XPHashtable(int capacity)
    {
        map = new HashMap(capacity);
    }

    public synchronized void Clear()
    {
        map.clear();
    }

    /**
     * A shallow copy: the keys and values themselves are shared.
     */
    public synchronized Object Clone()
    {
        XPHashtable copy = new XPHashtable(map.size());
        copy.map.putAll(map);
        return copy;
    }

    public synchronized boolean ContainsKey(Object key)
    {
        return map.containsKey(key);
    }

    /**
     * The value of the key, or null when the key is absent.
     */
    public synchronized Object GetElement(Object key)
    {
        return map.get(key);
    }

    /**
     * An enumerator over a copy of the entries, so that the table may change while it is walked.
     */
    public synchronized IXPDictionaryEnumerator GetEnumerator()
    {
        final Iterator entries = new ArrayList(map.entrySet()).iterator();
        return new IXPDictionaryEnumerator()
        {
            private IXPDictionaryEntry current;

            public boolean MoveNext()
            {
                if (!entries.hasNext())
                    return false;
                final Map.Entry entry = (Map.Entry) entries.next();
                current = new IXPDictionaryEntry()
                {
                    public Object GetKey()
                    {
                        return entry.getKey();
                    }

                    public Object GetValue()
                    {
                        return entry.getValue();
                    }
                };
                return true;
            }

            public Object GetCurrent()
            {
                return current;
            }

            public IXPDictionaryEntry GetCurrentDictionaryEntry()
            {
                return current;
            }
        };
    }

    /**
     * An enumerator over a copy of the keys.
     */
    public synchronized IXPEnumerator GetKeys()
    {
        return new XPArrayList.Enumerator(new ArrayList(map.keySet()).iterator());
    }

    public synchronized int GetSize()
    {
        return map.size();
    }

    public synchronized boolean IsEmpty()
    {
        return map.isEmpty();
    }

    /**
     * Inserts or replaces; the value may be null.
     */
    public synchronized void PutElement(Object key, Object value)
    {
        map.put(key, value);
    }

    public synchronized void RemoveElement(Object key)
    {
        map.remove(key);
    }
}
