package com.lansadex.portlet.util;

import com.lansadex.portlet.impl.PortalContextImpl;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.portlet.PortletMode;
import javax.portlet.WindowState;

import org.apache.log4j.Logger;

/**
 * Collects the portlet definitions of a portlet application and builds
 * the PortletDescriptor objects from them.
 */

public final class PortletDigester {
    private final static Logger logger = Logger.getLogger(PortletDigester.class);
    /**
     * Read once at class load; later log-level changes are not reflected.
     */
    final static boolean isDebugEnabled = logger.isDebugEnabled();
    private HashMap m_portletDescriptorMap;
    /**
     * Holds the modes accepted by addCustomPortletMode; duplicates are kept.
     */
    private final LinkedList m_portletModes = new LinkedList();
    private final LinkedList m_securityConstraints = new LinkedList();
    private final Map m_roleRefMap = new HashMap();
    private final LinkedList m_userAttributes = new LinkedList();
    private final LinkedList m_userInfo = new LinkedList();
    private final LinkedList m_windowStates = new LinkedList();
    private final Map m_portletInfoMap = new HashMap();
    private final PortalContextImpl m_portalContext;
    final private String m_servletContext;

    /**
     * This digester is constructed for each portal application therefore the
     * servletContext associated with this application must be passed in.
     *
     * @param servletContext for the portal
     */
    public PortletDigester(final String servletContext) {
        // The portal context is captured only once, here. It must therefore be set in
        // PortalManager before construction, or the addCustom methods throw.
        m_servletContext = servletContext;
        // The Portal Context should have been initialized using the Portal.xml
        // This will contain the supported Portlet Modes and the Window States
        m_portalContext = PortalManager.getInstance().getPortalContext();

        // Add supported window states to LinkedList - add normal always
        m_windowStates.add(new WindowState("normal"));
        /**
         * JSR REQ: All Portlet containers must support Window
         * State.MINIMIZED and Window State.MAXIMIZED
        */
        m_windowStates.add(new WindowState("maximized"));
        // Custom states are appended after these three. A supported state added again, e.g.
        // "maximized", appears twice, giving four entries.
        m_windowStates.add(new WindowState("minimized"));
    }

    /**
     * get a PortletInfo object
     * @param name
     * @return PortletInfo
     */
    public final PortletInfo getPortletInfo(String name) {
        // Returns null for a name that was never added.
        return (PortletInfo) m_portletInfoMap.get(name);
    }

    /**
     * returns a map of names to PortletInfo objects
     * @return Map of PortletInfo Objects keyed by name
     */
    public final Map getPortletInfoMap() {
        // Returns the live map, not a copy.
        return m_portletInfoMap;
    }

     /**
     * Returns a list of UserInfo entries
     *
     * @return list containing UserInfo objects.
     */
    public final List getUserInfo() {
        return m_userInfo;
    }

    /**
     * Return a list of WindowStates
     * @return list containing WindowState objects.
     */
    public final List getWindowStates() {
        return m_windowStates;
    }

    /**
     * Add a Custom Portlet Mode - only if it is supported at the portal level
     */
    public final void addCustomPortletMode(final String mode){
       // An unsupported mode is only logged at debug level; no exception is raised.
       boolean isSupported = false;
       final Enumeration enumeration =
            m_portalContext.getSupportedPortletModes();

       PortletMode newMode = new PortletMode(mode) ;
       if(null != newMode) {
        while (enumeration.hasMoreElements()) {
            final PortletMode portletMode =
                (PortletMode)enumeration.nextElement();
            if (portletMode.equals(newMode)) {
                isSupported = true;
                break;
            }
        }
       }
       if (isSupported) {
           m_portletModes.add(new PortletMode(mode));
       } else {
           logger.debug("Unsupported portlet mode " + mode);
       }
    }

    /**
     * Add a Window State in the PortletDigester. Only add the window state
     * if it is supported at the portal level.
     * @param state
     */
    public final void addCustomWindowState(final String state) {
        boolean isSupported = false;
        final Enumeration en =
            m_portalContext.getSupportedWindowStates();
        // Membership is decided by WindowState.equals against the portal's supported states, which
        // are scanned again on every call.
        while (en.hasMoreElements()) {
            final WindowState windowState = (WindowState)en.nextElement();
            if (windowState.equals(new WindowState(state))) {
                isSupported = true;
                break;
            }
        }
        if (isSupported) {
            m_windowStates.add(new WindowState(state));
        } else {
            logger.debug("Unsupported Window State " + state);
        }
    }

    /**
     * Add PortletInfo
     * @param portletInfo
     */
    public final void addPortletInfo(final PortletInfo portletInfo) {
       // Keyed by portlet name; a later info with the same name replaces the earlier one.
       m_portletInfoMap.put(portletInfo.getPortletName(), portletInfo);
    }


    /**
     * Add UserInfo to the PortletDigester
     * @param userInfo
     */
    public final void addUserInfo(final String userInfo) {
        m_userInfo.add(userInfo);
    }

    /**
     * Add security reference to PortletDigester
     * @param rolename - role-name as used in deployment descriptor
     * @param rolelink - role-name taken from user-core
     */
    public final void addSecurityReference(final String rolename, final String rolelink) {
        // A repeated role name keeps only the last link.
        m_roleRefMap.put(rolename,rolelink);
    }

    /**
     * Add a security constraint for a portlet
     * @param constraint
     */
    public final void addSecurityConstraint(final PortletSecurityConstraint constraint) {
      m_securityConstraints.add(constraint);
    }

    /**
     * Create the final map of PortletDescriptor objects for this PortletApplication
     * as defined in the deployment descriptors for this WAR.
     * @return a map of PortletDescriptor objects keyed by portlet name created
     * from all the portlet definitions in this PortletApplication.
     */
    public final HashMap createDescriptors(final String servletContext) {

        // Set up the map
        final HashMap portletDescriptorMap = new HashMap();

        // Loop over all entries in the Portlet Info Map
        // and create a new PortletDescriptor for each name.  Add it to
        // portletDescriptorMap.
        for (Iterator iter = m_portletInfoMap.entrySet().iterator();
                 iter.hasNext(); ) {
          Map.Entry element = (Map.Entry)iter.next();

          final String name = (String)element.getKey();
          final PortletInfo info = (PortletInfo)element.getValue();

          // Does a security constraint apply to this portlet?
          boolean isSecure = false;
          // A portlet is secure when any constraint names it. The scan stops at the first match,
          // and with no constraints every portlet is treated as not secure.
          for (Iterator constraintIter = m_securityConstraints.iterator();
            constraintIter.hasNext(); ) {
            final PortletSecurityConstraint constraint =
              (PortletSecurityConstraint)constraintIter.next();
            if (constraint.isPortletSecure(name)){
              isSecure = true;
              break;
            }
          }

          // Every descriptor gets the servletContext argument. The containers are passed on
          // exactly as PortletInfo returns them, so later changes to them show up in the
          // descriptor.
          final PortletDescriptor descriptor =
            new PortletDescriptor(name,
                                  info.getPortletClassName(), /* portlet classname */
                                  info.getInitParamProperties(), /* init param properties */
                                  info.getPortletPreferenceMap(), /* prefs */
                                  info.getPortletConfig(), /* portlet config */
                                  info.getLocaleList(), /* locales */
                                  info.getResourcesMap(), /* resources map */
                                  info.getMimeMap(), /* mime-type map */
                                  info.getExpirationCache(), /* exp. cache */
                                  info.getSecurityProperties(), /* security prop */
                                  servletContext, /* servlet context */
                                  isSecure);

          // Add the descriptor to the final map.
          portletDescriptorMap.put(name, descriptor);
       }
        // A new map is built on every call; it is empty when no PortletInfo was added, and its
        // iteration order is unspecified.
        return portletDescriptorMap;
    }
    
}
