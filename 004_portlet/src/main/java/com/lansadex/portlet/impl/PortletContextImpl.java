package com.lansadex.portlet.impl;

import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Set;

import javax.portlet.PortletContext;
import javax.portlet.PortletRequestDispatcher;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;

import org.apache.log4j.Logger;

/**
 * Implementation of the JSR-168 {@link javax.portlet.PortletContext} interface
 * that wraps a <code>ServletContext</code>.
 */
public final class PortletContextImpl implements PortletContext {

	private static final Logger logger = Logger.getLogger(PortletContextImpl.class);

    /** The parent <code>ServletContext</code>. */
    private final ServletContext m_servletContext;


	/**
	 * Constructs a new instance.
	 * 
	 * @param context
	 *            the parent <code>ServletContext</code>
	 */
	public PortletContextImpl(ServletContext context) {
		// The context is stored without a null check, and almost every method below calls it, so a
		// null context fails with NullPointerException on first use rather than here.
		m_servletContext = context;
	}

	/**
	 * Binds an object to a given attribute name in this portlet context. If an
	 * object is already bound to the specified name, this method replaces the
	 * object associated with that name with the new object. Attributes are
	 * accessible from all portlets in the same portlet context. NOte that there
	 * is no guarantee that the values of these attributes are preserved between
	 * restarts.
	 * 
	 * @param name
	 *            the attribute name
	 * @param object
	 *            the object to be bound
	 */
	public void setAttribute(String name, Object object)
			throws IllegalArgumentException {
		// A null name is rejected here, so the caller gets IllegalArgumentException no matter how
		// the container would treat a null name.
		if (null == name) {
			throw new IllegalArgumentException("Attribute name cannot be null.");
		}
		// The lock is taken on the shared servlet context, so concurrent setAttribute calls
		// through any wrapper of the same context are serialised; getAttribute and removeAttribute
		// take no lock.
		synchronized (m_servletContext) {
			logger.debug("setAttribute: Setting attribute [" + name + "] to " +
                m_servletContext.getServletContextName());
			// A null object is passed through, which the servlet API treats like removeAttribute
			// for that name.
			m_servletContext.setAttribute(name, object);
		}
	}

	/**
	 * Returns the object bound to the given attribute name exists for this
	 * portlet context.
	 * 
	 * @param name
	 *            the attribute name
	 * @return the object bound to the given attribute name, or <code>null</code>
	 *         if no object is bound to this attribute name
	 */
	public Object getAttribute(String name) throws IllegalArgumentException {
		if (null == name) {
			throw new IllegalArgumentException("Attribute name cannot be null.");
		}
		logger.debug("getAttribute: Getting attribute [" + name + "] for " +
            m_servletContext.getServletContextName());
		return m_servletContext.getAttribute(name);
	}

	/**
	 * Returns an <code>java.util.Enumeration</code> containing the attribute
	 * names available within this portlet context.
	 * 
	 * @return an enumeration of the attribute names
	 */
	public Enumeration getAttributeNames() {
		return m_servletContext.getAttributeNames();
	}

	/**
	 * Returns a <code>String</code> containing the value of the named context
	 * initialization parameter, or <code>null</code> if the parameter does not
	 * exist.
	 * 
	 * @param name
	 *            the context parameter name
	 * @return the parameter value, or <code>null</code> if the parameter does
	 *         not exist
	 */
	public String getInitParameter(String name) throws IllegalArgumentException {
		if (null == name) {
			throw new IllegalArgumentException("Parameter name cannot be null.");
		}
		// When debug is on the container lookup runs twice, once for the log line and once for the
		// return; the guard skips the extra lookup otherwise.
		if (logger.isDebugEnabled()) {
			logger.debug("getInitParameter: param [" + name + "], value [" +
                m_servletContext.getInitParameter(name) + "]");
		}
		return m_servletContext.getInitParameter(name);
	}

	/**
	 * Returns the names of the context's initialization parameters as an
	 * <code>Enumeration</code> of <code>String</code> objects, or an empty
	 * <code>Enumeration</code> if the context has no initialization parameters.
	 * 
	 * @return an enumeration of <code>String</code> objects containing the names
	 *         of the context's initialization parameters
	 */
	public Enumeration getInitParameterNames() {
		return m_servletContext.getInitParameterNames();
	}

	/**
	 * Returns the major version of the Java Portlet API that this portlet
	 * container supports.
	 * 
	 * @return the major version number
	 */
	public int getMajorVersion() {
		// Together with getMinorVersion this reports API version 1.2, the same version that
		// appears in getServerInfo.
		return 1;
	}

	/**
	 * Returns the MIME type of the specified file, or <code>null</code> if the
	 * MIME type is not known.
	 * <P>
	 * 
	 * @param file
	 *            a <code>String</code> specifying a filename
	 * @return the file's MIME type
	 */
	public String getMimeType(String file) {
		if (logger.isDebugEnabled()) {
			logger.debug("getMimeType: mime type for [" + file + "] is [" +
                m_servletContext.getMimeType(file) + "]");
		}
		return m_servletContext.getMimeType(file);
	}

	/**
	 * Returns the minor version of the Java Portlet API that this portlet
	 * container supports.
	 * 
	 * @return the minor version number
	 */
	public int getMinorVersion() {
		return 2;
	}

	/**
	 * Returns a {@link javax.portlet.PortletRequestDispatcher} object that acts
	 * as a wrapper for the named <code>javax.servlet.Servlet</code>.
	 * <P>
	 * </P>
	 * 
	 * @param path
	 *            a <code>String</code> specifying the name of the servlet to
	 *            wrap
	 * @return the {@link javax.portlet.PortletRequestDispatcher} for the
	 *         specified servlet
	 */
	public PortletRequestDispatcher getNamedDispatcher(String path) {
		logger.debug("Begin getNamedDispatcher");
		RequestDispatcher dispatcher = null;
		try {
			// Any exception from the container, including runtime ones, ends as a null return, the
			// same result as an unknown servlet name.
			dispatcher = m_servletContext.getNamedDispatcher(path);
		} catch (Exception e) {
			// we don't know what happened; return the dispatcher as null
		}
		if (null == dispatcher) {
			logger.debug("End getNamedDispatcher");
			return null;
		}
		logger.debug("getNamedDispatcher: Got named displatcher for [" + path +
            "]");
		logger.debug("End getNamedDispatcher");
		// The one-argument constructor marks the dispatcher as named, so include will not set the
		// javax.servlet.include.* attributes for it.
		return new PortletRequestDispatcherImpl(dispatcher);
	}

	/**
	 * Returns the name of this portlet context.
	 * 
	 * @return the portlet context name
	 * @see javax.servlet.ServletContext#getServletContextName()
	 */
	public String getPortletContextName() {
		return m_servletContext.getServletContextName();
	}

	/**
	 * Returns the real file system path for the given virtual path.
	 * 
	 * @see javax.servlet.ServletContext#getRealPath(java.lang.String)
	 */
	public String getRealPath(String path) {
		if (logger.isDebugEnabled()) {
			logger.debug("getRealPath: path = " +
                m_servletContext.getRealPath(path));
		}
		return m_servletContext.getRealPath(path);
	}

	/**
	 * Returns a {@link javax.portlet.PortletRequestDispatcher} object that acts
	 * as a wrapper for a <code>javax.servlet.Servlet</code> resolved to the
	 * default mapped servlet for the portlet application using the standard
	 * servlet mapping rules.
	 * 
	 * @param path
	 *            the path of the resourcefor which to obtain the request
	 *            dispatcher
	 * @return an object that can be used to forward requests to any resource in
	 *         the portlet application
	 */
	@SuppressWarnings("unchecked")
	public PortletRequestDispatcher getRequestDispatcher(String path) {
		logger.debug("Begin getRequestDispatcher");
		RequestDispatcher dispatcher = null;
		try {
			dispatcher = m_servletContext.getRequestDispatcher(path);
		} catch (Exception e) {
			// we don't know what happened; return the dispatcher as null
		}
		if (null == dispatcher) {
			return null;
		}

		// get the mappings as specified in web.xml
		ArrayList<String> list = (ArrayList<String>) getAttribute("javax.portlet.MAPPINGKEY");
		String servletPath = null;
		String pathInfo = null;
		String requestURI = null;
		boolean found = false;

		// -----------------------------------------------
		// Parse the path to separate out different parts
		// -----------------------------------------------
		// the path may contain query param so seperate it out
		int questPos = path.indexOf('?');
		// The query is cut off before matching, so "/view.jsp?a=1" is matched as "/view.jsp".
		if (questPos > -1) {
			requestURI = path.substring(0, questPos);
		} else {
			requestURI = path;
		}

		servletPath = requestURI;

		// --------------------------------------------------------------------
		// Looking for exact match
		// --------------------------------------------------------------------

		if (!path.equals("/")) {
			// The test uses the full path, so only the exact path "/" skips the exact-match check
			// and goes on to the prefix and default rules.
			found = list.contains(requestURI);
		}

		// --------------------------------------------------------------------
		// if exact match was not found, see if we have a matching row for the
		// servlet path with suffix of "/*"
		// --------------------------------------------------------------------
		if (found) {
			servletPath = requestURI;
			pathInfo = null;
			logger.debug("Rule 1: Found exact match for servlet path [" +
                servletPath + "]");
		}

		if (!found) {
			servletPath = requestURI;
			do {
				found = list.contains(servletPath + "/*");
				if (found) {
					break;
				}
				// chop the last value from servletPath; if it is already empty,
				// break from the loop as there is no more chopping to be done
				int slash = servletPath.lastIndexOf('/');
				if (slash < 0) {
					break;
				}
				servletPath = servletPath.substring(0, slash);
			} while (true);

			if (found) {
				// anything that is left is now pathInfo
				pathInfo = requestURI.substring(servletPath.length());
				if (pathInfo.length() == 0) {
					pathInfo = null;
				}
				logger.debug("Rule 2: Found prefix match for servlet path [" +
                    pathInfo + "]");
			}

		}

		// --------------------------------------------------------------------
		// if we have not found the match yet, see if we have a matching row for
		// the servlet path with suffic "*.extension"
		// --------------------------------------------------------------------
		if (!found) {
			// Only the last segment is searched for a dot, so a dot in a directory name is
			// ignored. "/x/view.jsp" gives "*.jsp", and "/x/a.tar.gz" gives "*.gz". A path without
			// any '/' never reaches this rule. This rule and the ones after it reset servletPath,
			// because a failed prefix search leaves it empty.
			int slash = requestURI.lastIndexOf('/');
			if (slash >= 0) {
				String last = requestURI.substring(slash);
				int period = last.lastIndexOf('.');
				if (period >= 0) {
					String pattern = "*" + last.substring(period);
					found = list.contains(pattern);
					if (found) {
						servletPath = requestURI;
						pathInfo = null;
						logger.debug("Rule 3: Found extension match for " +
                            "servlet path [" + servletPath + "]");
					}
				}
			}
		}

		// --------------------------------------------------------------------
		// if we have not found the match yet, see if we have the default match
		// "/" specified along with the url pattern
		// --------------------------------------------------------------------
		if (!found) {
			// "/" is the default-servlet mapping and is tried only after exact, prefix and
			// extension matches all fail.
			found = list.contains("/");
			if (found) {
				servletPath = requestURI;
				pathInfo = null;
				logger.debug("Rule 4: Found default match for servlet path [" +
                    servletPath + "]");
			}
		}

		// --------------------------------------------------------------------
		// if no rule matched, fall back to the request URI
		// --------------------------------------------------------------------
		if (!found) {
			// With no matching pattern, the servletPath and pathInfo values are the same as those
			// from rules 3 and 4.
			servletPath = requestURI;
			pathInfo = null;
			logger.debug("Rule 5: Did not find match for servlet path, using " +
                "request URI [" + servletPath + "]");
		}
		logger.debug("End getRequestDispatcher");
		// The original path, still holding any query, is passed so the dispatcher can split out
		// the query string itself.
		return new PortletRequestDispatcherImpl(dispatcher, path,
				servletPath, pathInfo);
	}

	/**
	 * Returns a URL to the resource that is mapped to a specified path.
	 * <P>
	 * </P>
	 * 
	 * @param path
	 *            a <code>String</code> specifying the path to the resource
	 * @return the resource located at the named path, or <code>null</code> if no
	 *         resource is mapped to the path
	 */
	public URL getResource(String path) throws java.net.MalformedURLException {
		// Only non-null paths starting with '/' reach the container; anything else throws
		// MalformedURLException. getResourceAsStream and getResourcePaths pass their path on
		// without this check.
		if (null != path && path.startsWith("/")) {
			return m_servletContext.getResource(path);
		} else {
			throw new java.net.MalformedURLException("Path must start with a " +
                "'/'.");
		}
	}

	/**
	 * Returns the resource located at the named path as an
	 * <code>InputStream</code> object.
	 * <P>
	 * 
	 * @param path
	 *            a <code>String</code> specifying the path to the resource
	 * @return the <code>InputStream</code> returned to the servlet, or
	 *         <code>null</code> if no resource exists at the specified path
	 */
	public java.io.InputStream getResourceAsStream(String path) {
		return m_servletContext.getResourceAsStream(path);
	}

	/**
	 * Returns a directory-like listing of all the paths to resources within the
	 * web application whose longest sub-path matches the supplied path
	 * argument. Paths indicating subdirectory paths end with a
	 * &#39;/&#39;.&nbsp; The returned paths are all relative to the root of the
	 * web application and have a leading &#39;/&#39;.&nbsp; For example, for a
	 * web application containing:
	 * 
	 * <ul>
	 * <li>/welcome.html</li>
	 * <li>/catalog/index.html</li>
	 * <li>/catalog/products.html</li>
	 * <li>/catalog/offers/books.html</li>
	 * <li>/catalog/offers/music.html</li>
	 * <li>/customer/login.jsp</li>
	 * <li>/WEB-INF/web.xml</li>
	 * <li>/WEB-INF/classes/com.acme.OrderServlet.class,</li>
	 * </ul>
	 * 
	 * <p>
	 * getResourcePaths(&quot;/&quot;) returns
	 * [&quot;/welcome.html&quot;,&quot;/catalog/&quot;
	 * ,&quot;/customer/&quot;,&quot;/WEB-INF/&quot;]
	 * </p>
	 * 
	 * </p>
	 * getResourcePaths(&quot;/catalog/&quot;) returns
	 * [&quot;/catalog/index.html&quot; ,&quot;/catalog/products.html&quot;
	 * ,&quot;/catalog/offers/&quot;]
	 * 
	 * @return a set of the resource paths under the given path
	 * @see javax.servlet.ServletContext#getResourcePaths(java.lang.String)
	 */
	public Set getResourcePaths(String path) {
		return m_servletContext.getResourcePaths(path);
	}

	/**
	 * Returns the name and version of the portlet container on which the
	 * portlet is running.
	 * 
	 * @return a <code>String</code> containing at least the servlet container
	 *         name and version number
	 */
	public String getServerInfo() {
		// This is a fixed string and is not the servlet container's own server info.
		return "JSR-168 Portlet Container/1.2";
	}

	/**
	 * Writes a message to the servlet log file. The name and type of the
	 * servlet log file is specific to the servlet container.
	 * 
	 * @param msg
	 *            a <code>String</code> specifying the message to be written to
	 *            the log file
	 */
	public void log(String msg) {
		m_servletContext.log(msg);
	}

	/**
	 * Writes an explanatory message and a stack trace for a given
	 * <code>Throwable</code> exception to the servlet log file. The name and
	 * type of the servlet log file is specific to the servlet container, usually
	 * an event log.
	 * 
	 * @param message
	 *            a <code>String</code> that describes the error or exception
	 * @param throwable
	 *            the <code>Throwable</code> error or exception
	 */
	public void log(String message, Throwable throwable) {
		m_servletContext.log(message, throwable);
	}

	/**
	 * Removes the object bound with the specified name from this portlet
	 * context. If the portlet context does not have an object bound with the
	 * specified name, this method does nothing.
	 * 
	 * @param name
	 *            the attribute name
	 */
	public void removeAttribute(String name) throws IllegalArgumentException {
		if (null == name) {
			throw new IllegalArgumentException("Attribute name cannot be null.");
		}
		m_servletContext.removeAttribute(name);
	}

	/**
	 * Returns the wrapped {@link javax.servlet.ServletContext}.
	 * 
	 * @return the <code>ServletContext</code>
	 */
	public ServletContext getServletContext() {
		return m_servletContext;
	}


}
