/*
 * Declares a provider contract: list groups and users, attach to a group by unique name, and
 * initialize, reset and shut down, each throwing ServiceException.
 */
package com.lansadex.remote.auth;

import com.lansadex.remote.ServiceException;

public interface ISyncProvider {
 
	public SyncObjectList getGroups() throws ServiceException;

	public SyncObjectList getUsers() throws ServiceException;

	public IGroup attachToGroup(String uniqueGroupName) throws ServiceException;

	public boolean initialize(SyncInfo syncInfo) throws ServiceException;

	public void reset() throws ServiceException;

	public void shutdown() throws ServiceException;
	
}
