package com.lansadex.portlet.impl;

import com.lansadex.portlet.util.PortletPreference;
import com.lansadex.portlet.util.PortletPreferenceMap;
import com.lansadex.remote.portlet.IPortletContext;
import com.lansadex.remote.portlet.IPortletResponse;
import com.lansadex.remote.portlet.SettingType;

import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.portlet.PortletPreferences;
import javax.portlet.PreferencesValidator;
import javax.portlet.ReadOnlyException;
import javax.portlet.ValidatorException;

import org.apache.log4j.Logger;

/**
 * Implementation of the JSR-168 {@link javax.portlet.PortletPreferences} interface
 * backed by the lansadex portlet settings.
 */

public final class PortletPreferencesImpl implements PortletPreferences {

	static final Logger logger = Logger.
                                  getLogger(PortletPreferencesImpl.class);
	
	/**  map to hold all the key-value pairs to stored all over again in lansadex portlet settings. */
	private final HashMap m_storeMap = new HashMap();
	
	/** Portlet container instance. */
	private final IPortletContext m_portletContext;
	
	/** map of portlet preferences as specified in deployment descriptor. */
	private final PortletPreferenceMap m_prefsMap;
	
	/** true while preferences are used during rendering. Set through setRender(boolean). */
	private boolean m_isRender;
	
	/** when true, m_allPrefs is rebuilt on its next access. */
	private boolean m_isStored;
	
	/** contains all preferences from lansadex portlet settings, appended with unmodifiable preferences. */
	private Map m_allPrefs;


	/**
	 * Constructs a new instance.
	 * 
	 * @param portletContext		<code>IPortleet portletContext</code> to get the lansadex portlet settings
	 * @param prefsMap				a map of portlet preferences as specified in deployment descriptor.
	 */
	public PortletPreferencesImpl(IPortletContext portletContext,
			PortletPreferenceMap prefsMap) {
		m_portletContext = portletContext;
		// A null map is replaced with an empty one, so no later lookup needs a null check; every
		// key then counts as modifiable and no validator is run.
		if (null == prefsMap) {
			prefsMap = new PortletPreferenceMap();
		}
		m_prefsMap = prefsMap;
	}

	/**
	 * Returns a <code>boolean</code> indicating whether the specified key is
	 * readonly.
	 * <p>
	 * When a portlet preference is defined in the deployment descriptor,
	 * it can be specified whether a portlet can change it.
	 * </p>
	 *  Returns whether the preference object with the specified key can be
	 * modified (<code>false</code>) or not (<code>true</code>). If there is no
	 * value associated with the specified key, <code>false</code> is
	 * returned
	 * 
	 * @param   key				The preference name to get the readonly state for.
	 * @return  a <code>boolean</code> indicating if the preference object can be modified.
	 * @throws java.lang.IllegalArgumentException if the key is <code>null</code>.
	 */
	public boolean isReadOnly(String key) 
		throws IllegalArgumentException{
		if (null == key) {
			throw new IllegalArgumentException("Key cannot be null.");
		}
		boolean modifiable;
		// Keys not declared in the deployment descriptor are always modifiable; only descriptor
		// entries can be read-only.
		PortletPreference pref = m_prefsMap.getPortletPreference(key);
		if ( null == pref ) {
			modifiable = true;		} else {
			modifiable = pref.isModifiable();
		}

		return !modifiable;
	}

	/**
	 * Return enumeration of <code>String</code> objects that contains all the key for 
	 * the preference object stored with this <code>PortletPreferences</code> object. 
	 * The enumeration is empty if there are no preferences stored in this <code>PortletPreferences</code> object.
	 * 
	 *@return the enumeration of key Strings of this preference
	 */
	public Enumeration getNames() {
		// The Vector copies the key set, so the returned enumeration does not change when
		// preferences are set later.
		Vector vect = new Vector(makeAllPrefsMap().keySet());
		return vect.elements();
	}
	
	/**
	 * Return map of <code>String</code> objects that contains all the key for 
	 * the preference object stored with this <code>PortletPreferences</code> object. 
	 * The map is empty if there are no preferences stored in this <code>PortletPreferences</code> object.
	 * 
	 *@return the key Strings of this preference
	 */
	public Map getMap() {
		Map map = makeAllPrefsMap();
		// The map returned is a read-only view over the current merged map, not a copy.
		return Collections.unmodifiableMap(map);
	}

	/**
	 * Set whether or not preferences can be stored by the portlet
	 * during the render method.
	 * @param render		<code>boolean</code> that is true while the portlet is rendering.
	 */
	public void setRender(boolean render) {
		logger.debug("setRender: " + render);
		m_isRender = render;
	}
	
	/**
	 * Sets the value of a preference. 
	 * The key cannot be null. 
	 * This in-memory changes to the key-value pair has no effect on the actual lansadex portlet setting
	 * until a store is issued.
	 * 
	 * @param   key		the key of the preference to set.
	 * @param   value   the new value for the preference.
	 * @throws java.lang.IllegalArgumentException if the key is <code>null</code>.
	 * @throws javax.portlet.ReadOnlyException 
	 * 						if the <code>key</code> 
	 * 						is unmodifiable once it has been set in portlet.xml. 
	 */
	public void setValue(String key, String value) 
		throws ReadOnlyException, IllegalArgumentException {
		
		logger.debug("Begin setValue");
		
		if (null == key) {
			throw new IllegalArgumentException("Key cannot be null.");
		}
		if (isReadOnly(key)) {
			throw new ReadOnlyException("Preference with key " + key
					+ "is not modifiable.");
		}

		m_storeMap.put(key, new String[] {value});
		// The merged map is built before the put, so a build on a later read does not overwrite
		// this value; getValue then sees it before store() runs.
		if (null == m_allPrefs) {
			makeAllPrefsMap();
		}
		m_allPrefs.put(key, new String[] {value});
		
		logger.debug("setValue: adding preference [" + key + "], value [" +
            value + "]");
		
		logger.debug("End setValue");
	}

	/**
	 * Returns the first value for a preference key (some can have many
	 * values). <p>
	 * If the preference has more than one value,
	 * the first value in the value array is returned.  
	 * The default value is only returned if no value is available for the key. 
	 * Changes made using {@link #setValue(java.lang.String, java.lang.String) setValue}
	 * are visible here before {@link #store() store} is called.
	 * 
	 * @param   key 	the key of the preference to get
	 * @param   def		a default value. A default value provided in 
	 * 					descriptor overrides this value.
	 * @return a value as a <code>String</code>.
	 * @throws java.lang.IllegalArgumentException 
	 * 						if the key is <code>null</code>.
	 */
	public String getValue(String key, String def)
		throws IllegalArgumentException {
		logger.debug("Begin getValue");
		
		if ( null == key ) {
			throw new IllegalArgumentException("Key cannot be null.");
		}
		Map allPrefsMap = makeAllPrefsMap();
	
		String value = null;
		String[] values = (String[])allPrefsMap.get(key);
		// A stored setting that tokenises to no values, such as an empty string, counts as absent,
		// so def is returned.
		if ( null == values || values.length <= 0 ) {
			logger.debug("getValue: Using default value [" + def + "]");
		} else {
			value = values[0];
			logger.debug("getValue: Got value [" + value + "]");
		}
		logger.debug("End getValue");
		return (value != null ? value : def);
	}
	
	/**
	 * Sets the values of a preference. 
	 * The key cannot be null. A <code>null</code> or empty array is ignored.
	 * 
	 * @param   key		the key of the preference to set.
	 * @param   values 	the new value for the preference.
	 * @throws java.lang.IllegalArgumentException if <code>key</code> is 
	 * 									<code>null</code>.
	 * @throws javax.portlet.ReadOnlyException if the preference with 
	 * 						the <code>key</code> is unmodifiable once it has
	 * 						been set in portlet.xml.
	 */
	public void setValues(String key, String[] values)
			throws IllegalArgumentException, ReadOnlyException {
		logger.debug("Begin setValues");
		if ( null == key ) {
			throw new IllegalArgumentException();
		}
		if (isReadOnly(key)) {
			throw new ReadOnlyException("Preference with key " + key
					+ "is not modifiable.");
		}
		// A null or empty array is ignored without error, so a preference cannot be set to zero
		// values here.
		if ( null != values && values.length > 0 ) {
			m_storeMap.put(key, values);
			if (null == m_allPrefs) {
				makeAllPrefsMap();
			}
			m_allPrefs.put(key, values);
		} 
		logger.debug("End setValues");
	}

	/**
	 * Retunrs an array of <code>String</code> objects containing all
	 * of the values associated with the given key, or <code>def</code> if no
	 * values are available.
	 * 
	 * @param   key 	the key of the preference to get
	 * @param   def		the default values for this preference. 
	 * @return an array of <code>String</code> objects containing the values
	 * @throws java.lang.IllegalArgumentException 
	 * 						if the key is <code>null</code>.
	 */
	public String[] getValues(String key, String[] def)
		throws IllegalArgumentException {
		logger.debug("Begin getValues");
	
		String[] values = null;
		if ( null == key ) {
			throw new IllegalArgumentException("Key cannot be null.");
		}
		Map allPrefsMap = makeAllPrefsMap();

		values = (String[])allPrefsMap.get(key);
		if ( null == values || values.length == 0 ) {
			values = def;
		} 
		logger.debug("End getValues");
		return values;
	}

	/**
	 * Resets the value of this preference object to the default. 
	 * The default can be defined in the deployment descriptor.
	 * <p> 
	 * If the key is defined in the deployment descriptor, its values
	 * from there are set again. Otherwise the key is removed from the
	 * lansadex portlet settings and from the in-memory preferences.
	 * </p> 
	 * 
	 * @param   key		the key of the preference to set
	 * @throws java.lang.IllegalArgumentException if the key is <code>null</code>.
	 * @throws javax.portlet.ReadOnlyException if the preference with 
	 * 									the <code>key</code> is unmodifiable.
	 */
	public void reset(String key) throws ReadOnlyException {
		logger.debug("Begin reset");
		// isReadOnly also rejects a null key with IllegalArgumentException.
		if (isReadOnly(key)) {
			throw new ReadOnlyException("Key " + key + " is unmodifiable.");
		}	

		if (m_prefsMap.getPreferencesMap().containsKey(key)) {
			// key exists in deployment descriptor
			PortletPreference pref = m_prefsMap.getPortletPreference(key);
			// The descriptor values go through setValues, so they are only queued and are written
			// by the next store(); null or empty descriptor values change nothing.
			String[] values = pref.getValues();

			setValues(key, values);
			logger.debug("Key [" + key + "] exists in deployment descriptor");
		} else {
			// remove key from lansadex portlet settings
			IPortletResponse portletResponse = m_portletContext.getResponse();
			// The portal setting is removed at once rather than on store(). Any value already
			// queued for this key in m_storeMap is discarded as well.
			portletResponse.removeSettingValue(SettingType.Portlet, key);
			m_storeMap.remove(key);
			// remove key from map used in getValue
			if ( null == m_allPrefs ) {
				makeAllPrefsMap();
			}
			m_allPrefs.remove(key);
			
			logger.debug("Removing key [" + key + "] from preference map");
		}
		logger.debug("End reset");
	}

	/**
	 * Saves preference changes back to lansadex portlet setting.
	 * This method does nothing if the preferences have not been changed.
	 * <p> 
	 * Before the <code>PortletPreferences</code> object is stored, 
	 * any {@link javax.portlet.PreferencesValidator} object specified 
	 * in the deployment descriptor 
	 * is called in order to validate the <code>PortletPreferences</code> object. 
	 * If the validation fails, e.g., 
	 * the <code>PreferencesValidator</code> throws a {@link ValidatorException}},
	 * no
	 * changes are done.
	 * </p>
	 * Storing is not allowed while rendering; it then throws
	 * <code>IllegalStateException</code>.
	 * 
	 * @throws IOException if preferences cannot be stored.
	 * @throws javax.portlet.ValidatorException if the configured PreferencesValidator 
	 * 				indicates portlet settings that do not match validation criteria.
	 * @throws java.lang.IllegalStateException if called while rendering
	 */
	public void store() throws ValidatorException, IOException, 
													UnsupportedOperationException {
		logger.debug("Begin store");
		
		// preferences cannot be stored while rendering
		if ( m_isRender ) {
			// This check comes first, so during render nothing is validated or written, even when
			// no changes are pending.
			throw new IllegalStateException(
				"Cannot store preferences in render mode.");
		}
		if(! m_storeMap.isEmpty()) { //store only if there are modified or preferences created
			
			PreferencesValidator validator = m_prefsMap.getValidatorInstance();
			if ( null != validator ) {
				// The validator sees only the changed entries, not all preferences. A
				// ValidatorException stops the method before any setting is written, and the
				// pending changes are kept.
				validator.validate(new ValidatorPreferencesImpl(m_storeMap));
			}

			Map.Entry entry;
			String key;
			
			Iterator iterator = m_storeMap.entrySet().iterator();
			StringBuffer buff;
			String[] values;
			String value;
			IPortletResponse portletResponse = m_portletContext.getResponse();
			while(iterator.hasNext()){
				entry = (Map.Entry) iterator.next();
				key = (String)entry.getKey();
				values = (String[])entry.getValue();
				buff = new StringBuffer();
				// Values are joined with ';', so {"a","b"} is stored as "a;b" and split again by
				// makeAllPrefsMap. On reading, {"a","","b"} stored as "a;;b" comes back as
				// {"a","b"}, and a value that contains ';' comes back split.
				for ( int i = 0, len = values.length; i < len; i++ ) {
					buff.append(values[i] == null ? "" : values[i]);
					if ( i != len - 1 ) {
						buff.append(";");
					}
				}
				value = buff.toString();
				portletResponse.setSettingValue(SettingType.Portlet, key, value);
				logger.debug("Storing key [" + key + "], value [" + value +"]");
			}
			
			// Pending changes are cleared only after every entry has been written; an exception
			// part way through leaves them all queued.
			m_storeMap.clear();
		} 
		logger.debug("End store");
	}

	/*
	 * Lazily builds the map of lansadex portlet settings merged with the
	 * preferences from the deployment descriptor.
	 */
	private Map makeAllPrefsMap() {
		logger.debug("Begin makeAllPrefsMap");
		
		// The merged map is built on first use and rebuilt from the portal settings only while
		// m_isStored is true.
		if ( null == m_allPrefs || m_isStored ) {
			m_allPrefs = new HashMap();
			Map portalPrefs = m_portletContext.getRequest().
											getSettingCollection(SettingType.Portlet);
			Iterator iter = portalPrefs.keySet().iterator();
			String name, value;
			while (iter.hasNext()) {
				name = (String) iter.next();
				value = (String) portalPrefs.get(name);
				
				StringTokenizer tokenizer = new StringTokenizer(value,";");
				LinkedList list = new LinkedList();
				while (tokenizer.hasMoreTokens()) {
					list.add(tokenizer.nextToken());
				}
				m_allPrefs.put(name, list.toArray(new String[0]));
				logger.debug("Adding portal preference [" + name + "]");
			}
			
			
			// For descriptor keys, a portal value takes precedence only when the preference is
			// modifiable; read-only preferences always get their descriptor values, whatever the
			// portal holds.
			iter = m_prefsMap.getPreferenceNames();
			while (iter.hasNext()) {
				name = (String) iter.next();
				if (!m_allPrefs.containsKey(name)) {
					m_allPrefs.put(name, m_prefsMap.getPortletPreference(name)
							.getValues());
					logger.debug("Adding preference [" + name + "]");
				} else {
					PortletPreference pref = m_prefsMap.getPortletPreference(name);
					if ( ! pref.isModifiable() ) {
						m_allPrefs.put(name, pref.getValues());
						logger.debug(
							"Adding unmodifiable preference [" + name + "]");
					}
				}	
			}
			m_isStored = false;
		}
		logger.debug("End makeAllPrefsMap");
		return m_allPrefs;
	}
	

}
