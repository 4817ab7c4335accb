/*
 * Exposes a map of String-array values through the PortletPreferences interface for reading only:
 * lookups return the stored array or its first element, falling back to the caller's default,
 * while setValue, setValues, reset and store do nothing.
 */
package com.lansadex.portlet.impl;

import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Map;
import java.util.Vector;

import javax.portlet.PortletPreferences;
import javax.portlet.ReadOnlyException;
import javax.portlet.ValidatorException;

public final class ValidatorPreferencesImpl implements PortletPreferences {
    /**
     * Held by reference rather than copied, so later changes by its owner show in lookups; each
     * value must be a String array or the casts below fail.
     */
    private final Map m_storeMap;

    public ValidatorPreferencesImpl(Map storeMap) {
        m_storeMap = storeMap;
    }

    public final Map getMap() {
        return Collections.unmodifiableMap(m_storeMap);
    }

    public final boolean isReadOnly(String key) throws IllegalArgumentException {
        return false;
    }

    public final Enumeration getNames() {
        // Copies the keys at call time, so the enumeration does not follow later map changes.
        return (new Vector(m_storeMap.keySet())).elements();
    }

    public final void setValue(String key, String value) throws ReadOnlyException {
    }

    public final String getValue(String key, String def) throws IllegalArgumentException {
        if (null == key) {
            throw new IllegalArgumentException();
        }
        String ret = null;
        String[] vals = (String[]) m_storeMap.get(key);
        // A missing key, an empty array or a null first element all yield def; for example {} with
        // def "x" gives "x".
        if ((null != vals) && (vals.length > 0)) {
            ret = vals[0];
        }
        ret = (null != ret) ? ret : def;
        return ret;
    }

    public final void setValues(String key, String[] values) throws ReadOnlyException {
    }

    public final String[] getValues(String key, String[] def) throws IllegalArgumentException {
        if (null == key) {
            throw new IllegalArgumentException();
        }
        String[] ret = (String[]) m_storeMap.get(key);
        // An empty array is returned as stored, not replaced by def.
        ret = (null != ret) ? ret : def;
        return ret;
    }

    public final void reset(String key) throws ReadOnlyException, IllegalArgumentException {
    }

    public final void store() throws ValidatorException, IOException, UnsupportedOperationException {
    }
}
