package com.lansadex.remote.search;

/**
 *  The object used to store data 
 * about a single search result.
 * A set of these is set as the
 * search result list on an implementation of {@link ISearchResult}.
 * 
 */
public class RemoteSearchRecord implements ISearchRecord {

    /**
     * Description and both URLs start as empty strings, but the title starts as null, so getTitle
     * returns null until setTitle is called.
     */
    private String      m_description = "";
    private String      m_imageURL = "";
    private String      m_openDocumentURL = "";
    private String      m_title;

    public RemoteSearchRecord() {
    }
    
    /* (non-Javadoc)
     * @see com.lansadex.remote.search.ISearchRecord#setDescription(java.lang.String)
     */
    public void setDescription(String description) {
        // Stored as given, with no encoding done here. Whether the text is URL-encoded is
        // signalled by the owning result's isDescriptionEncoded flag.
        m_description = description;        
    }

    /* (non-Javadoc)
     * @see com.lansadex.remote.search.ISearchRecord#getDescription()
     */
    public String getDescription() {
        return m_description;
    }

    /* (non-Javadoc)
     * @see com.lansadex.remote.search.ISearchRecord#setImageURL(java.lang.String)
     */
    public void setImageURL(String imageURL) {
        // Stored as given. Null is accepted and replaces the empty-string default.
        m_imageURL = imageURL;        
    }

    /* (non-Javadoc)
     * @see com.lansadex.remote.search.ISearchRecord#getImageURL()
     */
    public String getImageURL() {
        return m_imageURL;
    }

    /* (non-Javadoc)
     * @see com.lansadex.remote.search.ISearchRecord#setOpenDocumentURL(java.lang.String)
     */
    public void setOpenDocumentURL(String openDocumentURL) {
        m_openDocumentURL = openDocumentURL;        
    }

    /* (non-Javadoc)
     * @see com.lansadex.remote.search.ISearchRecord#getOpenDocumentURL()
     */
    public String getOpenDocumentURL() {
        return m_openDocumentURL;
    }

    /* (non-Javadoc)
     * @see com.lansadex.remote.search.ISearchRecord#setTitle(java.lang.String)
     */
    public void setTitle(String title) {
        m_title = title;        
    }

    /* (non-Javadoc)
     * @see com.lansadex.remote.search.ISearchRecord#getTitle()
     */
    public String getTitle() {
        return m_title;
    }


} // RemoteSearchRecord
