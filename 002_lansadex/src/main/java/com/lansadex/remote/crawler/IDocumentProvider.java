package com.lansadex.remote.crawler;

import com.lansadex.remote.ServiceException;
import com.lansadex.remote.util.DataSourceInfo;

/**
 * Main interface for a crawler that can attach to a document.
 * <p>
 * <em>This interface can be implemented by the developers.</em>
 * 
 * 
 * @see IDocument
 * 
 */
public interface IDocumentProvider
{
	   /**
     * Used as a first chance for the crawler to initialize itself, but should not obtain data connections and should not perform expensive operations until attachToDocument is called. 
     * 
     * @param dataSourceInfo DataSourceInfo - Information about the data source.
     * @param log ICrawlerLog - Logger stream.
     * @throws ServiceException In case of an exception from the method.
     */
	public void  initialize(DataSourceInfo dataSourceInfo, ICrawlerLog    log) throws ServiceException;
	   
    /**
     * Attaches to a document within the data source given its linking point.
     * <br> 
     * More information about the document can then be obtained
     * using the getMetaData or getDocument method of the returned document. 
     * <ul>
     * <li> The getMetaData call returns meta information.
     * <li> The getDocument call returns the document.
     * </ul>
     * 
     * 
     * @param location - Location of the document.
     * @param sid - Unused.
     * @param username - Unused.
     * @param format - Format in which the document is requested.
     * 
     * @return A handle to the document
     * 			
     * @throws ServiceException In case of an exception from the method.
     */
	 public IDocument attachToDocument( String location, String sid, String username, DocumentFormat format) throws ServiceException;
	   
    /**
     * Releases all the resources owned by the crawler. In general it should be safe
     * to destroy all the resources held by the crawler instance at this stage.
     * 
     * @throws ServiceException - if the method encounters an error or an exception
     */
	public void shutdown() throws ServiceException;
}
