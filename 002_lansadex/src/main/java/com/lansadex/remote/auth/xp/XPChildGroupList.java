/*
 * Holds a child-group array and a done flag; the one-argument constructor sets the flag to true,
 * and the array is returned as passed.
 */
package com.lansadex.remote.auth.xp;

public class XPChildGroupList {
    private XPChildGroup[] aChildGroup;
    private boolean bIsDone;

   public XPChildGroupList(XPChildGroup[] aChildGroup)
   {
      this(aChildGroup, true);
   }

   public XPChildGroupList(XPChildGroup[] aChildGroup, boolean bIsDone)
   {
      this.aChildGroup = aChildGroup;
      this.bIsDone = bIsDone;
   }

   public XPChildGroup[] getChildGroups()
   {
      return this.aChildGroup;
   }

   public boolean getDone()
   {
      return this.bIsDone;
   }
}
