package com.lansadex.remote.util;

/**
 * The user settings the portal sent with a request, as name-value pairs; all behavior comes
 * from NamedValueMap.
 */
public class UserPrefs extends NamedValueMap
{
    public UserPrefs() {super();}
}
