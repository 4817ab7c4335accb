package com.lansadex.remote.auth;

import com.lansadex.remote.auth.xp.XPChildGroup;

/**
 * <code>ChildGroup</code> represents a child group that is included in a
 * <code>ChildGroupList</code>.
 */
public class ChildGroup
{
  /**
   * Gets the unique name of the group.
   * @return the unique name of the group
   */
  public String getGroupUniqueName()
  {
    // Delegates to the wrapped XPChildGroup. NativeGroup reads the name back through this getter
    // when converting.
    return xpcg.getGroupUniqueName();
  }
  
  /**
   * Constructor.
   * @param groupUniqueName the unique name of the group
   */
  public ChildGroup(String groupUniqueName)
  {
    // All state lives in the wrapped object; this class only forwards to it.
    xpcg = new XPChildGroup(groupUniqueName);
  }
  
  /**
   * The wrapped xp class.
   */
  private XPChildGroup xpcg;
}
