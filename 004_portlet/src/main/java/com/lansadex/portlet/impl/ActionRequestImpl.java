/*
 * Wraps a servlet request as a portlet action request whose body can be read either as a raw
 * stream or as a reader, but not both. The two flags record which accessor was used. Once either
 * flag is set, setCharacterEncoding refuses, and each accessor refuses if the other was taken
 * first. The content type falls back to a CONTENT_TYPE request attribute when the servlet request
 * gives none, and getReader's check runs on that result.
 */
package com.lansadex.portlet.impl;

import com.lansadex.portlet.util.PortletDescriptor;
import com.lansadex.remote.portlet.IPortletContext;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import javax.portlet.ActionRequest;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

public final class ActionRequestImpl extends PortletRequestImpl implements ActionRequest {


	private static final Logger logger = Logger.getLogger(ActionRequestImpl.class);

	/**
	 * Set by getPortletInputStream; from then on getReader and setCharacterEncoding throw
	 * IllegalStateException.
	 */
	private boolean m_inputStreamUsed;
	private boolean m_readerUsed;

	public ActionRequestImpl(HttpServletRequest request, PortletContextImpl portletContext, PortletDescriptor descriptor,
			IPortletContext pc, Map parameterMap) {
		super(request, portletContext, descriptor, pc, null, parameterMap);
		
		// action requests use the preferences outside of the render phase
		m_preferences.setRender(false);
		
		logger.info("Creating action request on servlet context: [" 
				+ descriptor.getServletContext() + "], portlet name: [" 
				+ descriptor.getPortletName() + "]");
	}

	public void setCharacterEncoding(java.lang.String str) throws UnsupportedEncodingException, java.lang.IllegalStateException {
		logger.debug("Begin setCharacterEncoding");
		
		// The encoding has to be fixed before the body is opened, so either flag being set makes
		// this throw.
		if (m_inputStreamUsed || m_readerUsed) {
			throw new IllegalStateException("Encoding cannot be set after calling getPortletInputStream() or getReader().");
		}
		
		super.setCharacterEncoding(str);
		logger.debug("End setCharacterEncoding");
	}
	
	public String getContentType() {
		logger.debug("Begin getContentType");
		String contentType = super.getContentType();
		
		// Only a null from the servlet request triggers the attribute lookup; an empty string is
		// returned as is.
		if (null == contentType) {
			contentType = (String) getAttribute("CONTENT_TYPE");
		}
		logger.debug("End getContentType");
		return contentType;
	}

	public InputStream getPortletInputStream() throws IOException, java.lang.IllegalStateException {
		logger.debug("Begin getPortletInputStream");
		if (m_readerUsed) {
			throw new IllegalStateException("Reader has already been accessed.");
		}
		
		HttpServletRequest req = (HttpServletRequest) super.getRequest();
		// Only POST bodies are inspected: a POST with no content type, or with exactly
		// application/x-www-form-urlencoded, throws because the container has already turned that
		// body into parameters; other methods pass unchecked.
		if (req.getMethod().equals("POST")) {
			String contentType = req.getContentType();
			if ((contentType == null) || (contentType.equals("application/x-www-form-urlencoded"))) {
				throw new IllegalStateException("User request HTTP POST data is of type application/x-www-form-urlencoded. This data has been already processed by the portlet-container and is available as request parameters.");
			}
		}
		// The flag is set before the stream is fetched, so it stays set even if
		// super.getInputStream throws.
		m_inputStreamUsed = true;
		logger.debug("End getPortletInputStream");
		
		return super.getInputStream();
	}

	public BufferedReader getReader() throws UnsupportedEncodingException, java.lang.IllegalStateException, IOException {
		logger.debug("Begin getReader");
		// Goes through this class's getContentType, so the CONTENT_TYPE attribute counts here too;
		// only an exact application/x-www-form-urlencoded match throws, and a null type passes.
		String contentType = getContentType();
		logger.info("contentType = " + contentType);
		
		if ((null != contentType) && (contentType.equals("application/x-www-form-urlencoded"))){
			throw new IllegalStateException("Content type cannot be null and must be of type application/x-www-form-urlencoded");
		}
		
		if (m_inputStreamUsed) {
			throw new IllegalStateException("Input stream has already been accessed.");
		}
		m_readerUsed = true;
		logger.debug("End getReader");
		return super.getReader();
	}

}
