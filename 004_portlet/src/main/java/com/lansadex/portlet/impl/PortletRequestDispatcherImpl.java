package com.lansadex.portlet.impl;

import java.io.IOException;

import javax.portlet.PortletException;
import javax.portlet.PortletRequestDispatcher;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;

import org.apache.log4j.Logger;

/**
 * Implementation of the JSR-168 {@link javax.portlet.PortletRequestDispatcher} interface
 * that wraps a servlet <code>RequestDispatcher</code>.
 */

public final class PortletRequestDispatcherImpl implements
		                                        PortletRequestDispatcher {

	static final Logger logger = Logger.getLogger(PortletRequestDispatcherImpl.class);

    /** The wrapped servlet dispatcher. */
	private RequestDispatcher m_requestDispatcher;

	/**
	 * True only for dispatchers made by the one-argument constructor; only path-based dispatchers
	 * set the servlet include attributes and add a query string.
	 */
	private boolean m_namedDispatcher;

	private String m_queryString;
	
	private String m_requestURI;
	
	private String m_servletPath;
	
	private String m_pathInfo;

	
	public PortletRequestDispatcherImpl(RequestDispatcher requestDispatcher) {
		m_requestDispatcher = requestDispatcher;
		m_namedDispatcher = true;
		logger.debug("PortletRequestDispatcherImpl: " + 
			"Creating named dispatcher");
	}
	
	public PortletRequestDispatcherImpl(RequestDispatcher requestDispatcher,
				String path, String servletPath, String pathInfo) {
		
		m_requestDispatcher = requestDispatcher;
		m_namedDispatcher = false;
		m_servletPath = servletPath;
		m_pathInfo = pathInfo;
		
		// The path is split at the first '?': "/view.jsp?a=1&b=2" gives URI "/view.jsp" and query
		// "a=1&b=2", and "/view.jsp?" gives an empty, non-null query. With no '?' the query string
		// stays null.
		int questPos = path.indexOf('?');
		if ( questPos > -1 ) {
			m_queryString = path.substring(questPos + 1);
			m_requestURI = path.substring(0, questPos);
		
			logger.debug("PortletRequestDispatcherImpl: " +
                "Creating dispatcher with query string [" + m_queryString +
                "], request URI [" + m_requestURI + "]");
		} else {
			m_requestURI = path;
			questPos = path.length();
			logger.debug("PortletRequestDispatcherImpl: " +
                "Creating dispatcher with request URI [" + m_requestURI + "]");
		}
	}
	/**
	 * Sets the attributes <br>
	 * javax.portlet.request, javax.portlet.response <br>
	 * and javax.portlet.config <br>
	 * on the request and includes the wrapped dispatcher.
	 * <p>
	 * If this is not a named dispatcher, the javax.servlet.include.* attributes
	 * are set as well and the query string, if any, is added to the render request.
	 * </p>
	 * Afterwards the request and response attributes and the included state
	 * of the request are cleared.
	 * 
	 * @param request			The portlet render request 
	 * @param response			The portlet render response 
	 * @throws PortletException if the included servlet throws an exception.
	 * @throws IOException if the dispatcher cannot include the resource
	 */
	public void include(RenderRequest request, RenderResponse response)
		throws PortletException, IOException 
	{
		logger.debug("Begin include");
		
		// The request and response must be this package's implementations; any other type fails
		// these casts before any state is changed.
		RenderRequestImpl renderRequestImpl = (RenderRequestImpl)request;
		RenderResponseImpl renderResponseImpl = (RenderResponseImpl)response;
		try {
			((PortletRequestImpl)renderRequestImpl).setIncluded(true);
			renderResponseImpl.setIncluded(true);
			
			((PortletRequestImpl)renderRequestImpl).setAttribute(
				"javax.portlet.request", request);
			
			((PortletRequestImpl)renderRequestImpl).setAttribute(
				"javax.portlet.response", response);		
		
			((PortletRequestImpl)renderRequestImpl).setAttribute(
				"javax.portlet.config",
				(renderRequestImpl).getPortletConfig());			
			
			if ( ! m_namedDispatcher ) {
				/*
				 * If the dispatcher was obtained 
				 * by a call to getRequestDispatcher(java.lang.String) 
				 * and it does not represent a named dispatcher and 
				 * the portlet request is not something else than 
				 * a render request there are additional request attributes 
				 * available for use with include.
				 */
				((PortletRequestImpl)renderRequestImpl).setAttribute(
					"javax.servlet.include.request_uri",
					request.getContextPath() + m_requestURI);

				((PortletRequestImpl)renderRequestImpl).setAttribute(
					"javax.servlet.include.context_path",
					request.getContextPath());
				
				((PortletRequestImpl)renderRequestImpl).setAttribute(
					"javax.servlet.include.servlet_path",
					m_servletPath);
				
				((PortletRequestImpl)renderRequestImpl).setAttribute(
					"javax.servlet.include.path_info",
					m_pathInfo);

				((PortletRequestImpl)renderRequestImpl).setAttribute(
					"javax.servlet.include.query_string",
					m_queryString);
	
				// Only a non-null query is merged into the render request, so a path without '?'
				// adds no parameters.
				if ( null != m_queryString ) {
					renderRequestImpl.addQueryString(m_queryString);
					logger.debug(
						"Adding query string to render request: [" +
                        m_queryString + "]");
				}
				
			} 
			m_requestDispatcher.include(renderRequestImpl, renderResponseImpl);
			
		} catch ( IOException ex ) {
			throw ex;
		} catch ( ServletException ex ) {
			// wrap the servlet failure (or its root cause) in a PortletException
			if ( ex.getRootCause() != null ) {
				// When there is a root cause it is wrapped directly, so the PortletException
				// carries the servlet's original failure rather than the ServletException.
				throw new PortletException(ex.getRootCause());
			} else {
				throw new PortletException(ex);
			}
		} finally {
			// clear the included state and the attributes set above
			
			((PortletRequestImpl)renderRequestImpl).setIncluded(false);
			renderResponseImpl.setIncluded(false);

			// This cleanup runs after failures too. Only the request and response attributes, and
			// for path dispatchers the javax.servlet.include attributes, are removed;
			// javax.portlet.config stays on the request.
			request.removeAttribute("javax.portlet.request");
			((PortletRequestImpl)renderRequestImpl).removeAttribute(
				"javax.portlet.response");
			
			if ( ! m_namedDispatcher ) {
				request.removeAttribute("javax.servlet.include.request_uri");
				request.removeAttribute("javax.servlet.include.context_path");
				request.removeAttribute("javax.servlet.include.servlet_path");
				request.removeAttribute("javax.servlet.include.path_info");
				request.removeAttribute("javax.servlet.include.query_string");
			} 
		}

		logger.debug("End include");
	}

}
