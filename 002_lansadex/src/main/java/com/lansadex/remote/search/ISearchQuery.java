package com.lansadex.remote.search;

import com.lansadex.remote.util.NamedValueMap;
import com.lansadex.remote.util.UserInfoMap;

/**
 * <p>
 * Interface for encapsulating information regarding a search query.
 * </p>
 * 
 */
public interface ISearchQuery {
    
    /**
     * A map containing all properties set on the search service by the
     * Administrator.
     * 
     * @return A <code>NamedValueMap</code> containing the properties set by the 
     * Administrator.
     */
    NamedValueMap getSearchInfo();
    
    /**
     * An object used by the search service to store the search results.
     * Initially, the search results are an empty object.  See {@link com.lansadex.remote.search.ISearchResult ISearchResult}.
     * 
     * @return An <code>ISearchResult</code> object.
     */
    ISearchResult getSearchResult();
    
    /**
     * The term that the user is searching for.
     * 
     * @return A <code>String</code> containing the search term.
     */
    String getSearchString();
    
    /**
     * Information specific to a particular user.
     * This may be used to determine which information to return to the user.
     * 
     * @return A <code>UserInfoMap</code> object.
     */
    UserInfoMap getUserInfo();
    
    /**
     * All properties the user set in the portal for the search service.
     * <p>
     * Note that this property includes properties set by the Administrator.
     * To determine the difference between user-set properties and
     * Administrator-set properties, you can compare the results of calling
     * this method with the results of calling {@link com.lansadex.remote.search.ISearchQuery#getSearchInfo() ISearchQuery.getSearchInfo()}.
     * 
     * @return A <code>NamedValueMap</code> containing properties set in the 
     * portal for a particular search service.
     */
    NamedValueMap getUserPrefs();
    
    /**
     * The number of search results to skip.  For paging searches (for example,
     * pagination), this is the number of records to skip at the beginning of
     * the search result.
     * 
     * @return An <code>int</code> with the number of records to skip.
     */
    int getNumberToSkip();
    
    /**
     * The maximum number of results to return as specified by the administrator.
     * <p> 
     * Note that a search service is not obligated to limit its results by
     * MaxReturn.
     * 
     * @return An <code>int</code> with the maximum number of results 
     */
    int getMaxReturn();

}
