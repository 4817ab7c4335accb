package com.lansadex.remote.search.xp;

import com.lansadex.remote.xp.XPServiceException;

/**
 * IXPOOSearch provides the interface for implementing your search handler.
 * 
 */
public interface IXPOOSearch
{	
	
	/**
	 * BasicSearch returns an IXPSearchResult containing information about
	 * the search. In addition to search results and search metadata, results
	 * must also contain a result code and optional result message. If the search
	 * does not complete successfully, the result code should be set to
	 * some value outside the range of [0-100].
	 * @param	searchQuery
	 * @param	searchUser
	 * @param	searchContext
	 * @return	IXPSearchResult
	 * @throws	XPServiceException
	 * @see	com.lansadex.remote.search.xp.IXPSearchQuery
	 * @see	com.lansadex.remote.search.xp.IXPSearchUser
	 * @see	com.lansadex.remote.search.xp.IXPSearchContext
	 * @see	com.lansadex.remote.search.xp.IXPSearchResult
	 * @see	com.lansadex.remote.xp.XPServiceException
	 */
	IXPSearchResult BasicSearch(IXPSearchQuery searchQuery, 
			IXPSearchUser searchUser,
			IXPSearchContext searchContext)  
			throws XPServiceException;
}
