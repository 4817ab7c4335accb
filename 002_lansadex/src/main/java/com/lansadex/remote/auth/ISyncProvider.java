package com.lansadex.remote.auth;

import com.lansadex.remote.ServiceException;

/**
 * The ISyncProvider interface is for syncronizing users, groups and group membership. 
 * Implementation in this interface will specify how this system can be used to 
 * obtain the users, groups and group membership. 
 */
public interface ISyncProvider 
{
	/**
	 * getUsers returns the list of users to be synchronized.
	 *
	 * @return Returns the list of users to be used.
	 * 
     * @throws ServiceException    Thrown if an error occurs while attempting to connect to the Syncronization system
	 */		
   public SyncObjectList getUsers() throws ServiceException;
   
	/**
	 * getGroups returns the list of groups to be synchronized.
	 *
	 * @return Returns the list of groups to be used.
	 * 
     * @throws ServiceException Thrown if an error occurs while attempting to connect to the Syncronization system
	 */		
	 public SyncObjectList getGroups() throws ServiceException;		

	/**
	 * attachToGroup returns the group with the given unique name, used to enumerate its members.
	 *
	 * @param     groupUniqueName    The unique name of the group
	 * @return Returns the group object.
	 *
	 * @throws ServiceException Thrown if an error occurs while attaching to the group
	 */		
    public IGroup attachToGroup(String groupUniqueName) throws ServiceException;
    
	/**
	 * initialize is called before synchronizing.  The plugin will specify how the
	 * initialization itself takes place.   
	 *   
	 * @param     syncInfo      A SyncInfo object with configuration parameters 
	 * 							  for connecting to the Provider.  
	 * @return    True if a successful initialize
	 *
	 * @throws    ServiceException     If an error occurs during the initialization.
	 *
	 * @see SyncInfo
	 */		
	public boolean initialize(SyncInfo syncInfo) throws ServiceException;

	/**
	 * reset is called to tell the sync provider to start over.  
	 *
	 */		
	public void reset() throws ServiceException;
}
