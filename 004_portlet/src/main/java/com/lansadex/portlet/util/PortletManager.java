package com.lansadex.portlet.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.portlet.WindowState;

/**
 * Holds the portlets of each portlet application, keyed by the web application's display name:
 * their descriptors, their run-time states, the user attributes and the window states the
 * application may use.
 */
public final class PortletManager {
    private static final PortletManager MANAGER = new PortletManager();
    /** context name -> (portlet name -> PortletDescriptor) */
    private final Map m_descriptors = new Hashtable();
    /** context name -> (portlet name -> PortletState) */
    private final Map m_states = new Hashtable();
    /** context name -> the PortletDigester that read its portlet.xml */
    private final Map m_digesters = new Hashtable();

    private PortletManager() {
    }

    public static PortletManager getInstance() {
        return MANAGER;
    }

    /**
     * Registers a portlet application from its read portlet.xml: a descriptor and a fresh state
     * for each portlet.
     */
    public void addContext(final String contextName, final PortletDigester digester) {
        final HashMap descriptors = digester.createDescriptors(contextName);
        final Map states = new Hashtable();
        for (Iterator iter = descriptors.keySet().iterator(); iter.hasNext(); ) {
            states.put(iter.next(), new PortletState());
        }
        m_digesters.put(contextName, digester);
        m_descriptors.put(contextName, descriptors);
        m_states.put(contextName, states);
    }

    /** The descriptor of the portlet, or null if the application has no such portlet. */
    public PortletDescriptor getPortletDescriptor(final String contextName, final String portletName) {
        final Map descriptors = (Map) m_descriptors.get(contextName);
        return null == descriptors ? null : (PortletDescriptor) descriptors.get(portletName);
    }

    public PortletState getPortletState(final String contextName, final String portletName) {
        return (PortletState) getPortletStateMap(contextName).get(portletName);
    }

    /** portlet name -> PortletState of the application; empty for an application not registered. */
    public Map getPortletStateMap(final String contextName) {
        final Map states = (Map) m_states.get(contextName);
        return null == states ? Collections.EMPTY_MAP : states;
    }

    /** Forgets the application; the states it had are marked as unloading. */
    public void removeContext(final String contextName) {
        final Map states = (Map) m_states.remove(contextName);
        if (null != states) {
            for (Iterator iter = states.values().iterator(); iter.hasNext(); ) {
                ((PortletState) iter.next()).setUnloading();
            }
        }
        m_descriptors.remove(contextName);
        m_digesters.remove(contextName);
    }

    /** The names of the user attributes that portlet.xml declares. */
    public List getUserInfo(final String contextName) {
        return ((PortletDigester) m_digesters.get(contextName)).getUserInfo();
    }

    /** normal, maximized, minimized and the custom states of portlet.xml that the portal supports. */
    public boolean isSupportedWindowState(final String contextName, final WindowState state) {
        final PortletDigester digester = (PortletDigester) m_digesters.get(contextName);
        return null != digester && digester.getWindowStates().contains(state);
    }
}
