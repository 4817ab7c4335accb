/*
 * Adapts an IGroup to the IXPGroup interface. Each Get call asks the wrapped group for its list,
 * copies every entry into the matching XP child type in the same order, and passes on the done
 * flag. A ServiceException from the wrapped group becomes an XPServiceException that carries the
 * same status code.
 */
package com.lansadex.remote.auth;

import com.lansadex.remote.ServiceException;
import com.lansadex.remote.auth.xp.IXPGroup;
import com.lansadex.remote.auth.xp.XPChildGroup;
import com.lansadex.remote.auth.xp.XPChildGroupList;
import com.lansadex.remote.auth.xp.XPChildUser;
import com.lansadex.remote.auth.xp.XPChildUserList;
import com.lansadex.remote.xp.XPServiceException;

public class NativeGroup implements IXPGroup
{
  public String GetImplClassName()
  {
    // Returns the string "null" rather than throwing when no group is wrapped.
    return ( ((m_impl == null) ? "null" : m_impl.getClass().getName()) );
  }

  public NativeGroup(IGroup group)
  {
    m_impl = group;
  }

  /**
   * Converts the child users of the wrapped group into an XPChildUserList.
   */
  public XPChildUserList GetChildUsers() throws XPServiceException
  {
    try
    {
      ChildUserList list = m_impl.getChildUsers();
      
      // ChildUserList turns a null array into an empty one, so an empty group yields an empty
      // XPChildUserList.
      ChildUser[] oChildUsers = list.getChildUsers();
      
      XPChildUser[] xpChildUsers = new XPChildUser[oChildUsers.length];
  
      for (int i=0; i<oChildUsers.length; i++)
      {
        xpChildUsers[i] = new XPChildUser(oChildUsers[i].getUserName(), oChildUsers[i].getUserAuthName(), oChildUsers[i].getUserUniqueName());
      }
      
      // A false done flag passes through unchanged, so a partial list stays marked as partial for
      // the caller.
      return new XPChildUserList(xpChildUsers, list.getDone());
    }
    catch (ServiceException ex)
    {
      // The message and stack trace are joined by a newline.
      throw new XPServiceException(ex.getMessage() + "\n" + ex.getStackTraceAsString(), ex.getStatusCode());
    }
  }

  /**
   * Converts the child groups of the wrapped group into an XPChildGroupList.
   */
  public XPChildGroupList GetChildGroups() throws XPServiceException
  {
    try
    {
      ChildGroupList list = m_impl.getChildGroups();
      
      ChildGroup[] oChildGroups = list.getChildGroups();
      
      XPChildGroup[] xpChildGroups = new XPChildGroup[oChildGroups.length];
      
      for (int i=0; i<oChildGroups.length; i++)
      {
        xpChildGroups[i] = new XPChildGroup(oChildGroups[i].getGroupUniqueName());
      }
      return new XPChildGroupList(xpChildGroups, list.getDone());
    }
    catch (ServiceException ex)
    {
      throw new XPServiceException(ex.getMessage() + "\n" + ex.getStackTraceAsString(), ex.getStatusCode());
    }
  }
  
  private IGroup m_impl;
}
