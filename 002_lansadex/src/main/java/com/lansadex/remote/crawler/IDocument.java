package com.lansadex.remote.crawler;

import com.lansadex.remote.ServiceException;

/**
 * Exposes the interface for a document within a container.
 * <p>
 * This returns the security information about the document. It also returns the
 * document itself by implementing the {@link #getDocument} method.
 * 
 * 
 * <p>
 * This interface can be implemented by the developers.
 * 
 * 
 * @see IDocumentProvider
 * @see ChildDocument
 * 
 */
public interface IDocument
{
	   /**
     * Should return the list of users in the data source who have access to the document.
     *This method returns an array of ACLEntry objects indicating the users and their associated security with the document.
     * 
     * @return Array of ACLEntry objects indicating the users and their associated security with the document.
     * 
     * @throws ServiceException In case of an exception from the method.
     */
	public ACLEntry[] getUsers() throws ServiceException;
    
    /*returns an array of entries or a zero element array*/
    /**
     * Should return the list of groups in the data source which have access to the document.
     * This method returns an array of ACLEntry objects indicating the groups and their associated security with the document.
     * 
     * @return Array of ACLEntry objects indicating the groups and their associated security with the document.
     * 
     * @throws ServiceException In case of an exception from the method.
     */
	public ACLEntry[] getGroups() throws ServiceException;
	   	
    /**
     * Should return a signature that represents the state of the document. This signature should be
     * such that it must change each time the document changes. However the signature string is
     * completely opaque to the crawler architecture.
     * 
     * @return The implementation must return a string which represents the signature of the document. 
     * 
     * @throws ServiceException In case of an exception from the method.
     */
	public String getDocumentSignature() throws ServiceException;
	
    /**
     * Should return the meta-data about the document.
     * 
     * @param filter - List of all required properties.
     * 
     * @return DocumentMetaData - Meta-data about the document that consists of all name value pairs.
     * 
     * @throws ServiceException In case of an exception from the method.
     */
	public DocumentMetaData getMetaData(String[] filter) throws ServiceException;
    
    /**
     * Returns a string representing the document.
     * 
     * @return String representing the document.
     * 
     * @throws ServiceException In case of an exception from the method.
     */
	public String getDocument() throws ServiceException;
}
