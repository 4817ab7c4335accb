package com.lansadex.remote.crawler;

import com.lansadex.remote.ServiceException;

/**
 * Gathers the attributes and contents of a container.
 * <p>
 * A container object should be able to provide some meta-data about itself for display by the
 * client. A container also needs to enumerate its sub-containers and contents so that the client
 * can navigate it.
 * 
 * 
 * <p>
 * This class can be implemented by the developers.
 * 
 * @see ChildContainer
 * @see ChildDocument
 * 
 * 
 */
public interface IContainer
{
	  /**
     * Should return an array of ChildDocument objects as per the child list.
     * 
     * The ordering of this list may define the user view within the client. 
     * If this method returns an empty list it is indicative of the crawler's 
     * ability to truly enumerate. It is acceptable to return an exception if 
     * the crawler cannot return the list back as in the case of a crawler that
     *  'randomly accesses' its repository.
     * 
     * @return Array of ChildDocument objects.
     * 
     *  
     * @throws ServiceException If the method encounters an error or exception.
     */
	public ChildDocument[] getChildDocuments() throws ServiceException;
    
    /**
     * Should return an array of child containers as per the request.
     * 
     * The ordering of this list may define the user view within the client. If this method returns
     * an empty list it is indicative of the crawler's inability to enumerate. This means that it is
     * acceptable to return exceptions if the crawler cannot return the list back as in the case of
     * a crawler that "randomly accesses" its repository.
     * 
     * @return Array of child containers utilized for crawling.
     * 		
     * @throws ServiceException If the method encounters an error or exception.
     */
	public ChildContainer[] getChildContainers() throws ServiceException;
    
    /**
     * Should return an array of ACLEntry objects representing the list of users who have access to the container.
     * 
     * If this method returns an empty list, this may be an indication that the crawler can not tell
     * or does not know what user access would be needed. If the data source does not support user
     * security data, then return a zero element array. This may aid the client in removing an empty
     * permissions screen from the UI.
     * 
     * 
     * @return Array of ACL entries for user security for a crawling container.
     * 
     *		
     * @throws ServiceException If the method encounters an error or exception.
     */
	public ACLEntry[] getUsers() throws ServiceException;
    
    /**
     * Should return an array of ACLEntry objects representing the list of groups who have access to the container.
     * 
     * 
     * @return Array of ACL entries for group security for a crawling container.
     * 
     *	  
     * @throws ServiceException If the method encounters an error or exception.
     */
	public ACLEntry[] getGroups() throws ServiceException;
    
    /**
     * Should return the meta-data about the container for the purpose of accessing it using other APIs.
     * 
     * @param requiredProperties - List of all required properties.
     * 
     * @return ContainerMetaData - Meta-data about the container that consists
     *                             of Name, Location, additional properties that deals with the container.
     *	
     * @throws ServiceException If the method encounters an error or exception.
     */
    public ContainerMetaData getMetaData(String[] requiredProperties) throws ServiceException;

}
