package com.lansadex.remote.crawler;

import com.lansadex.remote.crawler.xp.XPMetaData;
import com.lansadex.remote.util.NamedValue;
import com.lansadex.remote.util.xp.XPNamedValue;

/**
 * Contains meta data about a document.
 * <p>
 * All documents need to supply some basic information about themselves in order to present this
 * information to a viewing user.
 * <p>
 * The following are examples of the keys (String) used in maps passed into the various classes and
 * methods in the Content Crawler framework. Name The name of the document
 * 
 * <ul>
 * <li><b>Description</b> - The description of the document</li>
 * <li><b>File Name</b> - Name of the file associated with the document</li>
 * <li><b>Content Type</b> - MIME content type of the document</li>
 * <li><b>Click Through URL</b> - The URL used to display the document within the Lansadex
 * Portal</li>
 * <li><b>Indexing URL</b> - The URL used to download the contents of the document for the crawl
 * engine</li>
 * <li><b>Image UUID</b> - The UUID of the image to use with this document</li>
 * <li><b>Use Doc Fetch</b> - If TRUE actual document contents are fetched during document
 * processing phase. If FALSE the click through is used</li>
 * </ul>
 */
public class DocumentMetaData
{
    /** Member variable of type {@link XPMetaData}. */
	private XPMetaData xpmd = new XPMetaData();
    
    /* (non-Javadoc)
     * Constructs an instance of DocumentMetaData class.
     */
    public DocumentMetaData()
	{
	}
    
    /**
     * Constructs an instance of DocumentMetaData class, and loads Name-Value Pairs from the document metadata to the Map.
     * 
     * @param nvArray Name-Value Pairs to be loaded in the Map.
     * 
     */
    public DocumentMetaData(NamedValue[] nvArray)
	{
		// Runs after xpmd is initialized at its declaration, so the map exists when fromArray
		// clears and fills it.
		fromArray(nvArray);
	}
    
    /**
     * Returns the name of the document.
     * 
     * @return The name of the document.
     * 
     */
    public String getName()
	{
		// Getters and setters are not synchronized; only fromArray and toArray exclude each other
		// through the xpmd lock.
		return xpmd.getName();
	}
    
    /**
     * Sets the name of the document.
     * 
     * @param value Name to be set for the document.
     * 
     * @return Previously set document name.
     * 
     */
    public String setName(String value)
	{
		// Returns the name that was replaced, letting callers detect or undo an overwrite.
		return xpmd.setName(value);
	}  
    
    /**
     * Returns the description of the document.
     * 
     * @return The description of the document.
     * 
     */
    public String getDescription()
	{
		return xpmd.getDescription();
	}
    
    /**
     * Sets the description of the document.
     * 
     * @param value Description to be set for the document.
     * 
     * @return Previously set document description.
     * 
     */
    public String setDescription(String value)
	{
		return xpmd.setDescription(value);
	}
    
    /**
     * Returns the file name of the document.
     * 
     * @return File name of the document.
     * 
     */
    public String getFileName()
	{
		return xpmd.getFileName();
	}
    
    /**
     * Sets the file name of the document.
     * 
     * @param value File name to be set for the document.
     * 
     * @return Previously set file name of the document.
     * 
     */    
    public String setFileName(String value)
	{
		return xpmd.setFileName(value);
	}
    
    /**
     * Returns the <i>MIME</i> content type of the document.
     *
     * @return MIME content type of the document.
     * 
     */
    public String getContentType()
	{
		return xpmd.getContentType();
	}

    /**
     * Sets the <i>MIME</i> content type of the document.
     * 
     * @param value MIME content type to be set for the document.
     * 
     * @return Previously set <i>MIME</i> content type of the document.
     *  
     */
    public String setContentType(String value)
    {
    	return xpmd.setContentType(value);
    }

    /**
     * Returns the <i>URL</i> used to display the document within the portal.
     *
     * @return URL used to display the document within the portal.
     * 
     */    
    public String getClickThroughURL()
	{
		return xpmd.getClickThroughURL();
	}
    
    /*returns previous Click through url entry*/
    /**
     * Sets the <i>URL</i> used to display the contents of the document within the portal.
     * 
     *  @param value <i>URL</i> to be set for the document.
     *   
     * @return Previously set click through <i>URL</i> of the document.
     * 
     */
    public String setClickThroughURL(String value)
	{
		return xpmd.setClickThroughURL(value);
	}
    
    /**
     * Returns the <i>URL</i> used to download the document content during the index operation.
     * 
     * @return <i>URL</i> used to download the document content during the crawl.
     *  
     */    
    public String getIndexingURL()
    {
        return xpmd.getIndexingURL();
    }
    
    /*returns the previous indexing url entry if one existed*/
    /**
     * Sets the <i>URL</i> used to download the document content during the crawl.
     * 
     * @param value <i>URL</i> to be set for downloading the document contents.
     * 
     * @return Previously set indexing <i>URL</i> to download the the document contents.
     */
    public String setIndexingURL(String value)
    {
        return xpmd.setIndexingURL(value);
    }
    
    /**
     * Returns the <i>UUID</i> of the image used with the document.
     * 
     * @return <i>UUID</i> of the image used with the document.
     */
    public String getImageUUID()
    {
        return xpmd.getImageUUID();
    }
    
    /*returns the previous UUID of the image used if one existed */
    /**
     * Sets the <i>UUID</i> of the image used with the document
     * 
     * @param value <i>UUID</i> of the image used with the document.
     * 
     * @return Previously set <i>UUID</i> of the image used with the document.
     */
    public String setImageUUID(String value)
    {
        return xpmd.setImageUUID(value);
    }
    
    /**
     * <i>TRUE</i> indicates that actual document contents are fetched during the index phase.
     * <i>FALSE</i> indicates that the click through <i>URL</i> is used. 
     * 
     * @param value Should be set to <i>true</i> if actual document contents should be fetched during the index phase,
     * otherwise to <i>false</i> should be passed to indicate that the click through <i>URL</i> should be used.
     * 
     */    
    public void setUseDocFetch(boolean value)
    {
            // This class only writes this flag; the value is held by the wrapped XPMetaData.
            xpmd.setUseDocFetch(value);
    }

    /**
     * Returns a reference to the element at the specified key, or the specified
     * default default value, if the key does not exist in the map.
     * 
     * @param key - key whose associated value is to be returned
     * @param def - the default value to use if this map does not contain a mapping 
     * 				for the specified key
     * 
     * @return The value to which the Object specified as key is mapped,
     *  or a default value if this map contains no mapping for the key
     */ 
    public Object get(Object key, Object def)
	{
		// Unlike get(String), this overload takes a fallback; for example, get("Image UUID",
		// "none") gives "none" when that key is not set.
		return xpmd.get(key, def);
	}
    
    /**
     * Returns the value mapped to the specified key.
     * 
     * @param key - key whose associated value is to be returned
     * 
     * @return The value to which the specified key is mapped.
     */ 
    public String get(String key)
	{
		return xpmd.get(key);
	}
    
    /**
     * Maps the specified key to the specified value in this Map. 
     * Neither the key nor the value can be null.
     * 
     * @param key - The key to be placed in into this Map.
     * @param value - The value corresponding to key.
     * 
     * @return previous value of the specified key in this Map or null if it did not have one
     * 
     * @see java.util.Map
     */
	public String put(String key, String value)
	{
		// fromArray loads every pair through this method, so any key or value rule that xpmd.put
		// enforces also applies to loaded arrays.
		return xpmd.put(key, value);
	}
    
    /**
     * Loads Name-Value Pairs from the document metadata to the Map.
     * 
     * @param nvArray Name-Value Pairs to be loaded in the Map.
     */
	public void fromArray(NamedValue[] nvArray)
	{
		// Holding the xpmd lock across the clear and the refill means toArray, which takes the
		// same lock, never sees a half-loaded map.
		synchronized(xpmd)
		{
			// Clearing first makes this a replace rather than a merge. The clear happens before
			// nvArray is read, so a null array leaves the map empty and then throws
			// NullPointerException.
			xpmd.Clear();
			for(int i = 0; i < nvArray.length; i++)
			{
				// Pairs are put in array order, so with a repeated name the later pair is put
				// last.
				put(nvArray[i].getName(),nvArray[i].getValue());
			}
		}
	}
    
    /* (non-Javadoc)
     * Retrieves Name-Value Pairs from the Map to an array of type NamedValue[] which is the return type.
     * 
     * @return Name-Value Pairs from the Map. 
     */
	public NamedValue[] toArray()
	{
        NamedValue[] nvOut;
		// Size and entries are read under one lock, so a concurrent fromArray cannot change the
		// map between GetSize and toArray.
		synchronized(xpmd)
		{
           // The length comes from GetSize, so xpmd.toArray must return at least that many
           // entries.
           nvOut = new NamedValue[xpmd.GetSize()];
			XPNamedValue[] nvIn = xpmd.toArray();
			for(int i = 0; i < nvOut.length; i++)
			{
				// Entries are new NamedValue objects, so editing them leaves the wrapped map
				// unchanged.
				nvOut[i] = new NamedValue(nvIn[i].getName(),nvIn[i].getValue());
			}
        }
		// Returned outside the lock, because the array is no longer tied to xpmd.
		return(nvOut);
	}
	
    /**
     * Returns the string representation of the DocumentMetaData object.
     * 
     * @return The string representation of the DocumentMetaData object.
     * 
     */
    public String toString()
	{
		return xpmd.toString();
	}
}
