package com.lansadex.remote.auth.xp;

import com.lansadex.remote.xp.XPServiceException;

/**
 * IXPGroup interface<br><br>
 * The GetChildUsers and GetChildGroups methods should return "nesting level 1" children (i.e., those
 * users and groups that are direct children of the group). 
 * All variables passed through the interface methods are guaranteed to be non-null 
 * (they will be set to the empty string, if need be).
 **/
public interface IXPGroup 
{
    /** 
     * List of users that are members of this group
     * @return the user list
     * @throws XPServiceException
     **/
  public XPChildUserList GetChildUsers() throws XPServiceException;


    /** List of groups that are this group's child groups
     * @return the group list
     * @throws XPServiceException
     * **/
  public XPChildGroupList GetChildGroups() throws XPServiceException;

    /** The fully-qualified class name of a class implementing this interface.
     * @return the class name
     **/
  public String GetImplClassName();
}
