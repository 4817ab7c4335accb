package com.lansadex.remote.util;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map of names to string values, in the order they were first put.
 */
public class NamedValueMap
{
    private LinkedHashMap map = new LinkedHashMap();

    public NamedValueMap()
    {
    }

    /**
     * Fills the map with the pairs of the array; a later pair with a name replaces an earlier one.
     */
    public NamedValueMap(NamedValue[] namedValues)
    {
        if (namedValues != null)
            for (int i = 0; i < namedValues.length; i++)
                put(namedValues[i].getName(), namedValues[i].getValue());
    }

    /**
     * The value of the name, or null.
     */
    public String getValue(String name)
    {
        return (String) map.get(name);
    }

    /**
     * Sets the value of the name; returns the value it had, or null.
     */
    public String put(String name, String value)
    {
        return (String) map.put(name, value);
    }

    public NamedValue[] toArray()
    {
        NamedValue[] result = new NamedValue[map.size()];
        int i = 0;
        for (Iterator entries = map.entrySet().iterator(); entries.hasNext(); i++)
        {
            Map.Entry entry = (Map.Entry) entries.next();
            result[i] = new NamedValue((String) entry.getKey(), (String) entry.getValue());
        }
        return result;
    }
}
