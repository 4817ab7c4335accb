/*
 * Exposes five auth-related names from XPConstants as static fields of the auth package; each
 * field takes its XPConstants value when this class is initialized.
 */
package com.lansadex.remote.auth;

import com.lansadex.remote.XPConstants;

public class AuthConstants
{
    public static String NS_AUTH             = XPConstants.NS_AUTH;
    public static String TAG_CATEGORY        = XPConstants.TAG_CATEGORY;
    public static String TAG_AUTH_URL        = XPConstants.TAG_AUTH_URL;
    public static String TAG_SYNC_URL        = XPConstants.TAG_SYNC_URL;
    public static String FLATTEN_GROUPS      = XPConstants.FLATTEN_GROUPS;
}
