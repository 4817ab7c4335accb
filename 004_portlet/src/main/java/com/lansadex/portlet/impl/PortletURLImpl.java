package com.lansadex.portlet.impl;

import com.lansadex.portlet.util.PortletDescriptor;
import com.lansadex.portlet.util.PortletManager;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import javax.portlet.PortletMode;
import javax.portlet.PortletModeException;
import javax.portlet.PortletSecurityException;
import javax.portlet.PortletURL;
import javax.portlet.WindowState;
import javax.portlet.WindowStateException;

import org.apache.log4j.Logger;

/**
 * Builds a portal URL string. Scheme, server and port come from the URL properties, the servlet is
 * pt_action or pt_render, and the parameters follow as a query string.
 */
public final class PortletURLImpl implements PortletURL {
    static final Logger logger = Logger.getLogger(com.lansadex.portlet.impl.PortletURLImpl.class);

    private final Map m_paramMap = new HashMap();
    private final PortletDescriptor m_descriptor;
    private final String m_UrlType;
    /**
     * Read for the keys scheme, server, port, contextpath, httpport and httpsport.
     */
    private Properties m_properties;
    /**
     * -1 means no override, and toString then uses the "port" property.
     */
    private int m_overridePort = -1;
    private boolean m_useSecure;
    private PortletMode m_portletMode;
    private final String m_contentType;

    /**
     * Constructor for PortletURLImpl. Creats a new instance of a Portlet URL.
     * @param urlProperties The property to be used for construction of URL
     * @param urlType The type of URL - render or action (set by the developer)
     * @param contentType The content type of current portlet
     * @param descriptor The PortletDescriptor of the current portlet
     * @param portletMode The editing mode of the created URL
     */
    public PortletURLImpl(Properties urlProperties, String urlType, String contentType, PortletDescriptor descriptor, PortletMode portletMode) {
        m_UrlType = urlType;
        m_contentType = contentType;
        m_descriptor = descriptor;
        m_properties = urlProperties;
        m_portletMode = portletMode;
    }

    /**
     * Sets the parameters. Each entry of the map is added to the parameters of this URL.
     */
    public void setParameters(Map parameters) throws IllegalArgumentException {
        if (null == parameters) {
            throw new IllegalArgumentException();
        }

        // The map replaces all earlier parameters. The mode and state entries are kept.
        Object mode = m_paramMap.get("mode");
        Object state = m_paramMap.get("state");
        m_paramMap.clear();
        if (null != mode) {
            m_paramMap.put("mode", mode);
        }
        if (null != state) {
            m_paramMap.put("state", state);
        }
        Iterator iter = parameters.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry)iter.next();
            String key = null;
            String[] values = null;
            try {
                key = (String)entry.getKey();
                values = (String[])entry.getValue();
            } catch (ClassCastException cce) {
                throw new IllegalArgumentException("Key in parameter map must be a String, and values must be a String[].");
            }
            if ((null == key) || (null == values)) {
                throw new IllegalArgumentException("Key in parameter map cannot be null.");
            }
            m_paramMap.put(key, values);
        }
    }

    /**
     * Sets the portlet mode.
     * @param portletMode The portlet mode.
     * @exception PortletModeException The portlet mode is not supported.
     */
    public void setPortletMode(PortletMode portletMode) throws PortletModeException {
        logger.debug("Begin setPortletMode");

        // Without a content type only VIEW is accepted.
        if (null == m_contentType) {
            if (!portletMode.equals(PortletMode.VIEW)) {
                throw new PortletModeException ("Only view mode is supported if content type is not set",
                                                portletMode);
            }
            m_paramMap.put("mode", new String[] {portletMode.toString()});
        } else {
            String contentType = m_contentType;

            //this is done in case the content type is e.g. text/html;charset=utf-8; . It should ignore the characterset encoding.
            int colonPos = m_contentType.indexOf(';');
            // Example: "text/html;charset=utf-8" becomes "text/html" before the descriptor lookup.
            if (colonPos > -1) {
                contentType = contentType.substring(0, colonPos);
            }

            if (!m_descriptor.isSupportedPortletMode(contentType, portletMode)) {
                // EDIT and HELP get the short message. Any other unsupported mode gets the longer
                // hint about doDispatch.
                if (!portletMode.equals(PortletMode.EDIT)
                              && !portletMode.equals(PortletMode.HELP)) {
                    throw new PortletModeException("PortletMode not supported. Check that the portlet mode is specified in portet.xml\n,"
                                                   + " and that doDispatch in GenericPortlet has been overridden,\n"
                                                   + " as GenericPortlet will only dispatch PortletMode.VIEW, PortletMode.EDIT,"
                                                   + " and PortletMode.HELP",
                                                   portletMode);
                }
                throw new PortletModeException("PortletMode not supported. Check that the portlet mode is specified in portet.xml.",
                                               portletMode);
            }

            //We don't have to validate because m_descriptor.isSupportedPortletMode will do this
            m_paramMap.put("mode", new String[] {portletMode.toString()});
            logger.debug("Setting mode to " + portletMode.toString());
        }
        logger.debug("End setPortletMode");
    }

    /**
     * Used to specify whether or not https is required for the URL.
     * @exception PortletSecurityException Secure is requested but no https port
     *    has been defined.
     */
    public void setSecure(boolean secure) throws PortletSecurityException {
        logger.debug("Begin setSecure");
        if (secure) { //If it is all right to use a secure address
            // httpsport must be numeric, since a non-numeric value makes parseInt throw
            // NumberFormatException.
            String httpsPort = (String)m_properties.getProperty("httpsport"); //Try to get the HTTPS port
            if (null == httpsPort) { //If it is not set, throw an exception
                throw new PortletSecurityException("No https port entered in jsr168.properties.");
            }
            m_overridePort = Integer.parseInt(httpsPort); //Store the port to use
            m_useSecure = true; //Store that it is using a secure port.
        } else { //If it isn't fine to use a secure address
            String httpPort = (String)m_properties.getProperty("httpport"); //Try to get the HTTP port
            // Without an httpport property, the port override and secure flag from an earlier call
            // stay as they were.
            if (null != httpPort) { //If it is set, store it.
                m_overridePort = Integer.parseInt(httpPort); //Store the port to use
                m_useSecure = false;
            }
        }
        logger.debug("End setSecure");
    }

    /**
     * Sets the window state.
     * @param windowState The window state
     * @exception WindowStateException The window state is not supported.
     */
    public void setWindowState(WindowState windowState) throws WindowStateException {
        if (!PortletManager.getInstance().isSupportedWindowState(m_descriptor.getServletContext(),
                                                                 windowState)) {
            throw new WindowStateException("Unsupported Window State.", windowState);
        }
        m_paramMap.put("state", new String[] {windowState.toString()});
        logger.debug("Setting state to " + windowState.toString());
    }

    public void setParameter(String name, String value) throws IllegalArgumentException {
        if ((null == name) || (null == value)) { //If either are null, throw an exception
            throw new IllegalArgumentException("Both name and value cannot be null.");
        }
        //Else put it in the parameter map
        m_paramMap.put(name, new String[] {value});
        logger.debug("Setting parameter: name [" + name + "], value [" + value + "]" );

    }

    /**
     * Sets the parameter with a String array of values.
     */
    public void setParameter(String name, String[] values) throws IllegalArgumentException {
        if ((null == name) || (null == values)) { //If either are null, throw an exception
            throw new IllegalArgumentException("Both name and value cannot be null.");
        }
        //Else put it in the parameter map
        m_paramMap.put(name, values);
    }

    public String toString() {

        // This mutates the parameter map, so the default mode entry stays in place for later
        // calls.
        if (!m_paramMap.containsKey("mode")) {
            //defaults to the portlet mode given at construction
            m_paramMap.put("mode", new String[] {m_portletMode.toString()});
        }

        StringBuffer buff = new StringBuffer();

        // A secure URL always uses https, whatever the scheme property says.
        if (m_useSecure) {
            buff.append("https://");
        } else {
            buff.append(m_properties.getProperty("scheme")); //Get the scheme
            buff.append("://");
        }

        buff.append(m_properties.getProperty("server")).append(':'); //Get the server and the port.

        if (m_overridePort != -1) {
            buff.append(m_overridePort);
        } else {
            buff.append(m_properties.getProperty("port"));
        }

        buff.append(m_properties.getProperty("contextpath")); //Get the portal contextpath.

        buff.append('/');
        //URL type "1" is an action URL
        if (m_UrlType.equals("1")) {
            buff.append("pt_action"); //Get the servlet name.
        } else {
            buff.append("pt_render"); //Get the servlet name.
        }

        buff.append('?');

        //Put the portlet name key.
        buff.append("javax.portlet.PT_PORTLET_NAME_KEY");

        //Get the portlet name.
        buff.append('=');
        buff.append(m_descriptor.getPortletName());

        //Build the rest of the parameters.
        Iterator iterator = m_paramMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry element = (Map.Entry)iterator.next();
            String key = (String)element.getKey();
            String[] values = (String[])element.getValue();
            int len = values.length;
            for (int i = 0; i < len; ++i) {
                buff.append('&');
                buff.append(URLEncoder.encode(key));
                buff.append('=');
                buff.append(URLEncoder.encode(values[i]));
            }
        }
        return buff.toString();
    }
}
