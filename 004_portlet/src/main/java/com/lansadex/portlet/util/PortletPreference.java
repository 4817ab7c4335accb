package com.lansadex.portlet.util;

import java.util.LinkedList;

/**
 * One &lt;preference&gt; of portlet.xml: its name, its values and whether it is read-only.
 */
public final class PortletPreference {
    private String m_name;
    private final LinkedList m_values = new LinkedList();
    private boolean m_readOnly;

    public String getName() {
        return m_name;
    }

    public void setName(final String name) {
        m_name = name;
    }

    public void addValue(final String value) {
        m_values.add(value);
    }

    /** The &lt;read-only&gt; element: "true" makes the preference read-only. */
    public void setReadOnly(final String readOnly) {
        m_readOnly = "true".equalsIgnoreCase(readOnly);
    }

    public boolean isModifiable() {
        return !m_readOnly;
    }

    public String[] getValues() {
        return (String[]) m_values.toArray(new String[m_values.size()]);
    }
}
