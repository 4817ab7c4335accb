package com.lansadex.portlet.util;

import com.lansadex.portlet.impl.PortletConfigImpl;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * One &lt;portlet&gt; of portlet.xml as the descriptor rules read it, from which the
 * PortletDigester makes its PortletDescriptor.
 */
public final class PortletInfo {
    private String m_portletName;
    private String m_portletClassName;
    private final Properties m_initParams = new Properties();
    private int m_expirationCache = Constants.NO_CACHE;
    private final LinkedList m_mimeTypes = new LinkedList();
    private final LinkedList m_locales = new LinkedList();
    private String m_resourceBundle;
    private HashMap m_resourcesMap;
    private final PortletResourceBundle m_portletInfoBundle = new PortletResourceBundle();
    private PortletPreferenceMap m_preferences = new PortletPreferenceMap();
    private final Properties m_securityReferences = new Properties();

    public String getPortletName() {
        return m_portletName;
    }

    public void setPortletName(final String portletName) {
        m_portletName = portletName;
    }

    public String getPortletClassName() {
        return m_portletClassName;
    }

    public void setPortletClassName(final String portletClassName) {
        m_portletClassName = portletClassName;
    }

    public void addInitParam(final String name, final String value) {
        m_initParams.setProperty(name, value);
    }

    public Properties getInitParamProperties() {
        return m_initParams;
    }

    /** Seconds; NO_CACHE (-100) when portlet.xml gives no &lt;expiration-cache&gt;. */
    public int getExpirationCache() {
        return m_expirationCache;
    }

    public void setExpirationCache(final int expirationCache) {
        m_expirationCache = expirationCache;
    }

    /** A &lt;supports&gt; element: a mime type with the portlet modes the portal supports. */
    public void addMimeType(final MimeType mimeType) {
        m_mimeTypes.add(mimeType);
    }

    /** mime type -> LinkedList of PortletMode */
    public HashMap getMimeMap() {
        final HashMap map = new HashMap();
        for (Iterator iter = m_mimeTypes.iterator(); iter.hasNext(); ) {
            final MimeType mimeType = (MimeType) iter.next();
            map.put(mimeType.getMimeType(), mimeType.getPortletModes());
        }
        return map;
    }

    /** A &lt;supported-locale&gt;, such as "en" or "en_US". */
    public void addSupportedLocale(final String locale) {
        final String[] parts = locale.split("[_-]");
        m_locales.add(new Locale(parts[0], parts.length > 1 ? parts[1] : ""));
    }

    public LinkedList getLocaleList() {
        return m_locales;
    }

    /** The base name of the &lt;resource-bundle&gt;. */
    public void setResourceBundle(final String resourceBundle) {
        m_resourceBundle = resourceBundle;
    }

    /**
     * Locale -> ResourceBundle: the resource bundle of each supported locale that the web
     * application's class loader finds.
     */
    public HashMap getResourcesMap() {
        if (null == m_resourcesMap) {
            m_resourcesMap = new HashMap();
            for (Iterator iter = m_locales.iterator(); null != m_resourceBundle && iter.hasNext(); ) {
                final Locale locale = (Locale) iter.next();
                try {
                    m_resourcesMap.put(locale, ResourceBundle.getBundle(m_resourceBundle, locale,
                        Thread.currentThread().getContextClassLoader(),
                        ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_DEFAULT)));
                } catch (MissingResourceException e) {
                    // this locale has no bundle: the portlet-info values stand
                }
            }
        }
        return m_resourcesMap;
    }

    public void setTitle(final String title) {
        m_portletInfoBundle.addPair(Constants.TITLE, title);
    }

    public void setShortTitle(final String shortTitle) {
        m_portletInfoBundle.addPair(Constants.SHORT_TITLE, shortTitle);
    }

    public void setKeywords(final String keywords) {
        m_portletInfoBundle.addPair(Constants.KEYWORDS, keywords);
    }

    public PortletPreferenceMap getPortletPreferenceMap() {
        return m_preferences;
    }

    public void setPortletPreferenceMap(final PortletPreferenceMap preferences) {
        m_preferences = preferences;
    }

    /** A &lt;security-role-ref&gt;; without a role-link the role name itself is the link. */
    public void addSecurityReference(final String roleName, final String roleLink) {
        m_securityReferences.setProperty(roleName, null == roleLink ? roleName : roleLink);
    }

    /** role-name -> role-link */
    public Properties getSecurityProperties() {
        return m_securityReferences;
    }

    /** The portlet's configuration, its default bundle holding the &lt;portlet-info&gt;. */
    public PortletConfigImpl getPortletConfig() {
        return new PortletConfigImpl(m_portletName, m_initParams, getResourcesMap(), m_portletInfoBundle);
    }
}
