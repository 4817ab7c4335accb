package com.lansadex.portlet.impl;

import com.lansadex.portlet.util.PortletDescriptor;
import com.lansadex.remote.portlet.IPortletContext;

import java.util.Enumeration;
import java.util.Map;

import javax.portlet.RenderRequest;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

/**
 * RenderRequest implementation holding the parameters of a particular rendering.
 *
 */
public final class RenderRequestImpl extends PortletRequestImpl implements RenderRequest {
	static final Logger logger = Logger.getLogger(RenderRequestImpl.class);

    /**
     * Constructor for the RenderRequestImpl object. This should only be called from the framework logic.
     */
    public RenderRequestImpl(HttpServletRequest request, PortletContextImpl context, PortletDescriptor info, IPortletContext portletContext, Map renderMap, Map actionMap) {
        // This must come first, because the super constructor supplies m_preferences, which is
        // then marked for render use.
        super(request, context, info, portletContext, renderMap, actionMap);
		super.m_preferences.setRender(true);
        logger.info("Creating render request on portlet: [" + info.getPortletName() + "]");
    }

    /** User interface methods **/
	/**
	 * Obtain the value of a named request parameter during a render.
	 */
    public String getParameter(String name) throws IllegalArgumentException {
        String retval = null;
        // A null name is rejected with IllegalArgumentException before any lookup.
        if (null == name) {
            throw new IllegalArgumentException("Name cannot be null.");
        }
        retval = super.getParameter(name);
        // The logged value is null when the parameter is absent.
        logger.debug("getParameter: name [" + name + "], value [" + retval + "]");
        return retval;
    }

	/**
	 * Obtain a Map of the parameters sent during a render.
	 */
    public Map getParameterMap() {
        Map retval = super.getParameterMap();
        return retval;
    }

	/**
	 * Obtain an <code>Enumeration</code> of <code>String</code>s sent during a render.
	 */
    public Enumeration getParameterNames() {
        Enumeration retval = super.getParameterNames();
        return retval;
    }

	/** Obtain an array of values for a particular parammeter of a render request. */
    public String[] getParameterValues(String name) throws IllegalArgumentException {
        // A null name is rejected with IllegalArgumentException before the superclass lookup.
        if (null == name) {
            throw new IllegalArgumentException("Name cannot be null.");
        }
        String[] retval = super.getParameterValues(name);
        return retval;
    }
}
