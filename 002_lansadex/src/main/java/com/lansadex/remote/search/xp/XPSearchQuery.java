/*
 * Carries one search request's text, paging values and three name/value arrays to the search
 * implementation; the arrays are stored and returned as given, without copies. The constructor
 * also creates an XPSearchResult already marked with the skip count, which the implementation can
 * fetch and fill. toString formats every field for verbose logging.
 */
package com.lansadex.remote.search.xp;

import com.lansadex.openfoundation.util.XPStringBuilder;
import com.lansadex.remote.util.xp.XPNamedValue;

/**
 * XPSearchQuery is a class implementation of IXPSearchQuery.
 * 
 */
public class XPSearchQuery implements IXPSearchQuery
{
	private String m_SearchString;
	private XPNamedValue[] m_UserPrefs;
	private XPNamedValue[] m_UserInfo;
	private XPNamedValue[] m_SearchInfo;
	private int m_NumberToSkip;
	private int m_MaxReturn;
        private IXPSearchResult m_xpResult;
	
	public XPSearchQuery(String SearchString, XPNamedValue[] UserPrefs, 
		XPNamedValue[] UserInfo, XPNamedValue[] SearchInfo, 
		int NumberToSkip, int MaxReturn) 
	{
		m_SearchString = SearchString;
		m_UserPrefs = UserPrefs;
		m_UserInfo = UserInfo;
		m_SearchInfo = SearchInfo;
		m_NumberToSkip = NumberToSkip;
		m_MaxReturn = MaxReturn;
                // GetXPSearchResult returns this same instance on every call, so any change made
                // to it is seen by every caller.
                m_xpResult = new XPSearchResult();
                m_xpResult.SetNumberSkipped(m_NumberToSkip);
	}
	
        public IXPSearchResult GetXPSearchResult() {
            return m_xpResult;
        }

	public String GetSearchString()
	{
		return m_SearchString;
	}
	
	public XPNamedValue[] GetUserPrefs()
	{
		return m_UserPrefs;
	}
	
	public XPNamedValue[] GetUserInfo()
	{
		return m_UserInfo;
	}

	public XPNamedValue[] GetSearchInfo()
	{
		return m_SearchInfo;
	}

	public int GetNumberToSkip()
	{
		return m_NumberToSkip;
	}

	public int GetMaxReturn()
	{
		return m_MaxReturn;
	}

	public String toString()
	{
		XPStringBuilder buf = new XPStringBuilder("<(ISearchQuery)");
		buf.Append(" SearchString="); buf.Append(m_SearchString);
		buf.Append(" NumberToSkip="); buf.Append(m_NumberToSkip);
		buf.Append(" MaxReturn="); buf.Append(m_MaxReturn);
		appendNamedValues(buf, "UserPrefs", m_UserPrefs);
		appendNamedValues(buf, "UserInfo", m_UserInfo);
		appendNamedValues(buf, "SearchInfo", m_SearchInfo);
		buf.Append(">");
		return buf.ToString();
	}

	/**
	 * Appends one array as " Name=(count) [ e1 e2 ]". For example, an empty array gives "
	 * UserPrefs=(0) [ ]", a null array gives " UserPrefs=(null)", and a null element prints as
	 * null.
	 */
	private void appendNamedValues(XPStringBuilder buf, String fieldName, XPNamedValue[] namedValues) 
	{
		buf.Append(" "); buf.Append(fieldName); buf.Append("=");
		if (namedValues == null) { buf.Append("(null)"); return; }
		buf.Append("("); buf.Append(namedValues.length); buf.Append(") [ ");
		for (int iNV=0; iNV < namedValues.length; iNV++) {
			buf.Append(namedValues[iNV]==null ? "null" : namedValues[iNV].toString());
			buf.Append(' ');
		}
		buf.Append("]");
	}
}
