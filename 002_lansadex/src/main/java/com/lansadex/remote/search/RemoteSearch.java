package com.lansadex.remote.search;

import com.lansadex.remote.ServiceException;
import com.lansadex.remote.search.xp.IXPOOSearch;
import com.lansadex.remote.search.xp.IXPSearchContext;
import com.lansadex.remote.search.xp.IXPSearchQuery;
import com.lansadex.remote.search.xp.IXPSearchRecord;
import com.lansadex.remote.search.xp.IXPSearchResult;
import com.lansadex.remote.search.xp.IXPSearchUser;
import com.lansadex.remote.search.xp.XPSearchRecord;
import com.lansadex.remote.search.xp.XPSearchResult;
import com.lansadex.remote.util.NamedValue;
import com.lansadex.remote.util.NamedValueMap;
import com.lansadex.remote.util.UserInfoMap;
import com.lansadex.remote.util.xp.XPNamedValue;
import com.lansadex.remote.xp.XPServiceException;

/**
 * This is the implementation of the XP interface for the RemoteSearch class.
 * It wraps an {@link IRemoteSearch} implementation and converts the XP-side
 * arguments and results to and from their Java equivalents.
 * 
 */
public class RemoteSearch implements IXPOOSearch {

    /**
     * The wrapped service. It is set once by the constructor and every BasicSearch call is
     * forwarded to it.
     */
    IRemoteSearch impl;
    public RemoteSearch(Object searchImpl) {
        try {
            // This cast is the only check that the object implements IRemoteSearch. A failed cast
            // becomes an XPServiceException naming the actual class. A null argument passes the
            // cast and leaves impl null.
            impl = (IRemoteSearch) searchImpl;
        } catch (ClassCastException e) {
            String implName = searchImpl.getClass().getName();
            throw new XPServiceException("IRemoteSearch interface not implemented.  Object is type " + implName + "\nInternal message = " + e.getMessage() );
        }
    }
    
    /*
     * Convert the arguments into the java equivalents and convert
     * the return result to something that XP can use.
     * 
     * @see com.lansadex.remote.search.xp.IXPOOSearch#BasicSearch(com.lansadex.remote.search.xp.IXPSearchQuery, com.lansadex.remote.search.xp.IXPSearchUser, com.lansadex.remote.search.xp.IXPSearchContext)
     */
    public IXPSearchResult BasicSearch(IXPSearchQuery searchQuery, IXPSearchUser searchUser, IXPSearchContext searchContext) throws XPServiceException {
        // ConvertNamedValues turns a null or empty XP array into an empty Java array, so each map
        // is built from an array rather than from null.
        UserInfoMap userInfoMap = new UserInfoMap(ConvertNamedValues(searchQuery.GetUserInfo()));
        NamedValueMap userPrefsMap = new NamedValueMap(ConvertNamedValues(searchQuery.GetUserPrefs()));
        NamedValueMap settingsMap = new NamedValueMap(ConvertNamedValues(searchQuery.GetSearchInfo()));
        // SearchQuery creates its own empty result with numberSkipped already set to the skip
        // count, so a service can fill in and return query.getSearchResult().
        ISearchQuery query = new SearchQuery(searchQuery.GetSearchString(), userPrefsMap, userInfoMap, settingsMap, searchQuery.GetNumberToSkip(), searchQuery.GetMaxReturn());
        ISearchUser user = new SearchUser(searchUser.GetUserID(), searchUser.GetUserLocale().GetUnderlyingObject(), searchUser.GetLoginToken());
        ISearchContext context = new SearchContext(searchContext.GetPortalUUID(), searchContext.GetSoapURI());
        ISearchResult iResult = null;
        try {
            iResult = impl.basicSearch(query, user, context);
        } catch (ServiceException se) {
            // Only a SearchException reaches the portal as a result code and message. Any other
            // ServiceException is treated as a service fault and rethrown with its stack trace
            // text.
            if (se instanceof SearchException) {
                // Bundle up the SearchException in an XPSearchResult and return it
                IXPSearchResult xpSearchResult = new XPSearchResult();
                xpSearchResult.SetResultCode(se.getStatusCode());
                xpSearchResult.SetResultMessage(se.getMessage());
                return xpSearchResult;
            } else {
                // A bug in the service
                throw new XPServiceException(se.getMessage() + "\n" + se.getStackTraceAsString());
            }
        }
        return ConvertSearchResult(iResult);         
    }
    
    /*
     * This method converts the java ISearchResult object set by the
     * service code to its XP equivalent class.
     */
    private IXPSearchResult ConvertSearchResult(ISearchResult iResult) {
        // On this path the result code is always 0 with an empty message, unlike the
        // SearchException path, which carries the exception's status code.
        IXPSearchResult xpSearchResult = new XPSearchResult();
        xpSearchResult.SetNumberSkipped(iResult.getNumberSkipped());
        xpSearchResult.SetTotalNumberOfHits(iResult.getTotalNumberOfHits());
        xpSearchResult.SetResultCode(0);
        xpSearchResult.SetResultMessage("");
        xpSearchResult.SetDescriptionEncoded(iResult.isDescriptionEncoded());
        ISearchRecord[] iRecords = iResult.getSearchResultList();
        // A null or empty record list leaves the XP result list unset.
        if (null != iRecords && iRecords.length > 0) {
            int len = iRecords.length;
            IXPSearchRecord[] xpRecords = new IXPSearchRecord[len];
            for (int i = 0; i < len; ++i) {
                XPSearchRecord xpRec = new XPSearchRecord();
                xpRec.SetDescription(iRecords[i].getDescription());
                xpRec.SetTitle(iRecords[i].getTitle());
                xpRec.SetOpenDocumentURL(iRecords[i].getOpenDocumentURL());
                xpRec.SetImageURL(iRecords[i].getImageURL());
                xpRecords[i] = xpRec;
            }
            xpSearchResult.SetSearchResultList(xpRecords);
            // If the totalNumberOfHits is zero but sub hits are found,
            //  then set the total = numFound.
            if (iResult.getTotalNumberOfHits() == 0) {
                xpSearchResult.SetTotalNumberOfHits(len);
            }
        }
        return xpSearchResult;
    }


    /**
     * Copies each entry by name and value into a new array of the same length. Null or empty input
     * gives an empty array.
     */
    private NamedValue[] ConvertNamedValues (XPNamedValue[] input) {
        if (null == input || input.length == 0) {
            return new NamedValue[0];
        }
        int len = input.length;
        NamedValue[] namedValues = new NamedValue[len];
        for (int i = 0; i < len; ++i) {
            namedValues[i] = new NamedValue(input[i].getName(), input[i].getValue());
        }
        return namedValues;
    }

}
