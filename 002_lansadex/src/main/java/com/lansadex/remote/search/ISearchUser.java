package com.lansadex.remote.search;

import java.util.Locale;

/**
 * <p>
 * Interface for encapsulating user-specific information for a search.
 * </p>
 * 
 */
public interface ISearchUser {
    
    /**
     * The Community user identifier for the current user.
     * 
     * @return An <code>int</code> with the user ID.
     */
    int getUserID();
    
    
    /**
     * The user's locale using the Java locale standard.
     * 
     * @return A <code>java.util.Locale</code> object for the locale.
     */
    Locale getUserLocale();
    
    
    /**
     * The current login token.  A search service can use this to
     * make Web Service calls to get more specific information about the user.
     * 
     * @return The current login token.
     */
    String getLoginToken();
    
    
}
