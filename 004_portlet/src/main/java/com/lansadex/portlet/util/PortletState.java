package com.lansadex.portlet.util;

import javax.portlet.Portlet;

/**
 * The run-time state of one portlet of a portlet application: its initialized instance, whether
 * it is unavailable (for a while or for good), and whether its application is being unloaded.
 */
public final class PortletState {
    private Portlet m_initPortlet;
    /** Until when the portlet is unavailable (ms); Long.MAX_VALUE for good, 0 when available. */
    private long m_unavailableUntil;
    private boolean m_unloading;

    public Portlet getInitPortlet() {
        return m_initPortlet;
    }

    public void setInitPortlet(final Portlet portlet) {
        m_initPortlet = portlet;
    }

    /**
     * A portlet made unavailable for some seconds becomes available again once they are over.
     */
    public boolean isUnavailable() {
        return System.currentTimeMillis() < m_unavailableUntil;
    }

    public void setUnavailable(final boolean permanent, final int seconds) {
        m_unavailableUntil = permanent ? Long.MAX_VALUE : System.currentTimeMillis() + 1000L * seconds;
    }

    public boolean isUnloading() {
        return m_unloading;
    }

    void setUnloading() {
        m_unloading = true;
    }
}
