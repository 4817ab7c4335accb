/*
 * Child-group entry: only the group unique name is set, and the other three fields become empty
 * strings.
 */
package com.lansadex.remote.auth.xp;

public class XPChildGroup extends XPSyncObject {
   public XPChildGroup(String strUniqueName)
   {
      super(null, null, null, strUniqueName);
   }

   public boolean IsChildObject()
   {
      return true;
   }
   
}
