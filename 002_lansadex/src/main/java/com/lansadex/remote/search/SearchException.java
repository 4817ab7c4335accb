package com.lansadex.remote.search;

import com.lansadex.remote.ServiceException;

/**
 * <p>
 * This class encompasses exceptions that can be thrown by a search.
 * A <code>SearchException</code> is returned to the portal as the result
 * code and message of the search result.  If a non-SearchException occurs,
 * it is handled like any other unexpected Java bug and gets wrapped in an
 * XP service exception.
 * </p>
 * 
 */
public class SearchException extends ServiceException {

    /**
     * Creates a new <code>SearchException</code> by 
     * applying the specified exception type and exception message 
     * to the {@link com.lansadex.remote.ServiceException#ServiceException(String, int) ServiceException} message.
     *
     * @param searchError A strongly typed exception value.  See {@link com.lansadex.remote.search.TypeSearchError TypeSearchError}.
     * @param message The exception message.
     */
    public SearchException(TypeSearchError searchError, String message) {
        // The status code comes from the TypeSearchError. RemoteSearch.BasicSearch returns this
        // code and message to the portal as the search result instead of rethrowing. A null
        // searchError throws NullPointerException here.
        super(message, searchError.getCode());
    }


}
