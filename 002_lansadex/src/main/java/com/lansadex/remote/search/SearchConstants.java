package com.lansadex.remote.search;

import com.lansadex.remote.XPConstants;

/**
 * This class defines search error codes.  These
 * error codes correspond to the various
 * {@link com.lansadex.remote.search.TypeSearchError TypeSearchError} options.
 * 
 */
public class SearchConstants {

    /**
     * Copied from XPConstants when this class is initialized.
     */
    public static int SEARCH_ADMIN_PREFS_NOT_SET  = XPConstants.SEARCH_ADMIN_PREFS_NOT_SET;
    public static int SEARCH_USER_PREFS_NOT_SET   = XPConstants.SEARCH_USER_PREFS_NOT_SET;
    public static int SEARCH_USER_INFO_NOT_SET    = XPConstants.SEARCH_USER_INFO_NOT_SET;

    /**
     * No instances are made; only the static codes are used.
     */
    private SearchConstants() {
    }
    
}
