package com.lansadex.remote.util;

/**
 * The user information (from the portal's profile collectors) sent with a search request, as
 * name-value pairs; all behavior comes from NamedValueMap.
 */
public class UserInfoMap extends NamedValueMap
{
    public UserInfoMap(NamedValue[] nvArray)
    {
        super(nvArray);
    }
}
