package com.lansadex.remote.search;

/**
 * This object is used to store the results of a search: the list of
 * search records, the number of records skipped and the total number
 * of hits.
 * 
 */
public class RemoteSearchResult implements ISearchResult {

    /**
     * Hit and skip counts default to 0. The record list stays null until setSearchResultList is
     * called, so getSearchResultList can return null.
     */
    private int         m_totalNumberOfHits;
    private int         m_numberSkipped;
    private ISearchRecord[] m_records;
    private int         m_resultCode = 0;
    private String      m_resultMessage = "";
    /**
     * Descriptions are assumed to be URL-encoded already. A service returning raw text must call
     * setDescriptionEncoded(false).
     */
    private boolean     m_encoded = true;
    
    public RemoteSearchResult() {
    }
    
    /* (non-Javadoc)
     * @see com.lansadex.remote.search.ISearchResult#getTotalNumberOfHits()
     */
    public int getTotalNumberOfHits() {
        return m_totalNumberOfHits;
    }

    public void setTotalNumberOfHits(int hits) {
        m_totalNumberOfHits = hits;
    }

    /* (non-Javadoc)
     * @see com.lansadex.remote.search.ISearchResult#getNumberSkipped()
     */
    public int getNumberSkipped() {
        return m_numberSkipped;
    }

    /* (non-Javadoc)
     * @see com.lansadex.remote.search.ISearchResult#setNumberSkipped(int)
     */
    public void setNumberSkipped(int skipped) {
        m_numberSkipped = skipped;
    }

    /* (non-Javadoc)
     * @see com.lansadex.remote.search.ISearchResult#getSearchResultList()
     */
    public ISearchRecord[] getSearchResultList() {
        return m_records;
    }

    /* (non-Javadoc)
     * @see com.lansadex.remote.search.ISearchResult#setSearchResultList(com.lansadex.remote.search.ISearchRecord[])
     */
    public void setSearchResultList(ISearchRecord[] records) {
        // A null array or any null element throws before assignment, so a failed call keeps the
        // previous list. An empty array is accepted. The array is stored by reference, so later
        // writes by the caller are visible here.
        if (null == records) {
            throw new NullPointerException("Search records cannot be null.");
        }
        for (int i = 0; i < records.length; ++i) {
            if (null == records[i]) {
                throw new NullPointerException("Search records cannot be null.");
            }
        }
        m_records = records;
    }

    /* (non-Javadoc)
     * @see com.lansadex.remote.search.ISearchResult#isDescriptionEncoded()
     */
    public boolean isDescriptionEncoded() {
        return m_encoded;
    }

    /* (non-Javadoc)
     * @see com.lansadex.remote.search.ISearchResult#setDescriptionEncoded(boolean)
     */
    public void setDescriptionEncoded(boolean encoded) {
        m_encoded = encoded;
    }

}
