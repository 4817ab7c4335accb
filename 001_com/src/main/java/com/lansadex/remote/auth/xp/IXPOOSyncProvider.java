package com.lansadex.remote.auth.xp;

import com.lansadex.remote.util.xp.XPNamedValue;
import com.lansadex.remote.xp.XPServiceException;

/**
 * <p>
 * Implements legacy sync in an OO manner;
 * similar to the SOAP-based XPSyncProvider API but using
 * OO constructs rather than string arrays.
 * </p>
 * <p>
 * Results are returned as object lists carrying a doneness flag,
 * so a provider may return everything at once or spread its
 * results over multiple calls.
 *</p>
 * @see IXPSOAPSyncProvider
 * @see XPSyncObjectList
 * @see IXPGroup
 * @see XPChildUserList
 * @see XPChildGroupList
 * 
 */
public interface IXPOOSyncProvider
{
	/**
	 * Implements software reset and connection cleanup
	 */
	void Reset() throws XPServiceException;
	
	/**
	 * initialize this provider as specified in the XP legacy proxy contract.
	 * @param parms name/value pairs of sync settings
	 * @return true if initialization succeeded
	 * @throws XPServiceException 
	 */
	boolean Initialize(XPNamedValue[] parms) throws XPServiceException;
	
	/**
	 * closes off resources (connections) to backends.
	 */
	void Shutdown() throws XPServiceException;
	
	/**
	 * gets all users as an object list.
	 *  doneness flag will be set in XPSyncObjectList.getDone().
	 */
	XPSyncObjectList GetUsers() throws XPServiceException;
	
	/**
	 * gets all groups as an object list.
	 *  doneness flag will be set in XPSyncObjectList.getDone().
	 */
	XPSyncObjectList 	GetGroups() throws XPServiceException;
	
	/**
	 * gets a group by participant ID (as returned by Groups list)
	 */
	IXPGroup 			AttachToGroup(String particpantID) throws XPServiceException;

}
