package com.lansadex.remote.portlet.xp;

/**
 * Exception thrown when the portlet is not in context of a community.
 * 
 * 
 */

public class XPNotInCommunityException extends com.lansadex.openfoundation.util.XPException
{

	/**
	 * Default constructor
	 */
	public XPNotInCommunityException()
	{
	}

	/**
	 * Constructor
	 * @param s - Error string 
	 */
	public XPNotInCommunityException(java.lang.String s)
	{
		super(s);
	}

	/**
	 * Constructor
	 * @param e - Exception
	 */
	public XPNotInCommunityException(java.lang.Exception e)
	{
		super(e);
	}

	/**
	 * Constructor
	 * @param s - Error string
	 * @param e - Exception
	 */
	public XPNotInCommunityException(java.lang.String s, java.lang.Exception e)
	{
		super(s, e);
	}

}
