package com.lansadex.remote.search;

/**
 * This object is used to store the results of a search: the list of
 * {@link com.lansadex.remote.search.ISearchRecord ISearchRecord} objects,
 * the number of records skipped and the total number of hits.
 * 
 */
public interface ISearchResult {
    
    /**
     * Sets the number of records skipped at the beginning of the search result.
     * 
     * @param numberSkipped The number of records skipped.
     */
    void setNumberSkipped(int numberSkipped);

    /**
     * Retrieves the number of records skipped at the beginning of the search result.
     * 
     * @return The number of records skipped.
     */
    int getNumberSkipped();

    /**
     * Sets an array of {@link com.lansadex.remote.search.ISearchRecord ISearchRecord} objects 
     * containing the search information.
     * 
     * @param list 
     * An array of {@link com.lansadex.remote.search.ISearchRecord ISearchRecord} objects. 
     * 
     */
    void setSearchResultList(ISearchRecord[] list);

    /**
     * Retrieves the array of {@link com.lansadex.remote.search.ISearchRecord ISearchRecord} objects
     * containing the search information.
     * 
     * @return 
     * An array of {@link com.lansadex.remote.search.ISearchRecord ISearchRecord} objects. 
     * 
     */
    ISearchRecord[] getSearchResultList();

    /**
     * The total number of hits.
     * 
     * @param totalNumberOfHits The total number of results matching the search.
     */
    void setTotalNumberOfHits(int totalNumberOfHits);

    /**
     * The total number of hits.
     * 
     * @return The total number of results matching the search.
     */
    int getTotalNumberOfHits();

    /**
     * Determines if the descriptions have already been URL encoded.  If
     * <code>false</code>, then the descriptions need to have URL encoding 
     * done to them.  If <code>true</code>, then already URL encoded, do nothing.
     * 
     * @return <code>true</code> if search descriptions are URL encoded; otherwise,
     * <code>false</code>.
     */
    boolean isDescriptionEncoded();

    /**
     * Determines if the descriptions have already been URL encoded
     * If <code>false</code>, then the descriptions need to have URL encoding 
     * done to them.  If <code>true</code>, then already URL encoded, do nothing.
     * 
     * @see  #isDescriptionEncoded()
     * 
     * 
     * @param encoded Set to <code>true</code> if search descriptions returned by the 
     * service are URL encoded; otherwise, <code>false</code>.
     */
    void setDescriptionEncoded(boolean encoded);

}
