package com.lansadex.remote.search;

/**
 *  The object used to store data 
 * about a single search result.
 * A set of these is set as the
 * search result list on an implementation of {@link com.lansadex.remote.search.ISearchResult ISearchResult}.
 * 
 */
public interface ISearchRecord {
    
    
    /**
     * Sets the description (summary) of this search result.
     * 
     * @param urlEncodedDescription 
     * The URL-encoded description of the content, typically the 
     * first few words. 
     * 
     */
    void setDescription(String urlEncodedDescription);

    /**
     * Retrieves the description (summary) of this search result.
     * 
     * @return  
     * The URL-encoded description of the content, typically the 
     * first few words. 
     * 
     */
    String getDescription();

    /**
     * Sets the URL (Uniform Resource Locator) of the image to be 
     * displayed.
     * 
     * @param imageURL 
     * The URL of the image to be displayed.
     * 
     */
    void setImageURL(String imageURL);

    /**
     * Retrieves the URL (Uniform Resource Locator) of the image to be 
     * displayed.
     * 
     * @return The URL to the image.
     * 
     */
    String getImageURL();

    /**
     * The location of the document to be opened.
     * 
     * @param openDocumentURL The URL (Uniform Resource Locator) of the 
     * document to be opened.
     * 
     */
    void setOpenDocumentURL(String openDocumentURL);

    /**
     * Get the location of the document to be opened.
     * 
     * @return The URL (Uniform Resource Locator) of the document 
     * to be opened.
     * 
     */
    String getOpenDocumentURL();

    /**
     * Set the title of the record.
     * 
     * @param title
     * The title of the record.
     * 
     */
    void setTitle(String title);

    /**
     * Get the title of the search result.
     * 
     * @return The title of the record.
     * 
     */
    String getTitle();

}
