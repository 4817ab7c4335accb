package com.lansadex.portlet.util;

/**
 * Singleton manager for the portlet container.
 */

public final class PortletContainerManager {

    /**
     * Built during class initialization, so every getInstance call returns this one instance
     * without locking.
     */
    private static final PortletContainerManager CONTAINER_MANAGER = new PortletContainerManager();
    
    /**
     * Default Constructor for PortletContainerManager
     */
    private PortletContainerManager() {
        // do nothing...
    }

    /**
     * 'singleton' factory method; singleton is created at class instantiation.
     * @return PortletContainerManager
     */
    public static PortletContainerManager getInstance() {
        return CONTAINER_MANAGER;
    }

}
