package com.lansadex.remote.auth;

/**
 * <code>ChildUserList</code> is a list of users returned by an <code>IGroup.getChildUsers()</code>
 * method.
 */
public class ChildUserList
{
  /**
   * Gets a list of users included in the list object.
   * @return the list of users.
   */
  public ChildUser[] getChildUsers()
  {
    return aChildUser;
  }
  
  /**
   * Checks if the list of children has been returned in its entirety.
   * @return TRUE, if the list is the entire list of children; otherwise FALSE
   */
  public boolean getDone()
  {
    return bIsDone;
  }
  
  /**
   * Default constructor that creates an instance of list object containing a users array 
   * with the done flag set to true. Use this constructor
   * for the purpose of instantiating list objects in the <code>IGroup.getChildUsers()</code> method.
   * @param childUsers the array of users
   */
  public ChildUserList(ChildUser[] childUsers)
  {
    // The single-argument form marks the list complete.
    this(childUsers, true);
  }

  /**
   * Constructor that creates an instance of list object containing a users array 
   * and done flag representing list completeness. Use this constructor
   * for the purpose of instantiating list objects in the <code>IGroup.getChildUsers()</code> method.
   * A null array is treated as an empty one.
   * @param childUsers the array of users
   * @param bIsDone done flag representing list completeness
   */
  public ChildUserList(ChildUser[] childUsers, boolean bIsDone)
  {
    // Null becomes an empty array, so getChildUsers never returns null and NativeGroup can read
    // its length.
    if (null == childUsers)
    {
      childUsers = new ChildUser[0];
    }
    
    // The array is stored by reference, so later changes to the caller's array are visible here.
    this.aChildUser = childUsers;
    this.bIsDone = bIsDone;
  }

  /**
   * The array of users.
   */
  private ChildUser[] aChildUser;

  /**
   * The done flag representing the completeness of the list.
   */
  private boolean bIsDone;
}
