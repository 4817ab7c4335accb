package com.lansadex.remote.search;

/*
 * Package-private so that instances of ISearchContext passed to a
 * search service are only created within this package.
 */
class SearchContext implements ISearchContext {
    private String m_PortalUUID;
    private String m_SoapURI;
    
    /**
     * Both values are stored as given, with no validation. Null is accepted.
     * RemoteSearch.BasicSearch builds this from the XP-side context.
     */
    public SearchContext(String PortalUUID, String SoapURI) {
        m_PortalUUID = PortalUUID;
        m_SoapURI = SoapURI;
    }

    /* (non-Javadoc)
     * @see com.lansadex.remote.search.ISearchContext#getPortalUUID()
     */
    public String getPortalUUID() {
        return m_PortalUUID;
    }

    /* (non-Javadoc)
     * @see com.lansadex.remote.search.ISearchContext#getSoapURI()
     */
    public String getSoapURI() {
        return m_SoapURI;
    }

}
