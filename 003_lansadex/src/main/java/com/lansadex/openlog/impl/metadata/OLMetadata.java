package com.lansadex.openlog.impl.metadata;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import com.lansadex.openfoundation.util.IXPDictionaryEntry;
import com.lansadex.openfoundation.util.IXPDictionaryEnumerator;
import com.lansadex.openfoundation.util.XPHashtable;
import com.lansadex.openfoundation.util.XPStringBuilder;
import com.lansadex.openkernel.log.metadata.IOKLogMetadata;
import com.lansadex.openlog.impl.util.StringUtils;

/**
 * Metadata properties. On the wire they are one URL-encoded field, name=value pairs joined by '&',
 * which holds no tab.
 */
public class OLMetadata implements IOKLogMetadata
{
    private XPHashtable m_properties;

    public OLMetadata(int initialCapacity)
    {
        m_properties = new XPHashtable(initialCapacity);
    }

    public OLMetadata(String urlEncoded)
    {
        m_properties = new XPHashtable(10);
        String[] pairs = StringUtils.split(urlEncoded, "&", 0);
        int numPairs = (null == pairs) ? 0 : pairs.length;
        for (int i = 0; i < numPairs; i++)
        {
            String[] nameAndValue = StringUtils.split(pairs[i], "=", 2);
            if (2 == nameAndValue.length)
                m_properties.PutElement(decode(nameAndValue[0]), decode(nameAndValue[1]));
        }
    }

    public void SetProperty(String name, String value)
    {
        m_properties.PutElement(name, value);
    }

    public String GetProperty(String name)
    {
        return (String) m_properties.GetElement(name);
    }

    public int GetNumProperties()
    {
        return m_properties.GetSize();
    }

    /**
     * Adds the other set's properties; a property of the same name takes the other set's value.
     */
    public void Merge(OLMetadata other)
    {
        IXPDictionaryEnumerator entries = other.m_properties.GetEnumerator();
        while (entries.MoveNext())
        {
            IXPDictionaryEntry entry = entries.GetCurrentDictionaryEntry();
            m_properties.PutElement(entry.GetKey(), entry.GetValue());
        }
    }

    public String toURLEncodedString()
    {
        XPStringBuilder buffer = new XPStringBuilder(256);
        IXPDictionaryEnumerator entries = m_properties.GetEnumerator();
        while (entries.MoveNext())
        {
            IXPDictionaryEntry entry = entries.GetCurrentDictionaryEntry();
            if (buffer.GetLength() > 0)
                buffer.Append('&');
            buffer.Append(encode((String) entry.GetKey()));
            buffer.Append('=');
            buffer.Append(encode((String) entry.GetValue()));
        }
        return buffer.ToString();
    }

    private static String encode(String s)
    {
        try
        {
            return URLEncoder.encode(null == s ? "" : s, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            throw new IllegalStateException(e);
        }
    }

    private static String decode(String s)
    {
        try
        {
            return URLDecoder.decode(s, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
