package com.lansadex.remote.auth.xp;

import com.lansadex.remote.util.xp.XPNamedValue;
import com.lansadex.remote.xp.XPServiceException;

/**
 * Common interface for all Sync implementations enabled with Enterprise SOAP
 * <p>
 */
public interface IXPSOAPSyncProvider {

  /**
   * Initializes this sync provider for a unique connection.
   *
   * @param nameValPairs unique information as set for this auth authority in Exchange
   * @return the initialization result
   * @throws com.lansadex.remote.xp.XPServiceException initialization problem
   */
  public int Initialize(XPNamedValue nameValPairs[]) throws XPServiceException;

  /**
   * List of users accessible through this unique sync provider
   *
   * @return The list of users.
   */
  public String[] GetUsers() throws XPServiceException;

  /**
   * List of groups accessible through this unique sync provider
   *
   * @return The list of groups.
   */
  public String[] GetGroups() throws XPServiceException;

  /**
   * List of members of the given group.
   *
   * @param uniqueName full unique name of the group to retrieve members from
   * @return list of members
   */
  public String[] GetMembers(String uniqueName) throws XPServiceException;
}
