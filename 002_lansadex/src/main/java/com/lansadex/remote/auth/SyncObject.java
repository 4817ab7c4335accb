package com.lansadex.remote.auth;

import com.lansadex.remote.auth.xp.XPSyncObject;

/**
 * <code>SyncObject</code> presents the group or a user that should be synchronized.
 */
public class SyncObject
{
  /**
   * Returns a new instance of group to synchronize.  The authentication name will be set the same as the name.
   * @param name the name of the group
   * @param uniqueName unique name of the group
   * @return a new instance of SyncObject
   */
  public static SyncObject createGroup(String name, String uniqueName)
  {
    // A group's auth name is its name. For example, createGroup("Sales", "g-1") gives name
    // "Sales", auth name "Sales" and unique name "g-1".
    return new SyncObject(name, name, uniqueName);
  }

  /**
   * Returns a new instance of user to synchronize.
   * @param name the name of the user
   * @param authName the authentication name of the user
   * @param uniqueName the unique name of the user
   * @return a new instance of SyncObject
   */  
  public static SyncObject createUser(String name, String authName, String uniqueName)
  {
    // Unlike groups, users take a separate auth name.
    return new SyncObject(name, authName, uniqueName);
  }

  /**
   * Gets the name of the user or group.
   * @return the name of the user or group
   */
  public String getName()
  {
    return xpso.getName();
  }
  
  /**
   * Sets the name. 
   * @param name the name to set
   */
  public void setName(String name)
  {
    // Setters write straight into the wrapped XPSyncObject, so changes made before
    // NativeSyncProvider converts the list are carried over.
    xpso.setName(name);
  }

  /**
   * Gets the authentication name of the user or group.
   * @return the authentication name
   */
  public String getAuthName()
  {
    return xpso.getAuthName();
  }
  
  /**
   * Sets the authentication name.
   * @param authName the authentication name
   */
  public void setAuthName(String authName)
  {
    xpso.setAuthName(authName);
  }

  /**
   * Gets the unique name of the user or group.
   * @return the unique name of the user or group
   */
  public String getUniqueName()
  {
    return xpso.getUniqueName();
  }
  
  /**
   * Sets the unique name.
   * @param uniqueName the name to set
   */
  public void setUniqueName(String uniqueName)
  {
    xpso.setUniqueName(uniqueName);
  }
  
  /**
   * Constructor used by the factory methods.
   * @param name the name of the user or group
   * @param authName the authentication name of the user or group
   * @param uniqueName the unique name of the user or group. 
   */
  private SyncObject(String name, String authName, String uniqueName)
  {
    // Private, so instances come only from createGroup and createUser.
    xpso = new XPSyncObject(name, authName, uniqueName);
  }
  
  /**
   * The wrapped xp class.
   */
  private XPSyncObject xpso;
}
