package com.lansadex.remote.search.xp;

import com.lansadex.openfoundation.internationalization.XPLocale;

/**
 * IXPSearchUser contains information about the user
 * requesting a search.
 * 
 */
public interface IXPSearchUser
{
	/**
	 * GetUserID returns the user ID of the user requesting the search. The portal 
	 * user ID is available from the portal via the SOAP API. 
	 * @return	the user ID as an integer.
	 */
	int GetUserID();
	/**
	 * GetUserLocale retuns an XPLocale representing the locale of the user.
	 * @return the locale of the user.
	 * @see com.lansadex.openfoundation.internationalization.XPLocale
	 */
	XPLocale GetUserLocale();
	
	/**
	 * GetLoginToken returns the token used to pass the user ID of the 
	 * user requesting the search. The portal user ID is available 
	 * from the portal via its SOAP API.	
	 * @return login_token
	 */
	String GetLoginToken();
}
