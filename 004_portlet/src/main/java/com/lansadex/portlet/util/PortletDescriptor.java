package com.lansadex.portlet.util;

import com.lansadex.portlet.impl.PortletConfigImpl;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Properties;
import java.util.Vector;

import javax.portlet.PortletMode;

/**
 * This final class is intended to be an immutable object which contains all the
 * deployment descriptor values related to a portlet.
 */
public final class PortletDescriptor {
    /**
     * The fields keep the very objects passed to the constructor, and the getters hand out those
     * same objects, so changes made through them show up here.
     */
    private final HashMap m_mimeTypeMap;
    private final HashMap m_resourcesMap;
    private final LinkedList m_locales;
    private final PortletConfigImpl m_config;
    private final PortletPreferenceMap m_preferences;
    private final Properties m_initParamProps;
    private final Properties m_securityReferences;
    private final String m_name;
    private final String m_portletClass;
    private final String m_servletContext;
    private final int m_expirationCache;
    private final boolean m_isSecure;

    /**
     * Create an instance of PortletDescriptor. The instance is intended to be
     * immutable so the various containers passed in as parameters should not
     * change once the PortletDescriptor is created.
     *
     * @param portletName
     * @param portletClass
     * @param initProperties
     * @param prefs
     * @param config
     * @param locales
     * @param resourceMap
     * @param mimeMap
     * @param expirationCache
     * @param securityReferences
     * @param servletContext
     * @param isSecure
     */
    public PortletDescriptor(final String portletName, final String portletClass,
            final Properties initProperties, final PortletPreferenceMap prefs,
            final PortletConfigImpl config, final LinkedList locales,
            final HashMap resourceMap, final HashMap mimeMap, final int expirationCache,
            final Properties securityReferences, final String servletContext, final boolean isSecure) {
        // No argument is checked or copied; a null container only fails later, in the getter that
        // uses it.
        m_name = portletName;
        m_expirationCache = expirationCache;
        m_portletClass = portletClass;
        m_initParamProps = initProperties;
        m_locales = locales;
        m_mimeTypeMap = mimeMap;
        m_preferences = prefs;
        m_resourcesMap = resourceMap;
        m_config = config;
        m_securityReferences = securityReferences;
        m_servletContext = servletContext;
        m_isSecure = isSecure;
    }

    /**
     * Get the portlet's expiration cache
     * @return expiration cache
     */
    public int getExpirationCache() {
      return m_expirationCache;
    }

    /**
     * returns the portlet's init parameter properties
     * @return init parameter properties
     */
    public Properties getInitParamProperties() {
        return m_initParamProps;
    }
    
    /**
     * returns the portlet's class name
     * @return portlet class name
     */
    public String getPortletClassName() {
        return m_portletClass;
    }

    /**
     * returns the portlet's PortletConfig object representing the portlets
     * deployment descriptor data
     * @return portlet configuration object
     */
    public PortletConfigImpl getPortletConfig() {
      return m_config;
    }

    /**
     * returns the portlet's name
     */
    public String getPortletName() {
        return m_name;
    }

    /**
     * returns the portlet's secured status
     */
    public boolean isSecure() {
      return m_isSecure;
    }

    /**
     * returns the portlet preference map
     * @return portlet preference map
     */
    public PortletPreferenceMap getPortletPreferenceMap() {
      return m_preferences;
    }

    /**
     * Return the servlet context associated with this portlet definition.
     */
    public String getServletContext() {
      return m_servletContext;
    }

    /**
     * returns all supported ContentTypes
     */
    public Vector getSupportedContentTypes() {
        // Builds a new Vector of the mime-type keys, so changing it leaves this descriptor
        // untouched. The order follows the HashMap and is unspecified.
        return new Vector(m_mimeTypeMap.keySet());
    }

    /**
     * returns all supported Locales
     * @return iterator of locales
     */
    public Iterator getSupportedLocales() {
        // Iterates the live locale list; changing the list during iteration makes the iterator
        // throw ConcurrentModificationException.
        return m_locales.iterator();
    }

    /**
     * Checks whether specified portletmode is supported for the
     * specified contenttype
     * @param contenttype
     * @param mode
     * @return true if support exists
     */
    public boolean isSupportedPortletMode(final String contenttype, final PortletMode mode) {
        // VIEW is supported for any content type, even one absent from the map. Other modes need
        // an exact content-type key whose list holds the mode. With "text/html" mapped to [edit],
        // EDIT gives true and HELP gives false, while any mode except VIEW gives false for
        // "text/xml". A null mode throws.
        boolean supported = false;
        if(mode.equals(PortletMode.VIEW)) {
           supported = true;
        }
        //determine if another portlet mode is supported for the contenttype
        else {
          // Map values must be LinkedLists of PortletMode; any other type fails the cast.
          final LinkedList list = (LinkedList)m_mimeTypeMap.get(contenttype);
          if(null != list) {
            supported = list.contains(mode);
          }
        }

        return supported;
    }

    /**
     * Gets the user role name for a role reference
     * @param rolename
     * @return the role name
     */
    public String getUserRole(String rolename) {
      // Returns null when the role reference has no mapping.
      return m_securityReferences.getProperty(rolename);
    }
}
