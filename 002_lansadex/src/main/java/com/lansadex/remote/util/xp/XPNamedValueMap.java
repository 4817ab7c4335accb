package com.lansadex.remote.util.xp;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map of names to string values, in the order they were first put.
 */
public class XPNamedValueMap
{
    private LinkedHashMap map = new LinkedHashMap();

    public XPNamedValueMap()
    {
    }

    /**
     * Fills the map with the pairs of the array; a later pair with a name replaces an earlier one.
     */
    public XPNamedValueMap(XPNamedValue[] namedValues)
    {
        if (namedValues != null)
            for (int i = 0; i < namedValues.length; i++)
                put(namedValues[i].getName(), namedValues[i].getValue());
    }

    public void Clear()
    {
        map.clear();
    }

    /**
     * The count of names.
     */
    public int GetSize()
    {
        return map.size();
    }

    /**
     * The value of the name, or null.
     */
    public String get(String name)
    {
        return (String) map.get(name);
    }

    /**
     * The value of the key, or def when the map holds none.
     */
    public Object get(Object key, Object def)
    {
        Object value = map.get(key);
        return value == null ? def : value;
    }

    /**
     * Sets the value of the name; returns the value it had, or null.
     */
    public String put(String name, String value)
    {
        return (String) map.put(name, value);
    }

    public XPNamedValue[] toArray()
    {
        XPNamedValue[] result = new XPNamedValue[map.size()];
        int i = 0;
        for (Iterator entries = map.entrySet().iterator(); entries.hasNext(); i++)
        {
            Map.Entry entry = (Map.Entry) entries.next();
            result[i] = new XPNamedValue((String) entry.getKey(), (String) entry.getValue());
        }
        return result;
    }
}
