package com.lansadex.remote.auth;

/**
 * <code>ChildGroupList</code> is a list of groups returned by an <code>IGroup.getChildGroups()</code>
 * method.
 */
public class ChildGroupList
{
  /**
   * Gets a list of groups included in the list object.
   * @return the list of groups.
   */
  public ChildGroup[] getChildGroups()
  {
    return aChildGroup;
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
   * Default constructor that creates an instance of list object containing a groups array 
   * with the done flag set to true. Use this constructor
   * for the purpose of instantiating list objects in the <code>IGroup.getChildGroups()</code> method.
   * @param childGroups the array of groups
   */
  public ChildGroupList(ChildGroup[] childGroups)
  {
    // The single-argument form marks the list complete.
    this(childGroups, true);
  }

  /**
   * Constructor that creates an instance of list object containing a groups array 
   * and done flag representing list completeness. Use this constructor
   * for the purpose of instantiating list objects in the <code>IGroup.getChildGroups()</code> method.
   * A null array is treated as an empty one.
   * @param childGroups the array of groups
   * @param bIsDoneDone flag representing list completeness
   */
  public ChildGroupList(ChildGroup[] childGroups, boolean bIsDoneDone)
  {
    // Null becomes an empty array, so getChildGroups never returns null and NativeGroup can read
    // its length.
    if (null == childGroups)
    {
      childGroups = new ChildGroup[0];
    }
    
    // The array is stored by reference, so later changes to the caller's array are visible here.
    this.aChildGroup = childGroups;
    this.bIsDone = bIsDoneDone;
  }
  
  /**
   * The array of groups.
   */
  private ChildGroup[] aChildGroup;

  /**
   * The done flag representing the completeness of the list.
   */
  private boolean bIsDone;
}
