package com.lansadex.portlet.util;

import java.util.Enumeration;
import java.util.LinkedList;

import javax.portlet.PortletMode;

import org.apache.log4j.Logger;

/**
 * Value object for a supported Portlet MimeTypes and Modes
 */
 public final class MimeType {
    private final static Logger logger = Logger.getLogger(MimeType.class);
                  private final LinkedList m_portletModes;
    private String m_mimeType;
   
    /**
     * Default constructor for MimeType. Initializes the LinkedList for holding
     * supported PortletModes
     */
    public MimeType() {
        m_portletModes = new LinkedList();
    }

    /**
     * Set Mime Type property
     */
    public void setMimeType(final String mimeType) {
        m_mimeType = mimeType;
    }

    /**
     * Get Mime Type property
     */
    public String getMimeType() {
        return m_mimeType;
    }

    /**
     * returns the supported portlet modes
     * @return LinkedList of Portlet Modes
     */
    public LinkedList getPortletModes() {
        // Returns the live list, so changes made by the caller change this object.
        return m_portletModes;
    }

    /**
     * Add Portlet Mode. Adds mode only if the mode is
     * defined in the Portal Context, throws away the mode otherwise
     * @param portletMode
     */

    public void addPortletMode(String portletMode) {
        // Requires the portal context to be set in PortalManager; otherwise getPortalContext
        // returns null and this method throws. A mode added twice is stored twice.
        boolean isSupported = false;

        //check if the PortletMode is supported in the Portal Context
        Enumeration enumerator =
            PortalManager.getInstance().getPortalContext().getSupportedPortletModes();

        PortletMode newMode = new PortletMode(portletMode) ;

        if(null != newMode) {
           while (enumerator.hasMoreElements()) {
            final PortletMode mode = (PortletMode) enumerator.nextElement();
            if (mode.equals(newMode)) {
                isSupported = true;
                break;
            }
           }
        }
        if (isSupported) {
            m_portletModes.add(new PortletMode(portletMode));
            if (logger.isDebugEnabled()) {
                logger.debug("addPortletMode: Adding supported portlet mode - " +
                             portletMode);
            }
        } else {
            if (logger.isDebugEnabled()) {
                logger.debug("addPortletMode: Skipping unsupported portlet mode - " +
                             portletMode);
            }    
        }
    }
}
