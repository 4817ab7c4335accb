/*
 * Child-user entry: name, auth name and user unique name are set; group unique name becomes empty.
 */
package com.lansadex.remote.auth.xp;

public class XPChildUser extends XPSyncObject {

   public XPChildUser(String strName, String strAuthName, String strUniqueName)
   {
      super(strName, strAuthName, strUniqueName, null);
   }

   public boolean IsChildObject()
   {
      return true;
   }
}
