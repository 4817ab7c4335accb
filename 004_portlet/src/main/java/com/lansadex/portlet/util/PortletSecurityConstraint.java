package com.lansadex.portlet.util;

import java.util.LinkedList;

/**
 * A &lt;security-constraint&gt; of portlet.xml: the portlets of its &lt;portlet-collection&gt;
 * must be reached over a secure transport unless its &lt;transport-guarantee&gt; is NONE.
 */
public final class PortletSecurityConstraint {
    private final LinkedList m_portletNames = new LinkedList();
    private String m_transportGuarantee = "NONE";

    public void addPortletName(final String portletName) {
        m_portletNames.add(portletName);
    }

    public void setTransportGuarantee(final String transportGuarantee) {
        m_transportGuarantee = transportGuarantee;
    }

    public boolean isPortletSecure(final String portletName) {
        return m_portletNames.contains(portletName) && !"NONE".equals(m_transportGuarantee);
    }
}
