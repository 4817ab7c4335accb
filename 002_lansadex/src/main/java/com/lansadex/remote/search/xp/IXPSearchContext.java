package com.lansadex.remote.search.xp;

/**
 * IXPSearchContext is the component of an IXPSearch query
 * that stores information about the environment in which
 * the query was initiated.
 * 
 */
public interface IXPSearchContext
{
	/**
	 * GetPortalUUID returns a unique string identifying the
	 * portal.
	 * 
	 * @return String
	 */
	String GetPortalUUID();
	/**
	 * GetSoapURI returns the base URI for accessing the portal 
	 * via the SOAP API. 
	 * @return String
	 */
	String GetSoapURI();
}
