package com.lansadex.remote.search;

import com.lansadex.remote.ServiceException;

/**
 * 
 * <p>
 * The interface for plugging a new search web service into a Community
 * portal. This interface must be implemented by all Community search
 * web services.
 * </p>
 * 
 */
public interface IRemoteSearch {
    
    /**
     * The primary search method. This is where searches get processed.
     * 
     * @param searchQuery An object containing the search query and information
     *          controlling how the search results are delivered. See {@link com.lansadex.remote.search.ISearchQuery ISearchQuery}
     * @param user User-related data.  See {@link com.lansadex.remote.search.ISearchUser ISearchUser}
     * @param context Search context information.  See {@link com.lansadex.remote.search.ISearchContext ISearchContext}
     *
     * @return An object containing the results of the search.  See {@link com.lansadex.remote.search.ISearchResult ISearchResult}
     * 
     * @throws ServiceException If there is a remote exception this
     * method can throw a <code>ServiceException</code>.
     * 
     */
    ISearchResult basicSearch(ISearchQuery searchQuery, ISearchUser user, ISearchContext context) throws ServiceException;

}
