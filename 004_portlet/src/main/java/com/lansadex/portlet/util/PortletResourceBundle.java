package com.lansadex.portlet.util;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

/**
 * A resource bundle filled in code: the portlet's &lt;portlet-info&gt; (title, short title,
 * keywords), and the entries of its locale's &lt;resource-bundle&gt; merged in.
 */
public final class PortletResourceBundle extends ResourceBundle {
    private final Hashtable m_entries = new Hashtable();

    public void addPair(final String key, final String value) {
        m_entries.put(key, value);
    }

    public void addPairArray(final String key, final String[] values) {
        m_entries.put(key, values);
    }

    protected Object handleGetObject(final String key) {
        return m_entries.get(key);
    }

    public Enumeration getKeys() {
        return m_entries.keys();
    }
}
