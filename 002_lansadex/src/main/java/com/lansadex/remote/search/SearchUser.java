package com.lansadex.remote.search;

import java.util.Locale;

/*
 * Package-private so that instances of ISearchUser passed to a
 * search service are only created within this package.  The object is
 * built from the XP-side equivalent object.
 */
class SearchUser implements ISearchUser {

    private int m_UserID;
    private Locale m_UserLocale;
    private String m_LoginToken;

    /**
     * All values are stored as given, and null locale or token is accepted.
     * RemoteSearch.BasicSearch builds this from the XP-side user.
     */
    public SearchUser(int UserID, Locale UserLocale, String LoginToken) {
        m_UserID = UserID;
        m_UserLocale = UserLocale;
        m_LoginToken = LoginToken;
    }

    /* (non-Javadoc)
     * @see com.lansadex.remote.search.ISearchUser#getUserID()
     */
    public int getUserID() {
        return m_UserID;
    }

    /* (non-Javadoc)
     * @see com.lansadex.remote.search.ISearchUser#getUserLocale()
     */
    public Locale getUserLocale() {
        return m_UserLocale;
    }

    /* (non-Javadoc)
     * @see com.lansadex.remote.search.ISearchUser#getLoginToken()
     */
    public String getLoginToken() {
        return m_LoginToken;
    }

}
