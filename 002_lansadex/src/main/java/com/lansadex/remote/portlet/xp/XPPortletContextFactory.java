package com.lansadex.remote.portlet.xp;

import com.lansadex.openfoundation.web.IXPRequest;
import com.lansadex.openfoundation.web.IXPResponse;

/**
 * This is a factory class that instantiates XPPortletContext objects with
 * the specified IXPRequest and IXPResponse variables. 
 * 
 * 
 */
public class XPPortletContextFactory
{
	/**
	 * Creates an IXPPortletContext instance for the given IXPRequest and IXPResponse
	 * entities
	 * @param req - An IXPRequest object
	 * @param resp - An IXPResponse object
	 */
	public static IXPPortletContext createPortletContext (IXPRequest req, IXPResponse resp)
	{
		return new XPPortletContext(req, resp);
	}

}
