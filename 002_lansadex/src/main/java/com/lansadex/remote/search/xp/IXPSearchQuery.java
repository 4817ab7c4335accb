package com.lansadex.remote.search.xp;

import com.lansadex.remote.util.xp.XPNamedValue;

/**
 * IXPSearchQuery is the collection of parameters describing
 * a search query passed to the IXPOOSearch implementation.
 * 
 */
public interface IXPSearchQuery
{
	/**
	 * GetSearchString returns the original string
	 * to search for from the user. 
	 * <P>
	 * This string may include multiple words. You should interpret 
	 * the search string as an "AND" operation unless the 
	 * search engine supports the ability to specify 
	 * and/or/exclude phrases within the search string.</P>
	 * @return The search string
	 */
	String GetSearchString();
	
	/**
	 * GetUserPrefs returns a list of key/value pairs describing the users
	 * information in the portal. Most real search engines will return an
	 * empty list of NamedValues because they run anonymously and off-line
	 * from the portal. This is an advanced feature that you should implement
	 * only when appropriate.
	 * @return XPNamedValue[]
	 * @see   com.lansadex.remote.util.xp.XPNamedValue
	 */
	XPNamedValue[] GetUserPrefs();
	
	/**
	 * GetUserInfo returns a list of key value pairs describing the users
	 * information gathered by the portal. 
	 * <P>
	 * The information returned will be 
	 * specific to the type of profile provider implemented at this 
	 * customer's site. Real search engines 
	 * likely run anonymously and after hours from the portal. This 
	 * is an advanced feature that you should implement only when appropriate.</P>
	 * @return XPNamedValue[]
	 * @see   com.lansadex.remote.util.xp.XPNamedValue
	 */
	
	XPNamedValue[] GetUserInfo();

	/**
	 * GetSearchInfo returns a list of key value pairs configured
	 * in the admin for this search provider. These key/value pairs
	 * are specific to the search implementer and are uninterpreted by
	 * the portal.
	 * @see   com.lansadex.remote.util.xp.XPNamedValue
	 * @return XPNamedValue[]
	 */
	XPNamedValue[] GetSearchInfo();
	
	/**
	 * GetNumberToSkip return the number of matching search records
	 * to skip before adding items to the result list.
	 * 
	 * @return The number of records to skip
	 */
	int GetNumberToSkip();
	
	/**
	 * GetMaxReturn returns the maximum number of search records
	 * that can be placed in the IXPSearchResult object.
	 * @return Maximum number of items to return
	 */
	int	GetMaxReturn();

	/**
	 * GetXPSearchResult returns a result object for this query, with the
	 * number skipped already set to the number to skip.
	 * @return IXPSearchResult
	 */
	IXPSearchResult GetXPSearchResult();
}
