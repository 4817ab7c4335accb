package com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * This transformer is for dealing with date times in document properties,
 * search results and search filter clauses
 * 
 */
public class XPDateTimeTransformer implements Transformer {

   public Object transform(Object input) {
      NativeConversionBean bean = (NativeConversionBean)input;
      String xpHostType = bean.getXpHostType();
      // Exact, case-sensitive comparison of the full host type name: only these three hosts get
      // System.DateTime, and every other host, including a renamed one, gets System.Object.
      if (xpHostType.equals("com.lansadex.remote.prc.xp.IXPDocumentProperties")
            || xpHostType.equals("com.lansadex.remote.prc.search.xp.IXPSearchResult")
            || xpHostType.equals("com.lansadex.remote.prc.search.xp.IXPFilterClause"))
         return "System.DateTime";
      return "System.Object";
   }

}
