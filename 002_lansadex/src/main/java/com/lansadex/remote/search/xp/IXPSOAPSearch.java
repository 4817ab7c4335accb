package com.lansadex.remote.search.xp;

import com.lansadex.remote.util.xp.XPNamedValue;
import com.lansadex.remote.xp.XPServiceException;

/**
 * This is the flat-argument form of the search call that the SOAP binding invokes. XPRemoteSearch
 * implements it by packing the arguments into query, user and context objects for an IXPOOSearch.
 * Here soapApiUrl precedes portalUUID, the reverse of SearchService.BasicSearch, so forwarding
 * code must swap them. userPreferences and userInfo must be non-null, because XPRemoteSearch
 * header-decodes them in place.
 */
public interface IXPSOAPSearch
{		
	/**
	 * The starting point where your search implementation is called.
	 * 
	 * <P>You will implement a search implementation of the 
	 * IRemoteSearch interface. This interface contains the BasicSearch
	 * method noted below.</P>
	 *<P>
	 *Configuring your own search service implementation is an administrative action. 
	 *To access these configuration settings, go to the <strong>Config | 
	 *Intelligent Search</strong> section in your Lansadex Administration and 
	 *click on the <strong>Search Settings</strong> link.</P>
	 * <P>
	 * The following code sample shows the type of information 
	 * parsed out of the web service request from Lansadex 
	 * and then passed to your code.</P>
	 * <pre>
	 * NamedValue[] settings = new NamedValue[2];	
	 * settings[0] = new NamedValue("max file size (kb) to index", "1000");
	 * settings[1] = new NamedValue("include non-doclib content", "true");
	 * </pre>
	 * <P>
	 * The searchString is the string we will search for. 
	 * This string may include multiple words. You should interpret 
	 * the search string as an "AND" operation unless the 
	 * search engine supports the ability to specify 
	 * and/or/exclude phrases within the search string.</P>
	 * 
	 * @param  searchString the string to search for. 
	 * @param  requestingPortal the name of the requesting portal.
	 * @param  requestingPortalPassword the password of the requesting portal.
	 * @param  requestingUser the name of the requesting user.
	 * @param  numberToSkip the number of result items to skip.
	 * @param  maximumReturn the maximum number of result items to return.
	 * @param  userPreferences returned user information.
	 * @param  userInfo the name value pairs of user information returned by <b>ProfileCollector</b> extension points configured in the system.
	 * @param  userID the portal user id of the requesting user.
	 * @param  federatedPortalID the portal id of the requesting user.
	 * @param  settings custom name value pairs configured via a custom UI for your search provider.
	 * @param  loginToken authentication string returned from validation via Lansadex's Authentication SOAP API	
	 * @param  soapApiUrl Base URI to access the Lansadex portal via SOAP API, ie http://localhost:8888/lansadex/remote/
	 * @param  portalUUID unique portal identifier
	 * @return IXPSearchResult results of the search query.
	 */
	public IXPSearchResult BasicSearch(String searchString,
			String requestingPortal, String requestingPortalPassword,
			String requestingUser, int numberToSkip, int maximumReturn,
			XPNamedValue[] userPreferences, XPNamedValue[] userInfo,
			int userID, int federatedPortalID, XPNamedValue[] settings,
			String loginToken, String soapApiUrl, String portalUUID) 
			throws XPServiceException;	
}
