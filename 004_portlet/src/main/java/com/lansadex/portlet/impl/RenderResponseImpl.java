package com.lansadex.portlet.impl;

import com.lansadex.portlet.util.PortletDescriptor;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Locale;
import java.util.Properties;
import java.util.Vector;

import javax.portlet.PortletMode;
import javax.portlet.PortletURL;
import javax.portlet.RenderResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

/**
 * RenderResponse implementation handed to portlets while rendering. While the response
 * is an include, calls that would change headers or status are ignored.
 *
 * @see javax.portlet.RenderResponse
 * @see PortletResponseImpl
 */
public final class RenderResponseImpl extends PortletResponseImpl implements RenderResponse {
    static final Logger logger = Logger.getLogger(RenderResponseImpl.class);

    private final PortletDescriptor m_portletInfo;

    /** whether or not this response is an include. */
    private boolean m_included;

    /**
     * This stays null until setContentType passes its check. While it is null, getWriter and
     * getPortletOutputStream throw IllegalStateException.
     */
    private String m_contentType;

    /** Contains all of the url information. */
    private Properties m_urlProperties;
	/**
	 * Holds "PT__" followed by the id. getPortletId parses it back.
	 */
	private final String m_portletId;

	private PortletMode m_portletMode;

    /**
     * Creates a new RenderResponseImpl object.
     *
     */
    public RenderResponseImpl(HttpServletResponse res, Properties urlProperties, PortletDescriptor info, int portletId, PortletMode portletMode) {
        super(res, info.getExpirationCache());
        m_urlProperties = urlProperties;
        m_portletInfo = info;
		// Portlet id 42 becomes the namespace "PT__42".
		m_portletId = "PT__" + portletId;
		m_portletMode = portletMode;
        logger.info("Creating render response on portlet: [" + info.getPortletName() + "]");
    }
	protected RenderResponseImpl(RenderResponseImpl res) {
		// The copy shares the servlet response, URL properties, descriptor and mode. Its included
		// flag and content type start unset.
		this(res.getHttpResponse(), res.m_urlProperties, res.m_portletInfo, res.getPortletId(), res.m_portletMode);
	}


    /** Returns the namespace, "PT__" followed by the portlet id. */
    public final String getNamespace() {
        return m_portletId;
    }

    /** Sets included. */
    protected void setIncluded(boolean v) {
        m_included = v;
    }

    /** interface implementation methods **/
    /** By calling this method, the portlet wishes to set content length information on the rendering http response. */
    public void setContentLength(int length) {
        // While included, header and status calls return silently rather than throwing.
        if (m_included) {
            return;
        }
        super.setContentLength(length);
    }

    /** Sets the locale. */
    public void setLocale(Locale locale) {
        if (m_included) {
            return;
        }
        super.setLocale(locale);
    }
    
    /** Adds a cookie. */
    public void addCookie(Cookie c) {
        if (m_included) {
            return;
        }
        super.addCookie(c);
    }

    /** Sends an error. */
    public void sendError(int sc) throws IOException {
        if (m_included) {
            return;
        }
        super.sendError(sc);
    }

    /** Sends an error. */
    public void sendError(int sc, String msg) throws IOException {
        if (m_included) {
            return;
        }
        super.sendError(sc, msg);
    }

    /** Sends a redirect. */
    public void sendRedirect(String location) throws IOException {
        if (m_included) {
            return;
        }
        super.sendRedirect(location);
    }

    /** Sets a header date. */
    public void setDateHeader(String name, long date) {
        if (m_included) {
            return;
        }
        super.setDateHeader(name, date);
    }

    /** Adds a header date. */
    public void addDateHeader(String name, long date) {
        if (m_included) {
            return;
        }
        super.addDateHeader(name, date);
    }

    /** Adds a header. */
    public void addHeader(String name, String value) {
        if (m_included) {
            return;
        }
        super.addHeader(name, value);
    }

    /** Sets a header. */
    public void setHeader(String name, String value) {
        if (m_included) {
            return;
        }
        super.setHeader(name, value);
    }

    /** Adds an integer header. */
    public void addIntHeader(String name, int value) {
        if (m_included) {
            return;
        }
        super.addIntHeader(name, value);
    }

    /** Sets an integer header. */
    public void setIntHeader(String name, int value) {
        if (m_included) {
            return;
        }
        super.setIntHeader(name, value);
    }

    /** Sets the status. */
    public void setStatus(int value) {
        if (m_included) {
            return;
        }
        super.setStatus(value);
    }

    /** Tests containment of a header. */
    public boolean containsHeader(String name) {
        if (m_included) {
            // While included, this reports false without asking the underlying response.
            return false;
        }
        return super.containsHeader(name);
    }

    /**
     * Sets the content type.
     *
     * @param type the type of content to set.
     */
    public final void setContentType(String type) throws IllegalArgumentException {
        boolean useWildcard = false;
        logger.debug("Begin setContentType");
        // While included, the type is not recorded either, so getWriter and getPortletOutputStream
        // still throw afterwards.
        if (m_included) {
            return;
        }

        // Strip off characterset info, if that's there.
        int posSemi = type.indexOf(';');
        if (posSemi > -1) {
            type = type.substring(0, posSemi);
        }

        Vector types = m_portletInfo.getSupportedContentTypes();
        if (types.contains("*/*")) {
            useWildcard = true;
        }
        int posSlash = type.indexOf('/');
        if (posSlash > -1) {
            String main = type.substring(0, posSlash);
            String key = main + "/*";
            if (types.contains(key)) {
                useWildcard = true;
            }
        }

        if (!useWildcard && !types.contains(type)) {
            throw new IllegalArgumentException("Content type " + type + " is not in the list of supported content types. Check the mime-type section in portlet.xml for this portlet.");
        }

        // The type is recorded only after it passes the check, so a rejected type leaves the
        // previous one in place.
        m_contentType = type;

        logger.info("useWildcard = " + useWildcard + ", type = " + type);
        super.setContentType(type);

        logger.debug("End setContentType");
    }

    /** Encode a URL for a redirect. */
    public String encodeRedirectURL(String url) {
        if (m_included) {
            return null;
        }
        return super.encodeRedirectURL(url);
    }

    /** Encode a URL for a redirect. */
    public String encodeRedirectUrl(String url) {
        if (m_included) {
            return null;
        }
        return super.encodeRedirectUrl(url);
    }

    /**
     * Returns the content type message.
     */
    public final String getContentType() {
        return m_contentType;
    }

    /**
     * Returns the output stream.  We first check if the content type has been specified, and that the writer has not been used.
     *
     * @return OutputStream output stream.
     * @throws IllegalStateException Exception thrown whenever the stream cannot be opened.
     * @throws IOException Exception thrown whenever the writes fail.
     */
    public final OutputStream getPortletOutputStream() throws IllegalStateException, IOException {
        logger.debug("Begin getPortletOutputStream");
        // The content type is checked first, then writer and stream are kept exclusive.
        if (null == m_contentType) {
            throw new IllegalStateException("getPortletOutputStream() cannot be called before calling setContentType().");
        }
        if (super.m_writerAccessed) {
            throw new IllegalStateException("getPortletOutputStream cannot be called after calling getWriter().");
        }
        // The flag is set before writeAllHeaders, which runs each time a stream is handed out.
        m_streamAccessed = true;
        writeAllHeaders();
        logger.debug("End getPortletOutputStream");
        return super.getOutputStream();
    }

    /**
     * The title is not set.
     *
     * @see javax.portlet.RenderResponse#setTitle(String)
     */
    public final void setTitle(String title) {
        if (!isCommitted()) {
        }
    }

    /**
     * Returns the PrinterWriter for the servlet.
     *
     * @return PrintWriter printer writer.
     * @throws IllegalStateException Exception thrown when no content type is set or the output stream has been accessed.
     * @throws IOException Exception thrown whenever the write fails.
     */
    public final PrintWriter getWriter() throws IllegalStateException, IOException {
        logger.debug("Begin getWriter");
        if (null == m_contentType) {
            throw new IllegalStateException("getWriter cannot be called before calling setContentType().");
        }
        if (super.m_streamAccessed) {
            // Only the stream flag is checked, so repeated getWriter calls succeed.
            throw new IllegalStateException("getWriter cannot be called after the output stream has been accessed by getPortletOutputStream() or getWriter()");
        }
        m_writerAccessed = true;
        writeAllHeaders();
        logger.debug("End getWriter");
        return super.getWriter();
    }

    /**
     * Sets the buffer size for the output.
     *
     * @param size an integer signifying the buffer size.
     */
    public final void setBufferSize(int size) {
        super.setBufferSize(size);
    }

    /**
     * Returns the currently set buffer size.
     *
     */
    public final int getBufferSize() {
        return super.getBufferSize();
    }

    /**
     * Creates a new action <code>PortletURL</code>.
     */
    public final PortletURL createActionURL() {
        // Action URLs pass "1" and render URLs pass "0". Both carry the content type at creation
        // time, which is null before setContentType succeeds.
        return new PortletURLImpl(m_urlProperties, "1", getContentType(), getPortletInfo(), m_portletMode);
    }

    /**
     * Creates a new rendering <code>PortletURL</code>.
     */
    public final PortletURL createRenderURL() {
        return new PortletURLImpl(m_urlProperties, "0", getContentType(), m_portletInfo, m_portletMode);
    }

    /** Get the portlet id. */
    private int getPortletId() {
       // Skips the four-character "PT__" prefix, so "PT__42" gives 42.
       return Integer.parseInt(m_portletId.substring(4));
    }

    /** Get the portlet info. */
    private PortletDescriptor getPortletInfo() {
        return m_portletInfo;
    }

}
