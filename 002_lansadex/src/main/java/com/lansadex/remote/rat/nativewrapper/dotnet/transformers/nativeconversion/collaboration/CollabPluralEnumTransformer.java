package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.collaboration;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * Builds a .NET type name from the last two segments of the XP type. The package segment is
 * capitalized, the type name is pluralized, and its first two characters are dropped. For example,
 * "a.b.calendar.XPEventType" gives the prefix plus "Collaboration.Calendar.EventTypes".
 */
public class CollabPluralEnumTransformer implements Transformer {

   /*
    * (non-Javadoc)
    * 
    * @see
    * org.apache.commons.collections.Transformer#transform(java.lang.Object)
    */
   public Object transform(Object input) {

      NativeConversionBean bean = (NativeConversionBean)input;
      String xpType = bean.getXpType();
      String packageString = xpType;
      String pluralizedStr = "";
      int lastPeriodIndex = 0;
      lastPeriodIndex = xpType.lastIndexOf(".");
      if (lastPeriodIndex > 0) { // Found the last package, get the name
                                 // assuming the prefix is always XP
         pluralizedStr = xpType.substring(0, lastPeriodIndex);
         packageString = xpType.substring(lastPeriodIndex + 1, xpType.length());
         // find the next to last period if there is one
         lastPeriodIndex = pluralizedStr.lastIndexOf(".");
         // Only capitalized when a second period exists past index 0; with a single period the
         // package segment stays whole and lowercase.
         if (lastPeriodIndex > 0) { // grab the string after the prior next to
                                    // last period up to the last period
            String firstChar = bean.getXpType().substring(lastPeriodIndex + 1,
                  (lastPeriodIndex + 2));
            // Indices found in pluralizedStr apply to xpType because pluralizedStr is a prefix of
            // it.
            String rest = bean.getXpType().substring(lastPeriodIndex + 2, pluralizedStr.length());
            pluralizedStr = new StringBuffer().append(firstChar.toUpperCase()).append(rest).toString();
         }
      }
      // get the package name and use that as the package string and make sure
      // to capitalize the first letter of the
      // package then pluralize the last string
      String nativePackageName = "Collaboration";
     
      // Pluralize
      if (packageString.endsWith("y")) {
         // Plural rules: a trailing y becomes ies, a trailing s takes es, and anything else takes
         // s, so "XPStatus" becomes "XPStatuses".
         packageString = new StringBuffer().append((packageString.substring(0, packageString.length() - 1)))
               .append("ies").toString();
      } else if (packageString.endsWith("s")) {
          packageString = new StringBuffer().append((packageString.substring(0, packageString.length())))
                    .append("es").toString();
      } else{
         packageString = new StringBuffer().append((packageString.substring(0, packageString.length())))
               .append("s").toString();
      }

      // now strip off the XP symbolic
      // get the beginning of the string
      packageString = "Lansadex.Remote.PRC." + nativePackageName + "." + pluralizedStr + "."
            + (packageString.substring(2, packageString.length()));
      return packageString;

   }

}
