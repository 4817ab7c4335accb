package com.lansadex.remote.auth.xp;

import com.lansadex.remote.util.xp.XPNamedValue;
import com.lansadex.remote.xp.XPServiceException;

/**
 * IXPOOSyncProvider interface<br><br>
 * This interface provides the foundation for the AWS methods provided by the Sync component.
 * All variables passed through the interface methods are guaranteed to be non-null 
 * (they will be set to the empty string, if need be).
 **/
public interface IXPOOSyncProvider
{

  // ***** User enumeration
    /** Returns the list of all users.
     * @throws XPServiceException
     * @return the user list
     */
    public XPSyncObjectList GetUsers() throws XPServiceException;
  
    /**
     * Returns the list of all groups.
     * @throws XPServiceException
     * @return the group list
     */
    public XPSyncObjectList GetGroups() throws XPServiceException;
    
    /**
     * Returns an IXPGroup object which can be used to get the internal lists of the requested group.
     * @param strGroupUniqueId the group unique id
     * @throws XPServiceException
     * @return iGroup
     */
    public IXPGroup AttachToGroup(String strGroupUniqueId) throws XPServiceException; 

    /**
     * Required.<br>
     * Initializes the sync provider with information specific to a mapped remote server.
     * This information will be specified in the Exchange console.
     * @param nameValPairs unique information as set for this auth authority in Exchange
     * @return <code>true</code> if successful, <code>false</code> if the parameters provided are invalid
     * @throws XPServiceException if the initialization cannot complete due to other causes
     */
    public boolean Initialize(XPNamedValue[] nameValPairs) throws XPServiceException;
    
    /**
     * Optional.<br>
     * @throws XPServiceException if the call fails
     */
    public void Reset() throws XPServiceException;

}
