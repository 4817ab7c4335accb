package com.lansadex.remote.portlet.xp;

/**
 * Exception thrown while building the XPPortletContext object, if the 
 * portlet is not running in a gatewayed scenario
 * 
 * 
 */


public class XPNotGatewayedException extends com.lansadex.openfoundation.util.XPException
{

	public XPNotGatewayedException()
	{
	}

	public XPNotGatewayedException(java.lang.String s)
	{
		super(s);
	}

	public XPNotGatewayedException(java.lang.Exception e)
	{
		super(e);
	}

	public XPNotGatewayedException(java.lang.String s, java.lang.Exception e)
	{
		super(s, e);
	}

}
