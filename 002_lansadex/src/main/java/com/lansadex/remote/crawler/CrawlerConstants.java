/*
 * Re-exports namespace, tag, document-type and click-type values from XPConstants so crawl
 * providers can use them without referring to the XP layer directly. Most values are copied from
 * XPConstants; TAG_COMMUNITY_ID is the one literal defined here. NS_DATA, NS_CRAWL, the CLICK_
 * fields and the TAG_PROPERTIES fields are static but not final, so any code can reassign them and
 * every later reader sees the new value, while the remaining fields are fixed once the class is
 * initialized.
 */
package com.lansadex.remote.crawler;

import com.lansadex.remote.XPConstants;

/**
 * Lists the namespaces, tags and constant values needed for metadata processing. 
 * 
 * This class is used primarily by the Lansadex Content Crawler and ensures 
 * cohesiveness across different crawl providers.
 */

public class CrawlerConstants
{
	public static String NS_DATA = XPConstants.NS_DATA;
	
	public static String NS_CRAWL = XPConstants.NS_CRAWL;
	
	public static final String NS_CARD = XPConstants.NS_CARD;
    
    public static final String TAG_DEPTH = XPConstants.TAG_DEPTH;
	
	public static final String TAG_GID = XPConstants.TAG_GID;
	
	public static final String TAG_PATH = XPConstants.TAG_PATH;
    
    public static final String TAG_THREADS = XPConstants.TAG_THREADS;
	
	public static final String TAG_CLICK = XPConstants.TAG_CLICK;
	
	public static final String TAG_TIMEOUT = XPConstants.TAG_TIMEOUT;
    
	public static final String TAG_DOC_ID = XPConstants.TAG_DOC_ID;
    
    public static final String TAG_DOCTYPE = XPConstants.TAG_DOCTYPE;
    
    public static final String TAG_DESCRIPTION = XPConstants.TAG_DESCRIPTION;
    
    public static final String TAG_FOLDER_NAME = XPConstants.TAG_FOLDER_NAME;
    
	public static final String TAG_LOGIN_TOKEN = XPConstants.TAG_LOGIN_TOKEN;

    /**
     * Defined as a literal here rather than taken from XPConstants, so it does not change with the
     * XP constants.
     */
    public static final String TAG_COMMUNITY_ID = "PTC_SOAP_CID";
    
    public static final String DOCTYPE_FILE = XPConstants.DOCTYPE_FILE;
    
    public static final String DOCTYPE_MIME = XPConstants.DOCTYPE_MIME; 
    
    public static final String DOCTYPE_NOTES = XPConstants.DOCTYPE_NOTES; 
    
    public static final String DOCTYPE_EXCHANGE = XPConstants.DOCTYPE_EXCHANGE;
    
    public static final String DOCTYPE_DOCUMENTUM = XPConstants.DOCTYPE_DOCUMENTUM;
    
    public static final String DOCTYPE_OTHER = XPConstants.DOCTYPE_OTHER;
    
	public static String CLICK_FILE = XPConstants.CLICK_FILE;
    
	public static String CLICK_URL = XPConstants.CLICK_URL;
    
	/**
	 * The public name differs from the XP name: CLICK_PORTLET holds the value of
	 * XPConstants.CLICK_GADGET.
	 */
	public static String CLICK_PORTLET = XPConstants.CLICK_GADGET;
    
	/**
	 * Like NS_DATA and the CLICK_ values, the three property tags are not final and can be
	 * replaced at run time.
	 */
	public static String TAG_PROPERTIES = XPConstants.TAG_PROPERTIES;

	public static String TAG_PROPERTIES_LOCAL = XPConstants.TAG_PROPERTIES_LOCAL;

	public static String TAG_PROPERTIES_REMOTE = XPConstants.TAG_PROPERTIES_REMOTE;

}
