package com.lansadex.remote.crawler.xp;

import com.lansadex.openfoundation.util.XPConvert;
import com.lansadex.remote.util.xp.XPNamedValue;
import com.lansadex.remote.util.xp.XPNamedValueMap;

public class XPMetaData extends XPNamedValueMap
{
    public static final String NAME            = "Name";
    public static final String DESCRIPTION     = "Description";
    public static final String FILENAME        = "File Name";
    public static final String CONTENTTYPE     = "Content Type";
    public static final String CLICKTHROUGHURL = "URL";
    public static final String IMAGEUUID       = "Image UUID";
    public static final String USEDOCFETCH     = "Use DocFetch";
    public static final String INDEXURL       = "INDEXURL";

    /**
     * default constructor
     * developers should create an XPMetaData object when implementing the
     * {@link com.lansadex.remote.crawler.IDocument#getMetaData(java.lang.String[]) documentation}method 
     */
    public XPMetaData()
    {
    }

    /**
     * takes an array of XPNamedValue objects and sets them to this object
     * @param nvArray
     */
    public XPMetaData( XPNamedValue[] nvArray )
    {
        super( nvArray );
    }

    /**
     * returns the name of the document as it will be displayed in the results List (for Search results)
     * and in the Document Explorer (for Document Explorer results)
     * 
     * @return the name of the Document being crawled
     */
    public String getName()
    {
        return get( NAME );
    }

    /**
     * sets the name of the document.
     * The name of the document is probably the most important field you can set.  It is used
     * to identify the document for users of the Receiving Portal once the results are returned
     * to the Receiving PTC.
     * 
     * @param value  the String representation of the document name
     */
    public String setName( String value )
    {
        return put( NAME, value );
    }

    /**
     * returns the description of the document as it will be displayed in the results List (for Search results)
     * and in the Document Explorer (for Document Explorer results)
     * 
     * @return the description of the Document being crawled
     */
    public String getDescription()
    {
        return get( DESCRIPTION );
    }

    /**
     * sets the description of the document.
     * The description of the document is the second most important field you can set.  It is used
     * to describe the document for users of the Receiving Portal once the results are returned
     * to the Receiving PTC.
     * 
     * @param value a String representation of the document description
     */
    public String setDescription( String value )
    {
        return put( DESCRIPTION, value );
    }

    /**
     * returns the file name of the document as it will be indexed.
     * 
     * @return the file name of the document as a String object
     */
    public String getFileName()
    {
        return get( FILENAME );
    }
    
    /**
     * sets the file name (NOT the path or URL) of the document as it will be indexed.
     * NOTE: If you use a DocFetch class to fetch the document within this crawler, this 
     * filename is ignored.  
     * 
     * @return the prior value of the file name, as a String object
     */
    public String setFileName( String value )
    {
        return put( FILENAME, value );
    }

    /**
     * returns the mine type that is indexed for this document.
     * A MIME type is a string of the form: type/subtype (for example, text/HTML or image/GIF).
     * The Lansadex Indexing Engine will determine how to index this document based on its MIME type. 
     * NOTE: If your document also has an extension (such as .pdf or .xml) that it is mapped to, providing 
     * a MIME type with is fine; however the MIME type applied at the category node OVERRIDES the mapping 
     * on the extension (if both are provided).
     * 
     * @return the MIME type that is indexed for this document
     */

    public String getContentType()
    {
        return get( CONTENTTYPE );
    }
    
    /**
     * sets the mine type for this document.
     * A MIME type is a string of the form: type/subtype (for example, text/HTML or image/GIF).
     * The Lansadex Indexing Engine will determine how to index this document based on its MIME type. 
     * NOTE: If your document also has an extension (such as .pdf or .xml) that it is mapped to, providing 
     * a MIME type with is fine; however the MIME type applied at the category node OVERRIDES the mapping 
     * on the extension (if both are provided).
     *  
     * @return the prior mime type value as a String object
     */
    public String setContentType( String value )
    {
        return put( CONTENTTYPE, value );
    }

    /**
     * returns the ClickThrough URL for the document.
     * This is the URL that is hard coded to the result object as it appears in you returned 
     * search results.  A user of the DocFetch module will eventually retrieve the indexed document
     * based on the ClickThrough URL you provide.
     * 
     * @return the ClickThrough URL for the document
     */
    public String getClickThroughURL()
    {
        return get( CLICKTHROUGHURL );
    }
    
    /**
     * sets the ClickThrough URL for the document.
     * You are required to provide a ClickThroughURL that uniquely identifies a document.  When using
     * the DocFetch module, this URL is passed to your IDocFetchProvider#attachToDocument implementation as 
     * the ClickThroughURL argument.  
     * 
     * @return the prior value of ClickThrough URL, as a String object
     */
    public String setClickThroughURL( String value )
    {
        return put( CLICKTHROUGHURL, value );
    }

	
    /**  
     * returns the URL used to retrieve this document.
     * This URL can be different than the ClickThrough URL in that it is the exact URL used to 
     * retrieve the document across the internet.  If provided, it is stored in the Lansadex Index. 
     * Upon reindexing a source, the system uses the index url to determine if the ClickThrough URL and/or 
     * it's associated signature have changed.  
     * 
     * @return the URL used to retrieve this document
     */
    
    public String getIndexingURL()
    {
        return get( INDEXURL);
    }

    /**
     * sets the URL used to retrieve this document.
     * This URL can be different than the ClickThrough URL in that it is the exact URL used to 
     * retrieve the document across the internet.  If provided, it is stored in the Lansadex Index. 
     * Upon reindexing a source, the system uses the index url to determine if the ClickThrough URL and/or 
     * it's associated signature have changed.  
     * 
     * @return the prior value of the URL used to retrieve this document
     */
    
    public String setIndexingURL( String value )
    {
        return put( INDEXURL, value );
    }
    
    /**
     *  returns the image UUID for this document.
     *  Every document that comes in through a search result first gets allocated it's own UUID by the
     *  Receiving Portal's indexer.  Now that the document has a unique identifier, an associated thumbnail image
     *  can be sent along with the file.
     *  
     *  @return the image UUID as a String
     */
    public String getImageUUID()
    {
        return get( IMAGEUUID );
    }
    
    /**
     *  sets the image UUID for this document.
     *  Every document that comes in through a search result first gets allocated it's own UUID by the
     *  Receiving Portal's indexer.  Now that the document has a unique identifier, an associated thumbnail image
     *  can be sent along with the file.
     *  
     *  @return the prior image UUID
     */
    public String setImageUUID( String value )
    {
        return put( IMAGEUUID, value );
    }
    
    /**
     * retrieves a flag that tells the Sending PTC if it must use a DocFetch method to retrieve the document upon 
     * a Document Explorer request
     * 
     * @return true if a DocFetch must be attached to this document; false, if it need not be
     */
    public boolean getUseDocFetch()
    {
        return XPConvert.ToBoolean( get( USEDOCFETCH ) );
    }
    
    /**
     * sets a flag in the XPMetaData object that lets the Sending PTC know if it must attach to this document
     * using a DocFetch component
     * NOTE: if you set this to true, you MUST provide a DocFetch module with this crawler!
     * 
     * @param value true if a DocFetch must be attached to this document; otherwise false
     */
    public void setUseDocFetch( boolean value )
    {
        put( USEDOCFETCH, XPConvert.ToString( value ) );
    }

}
