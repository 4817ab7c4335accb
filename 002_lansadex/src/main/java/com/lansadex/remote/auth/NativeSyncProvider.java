package com.lansadex.remote.auth;

import com.lansadex.remote.ServiceException;
import com.lansadex.remote.auth.xp.IXPGroup;
import com.lansadex.remote.auth.xp.IXPOOSyncProvider;
import com.lansadex.remote.auth.xp.XPSyncObject;
import com.lansadex.remote.auth.xp.XPSyncObjectList;
import com.lansadex.remote.util.NamedValue;
import com.lansadex.remote.util.xp.XPNamedValue;
import com.lansadex.remote.xp.XPServiceException;

public class NativeSyncProvider implements IXPOOSyncProvider
{
	/**
	 * Constructor/ Initializer of the NativeSyncProvider
	 * @param  oImpl	An Object that must implement the ISyncProvider interface
	 */
	public NativeSyncProvider(Object oImpl)
	{
		try
		{
			// A failed cast is rethrown as XPServiceException naming the actual type of the
			// supplied object.
			m_impl = (ISyncProvider)oImpl;
		}
		catch (ClassCastException e)
		{
			String implName = oImpl.getClass().getName();      

			throw new XPServiceException("ISyncProvider interface not implemented.  Object is type " + implName + "\nInternal message = " + e.getMessage());
		}
	}

	/**
	 * This method is used by the portal to retrieve the list of Groups from an Provider
	 * @return An XPSyncObjectList of groups
	 */
	public XPSyncObjectList GetGroups() throws XPServiceException
	{
		try
		{
			// The provider must return a non-null list. Its array is never null, because
			// SyncObjectList turns null into an empty array.
			SyncObjectList list = m_impl.getGroups();

			SyncObject[] groups = list.getSyncObjects();

			XPSyncObject[] xpGroups = new XPSyncObject[groups.length];

			for (int i=0; i<groups.length; i++)
			{
				// Arguments follow the XPSyncObject order of name, auth name, unique name. Groups
				// made by createGroup carry an auth name equal to their name.
				xpGroups[i] = new XPSyncObject(groups[i].getName(), groups[i].getAuthName(), groups[i].getUniqueName());
			}
			// The done flag is passed through unchanged, so an incomplete list is reported as
			// such.
			return new XPSyncObjectList(xpGroups, list.getDone());
		}
		catch (ServiceException ex)
		{
			// Only ServiceException is translated, appending the trace and keeping the status
			// code; other exceptions propagate unchanged.
			throw new XPServiceException(ex.getMessage() + "\n" + ex.getStackTraceAsString(), ex.getStatusCode());
		}
	}

	/**
	 * This method is used by the portal to retrieve the list of Users from an Provider
	 * @return An XPSyncObjectList of users
	 */
	public XPSyncObjectList GetUsers() throws XPServiceException
	{
		try
		{
			// Mirrors GetGroups for users; the same non-null list rule applies.
			SyncObjectList list = m_impl.getUsers();

			SyncObject[] users = list.getSyncObjects();

			XPSyncObject[] xpUsers = new XPSyncObject[users.length];

			for (int i=0; i<users.length; i++)
			{
				xpUsers[i] = new XPSyncObject(users[i].getName(), users[i].getAuthName(), users[i].getUniqueName());
			}
			return new XPSyncObjectList(xpUsers, list.getDone());
		}
		catch (ServiceException ex)
		{
			throw new XPServiceException(ex.getMessage() + "\n" + ex.getStackTraceAsString(), ex.getStatusCode());
		}
	}

	/**
	 * This method is used by the portal to attach to a Group to retrieve its members
	 * @param  groupID	The String containing the ID of the group
	 * @return A NativeGroup
	 */
	public IXPGroup AttachToGroup(String groupID) throws XPServiceException
	{
		try
		{
			// Whatever the provider returns is wrapped, even null; NativeGroup then reports its
			// class name as "null".
			return new NativeGroup(m_impl.attachToGroup(groupID));
		}
		catch (ServiceException ex)
		{
			throw new XPServiceException(ex.getMessage() + "\n" + ex.getStackTraceAsString(), ex.getStatusCode());
		}
	}

	/**
	 * This method is used by the portal to initalize the Synchronization Provider with SyncInfo Data
	 * @param  syncInfo	An Array of XPNamedValues containing potential information on how to 
	 * connect to the external provider
	 * @return A Boolean indicating if the Provider was initialized successfully
	 */
	public boolean Initialize(XPNamedValue[] syncInfo) throws XPServiceException
	{
		try
		{
			// syncInfo must not be null, because its length sizes the converted array.
			NamedValue[] namedValues = new NamedValue[syncInfo.length];

			for (int i=0; i<syncInfo.length; i++)
			{
				namedValues[i] = new NamedValue(syncInfo[i].getName(), syncInfo[i].getValue());
			}

			SyncInfo oSI = new SyncInfo(namedValues);

			// The provider's return value is passed back unchanged as the initialization result.
			return m_impl.initialize(oSI);

		}
		catch (ServiceException ex)
		{
			throw new XPServiceException(ex.getMessage() + "\n" + ex.getStackTraceAsString(), ex.getStatusCode());
		}
	}

	/**
	 * This method is used by the portal to reset the Synchronization Provider. 
	 */
	public void Reset() throws XPServiceException
	{
		try
		{
			// Only ServiceException is translated; anything else thrown by reset propagates as is.
			m_impl.reset();    
		}
		catch (ServiceException ex)
		{
			throw new XPServiceException(ex.getMessage() + "\n" + ex.getStackTraceAsString(), ex.getStatusCode());
		}
	}

	/**
     * The native implementation of the ISyncProvider object.
	 */
	private ISyncProvider m_impl;
}
