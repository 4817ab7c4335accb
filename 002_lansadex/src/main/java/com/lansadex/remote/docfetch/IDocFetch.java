package com.lansadex.remote.docfetch;

import com.lansadex.remote.ServiceException;
import com.lansadex.remote.crawler.DocumentMetaData;

/**
 * This interface must be implemented by your DocFetch component if you expect to ever serve 
 * documents from within the Document Explorer or via hyperlink to a customer.  Within your 
 * implementation of the <i>getDocument</i> method, you must retrieve the document from 
 * the original source, store it locally on the Lansadex Gateway, and return to the DocFetch
 * servlet a String representation of full path to the local file.  You should do nothing
 * other than store this file locally.  The servlet will stream the file to the requesting component. 
 * No headers are necessary.
 */
public interface IDocFetch
{
    /**
     * This method must return a DocumentMetaData object that provides the meta data information used to 
     * describe this document.
     * @param customKeys An array of custom keys used to pair meta data through the XPDTI 
     * @return the meta data describing the document
     * @throws ServiceException
     */

    public DocumentMetaData getMetaData( String[] customKeys ) throws ServiceException;
   	
    /**
     * You must retrieve the document from the original source, store it locally on the 
     * Lansadex Gateway, and return to the DocFetch servlet a String representation of full path to the local file.  
     * You should do nothing other than store this file locally.  
     * 
     * @return the full path to the locally stored document
     * @throws ServiceException 
     */
    public String getDocument() throws ServiceException;

}
