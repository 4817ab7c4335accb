/*
 * Holds the name, auth name, user unique name and group unique name of a sync entry and renders
 * them as a SecureObject XML element. The constructor turns null arguments into empty strings, but
 * the setters store values as given. toString picks its form from IsChildObject, which XPChildUser
 * and XPChildGroup override to return true, adding a GroupUniqueName attribute. Each attribute
 * value passes through XMLEncode.
 */
package com.lansadex.remote.auth.xp;

import com.lansadex.openfoundation.util.XPStringBuilder;

public class XPSyncObject {
    /**
     * Each null argument becomes an empty string, so a freshly built object holds no null fields.
     */
    public XPSyncObject(String name, String authName, String userUniqueName, String groupUniqueName)
   {
      if (name == null)
      {
         name = "";
      }
      if (authName == null)
      {
         authName = "";
      }
      if (userUniqueName == null)
      {
         userUniqueName = "";
      }
      if (groupUniqueName == null)
      {
         groupUniqueName = "";
      }
      sName = name;
      sAuthName = authName;
      sUniqueName = userUniqueName;
      sGroupUniqueName = groupUniqueName;
   }


    /**
     * Non-child form: group unique name is left empty.
     */
    public XPSyncObject(String strName, String strAuthName, String strUniqueName)
   {
      this(strName, strAuthName, strUniqueName, null);
   }

   public boolean IsChildObject()
   {
      return false;
   }

   public String getName()
   {
      return sName;
   }

   public void setName(String name)
   {
      sName = name;
   }

   public String getAuthName()
   {
      return sAuthName;
   }

   public void setAuthName(String authName)
   {
      sAuthName = authName;
   }

   public String getUniqueName()
   {
      return sUniqueName;
   }

   public void setUniqueName(String uniqueName)
   {
      sUniqueName = uniqueName;
   }

   public String getGroupUniqueName()
   {
      return sGroupUniqueName;
   }

   public void setGroupUniqueName(String groupUniqueName)
   {
      sGroupUniqueName = groupUniqueName;
   }

   public String toString()
   {
      // For a child user the GroupUniqueName attribute is empty; for a child group the UniqueName
      // attribute is.
      if (IsChildObject())
      {
         XPStringBuilder sb = new XPStringBuilder();
         sb.Append("<SecureObject Name=\"");
         sb.Append(XMLEncode(sName));
         sb.Append("\" AuthName=\"");
         sb.Append(XMLEncode(sAuthName));
         sb.Append("\" UniqueName=\"");
         sb.Append(XMLEncode(sUniqueName));
         sb.Append("\" GroupUniqueName=\"");
         sb.Append(XMLEncode(sGroupUniqueName));
         sb.Append("\"/>");
         return sb.ToString();
      }

      XPStringBuilder sb2 = new XPStringBuilder();
      sb2.Append("<SecureObject Name=\"");
      sb2.Append(XMLEncode(sName));
      sb2.Append("\" AuthName=\"");
      sb2.Append(XMLEncode(sAuthName));
      sb2.Append("\" UniqueName=\"");
      sb2.Append(XMLEncode(sUniqueName));
      sb2.Append("\"/>");
      return sb2.ToString();
   }

   /**
    * Escapes &, ', ", < and > as XML entities; null input starts from an empty builder.
    */
   public static String XMLEncode(String sIn)
   {
      XPStringBuilder sb;

      if (sIn == null)
      {
         sb = new XPStringBuilder();
      }
      else
      {
         sb = new XPStringBuilder(sIn);
      }

      // The length is re-read on each pass because replacements grow the buffer. Index skips past
      // the inserted entity, so "a&b" becomes "a&amp;b" and its new '&' is not encoded again.
      for (int index = 0; index < sb.GetLength(); ++index)
      {
         if ((sb.CharAt(index)) == '&')
         {
            sb.Replace(index, index + 1, "&amp;");
            index += 4;
         }
         // After a replacement the index rests on the entity's closing ';', so the later checks in
         // this pass do not match; for "&<", index 0 becomes 4, then the loop moves to the '<' at
         // 5.
         if ((sb.CharAt(index)) == '\'')
         {
            sb.Replace(index, index + 1, "&apos;");
            index += 5;
         }
         if ((sb.CharAt(index)) == '"')
         {
            sb.Replace(index, index + 1, "&quot;");
            index += 5;
         }
         if ((sb.CharAt(index)) == '<')
         {
            sb.Replace(index, index + 1, "&lt;");
            index += 3;
         }
         if ((sb.CharAt(index)) == '>')
         {
            sb.Replace(index, index + 1, "&gt;");
            index += 3;
         }
      }

      return sb.ToString();
   }


   private String sName;
   private String sAuthName;
   private String sUniqueName;
   private String sGroupUniqueName;
}
