package com.lansadex.portlet.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.portlet.PreferencesValidator;

/**
 * The &lt;portlet-preferences&gt; of a portlet in portlet.xml: its preferences by name and its
 * &lt;preferences-validator&gt;.
 */
public final class PortletPreferenceMap {
    private final Map m_preferences = new HashMap();
    private String m_validatorClassName;
    private PreferencesValidator m_validator;

    public void addPortletPreference(final PortletPreference preference) {
        m_preferences.put(preference.getName(), preference);
    }

    public PortletPreference getPortletPreference(final String name) {
        return (PortletPreference) m_preferences.get(name);
    }

    /** preference name -> PortletPreference */
    public Map getPreferencesMap() {
        return m_preferences;
    }

    public Iterator getPreferenceNames() {
        return m_preferences.keySet().iterator();
    }

    public void setValidator(final String className) {
        m_validatorClassName = className;
    }

    /**
     * The one validator of the portlet, made on first use through the web application's class
     * loader; null when portlet.xml names none.
     */
    public synchronized PreferencesValidator getValidatorInstance() {
        if (null == m_validator && null != m_validatorClassName) {
            try {
                m_validator = (PreferencesValidator) Thread.currentThread().getContextClassLoader()
                    .loadClass(m_validatorClassName).newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("Cannot create the preferences validator " + m_validatorClassName, e);
            }
        }
        return m_validator;
    }
}
