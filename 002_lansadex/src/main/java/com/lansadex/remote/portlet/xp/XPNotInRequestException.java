package com.lansadex.remote.portlet.xp;

/**
 * Exception thrown when invalid request information is passed to the portlet.
 * 
 * 
 */


public class XPNotInRequestException extends com.lansadex.openfoundation.util.XPException
{

	public XPNotInRequestException()
	{
	}

	public XPNotInRequestException(java.lang.String s)
	{
		super(s);
	}

	public XPNotInRequestException(java.lang.Exception e)
	{
		super(e);
	}

	public XPNotInRequestException(java.lang.String s, java.lang.Exception e)
	{
		super(s, e);
	}

}
