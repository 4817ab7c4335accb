package com.lansadex.portlet.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Splits a query string ("a=1&amp;b=x%20y") into its decoded names and values.
 */
public final class QSParser {
    private final Vector m_names = new Vector();
    private final Vector m_values = new Vector();

    public QSParser(final String queryString) {
        final String[] pairs = queryString.split("&");
        for (int i = 0; i < pairs.length; i++) {
            if (pairs[i].length() == 0) {
                continue;
            }
            final int equals = pairs[i].indexOf('=');
            m_names.add(decode(equals < 0 ? pairs[i] : pairs[i].substring(0, equals)));
            m_values.add(equals < 0 ? "" : decode(pairs[i].substring(equals + 1)));
        }
    }

    private static String decode(final String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The names, each once, in the order of the query string. */
    public Enumeration getParams() {
        final Vector names = new Vector();
        for (int i = 0; i < m_names.size(); i++) {
            if (!names.contains(m_names.get(i))) {
                names.add(m_names.get(i));
            }
        }
        return names.elements();
    }

    /** The first value of the name, or null. */
    public String getParamValue(final String name) {
        final int index = m_names.indexOf(name);
        return index < 0 ? null : (String) m_values.get(index);
    }
}
