package com.lansadex.portlet.impl;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Properties;

import javax.portlet.PortletResponse;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

import org.apache.log4j.Logger;

/**
 * Buffers portlet properties and copies them onto the wrapped HTTP response as headers in a single
 * pass in writeAllHeaders.
 */
public class PortletResponseImpl extends HttpServletResponseWrapper implements PortletResponse {
    static final Logger logger = Logger.getLogger(com.lansadex.portlet.impl.PortletResponseImpl.class);

    private final HttpServletResponse m_response;
    /**
     * Each key maps to a LinkedList of its values, kept in the order addProperty received them.
     */
    private final Map m_addHeaderMap; //addProperty
    private final Properties m_setHeaderProperties; //setProperty
    private boolean m_headersWritten;

    private final int m_defaultExpiration;

    boolean m_streamAccessed;
    boolean m_writerAccessed;

    public PortletResponseImpl(HttpServletResponse response, int defaultExpiration) {
        super(response);
        m_addHeaderMap = new HashMap();
        m_setHeaderProperties = new Properties();
        m_response = response;
        m_defaultExpiration = defaultExpiration;
    }

    /**
     * Set a property with the given name and value. Portlet container must
     * accept registered properties. If the registered property has multiple values,
     * the container must call addProperty. Otherwise, it must call setProperty.
     * @param key Key in the header
     * @param value Value in the header
     * @exception IllegalArgumentException Thrown if key is null.
     */
    public final void setProperty(String key, String value) throws IllegalArgumentException {
        if (null == key) {
            throw new IllegalArgumentException ("Key cannot be null.");
        }
        logger.debug("setProperty: key [" + key + "], value [" + value + "]");
        m_setHeaderProperties.setProperty(key, value);
    }

    /**
     * Add a property with the given name and value. Portlet container must
     * accept registered properties. If the registered property has multiple values,
     * the container must call addProperty. Otherwise, it must call setProperty.
     * @param key Key to add to header.
     * @param value Value to add to header.
     * @exception IllegalArgumentException Thrown if key is null.
     */
    public final void addProperty(String key, String value) throws IllegalArgumentException {
        if (null == key) {
            throw new IllegalArgumentException ("Key cannot be null.");
        }
        // Values for a key accumulate, so repeating a key appends to the earlier values instead of
        // replacing them.
        LinkedList list = (LinkedList) m_addHeaderMap.get(key);
        if (null == list) {
            list = new LinkedList();
        } 
        list.add(value);
        logger.debug("addProperty: Adding key [" + key + "], value [" + value + "] to header map");
        m_addHeaderMap.put(key, list);
    }

    /**
     * Encodes the given URL. Only absolute URLs and full path URIs are allowed.
     */
    public final String encodeURL(String path) {
        // Any path that contains "://" or starts with "/" is accepted. For example, "/img/a.gif"
        // passes and "img/a.gif" throws. A null path throws NullPointerException here.
        if ((path.indexOf("://") == -1) && (!path.startsWith("/"))) {
            throw new IllegalArgumentException("Only absolute URLs or full path URIs are allowed.");
        }
        return super.encodeURL(path);
    }

    protected final Map getAddHeaderMap() {
        return m_addHeaderMap;
    }

    protected final Properties getHeaderProperties() {
        return m_setHeaderProperties;
    }

    final HttpServletResponse getHttpResponse() {
        return m_response;
    }

    final void writeAllHeaders() {

        logger.debug("Begin writeAllHeaders");
        // Headers are written only once per response. A second call writes nothing, and so do
        // properties set after the first call.
        if (!m_headersWritten) {
            String expirationValue = null;
            //Write out attributes added using addProperty.
            if (!m_addHeaderMap.isEmpty()) {
                Iterator iter = m_addHeaderMap.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry element = (Map.Entry)iter.next();
                    String key = (String)element.getKey();
                    LinkedList values = (LinkedList)element.getValue();
                    Iterator linkIterator = values.iterator();
                    while (linkIterator.hasNext()) {
                        String value = (String)linkIterator.next();
                        // The expiration-cache property is kept out of the headers. If it was
                        // added several times, the last value wins.
                        if (key.equals("expiration-cache")) {
                            expirationValue = value;
                        } else {
                            m_response.addHeader(key, value);
                            logger.debug("Adding header: key [" + key + "], value [" + value + "]");
                        }
                    }
                }
            }
            //Write out attributes added using setProperty.
            if (!m_setHeaderProperties.isEmpty()) {
                Iterator iter = m_setHeaderProperties.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry element = (Map.Entry)iter.next();
                    String key = (String)element.getKey();
                    String value = (String)element.getValue();
                    if (key.equals("expiration-cache")) {
                        expirationValue = value;
                    } else {
                        m_response.setHeader(key, value);
                        logger.debug("Setting header: key [" + key + "], value [" + value + "]");
                    }
                }
            }
            // The default expiration applies only when neither kind of property supplied
            // expiration-cache.
            if (null == expirationValue) {
                //Set to default value.
                expirationValue = "" + m_defaultExpiration;
                logger.debug("Setting expiration cache value to " + expirationValue);
            }
            setExpirationCache(expirationValue);
            m_headersWritten = true;
        } //End if
        logger.debug("End writeAllHeaders");
    } //End writeAllHeaders

    /**
     * Writes nothing when the default expiration is -100, or when the value does not parse as an
     * int. Example: the value "60" sets Expires to now plus 60000 ms.
     */
    private void setExpirationCache(String value) {
        if (m_defaultExpiration != -100) {
            try {
                int val = Integer.parseInt(value);
                switch (val) {
                    case -1: //Cache forever
                        m_response.setDateHeader("Expires", System.currentTimeMillis() + Integer.MAX_VALUE);
                        break;
                    case 0: //Ignore cahe expiration. Do nothing.
                        break;
                    default: //Cache for a certain period of time
                        //Multiply by 1000 because it is a time in milliseconds
                        m_response.setDateHeader("Expires", System.currentTimeMillis() + (1000L * val));
                }
            } catch (Exception e) {
            }
        }
    }
}
