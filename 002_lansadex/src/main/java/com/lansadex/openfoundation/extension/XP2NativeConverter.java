package com.lansadex.openfoundation.extension;

import java.util.ArrayList;
import java.util.HashMap;

import com.lansadex.openfoundation.internationalization.XPTimeZone;
import com.lansadex.openfoundation.io.XPFile;
import com.lansadex.openfoundation.io.XPInputStream;
import com.lansadex.openfoundation.util.IXPDictionaryEntry;
import com.lansadex.openfoundation.util.IXPDictionaryEnumerator;
import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.openfoundation.util.XPDateTime;
import com.lansadex.openfoundation.util.XPHashtable;

/**
 * Turns XP values into native Java values.
 */
public class XP2NativeConverter
{
    /**
     * XPHashtable becomes a java.util.Map and XPArrayList a java.util.List, their elements
     * converted in turn; XPInteger becomes Integer, XPDateTime Date, XPInputStream InputStream,
     * XPFile File and XPTimeZone TimeZone. Any other value is returned as it is.
     */
    public static Object Convert(Object value)
    {
        if (value instanceof XPHashtable)
        {
            HashMap map = new HashMap();
            IXPDictionaryEnumerator entries = ((XPHashtable) value).GetEnumerator();
            while (entries.MoveNext())
            {
                IXPDictionaryEntry entry = entries.GetCurrentDictionaryEntry();
                map.put(Convert(entry.GetKey()), Convert(entry.GetValue()));
            }
            return map;
        }
        if (value instanceof XPArrayList)
        {
            XPArrayList xpList = (XPArrayList) value;
            ArrayList list = new ArrayList(xpList.GetSize());
            for (int i = 0; i < xpList.GetSize(); i++)
                list.add(Convert(xpList.GetElement(i)));
            return list;
        }
        if (value instanceof XPInteger)
            return Integer.valueOf(((XPInteger) value).IntValue());
        if (value instanceof XPDateTime)
            return ((XPDateTime) value).GetUnderlyingObject();
        if (value instanceof XPInputStream)
            return ((XPInputStream) value).GetUnderlyingObject();
        if (value instanceof XPFile)
            return ((XPFile) value).GetUnderlyingObject();
        if (value instanceof XPTimeZone)
            return ((XPTimeZone) value).GetUnderlyingObject();
        return value;
    }
}
