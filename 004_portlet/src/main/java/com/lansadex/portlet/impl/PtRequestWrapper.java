package com.lansadex.portlet.impl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.Principal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import javax.portlet.PortletConfig;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

/**
   Wrapper for HttpServletRequest containing web relative path, I.E. /preview/foo.jsp
 */
final class PtRequestWrapper extends HttpServletRequestWrapper {
	private final HttpServletRequest m_request;
	private Map m_allMap;
	private final RenderRequest m_renderRequest;
	private String m_pathInfo;
	private String m_queryString;
	private final String m_requestURI;
	private final String m_servletPath;

	/**
	 * Splits the dispatch path at the first '?'. For "/preview/foo.jsp?a=1" this gives request URI
	 * "/preview/foo.jsp", query string "a=1", servlet path "/preview" and path info "/foo.jsp".
	 */
	public PtRequestWrapper(HttpServletRequest request, RenderRequest renderReq, PortletConfig config, RenderResponse renderRes, String path, boolean isNamedDispatcher) {
		super(request);
		m_request = request;
		m_renderRequest = renderReq;
		int questPos = path.indexOf('?');
		if (questPos > -1) {
			m_queryString = path.substring(questPos+1);
			m_requestURI = path.substring(0, questPos);
		} else {
			m_requestURI = path;
			// With no query string, the path-info substring below runs to the end of the path.
			questPos = path.length();
		}
		// The search starts at index 1 so that the leading slash is not counted, and stops at the
		// query string.
		int secondSlash = m_requestURI.indexOf('/',1);
		if (secondSlash > -1) {
			m_servletPath = path.substring(0, secondSlash);
			m_pathInfo = path.substring(secondSlash, questPos);
		} else {
			// With no second slash, the whole URI is the servlet path and m_pathInfo stays null.
			m_servletPath = m_requestURI;
		}

		// These are according to javax.portlet.PortletRequestDispatcher.
		m_renderRequest.setAttribute("javax.portlet.config", config);
		m_renderRequest.setAttribute("javax.portlet.request", renderReq);
		m_renderRequest.setAttribute("javax.portlet.response", renderRes);

		// Include attributes are set only for path-based dispatch, because a named dispatcher has
		// no path to report.
		if (!isNamedDispatcher) {
			// The context path is prepended here as in getRequestURI, because m_requestURI is
			// relative to the web application.
			m_renderRequest.setAttribute("javax.servlet.include.request_uri", m_request.getContextPath() + m_requestURI);
			m_renderRequest.setAttribute("javax.servlet.include.context_path", m_request.getContextPath());
			m_renderRequest.setAttribute("javax.servlet.include.servlet_path", m_servletPath);
			m_renderRequest.setAttribute("javax.servlet.include.path_info", m_pathInfo);
			m_renderRequest.setAttribute("javax.servlet.include.query_string", m_queryString);
		}
		// This must run last, after m_queryString is set. Every parameter getter reads m_allMap,
		// which is null until this call.
		makeParameterMap(m_queryString);
	}

	/**
	 * @see javax.servlet.ServletRequest#setAttribute(String, Object)
	 * @see javax.portlet.RenderRequest#setAttribute(String, Object)
	 */
	public void setAttribute(String s, Object o) {
		// Attributes live on the render request, so values the included resource sets are still
		// visible to the portlet after the include returns.
		m_renderRequest.setAttribute(s, o);
	}

	/**
	 * @see javax.servlet.ServletRequest#getAttribute(String)
	 * @see javax.portlet.RenderRequest#getAttribute(String)
	 */
	public Object getAttribute(String s) {
		return m_renderRequest.getAttribute(s);
	}

	/**
	 * @see javax.servlet.ServletRequest#getAttributeNames()
	 * @see javax.portlet.RenderRequest#getAttributeNames()
	 */
	public Enumeration getAttributeNames() {
		return m_renderRequest.getAttributeNames();
	}

	/**
	 * @see javax.servlet.http.HttpServletRequest#getAuthType()
	 * @see javax.portlet.RenderRequest#getAuthType()
	 */
	public String getAuthType() {
		return m_renderRequest.getAuthType();
	}

	/**
	 * @see javax.servlet.ServletRequest#setCharacterEncoding(String)
	 * @see #getCharacterEncoding()
	 */
	public void setCharacterEncoding(String s) {
	}

	/**
	 * @see #setCharacterEncoding(String)
	 * @see javax.servlet.ServletRequest#getCharacterEncoding()
	 */
	public String getCharacterEncoding() {
		// No request body is exposed: encoding, content type, input stream and reader report null,
		// and content length reports 0.
		return null;
	}

	/**
	 * @see javax.servlet.ServletRequest#getContentLength()
	 */
	public int getContentLength() {
		return 0;
	}

	/**
	 * @see javax.servlet.ServletRequest#getContentType()
	 */
	public String getContentType() {
		return null;
	}

	/**
	 * @see javax.servlet.http.HttpServletRequest#getContextPath()
	 * @see javax.portlet.RenderRequest#getContextPath()
	 */
	public String getContextPath() {
		return m_renderRequest.getContextPath();
	}

	/**
	 * @see javax.servlet.http.HttpServletRequest#getDateHeader(String)
	 * @see javax.portlet.RenderRequest#getProperty(String)
	 */
	public long getDateHeader(String s) {
		// This returns -1 when the property is absent. The property must hold a plain number,
		// because any other text makes Long.parseLong throw NumberFormatException.
		long retVal = -1;
		String val = m_renderRequest.getProperty(s);
		if (null != val) retVal = Long.parseLong(val);
		return retVal;
	}

	/**
	 * @see javax.servlet.http.HttpServletRequest#getHeader(String)
	 * @see javax.portlet.RenderRequest#getProperty(String)
	 */
	public String getHeader(String s) {
		return m_renderRequest.getProperty(s);
	}

	/**
	 * @see javax.servlet.http.HttpServletRequest#getHeaderNames()
	 * @see javax.portlet.RenderRequest#getPropertyNames()
	 */
	public Enumeration getHeaderNames() {
		return m_renderRequest.getPropertyNames();
	}

	/**
	 * @see javax.servlet.http.HttpServletRequest#getHeaders(String)
	 * @see javax.portlet.RenderRequest#getProperties(String)
	 */
	public Enumeration getHeaders(String s) {
		return m_renderRequest.getProperties(s);
	}

	/**
	 * @see javax.servlet.ServletRequest#getInputStream()
	 * @see #getReader()
	 */
	public ServletInputStream getInputStream() throws IOException {
		return null;
	}

	/**
	 * @see javax.servlet.http.HttpServletRequest#getIntHeader(String)
	 * @see javax.portlet.RenderRequest#getProperty(String)
	 */
	public int getIntHeader(String s) {
		// This returns -1 when the property is absent. Non-numeric text makes Integer.parseInt
		// throw NumberFormatException.
		int retVal = -1;
		String val = m_renderRequest.getProperty(s);
		if (null != val) retVal = Integer.parseInt(val);
		return retVal;
	}

	/**
	 * @see javax.servlet.ServletRequest#getLocale()
	 * @see javax.portlet.RenderRequest#getLocale()
	 */
	public Locale getLocale() {
		return m_renderRequest.getLocale();
	}

	/**
	 * @see javax.servlet.ServletRequest#getParameter(String)
	 * @see javax.portlet.RenderRequest#getParameter(String)
	 */
	public String getParameter(String s) {
		String retval = null;
		// Only the first value is returned. In merged arrays the query-string values come first,
		// so they take precedence over render parameters of the same name.
		String[] temp = (String[])m_allMap.get(s);
		if (null != temp && temp.length > 0) retval = temp[0];
		return retval;
	}

	/**
	 * @see javax.servlet.ServletRequest#getParameterMap()
	 * @see javax.portlet.RenderRequest#getParameterMap()
	 * @see #m_allMap
	 */
	public Map getParameterMap() {
		// The returned view is read-only but still backed by m_allMap.
		return Collections.unmodifiableMap(m_allMap);
	}

	/**
	 * @see javax.servlet.ServletRequest#getParameterNames()
	 * @see javax.portlet.RenderRequest#getParameterNames()
	 * @see #m_allMap
	 */
	public Enumeration getParameterNames() {
		// The names are copied into a Vector, so the enumeration is a snapshot.
		return (new Vector(m_allMap.keySet())).elements();
	}

	/**
	 * @see javax.servlet.ServletRequest#getParameterValues(String)
	 * @see javax.portlet.RenderRequest#getParameterValues(String)
	 * @see #m_allMap
	 */
	public String[] getParameterValues(String s) {
		return (String[])m_allMap.get(s);
	}

	/**
	 * @see javax.servlet.http.HttpServletRequest#getPathInfo()
	 * @see #m_pathInfo
	 */
	public String getPathInfo() {
		return m_pathInfo;
	}

	/**
	 * @see javax.servlet.http.HttpServletRequest#getPathTranslated()
	 */
	public String getPathTranslated() {
		return null;
	}

	/**
	 * @see javax.servlet.ServletRequest#getProtocol()
	 */
	public String getProtocol() {
		return null;
	}

	/**
	 * @see javax.servlet.http.HttpServletRequest#getQueryString()
	 * @see #m_queryString
	 */
	public String getQueryString() {
		return m_queryString;
	}

	/**
	 * @see javax.servlet.ServletRequest#getReader()
	 * @see #getInputStream()
	 */
	public BufferedReader getReader() {
		return null;
	}

	/**
	 * @see javax.servlet.ServletRequest#getRealPath(String)
	 */
	public String getRealPath(String s) {
		return null;
	}

	/**
	 * @see javax.servlet.ServletRequest#getRemoteAddr()
	 */
	public String getRemoteAddr() {
		return null;
	}

	/**
	 * @see javax.servlet.ServletRequest#getRemoteHost()
	 */
	public String getRemoteHost() {
		return null;
	}

	/**
	 * @see javax.servlet.http.HttpServletRequest#getRemoteUser()
	 * @see javax.portlet.RenderRequest#getRemoteUser()
	 */
	public String getRemoteUser() {
		return m_renderRequest.getRemoteUser();
	}

	/**
	 * @see javax.servlet.http.HttpServletRequest#getRequestURI()
	 * @see #m_requestURI
	 */
	public String getRequestURI() {
		// The context path is added on every call, because m_requestURI never holds it.
		return m_request.getContextPath() + m_requestURI;
	}

	/**
	 * @see javax.servlet.http.HttpServletRequest#getRequestURL()
	 */
	public StringBuffer getRequestURL() {
		return null;
	}

	/**
	 * @see javax.servlet.http.HttpServletRequest#getRequestedSessionId()
	 */
	public String getRequestedSessionId() {
		return m_renderRequest.getRequestedSessionId();
	}

	/**
	 * @see javax.servlet.http.HttpServletRequest#isRequestedSessionIdValid()
	 */
	public boolean isRequestedSessionIdValid() {
		return m_renderRequest.isRequestedSessionIdValid();
	}

	/**
	 * @see javax.servlet.ServletRequest#getScheme()
	 */
	public String getScheme() {
		return m_renderRequest.getScheme();
	}

	/**
	 * @see javax.servlet.ServletRequest#isSecure()
	 */
	public boolean isSecure() {
		return m_renderRequest.isSecure();
	}

	/**
	 * @see javax.servlet.ServletRequest#getServerName()
	 */
	public String getServerName() {
		return m_renderRequest.getServerName();
	}

	/**
	 * @see javax.servlet.ServletRequest#getServerPort()
	 */
	public int getServerPort() {
		return m_renderRequest.getServerPort();
	}

	/**
	 * @see javax.servlet.http.HttpServletRequest#getServletPath()
	 * @see #m_servletPath
	 */
	public String getServletPath() {
		return m_servletPath;
	}

	/**
	 * @see javax.servlet.http.HttpServletRequest#getUserPrincipal()
	 */
	public Principal getUserPrincipal() {
		return m_renderRequest.getUserPrincipal();
	}

	/**
	 * @see javax.servlet.ServletRequest#removeAttribute(String)
	 * @see javax.portlet.RenderRequest#removeAttribute(String)
	 */
	public void removeAttribute(String s) {
		m_renderRequest.removeAttribute(s);
	}

	private String[] getValues(String name) {
		return (String[])m_allMap.get(name);
	}

	/**
	 * Maps an ASCII hex digit to 0 through 15, so 'b' and 'B' both give 11. Any other byte gives
	 * 0.
	 */
	private static byte convertHexDigit( byte b ) {
		if(( b >= '0' ) && ( b <= '9' )) return (byte) (b - '0');
		if(( b >= 'a' ) && ( b <= 'f' )) return (byte) (b - 'a' + 10);
		if(( b >= 'A' ) && ( b <= 'F' )) return (byte) (b - 'A' + 10);
		return 0;
	}

	private void makeParameterMap(String qs) {
		m_allMap = new HashMap();
		// Render parameters go in first, and query-string values are merged into them below.
		m_allMap.putAll(m_renderRequest.getParameterMap());
		// now take care of the query junk from the query string parms
		if (null != qs) { // we have a query string
			Map queryMap = new HashMap();
			String encoding = m_request.getCharacterEncoding();
			// Without a declared encoding the query string is read as UTF-8, as QSParser does.
			if (null == encoding) encoding = "UTF-8";
			// first, we process the param string as a byte array
			byte[] paramArray = null;
			int qlength = qs.length();
			paramArray = new byte[qlength];
			// This copies the low eight bits of each char, one byte per char, so the array length
			// equals qs.length().
			qs.getBytes( 0, qlength, paramArray, 0 );
			try {
				parseParameters(queryMap, paramArray, encoding);
				Iterator names = queryMap.keySet().iterator();
				while (names.hasNext()) {
					String key = (String)names.next();
					if (m_allMap.containsKey(key)) {
						// we have overloaded the key
						LinkedList vals = new LinkedList(Arrays.asList((String[])queryMap.get(key)));
						String[] existant = (String[])m_allMap.get(key);
						vals.addAll(Arrays.asList(existant));
						String[] theArray = (String[]) vals.toArray( new String[vals.size()] );
						m_allMap.put(key, theArray);
					} else {
						// we don't need to worr about this, if the key
						// has not been overloaded.
						m_allMap.put(key, (String[])queryMap.get(key));
					}
				}
			} catch (UnsupportedEncodingException e) {
			}
		}
	}

	/**
	 * Decodes "name=value&..." into parameters, appending repeated names in order. Decoding
	 * happens in place: ox never passes ix, so writes never overwrite bytes still to be read.
	 * "a=1+2&b=%2F" gives a=["1 2"] and b=["/"]. A name with no '=' is dropped, so "x&b=1" gives
	 * only b.
	 */
	private void parseParameters(Map parameters,
									byte[] parameterData,
									String encoding)
	throws UnsupportedEncodingException {
		if( parameterData == null || parameterData.length == 0 ) {
			return;
		}

		// Decodes the data in place, writing at ox while reading at ix.
		int ix = 0;
		int ox = 0;
		String key = null;

		while( ix < parameterData.length ) {
			byte c = parameterData[ ix++ ];
			String value;
			switch( (char) c ) {
			case '&':
				// reached end of name or value
				value = new String(parameterData, 0, ox, encoding);
				if( key != null ) {
					putMapEntry( parameters, key, value );
					key = null;
				}
				ox = 0;
				break;
			// Every '=' ends a key, so "a=b=c" stores key "b" with value "c".
			case '=':
				// key must be encoded too
				key = new String(parameterData, 0, ox, encoding);
				// value parsing
				ox = 0;
				break;
			case '+':
				// convert plus to space
				parameterData[ox++] = (byte)' ';
				break;

			case '%':
				// decode
				parameterData[ox++] = (byte)( (convertHexDigit( parameterData[ix++] ) << 4) + convertHexDigit( parameterData[ix++] ) );
				break;
			default:
				parameterData[ox++] = c;
			}
		} //while
		// The last value does not end in '&'.  So save it now.
		if( key != null ) {
			String value = new String(parameterData, 0, ox, encoding);
			putMapEntry( parameters, key, value );
		}
	}

	/**
	 * Grows the value array by one for each repeat, so values keep the order in which they
	 * arrived.
	 */
	private static void putMapEntry( Map map, String name, String value) {
		String[] newValues = null;
		String[] oldValues = (String[]) map.get( name );
		if (oldValues == null) {
			newValues = new String[1];
			newValues[0] = value;
		} else {
			newValues = new String[oldValues.length + 1];
			System.arraycopy( oldValues, 0, newValues, 0, oldValues.length );
			newValues[oldValues.length] = value;
		}
		map.put( name, newValues );
	}
}
