/*
 * Holds portal-wide information filled in through the set and add methods: an info string, string
 * properties, and the supported portlet modes and window states, which the getters hand out as
 * enumerations. Modes and states keep their insertion order, and adding the same name twice stores
 * it twice.
 */
package com.lansadex.portlet.impl;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.portlet.PortalContext;
import javax.portlet.PortletMode;
import javax.portlet.WindowState;

import org.apache.log4j.Logger;

public final class PortalContextImpl implements PortalContext {

	private static final Logger logger = Logger.getLogger(PortalContextImpl.class);

	private final Hashtable m_properties = new Hashtable();
	private String m_portalInfo;
	private final Vector m_portletModes = new Vector();
	private final Vector m_windowStates = new Vector();
	
	public void setPortalInfo(String info) {
		m_portalInfo = info;
	}

	public String getPortalInfo() {
		return m_portalInfo;
	}

	public void setProperty(String name, String value) {
		// Hashtable throws NullPointerException for a null name or value, so both must be
		// non-null.
		m_properties.put(name, value);
	}

	public String getProperty(String name) throws IllegalArgumentException {
		if (null == name) {
			throw new IllegalArgumentException("Property name cannot be null.");
		}
		return (String) m_properties.get(name);
	}

	public Enumeration getPropertyNames() {
		return m_properties.keys();
	}

	public Enumeration getSupportedPortletModes() {
		return m_portletModes.elements();
	}

	public Enumeration getSupportedWindowStates() {
		return m_windowStates.elements();
	}

	public void addPortletMode(String mode) {
		PortletMode myMode = new PortletMode(mode);
		if (null != myMode) {
			logger.debug("addPortletMode: adding " + mode + " portlet mode");
			m_portletModes.add(myMode);
		}
	}

	public void addWindowState(String state) {
		WindowState myState = new WindowState(state);
		if (null != myState) {
			logger.debug("addWindowState: adding " + state + " window state");
			m_windowStates.add(myState);
		}
	}

}
