/*
 * Supplies a portlet's name, init parameters and locale-specific resource bundles.
 * getResourceBundle looks the locale up in the map given at construction, falling back from
 * language-and-country to language only, and merges the match with the default bundle into a fresh
 * bundle. With no match, the default bundle itself is returned. The portlet context and servlet
 * config are supplied after construction through their setters.
 */
package com.lansadex.portlet.impl;

import com.lansadex.portlet.util.PortletResourceBundle;

import java.util.Enumeration;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.portlet.PortletConfig;
import javax.portlet.PortletContext;
import javax.servlet.ServletConfig;

import org.apache.log4j.Logger;

public final class PortletConfigImpl implements PortletConfig {

	private static final Logger logger = Logger.getLogger(PortletConfigImpl.class);
	
	private final Map m_resourcesMap;
	private PortletContext m_portletContext;
	/**
	 * Both init-parameter getters dereference this, so the Properties given to the constructor
	 * must not be null.
	 */
	private final Properties m_parameters;
	private ResourceBundle m_defaultResourceBundle;
	/**
	 * Stored by setServletConfig but not read by any method here.
	 */
	private ServletConfig m_config;
	private final String m_name;

	public PortletConfigImpl( String name, Properties initParams, Map resourcesMap, ResourceBundle defaultResourceBundle ) {
		m_name = name;
		m_parameters = initParams;
		m_resourcesMap = resourcesMap;
		m_defaultResourceBundle = defaultResourceBundle;
	}

	public java.lang.String getInitParameter(java.lang.String param) throws java.lang.IllegalArgumentException {
		if ( null == param ) {
			throw new IllegalArgumentException("Parameter cannot be null.");
		}
		
		if (logger.isDebugEnabled()) {
			logger.debug("getInitParameter: param [" + param + "], value [" + m_parameters.getProperty(param) + "]");
		}
		return m_parameters.getProperty(param);
	}

	public java.util.Enumeration getInitParameterNames() {
		// Properties.keys lists only keys set directly, while getProperty also sees a parent's
		// defaults, so a defaulted name can be readable yet missing from this enumeration.
		return m_parameters.keys();
	}

	public void setPortletContext(PortletContext context) {
		m_portletContext = context;
	}
	
	public PortletContext getPortletContext() {
		return m_portletContext;
	}
	
	public java.lang.String getPortletName() {
		return m_name;
	}
	
	private PortletResourceBundle getDefaultResourceBundle() {
		// Created lazily when no default was given; the cast below requires any default passed in
		// to be a PortletResourceBundle.
		if (null == m_defaultResourceBundle) {
			m_defaultResourceBundle = new PortletResourceBundle();
		}
		return (PortletResourceBundle)m_defaultResourceBundle;
	}
	
	public ResourceBundle getResourceBundle(Locale locale) {
		logger.debug("Begin getResourceBundle");
		// Keys of the map must be Locale objects; an exact match such as en_US is tried first.
		ResourceBundle bundle = (ResourceBundle) m_resourcesMap.get(locale);

		if (null == bundle) {
			// check to see if the language is the same without the country. If it is, use that.
			String language = locale.getLanguage();
			// For example, fr_CA with no entry falls back to the fr bundle; any variant is dropped
			// as well.
			Locale shortLocale = new Locale(language,"");
			bundle = (ResourceBundle) m_resourcesMap.get(shortLocale);
		}

		if (null != bundle) {
			// The default bundle's entries, then the locale's, are copied into a new bundle, so
			// the shared default bundle stays as it is.
			PortletResourceBundle myBundle = new PortletResourceBundle();
			// Only String and String[] values are copied, so objects of any other type in either
			// bundle are left out of the merged result.
			ResourceBundle[] sources = { getDefaultResourceBundle(), bundle };

			for (int i = 0; i < sources.length; i++) {
				final Enumeration en = sources[i].getKeys();
				while (en.hasMoreElements()) {
					String key = (String) en.nextElement();
					Object obj = sources[i].getObject(key);
					if (obj instanceof String) {
						String value = (String) obj;
						myBundle.addPair(key, value);
					} else if (obj instanceof String[]) {
						String[] value = (String[]) obj;
						myBundle.addPairArray(key, value);
					}
				}
			}
			// The merged bundle is built fresh on every call that finds a match; nothing is
			// cached.
			bundle = myBundle;
		} else {
			logger.debug("getResourceBundle: using default resource bundle");
			bundle = getDefaultResourceBundle();
		}
		logger.debug("End getResourceBundle");
		return bundle;
	}
	
	public void setServletConfig(ServletConfig config) {
		m_config = config;
	}
}
