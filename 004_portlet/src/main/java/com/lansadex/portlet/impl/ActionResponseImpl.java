/*
 * Collects the outcome of a portlet action: a new portlet mode, window state and render
 * parameters, or else a redirect location, which are then read back through the getters. A
 * redirect and state changes exclude each other: every setter throws once sendRedirect has
 * succeeded, and sendRedirect throws once any setter has set m_stateChanged. Modes are checked
 * against the portlet descriptor and window states against the PortletManager singleton before
 * they are stored. None of these methods write anything to the servlet response.
 */
package com.lansadex.portlet.impl;

import com.lansadex.portlet.util.PortletDescriptor;
import com.lansadex.portlet.util.PortletManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.portlet.ActionResponse;
import javax.portlet.PortletMode;
import javax.portlet.PortletModeException;
import javax.portlet.WindowState;
import javax.portlet.WindowStateException;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

public final class ActionResponseImpl extends PortletResponseImpl implements ActionResponse {
	
	private static final Logger logger = Logger.getLogger(ActionResponseImpl.class);

	/**
	 * Maps each parameter name to a String[]; the single-value setter wraps its value in a
	 * one-element array, so every entry has the same shape.
	 */
	private final Map m_renderParams = new HashMap();
	private final PortletDescriptor m_descriptor;
	
	private PortletMode m_mode;
	private WindowState m_state;
	private boolean m_redirectCalled;
	/**
	 * Set by every successful setter, even when the new value equals the old one, and never
	 * cleared; it is what makes sendRedirect refuse.
	 */
	private boolean m_stateChanged;
	private String m_redirectString;
	
	public ActionResponseImpl(HttpServletResponse res, PortletDescriptor descriptor) {
		super(res, -100);

		m_descriptor = descriptor;
		logger.info("Creating action response on servlet context: [" 
				+ descriptor.getServletContext() + "], portlet name: [" 
				+ descriptor.getPortletName() + "]");
	}

	public void setPortletMode(PortletMode portletMode) throws PortletModeException, java.lang.IllegalStateException {
		logger.debug("Begin setPortletMode");
		boolean portletModeOkay;
		if (m_redirectCalled) {
			throw new IllegalStateException("Portlet State cannot be set after redirection.");
		}
		
		// VIEW is always allowed; other modes must be declared in the portlet descriptor
		if (portletMode.equals(PortletMode.VIEW)) {   
			portletModeOkay = true;
		} else {
			logger.debug("setPortletMode: " + "Checking if " + portletMode.toString() + " mode is supported");
			// Other modes are looked up only for the text/html content type, so a mode that the
			// descriptor declares only for another content type is rejected.
			portletModeOkay = m_descriptor.isSupportedPortletMode(
					"text/html", portletMode);
		}
		if (!portletModeOkay) {
			throw new PortletModeException("Portlet Mode not supported.", portletMode);
		}
		// Reached only after validation, so a rejected mode leaves both m_mode and m_stateChanged
		// unchanged.
		m_stateChanged = true;
		m_mode = portletMode;
		logger.debug("End setPortletMode");
	}

	public PortletMode getPortletMode() {
		return m_mode;
	}

	public boolean isRedirected() {
		return m_redirectCalled;
	}

	public void setRenderParameter(java.lang.String key, java.lang.String value) throws java.lang.IllegalArgumentException, java.lang.IllegalStateException {
		logger.debug("Begin setRenderParameter(String, String)");
		
		if (null == key) {
			throw new IllegalArgumentException("Key cannot be null.");
		}
		
		if (m_redirectCalled) {
			throw new IllegalStateException("Render parameters cannot be set after redirection.");
		}

		// A null value is not rejected; it is stored as a one-element array holding null.
		m_renderParams.put(key, new String[] {value});
		m_stateChanged = true;
		logger.debug(
			"setRenderParameter: "
				+ "adding key ["
				+ key
				+ "]"
				+ ", value ["
				+ value
				+ "]");
		logger.debug("End setRenderParameter(String, String)");
	}

	public void setRenderParameter(java.lang.String key, java.lang.String[] values) throws java.lang.IllegalArgumentException, java.lang.IllegalStateException {
		logger.debug("Begin setRenderParameter(String, String[])");
		if (null == key || (!(key instanceof String))) {
			throw new IllegalArgumentException("Key cannot be null and must be a String.");
		}
		
		if (m_redirectCalled) {
			throw new IllegalStateException("Render parameters cannot be set after redirection.");
		}

		m_stateChanged = true;
		// Unlike the single-value form, the array is stored by reference, so a null array is kept
		// and later changes to the caller's array show up in the map.
		m_renderParams.put(key, values);
		logger.debug("End setRenderParameter(String, String[])");
	}

	public void setRenderParameters(java.util.Map parameters) throws java.lang.IllegalArgumentException, java.lang.IllegalStateException {
		logger.debug("Begin setRenderParameter(Map)");
		if (null == parameters) {
			throw new IllegalArgumentException("Parameters cannot be null.");
		}
		
		if (m_redirectCalled) {
			throw new IllegalStateException("Portlet State cannot be set after redirection.");
		}
		
		// Every entry is validated before the stored map is touched, so a bad entry leaves the old
		// parameters in place. Any exception raised here is rethrown as IllegalArgumentException
		// with the same message. For example, a Hashtable argument throws NullPointerException
		// from contains(null), and that surfaces as IllegalArgumentException with a null message.
		try {
			Set keys = parameters.keySet();
			if (keys.contains(null)) {
				throw new IllegalArgumentException("Keys cannot be null.");
			}
			
			Iterator iter = parameters.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();
				
				if (!(entry.getKey() instanceof String)) {
					throw new IllegalArgumentException("Key must not be null and must be of type java.lang.String.");
				}
				if (!(entry.getValue() instanceof String[])) {
					throw new IllegalArgumentException("Value must not be null and must be of type java.lang.String[].");
				}
			}
		} catch (Exception e) {
			throw new IllegalArgumentException(e.getMessage());
		}

		// All previously set render parameters are replaced by the given map.
		m_renderParams.clear();
		// putAll copies the entries, but the String[] arrays themselves stay shared with the
		// caller's map.
		m_renderParams.putAll(parameters);
		m_stateChanged = true;
		logger.debug("End setRenderParameter(Map)");
	}

	public java.util.Map getRenderParameters() {
		// Returns the internal map itself, not a copy.
		return m_renderParams;
	}

	public void setWindowState(WindowState windowState) throws WindowStateException, java.lang.IllegalStateException {
		logger.debug("Begin setWindowState");
		boolean windowStateOkay;
		if (m_redirectCalled) {
			throw new IllegalStateException("Window state cannot be set after redirection.");
		}
		
		// NORMAL always passes; any other state is checked per servlet context, not per portlet.
		if (windowState.equals(WindowState.NORMAL)) {
			windowStateOkay = true;
		} else {
			// states other than NORMAL must be supported for this servlet context
			windowStateOkay = PortletManager.getInstance().isSupportedWindowState(
					m_descriptor.getServletContext(),windowState);
		}
		
		if (!windowStateOkay) {
			throw new WindowStateException("Window State not allowed.", windowState);
		}
		m_stateChanged = true;
		m_state = windowState;
		logger.debug("End setWindowState");
	}

	public WindowState getWindowState() {
		return m_state;
	}

	public void sendRedirect(java.lang.String location) throws java.lang.IllegalArgumentException, java.lang.IllegalStateException, java.io.IOException {
		logger.debug("Begin setRenderParameter");
		
		if (null == location) {
			throw new IllegalArgumentException();
		}
		
		if (!location.startsWith("/") && location.indexOf("://") == -1) {
			throw new IllegalArgumentException("Url must be a full url or start with /.");
		}
		
		// A redirect is allowed only if no setter has succeeded on this response.
		if (m_stateChanged) {
			throw new IllegalStateException();
		}
		m_redirectCalled = true;
		logger.info("sendRedirect - redirecting to: [" + location + "]");
		
		// Only the location is recorded; nothing is sent to the servlet response here.
		m_redirectString = location;
		
		logger.debug("End sendRedirect");
	}
	
	// Returns the location passed to sendRedirect
	public String getRedirectString(){
		// Null until sendRedirect succeeds.
		logger.info("getRedirectString - m_redirectString = " + m_redirectString);
		return m_redirectString;
	}
}
