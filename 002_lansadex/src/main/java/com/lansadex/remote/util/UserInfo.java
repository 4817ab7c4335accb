package com.lansadex.remote.util;

/**
 * The user information settings the portal sent with a request, as name-value pairs; all
 * behavior comes from NamedValueMap.
 */
public class UserInfo extends NamedValueMap
{
    public UserInfo() {super();}
}
