package com.lansadex.remote.auth;

import com.lansadex.remote.ServiceException;

/**
 * <code>IGroup</code> objects enumerate lists of users and groups.
 */
public interface IGroup
{
    /**
     * Returns the child groups of this group.
     * @return The ChildGroupList object.
     * @throws ServiceException
     */
	public ChildGroupList getChildGroups() throws ServiceException;
    
    /**
     * Returns the child users of this group.
     * @return The ChildUserList object.
     * @throws ServiceException
     */
	public ChildUserList getChildUsers() throws ServiceException;
}
