package com.lansadex.remote.docfetch;

import com.lansadex.remote.ServiceException;
import com.lansadex.remote.crawler.DocumentFormat;
import com.lansadex.remote.util.DataSourceInfo;
import com.lansadex.remote.util.UserInfo;
import com.lansadex.remote.util.UserPrefs;

/**
 * This interface must be implemented by your DocFetch component if you expect to ever serve 
 * documents from within the Document Explorer or via hyperlink to a customer.  Within your 
 * implementation of the <i>getDocument</i> method, you must retrieve the document from 
 * the original source and store it locally on the Lansadex Gateway.  You must do nothing other 
 * than store this file locally.  The servlet will stream the file to the requesting component. 
 * No headers are necessary.
 * 
 * Important: The DocFetch servlet is a generic implementation that does nothing but use your 
 * DocFetch component to retrieve a file and then stream it to the Receiving Portal.  The DocFetch
 * servlet has no security mechanisms built within it, so it is up to your implementation to supply
 * those necessary.  The Lansadex Remote Crawler initially utilizes the user's browser session (cookie)
 * when issuing the DocFetch request FROM the browser.  This means that if you do some sort of validation 
 * (using a cookie) upon the DocFetch request from the browser for the Document Explorer, the request
 * will fail and the document will not return as do most browsers (IE, for sure), don't pass the cookie
 * for the Sending PTC domain when the request comes from the RP.
 *
 * @see IDocFetch
 */

public interface IDocFetchProvider
{

    public void initialize( DataSourceInfo dataSourceInfo ) throws ServiceException;
    

    IDocFetch attachToDocument(String clickThroughURL, String locale, String signature, DocumentFormat format, UserPrefs userPrefs,UserInfo userInfo ) throws ServiceException;

    public void shutdown() throws ServiceException;
    
}
