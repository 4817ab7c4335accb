/*
 * Immutable holder of a search user's numeric ID, locale and login token, set once in the
 * constructor and read through getters; toString renders a diagnostic summary that hides the token
 * text.
 */
package com.lansadex.remote.search.xp;

import com.lansadex.openfoundation.internationalization.XPLocale;
import com.lansadex.openfoundation.util.XPStringBuilder;

/**
 * This is the universal search user used by any portlet/webpart.
 */

public class XPSearchUser implements com.lansadex.remote.search.xp.IXPSearchUser
{    
	private int m_UserID;
	private XPLocale m_UserLocale;
	private String m_LoginToken;
	
	public XPSearchUser (int UserID, XPLocale UserLocale, String LoginToken)
	{
		m_UserID = UserID;
		m_UserLocale = UserLocale;
		m_LoginToken = LoginToken;
	}
	
	

	public int GetUserID()
	{
		return m_UserID;
	}
	
	public XPLocale GetUserLocale()
	{
		return m_UserLocale;
	}
	
	public String GetLoginToken()
	{
		return m_LoginToken;
	}
	
	public String toString()
	{
		XPStringBuilder buf = new XPStringBuilder("<(ISearchUser)");
		buf.Append(" UserID=");
		buf.Append(GetUserID());
		buf.Append(" UserLocale=");
		// A null locale is printed as the word null instead of calling GetShortName on it.
		buf.Append(m_UserLocale == null ? "null" : m_UserLocale.GetShortName());
		buf.Append(" LoginToken");
		// Only presence and hashCode of the token are written, never its text: a null token gives
		// "LoginToken=null", any other gives "LoginToken present,hash=" followed by the hash.
		buf.Append(m_LoginToken == null ? "=null" : " present,hash=" + m_LoginToken.hashCode());
		buf.Append(">");
		return buf.ToString();
	}
	
}
