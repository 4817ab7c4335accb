/*
 * Static entry point that adapts servlet request and response objects into XP types, builds the XP
 * portlet context from them, and wraps it as IPortletContext.
 */
package com.lansadex.remote.portlet;

public class PortletContextFactory {
	private PortletContextFactory() {
	}
	
	public static IPortletContext createPortletContext(javax.servlet.http.HttpServletRequest req, javax.servlet.http.HttpServletResponse resp) {
		return new PortletContextWrapper(com.lansadex.remote.portlet.xp.XPPortletContextFactory.createPortletContext(new com.lansadex.openfoundation.web.XPRequest(req, false), new com.lansadex.openfoundation.web.XPResponse(resp)));
	}	}
