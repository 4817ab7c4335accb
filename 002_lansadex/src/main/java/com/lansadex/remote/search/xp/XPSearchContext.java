/*
 * Holds the portal's unique identifier and base SOAP URI for one search request. Both strings are
 * set once by the constructor, and toString renders them for verbose logs as <(ISearchContext)
 * PortalUUID=... SoapURI=...>.
 */
package com.lansadex.remote.search.xp;

import com.lansadex.openfoundation.util.XPStringBuilder;

/**
 * XPSearchContext is a class implementation of IXPSearhcContext.
 * 
 */
public class XPSearchContext implements IXPSearchContext
{
	private String m_PortalUUID;
	private String m_SoapURI;
	
    public XPSearchContext(String PortalUUID, String SoapURI) 
    {
    	m_PortalUUID = PortalUUID;
    	m_SoapURI = SoapURI;
    }
    
    public String GetPortalUUID() 
    {
    	return m_PortalUUID;
    }

    public String GetSoapURI() 
    {
    	return m_SoapURI;
    }

	public String toString() 
	{
		XPStringBuilder buf = new XPStringBuilder("<(ISearchContext) PortalUUID=");
		buf.Append(m_PortalUUID);
		buf.Append(" SoapURI=");
		buf.Append(m_SoapURI);
		buf.Append(">");
		return buf.ToString();
	}
}
