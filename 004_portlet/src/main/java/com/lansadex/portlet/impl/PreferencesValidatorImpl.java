/*
 * Rejects preferences whose name or first value is longer than 10 characters, collecting every
 * failing name before throwing one ValidatorException that lists them all.
 */
package com.lansadex.portlet.impl;

import java.util.Enumeration;
import java.util.LinkedList;

import javax.portlet.PortletPreferences;
import javax.portlet.PreferencesValidator;
import javax.portlet.ValidatorException;

public final class PreferencesValidatorImpl implements PreferencesValidator {

    public final void validate(PortletPreferences preferences) throws ValidatorException {
        LinkedList failedKeys = new LinkedList();
        Enumeration keys = preferences.getNames();
        while (keys.hasMoreElements()) {
            String key = (String)keys.nextElement();
            // Passing "" as the default lets a key with no value count as length zero.
            String value = preferences.getValue(key, "");
            //Only put an arbitrary limit.
            if ((key.length() > 10) || (value.length() > 10)) {
                failedKeys.add(key);
            }
        }
        if (!failedKeys.isEmpty()) {
            throw new ValidatorException("Names and values may have 10 characters at most.", failedKeys);
        }
    }

}
