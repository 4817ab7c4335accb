/*
 * Holds one search request's term, preference and info maps, paging values and a result object,
 * and is handed to a search service, which reads the values and may fill the result. The
 * constructor creates that result and copies the skip count into it, so the paging offset is
 * already recorded even if the service never sets it.
 */
package com.lansadex.remote.search;

import com.lansadex.remote.util.NamedValueMap;
import com.lansadex.remote.util.UserInfoMap;

/*
 * Package-private so that instances of ISearchQuery passed to a
 * search service are only created within this package.
 */
class SearchQuery implements ISearchQuery {
    
    private String m_SearchString;
    private NamedValueMap m_UserPrefs;
    private UserInfoMap m_UserInfo;
    private NamedValueMap m_SearchInfo;
    private int m_NumberToSkip;
    private int m_MaxReturn;
    /**
     * Created once per query, so each getSearchResult call returns the same object and anything a
     * service sets on it is kept.
     */
    private RemoteSearchResult m_SearchResult;
    
    public SearchQuery(String SearchString, 
                        NamedValueMap UserPrefs,
                        UserInfoMap UserInfo,
                        NamedValueMap SearchInfo,
                        int NumberToSkip,
                        int MaxReturn) {
        m_SearchString = SearchString;
        m_UserPrefs = UserPrefs;
        m_UserInfo = UserInfo;
        m_SearchInfo = SearchInfo;
        m_NumberToSkip = NumberToSkip;
        m_MaxReturn = MaxReturn;
        m_SearchResult = new RemoteSearchResult();
        // A query built with NumberToSkip 20 yields a result reporting 20 skipped unless the
        // service overwrites it.
        m_SearchResult.setNumberSkipped(m_NumberToSkip);
    }
    
    /* (non-Javadoc)
     * @see com.lansadex.remote.search.ISearchQuery#getSearchResult()
     */
    public ISearchResult getSearchResult() {
        return m_SearchResult;
    }

    /* (non-Javadoc)
     * @see com.lansadex.remote.search.ISearchQuery#getSearchString()
     */
    public String getSearchString() {
        return m_SearchString;
    }

    /* (non-Javadoc)
     * @see com.lansadex.remote.search.ISearchQuery#getUserPrefs()
     */
    public NamedValueMap getUserPrefs() {
        return m_UserPrefs;
    }

    /* (non-Javadoc)
     * @see com.lansadex.remote.search.ISearchQuery#getUserInfo()
     */
    public UserInfoMap getUserInfo() {
        return m_UserInfo;
    }

    /* (non-Javadoc)
     * @see com.lansadex.remote.search.ISearchQuery#getSearchInfo()
     */
    public NamedValueMap getSearchInfo() {
        return m_SearchInfo;
    }

    /* (non-Javadoc)
     * @see com.lansadex.remote.search.ISearchQuery#getNumberToSkip()
     */
    public int getNumberToSkip() {
        return m_NumberToSkip;
    }

    /* (non-Javadoc)
     * @see com.lansadex.remote.search.ISearchQuery#getMaxReturn()
     */
    public int getMaxReturn() {
        // Nothing in this class trims the result list to this value.
        return m_MaxReturn;
    }

}
