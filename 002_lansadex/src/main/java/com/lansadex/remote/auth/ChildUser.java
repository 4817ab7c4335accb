package com.lansadex.remote.auth;

import com.lansadex.remote.auth.xp.XPChildUser;

/**
 * <code>ChildUser</code> represents a child user that is included in a
 * <code>ChildUserList</code>.
 */
public class ChildUser
{
  /**
   * Gets the name of the user.
   * @return the name of the user
   */
  public String getUserName()
  {
    // Each getter delegates to the wrapped XPChildUser. NativeGroup reads all three values back
    // when converting.
    return xpcu.getName();
  }

  /**
   * Gets the authentication name of the user.
   * @return the authentication name of the user
   */
  public String getUserAuthName()
  {
    return xpcu.getAuthName();
  }
  
  /**
   * Gets the unique name of the user.
   * @return the unique name of the user
   */
  public String getUserUniqueName()
  {
    return xpcu.getUniqueName();
  }
  
  /**
   * Constructor.
   * @param userName the name of the user
   * @param userAuthName the authentication name of the user
   * @param userUniqueName the unique name of the user. 
   */
  public ChildUser(String userName, String userAuthName, String userUniqueName)
  {
    // The arguments are passed in name, auth name, unique name order; swapping them would silently
    // mislabel the user.
    xpcu = new XPChildUser(userName, userAuthName, userUniqueName);
  }

  /**
   * The wrapped xp class.
   */
  private XPChildUser xpcu;
}
