package com.lansadex.remote.auth.xp;

import com.lansadex.remote.util.xp.XPNamedValue;
import com.lansadex.remote.xp.XPServiceException;

/**
 * Sync provider interface returning participants as string arrays.
 * The method names in this interface are remote-enabled so it must follow
 * XP remote data typing.
 */	
public interface IXPSOAPSyncProvider 
{
	/**
	 * gets group IDs
	 */
    public String[] GetGroups() throws XPServiceException; 
    
    /**
     * gets the members of a group; repeated calls continue fetching from the same group
     */
    public String[] GetMembers(String group)  throws XPServiceException;
    
    /**
     * gets user IDs
     */
    public String[] GetUsers()  throws XPServiceException;
    
    /**
     * initialize this provider as specified in the XP legacy proxy contract.
	 * @param nameValuePairs name/value pairs of sync settings
	 * @return status code of the initialization
	 * @throws XPServiceException
     */
    public int Initialize(XPNamedValue[] nameValuePairs)  throws XPServiceException;
	
	/**
	 * closes off resources (connections) to backends.
	 */
	void Shutdown()  throws XPServiceException;
	
}
