package com.lansadex.portlet.util;

import com.lansadex.portlet.impl.PortalContextImpl;

import org.apache.log4j.Logger;

/**
 * This class manages the context of the portal
 */
public final class PortalManager {
    private final static Logger logger = Logger.getLogger(PortalManager.class);
    /**
     * Read once at class load; later changes to the log level do not change these flags.
     */
    final static boolean isDebugEnabled = logger.isDebugEnabled();
    final static boolean isInfoEnabled = logger.isInfoEnabled();
    /**
     * Created during class initialization, after the logger, so getInstance needs no locking and
     * always returns this instance.
     */
    private static final PortalManager MANAGER = new PortalManager();
    private PortalContextImpl m_portalContext;
   
    /**
     * Default Constructor for PortalManager
     */
    private PortalManager() {
        // do nothing...
    }

    /**
     * verify if the portal context has been set
     * @return true if context set, false otherwise
     */
    public boolean isContextSet() {
       // Callers that read the supported modes, such as MimeType.addPortletMode, need this to be
       // true first.
       return m_portalContext != null;
    }

    /**
     * Factory method to get a PortalManager instance.
     * @return PortalManager
     */
    public static PortalManager getInstance() {
        return MANAGER;
    }

    /**
     * Set the portal context
     * @param context
     */
    public void setPortalContext(final PortalContextImpl context) {
        m_portalContext = context;
    }

    /**
     * method to get the portal context
     * @return PortalContext
     */
    public PortalContextImpl getPortalContext() {
        return m_portalContext;
    }
    
}
