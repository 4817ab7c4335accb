package com.lansadex.portlet.impl;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Locale;

import javax.portlet.PortletRequest;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

/**
   Wrapper allowing HttpServletResponse calls to be dispatched to a RenderResponse.
   Calls that cannot be forwarded are ignored.
 */
final class PtResponseWrapper extends HttpServletResponseWrapper {
	/**
	 * The locale is taken from the portlet request, because this wrapper drops setLocale.
	 */
	private final PortletRequest m_portletRequest;
	/**
	 * Output, buffering, encoding, commit state, reset and URL encoding go to the render response.
	 * Header, status, cookie, redirect and error calls stop here.
	 */
	private final RenderResponseImpl m_renderResponse;

	/**
	 * Any method not overridden below falls through to the wrapped servlet response.
	 */
	public PtResponseWrapper(HttpServletResponse response, RenderResponseImpl renderResponse, PortletRequest pr) {
		super(response);
		m_renderResponse = renderResponse;
		m_portletRequest = pr;
	}

	/**
	 * @see javax.portlet.PortletResponse#setBufferSize(int)
	 */
	public void setBufferSize(int bufferSize) {
		m_renderResponse.setBufferSize(bufferSize);
	}

	/**
	 * @see javax.portlet.PortletResponse#getBufferSize()
	 */
	public int getBufferSize() {
		return m_renderResponse.getBufferSize();
	}

	/**
	 * @see javax.portlet.PortletResponse#getCharacterEncoding()
	 * @see javax.servlet.http.HttpServletResponse#getCharacterEncoding()
	 */
	public String getCharacterEncoding() {
		return m_renderResponse.getCharacterEncoding();
	}

	/**
	 * @see javax.portlet.PortletResponse#isCommitted()
	 * @see javax.servlet.http.HttpServletResponse#isCommitted()
	 */
	public boolean isCommitted() {
		return m_renderResponse.isCommitted();
	}

	/**
	 * @see javax.portlet.PortletResponse#setContentLength(int)
	 * @see javax.servlet.http.HttpServletResponse#setContentLength(int)
	 */
	public void setContentLength(int len) {
	}


	/**
	 * @see javax.portlet.RenderResponse#setContentType(String)
	 * @see javax.servlet.http.HttpServletResponse#setContentType(String)
	 */
	public void setContentType(String contentType) {
	}

	/**
	 * @see javax.servlet.http.HttpServletResponse#setDateHeader(String, long)
	 */
	public void setDateHeader(String name, long date) {
	}

	/**
	 * @see javax.servlet.http.HttpServletResponse#setHeader(String, String)
	 */
	public void setHeader(String name, String value) {
	}

	/**
	 * @see javax.servlet.http.HttpServletResponse#setIntHeader(String, int)
	 */
	public void setIntHeader(String name, int value) {
	}

	/**
	 * @see javax.portlet.RenderResponse#setLocale(Locale)
	 * @see javax.servlet.http.HttpServletResponse#setLocale(Locale)
	 */
	public void setLocale(Locale locale) {
	}

	/**
	 * @see javax.portlet.RenderResponse#getLocale()
	 * @see javax.servlet.http.HttpServletResponse#getLocale()
	 * @see javax.servlet.ServletResponse#getLocale()
	 * @see javax.servlet.http.HttpServletRequest#getLocale()
	 * @see javax.servlet.ServletRequest#getLocale()
	 * @see javax.portlet.PortletRequest#getLocale()
	 */
	public Locale getLocale() {
		return m_portletRequest.getLocale();
	}

	/**
	 * @see javax.portlet.RenderResponse#getPortletOutputStream()
	 * @see javax.servlet.http.HttpServletResponse#getOutputStream()
	 */
	public ServletOutputStream getOutputStream() throws IOException {
		// This calls getOutputStream rather than getPortletOutputStream, so the content-type and
		// writer checks in that method do not apply here.
		return m_renderResponse.getOutputStream();
	}

	/**
	 * @see javax.servlet.http.HttpServletResponse#setStatus(int)
	 * @see #sendError(int, String)
	 */
	public void setStatus(int code) {
	}

	/**
	 * @see javax.portlet.RenderResponse#getWriter()
	 * @see javax.servlet.http.HttpServletResponse#getWriter()
	 */
	public PrintWriter getWriter() throws IOException {
		// setContentType on this wrapper does nothing, so the content type must already be set on
		// the render response. Otherwise this throws IllegalStateException.
		return m_renderResponse.getWriter();
	}

	/**
	 * @see javax.servlet.http.HttpServletResponse#addCookie(Cookie)
	 */
	public void addCookie(Cookie cookie) {
	}

	/**
	 * @see javax.servlet.http.HttpServletResponse#addDateHeader(String, long)
	 */
	public void addDateHeader(String name, long date) {
	}

	/**
	 * @see javax.servlet.http.HttpServletResponse#addHeader(String, String)
	 */
	public void addHeader(String name, String value) {
	}

	/**
	 * @see javax.servlet.http.HttpServletResponse#addIntHeader(String, int)
	 */
	public void addIntHeader(String name, int value) {
	}

	/**
	 * @see javax.servlet.http.HttpServletResponse#containsHeader(String)
	 */
	public boolean containsHeader(String s) {
		// No header can be set through this wrapper, so there is never one to find.
		return false;
	} // always returns false

	/**
	 * @see javax.portlet.PortletResponse#encodeRedirectURL(String)
	 * @see javax.servlet.http.HttpServletResponse#encodeRedirectURL(String)
	 */
	public String encodeRedirectURL(String encodeRedirectURL) {
		return null;
	} // always returns null

	/**
	 * @see javax.servlet.http.HttpServletResponse#encodeRedirectUrl(String)
	 */
	public String encodeRedirectUrl(String encodeRedirectURL) {
		return null;
	} // always returns null

	/**
	 * @see javax.portlet.PortletResponse#encodeURL(String)
	 * @see javax.portlet.RenderResponse#encodeURL(String)
	 * @see javax.servlet.http.HttpServletResponse#encodeURL(String)
	 */
	public String encodeURL(String encodeURL) {
		// URLs are encoded by the render response.
		return m_renderResponse.encodeURL(encodeURL);
	}

	/**
	 * @see javax.servlet.http.HttpServletResponse#encodeUrl(String)
	 */
	public String encodeUrl(String encodeURL) {
		return m_renderResponse.encodeUrl(encodeURL);
	}

	/**
	 * @see javax.portlet.PortletResponse#flushBuffer()
	 * @see javax.servlet.http.HttpServletResponse#flushBuffer()
	 */
	public void flushBuffer() throws IOException {
		m_renderResponse.flushBuffer();
	}

	/**
	 * @see javax.portlet.PortletResponse#reset()
	 * @see javax.servlet.http.HttpServletResponse#reset()
	 * @see javax.portlet.PortletResponse#resetBuffer()
	 */
	public void reset() {
		m_renderResponse.reset();
	}

	/**
	 * @see javax.portlet.PortletResponse#resetBuffer()
	 * @see javax.servlet.http.HttpServletResponse#resetBuffer()
	 * @see #reset()
	 */
	public void resetBuffer() {
		m_renderResponse.resetBuffer();
	}

	/**
	 * @see javax.servlet.http.HttpServletResponse#sendError(int)
	 */
	public void sendError(int code) {
	}

	/**
	 * @see javax.servlet.http.HttpServletResponse#sendError(int, String)
	 */
	public void sendError(int code, String status) {
	}

	/**
	 * @see javax.servlet.http.HttpServletResponse#sendRedirect(String)
	 */
	public void sendRedirect(String location) {
	}
}
