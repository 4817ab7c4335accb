package com.lansadex.remote.auth;

/**
 * <code>SyncObjectList</code> is a list of users or groups that are to be synchronized with the portal.
 */
public class SyncObjectList
{
  /**
   * Gets a list of users or groups included in the list object.
   * @return the list of users or groups.
   */
  public SyncObject[] getSyncObjects()
  {
    return aSyncObject;
  }
  
  /**
   * Checks if the list of SyncObjects has been returned in its entirety.
   * @return TRUE, if the list is the entire list; otherwise FALSE
   */
  public boolean getDone()
  {
    return bIsDone;
  }
  
  /**
   * Default constructor that creates an instance of list object containing a syncObjects array 
   * with the done flag set to true. Use this constructor
   * for the purpose of instancing list objects in the <code>ISyncProvider.getUsers()</code> method.
   * @param syncObjects the array of SyncObjects
   */
  public SyncObjectList(SyncObject[] syncObjects)
  {
    // The single-argument form marks the list complete.
    this(syncObjects, true);
  }
  
  /**
   * Constructor that creates an instance of list object containing a syncObjects array 
   * and done flag representing list completeness. Use this constructor
   * for the purpose of instantiating list objects in the <code>ISyncProvider.getUsers()</code> method.
   * A null array is treated as an empty one.
   * @param syncObjects the array of syncObjects
   * @param bIsDone done flag representing list completeness
   */
  public SyncObjectList(SyncObject[] syncObjects, boolean bIsDone)
  {
    // Null becomes an empty array, so getSyncObjects never returns null and NativeSyncProvider can
    // read its length.
    if (null == syncObjects)
    {
      syncObjects = new SyncObject[0];
    }
    
    // The array is stored by reference, so later changes to the caller's array are visible here.
    this.aSyncObject = syncObjects;
    this.bIsDone = bIsDone;
  }

  /**
   * The array of SyncObjects.
   */
  private SyncObject[] aSyncObject;

  /**
   * The done flag representing the completeness of the list.
   */
  private boolean bIsDone;
}
