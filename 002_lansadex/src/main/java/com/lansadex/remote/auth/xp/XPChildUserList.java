/*
 * Holds a child-user array and a done flag; the one-argument constructor sets the flag to true,
 * and the array is returned as passed.
 */
package com.lansadex.remote.auth.xp;

public class XPChildUserList {
    private XPChildUser[] aChildUser;
    private boolean bIsDone;

   public XPChildUserList(XPChildUser[] aChildUser)
   {
      this(aChildUser, true);
   }

   public XPChildUserList(XPChildUser[] aChildUser, boolean bIsDone)
   {
      this.aChildUser = aChildUser;
      this.bIsDone = bIsDone;
   }

   public XPChildUser[] getChildUsers()
   {
      return this.aChildUser;
   }

   public boolean getDone()
   {
      return this.bIsDone;
   }
}
