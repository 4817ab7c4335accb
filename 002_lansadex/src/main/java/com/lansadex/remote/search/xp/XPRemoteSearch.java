/*
 * Adapts the flat, SOAP-style BasicSearch call to an IXPOOSearch implementation. BasicSearch
 * decodes the user preference and user info pairs and packs the arguments into XPSearchQuery,
 * XPSearchUser and XPSearchContext objects. It then calls the wrapped implementation and
 * HTML-encodes the text of the returned records before handing the result back. Each call is timed
 * and bracketed by FunctionBegin and FunctionEnd on a logger named after the implementation class,
 * with argument and result details added only under verbose logging. An exception from building
 * the arguments, from the search or from the encoding is logged and rethrown as a
 * RuntimeException.
 */
package com.lansadex.remote.search.xp;

import com.lansadex.openfoundation.internationalization.XPLocale;
import com.lansadex.openfoundation.util.XPStringBuilder;
import com.lansadex.openfoundation.web.XPHttpUtility;
import com.lansadex.openkernel.log.IOKLogger;
import com.lansadex.remote.search.RemoteSearch;
import com.lansadex.remote.util.xp.HttpHeaderCoder;
import com.lansadex.remote.util.xp.OpenLogHelper;
import com.lansadex.remote.util.xp.XPNamedValue;
import com.lansadex.remote.xp.XPServiceException;

/**
 * XPRemoteSearch calls IXPOOSearch's BasicSearch method to retrieve a list of results for 
 * individual document records in the Lansadex search index.  
 * 
 */
public class XPRemoteSearch implements IXPSOAPSearch 
{
    /**
     * Class name of the supplied implementation, used by GetLogger as the logger name; each
     * constructor sets it before the first GetLogger call.
     */
    private String implName = "";

    /**
     * The search that BasicSearch delegates to, set by whichever constructor is used.
     */
    IXPOOSearch impl;

    /**
     * Created lazily by GetLogger and then reused for the life of this object.
     */
    private IOKLogger _logger;

	/**
	 * A <a href="com.lansadex.remote.search.IRemoteSearch.html">IRemoteSearch</a> 
	 * implementation can equally be implemented taking in an 
	 * <CODE>IXPOOSearch</CODE> implementation like <b>RemoteSearch</b>. 
	 * @see com.lansadex.remote.search.xp.IXPOOSearch
	 */
	public XPRemoteSearch(IXPOOSearch SearchImpl)
     {
          implName = SearchImpl.getClass().getName();
          impl = SearchImpl;
     }
	
	/**
	 * <b>XPRemoteSearch</b> is an optional constructor that can call an 
	 * <CODE>IRemoteSearch</CODE> implementation of IXPSearch. 
	 * See <b>RemoteSearch</b> for the code for this class. 
	 * 
	 * If the code implements <CODE>IRemoteSearch</CODE>, then the class to
	 * create,
	 * <pre>
	 *    public class LuceneRemoteSearch extends RemoteSearch implements IRemoteSearch
	 * </pre>
	 * To instantiate RemoteSearch, make the following code change to 
	 * <strong>SearchSoapBindingImpl.class</strong>,
	 * <pre> 
	 * searchImpl = new XPRemoteSearch( new LuceneRemoteSearch() );
	 * </pre>
	 * 
	 * @param SearchImpl
	 * @see com.lansadex.remote.search.IRemoteSearch
	 * @see com.lansadex.remote.search.xp.IXPOOSearch
	 * @see com.lansadex.remote.search.soap.SearchSoapBindingImpl
	 * @throws XPServiceException
	 */
	public XPRemoteSearch( Object SearchImpl ) throws XPServiceException
     {
          // The name recorded is the supplied object's class, not RemoteSearch, so log entries
          // identify the configured implementation even though calls go through the RemoteSearch
          // wrapper.
          implName = SearchImpl.getClass().getName();
          impl = new RemoteSearch( SearchImpl );
     }

	/**
	 * BasicSearch calls IXPOOSearch's BasicSearch method to retrieve a list of results for 
	 * individual document records in the Lansadex search index. 
	 * For a custom search implementation, this method is the
	 * starting point where your search request will be handled through
	 * the BasicSearch method.
	 * 
	 * @see com.lansadex.remote.search.IRemoteSearch
	 * 
	 */	
	public IXPSearchResult BasicSearch(String SearchString, String RequestingPortal,
			String RequestingPortalPassword, String RequestingUser,
			int NumberToSkip, int MaximumReturn,
			XPNamedValue[] UserPreferences,
			XPNamedValue[] UserInfo, int UserID, int FederatedPortalID, XPNamedValue[] Settings, 
			String LoginToken, String SoapApiUrl, String PortalUUID) throws XPServiceException
            {
            	IXPSearchResult urlEncodedSearchResult = null;
            	IXPSearchResult implSearchResult = null;
                IOKLogger logger = GetLogger();
                final String methodName = "BasicSearch"; 
                // The start mark is closed in the outer finally, so the timing is recorded whether
                // the search returns or throws.
                long perfStart = logger.PerformanceBegin();
                // Defaults to the bare method name and is replaced by the detailed result text
                // only under verbose logging; FunctionEnd uses it only after a normal return.
                String verboseLoggingResult = methodName;
                boolean noExceptionReturn = false;
                try {
                    // Set only after all three argument objects are built, so the finally below
                    // calls toString on them only when none is null.
                    boolean noStartError = false;
                    IXPSearchQuery searchQuery = null;
                    IXPSearchUser searchUser = null;
                    IXPSearchContext searchContext = null;
                    try {
                        // Only user preferences and user info are header-decoded; Settings is
                        // passed through as received. decodeNamedValues needs non-null arrays, and
                        // the SOAP binding supplies an empty array in place of null.
                        searchQuery =
                            new XPSearchQuery(SearchString,
                                              decodeNamedValues(UserPreferences),
                                              decodeNamedValues(UserInfo),
                                              Settings,
                                              NumberToSkip,
                                              MaximumReturn);
                        // The locale is always the default locale, because the request carries
                        // none.
                        searchUser = new XPSearchUser(UserID, XPLocale.GetDefault(), LoginToken);
                        // SoapApiUrl precedes PortalUUID in this method's parameters, the reverse
                        // of SearchService, and the SOAP binding reorders them when it calls in;
                        // the context constructor takes the UUID first.
                        searchContext = new XPSearchContext(PortalUUID, SoapApiUrl);
                        noStartError = true;
                    }
                    finally {
                        // FunctionBegin runs in every case, including when argument construction
                        // throws, so it always pairs with the FunctionEnd in the outer finally.
                        if (noStartError && OpenLogHelper.IsVerboseLogging() && logger.IsFunctionEnabled()) {
                            XPStringBuilder startBuf = new XPStringBuilder(methodName); 
                            startBuf.Append(" args searchQuery="); 
                            startBuf.Append(searchQuery.toString()); 
                            startBuf.Append(" searchUser="); 
                            startBuf.Append(searchUser.toString());
                            startBuf.Append(" searchContext="); 
                            startBuf.Append(searchContext.toString()); 
                            logger.FunctionBegin(startBuf.ToString()); 
                        }
                        else {
                            logger.FunctionBegin(methodName);
                        }
                    }
                	implSearchResult = impl.BasicSearch(searchQuery, searchUser, searchContext);
                	if (OpenLogHelper.IsVerboseLogging()) {
                        verboseLoggingResult = searchResultReturnLogMessage(methodName, implSearchResult);  
                    } 
                	// Encoding comes after the verbose result message is built, so the logs show
                	// the implementation's own text rather than the HTML-encoded form.
                	urlEncodedSearchResult = encodeSearchText(implSearchResult);
                    noExceptionReturn = true;
                	return urlEncodedSearchResult;
                }
                catch (Exception ex) {
                    // LogAndRethrow always throws, so the return below is never reached.
                    LogAndRethrow(logger, methodName, ex);
                    return null; // conditionally unreachable, here for the compiler
                }
                finally {
                	logger.PerformanceEnd(methodName, perfStart);
                	// The detailed result is written only after a normal return with verbose
                	// logging on; failures end with the bare method name.
                	if (noExceptionReturn && OpenLogHelper.IsVerboseLogging()) {
                        logger.FunctionEnd(verboseLoggingResult); 
                    } else {
                        logger.FunctionEnd(methodName);
                    }
                        
                }
            }

        /**
         * Builds the verbose return message. A result with 5 hits, nothing skipped, code 0 and an
         * empty message reads: BasicSearch returns nHits=5, then on new lines first
         * hit=<(ISearchRecord) ...> and nSkipped=0 resultCode=0 () isDescriptionEncoded=false.
         * Only the first record is shown, and a null result gives "BasicSearch returns (null)".
         */
        private String searchResultReturnLogMessage(String methodName, IXPSearchResult r) {
            XPStringBuilder buf = new XPStringBuilder(methodName);
            buf.Append(" returns");
            if (r == null) {
                buf.Append(" (null)");
                return buf.ToString();
            }
            buf.Append(" nHits=");
            buf.Append(r.GetTotalNumberOfHits());
            IXPSearchRecord[] resultArray = r.GetSearchResultList();
            if (resultArray != null && resultArray.length > 0) {
                IXPSearchRecord firstResult = resultArray[0];
                buf.Append(" \nfirst hit=");
                appendSearchRecord(buf, firstResult);
            }
            buf.Append(" \nnSkipped=");
            buf.Append(r.GetNumberSkipped());
            buf.Append(" resultCode=");
            buf.Append(r.GetResultCode());
            buf.Append(" (");
            buf.Append(r.GetResultMessage());
            buf.Append(")");
            buf.Append(" isDescriptionEncoded=");
            buf.Append(r.IsDescriptionEncoded());
            return buf.ToString();
        }

        private void appendSearchRecord(XPStringBuilder buf, IXPSearchRecord result) {
            buf.Append("<(ISearchRecord)");
            buf.Append(" Title=");
            buf.Append(result.GetTitle());
            buf.Append(" OpenDocumentURL=");
            buf.Append(result.GetOpenDocumentURL());
            buf.Append(" ImageURL=");
            buf.Append(result.GetImageURL());
            buf.Append(" Description=");
            buf.Append(result.GetDescription());
            buf.Append(">");
        }

        /**
         * Replaces each element of the given array with a pair whose name and value are
         * header-decoded, then returns that same array, so the caller's array changes in place. An
         * empty array comes back unchanged; a null array or a null element throws
         * NullPointerException.
         */
        private XPNamedValue[] decodeNamedValues(XPNamedValue[] input) {
		int len = input.length;
                for(int i = 0; i < len; i++) {
                    input[i] = new XPNamedValue( HttpHeaderCoder.HeaderDecode(input[i].getName()),
                    		 HttpHeaderCoder.HeaderDecode(input[i].getValue()) );
		}
		return input;
	}
	
	/**
	 * Builds fresh XPSearchRecord objects, so the implementation's records are left untouched, but
	 * the result's list is replaced. When the result's encoded flag is not set, title and description
	 * are HTML-encoded; otherwise they pass through unchanged. Both URLs are always HTML-encoded.
	 * A null or empty list is left as is.
	 */
	private IXPSearchResult encodeSearchText(IXPSearchResult input) {
            IXPSearchRecord[] resultList = input.GetSearchResultList();
            // The flag is read once from the result and applies to every record in it.
            boolean encoded = input.IsDescriptionEncoded();
            if( null != resultList && resultList.length > 0 ) {
		IXPSearchRecord[] records = new IXPSearchRecord[resultList.length];
		for(int i = 0; i < resultList.length; i++) {
                    IXPSearchRecord inputRecord = resultList[i];
                    IXPSearchRecord record = new XPSearchRecord();
                    if (!encoded) {
                        record.SetDescription(XPHttpUtility.HtmlEncode(inputRecord.GetDescription()));
                        record.SetTitle(XPHttpUtility.HtmlEncode(inputRecord.GetTitle()));
                    }
                    else {
                        record.SetDescription(inputRecord.GetDescription());
                        record.SetTitle(inputRecord.GetTitle());
                    }
                    record.SetOpenDocumentURL(XPHttpUtility.HtmlEncode(inputRecord.GetOpenDocumentURL()));
                    record.SetImageURL(XPHttpUtility.HtmlEncode(inputRecord.GetImageURL()));
                    records[i] = record;
                }
                input.SetSearchResultList( records );
            }
            return input;
        }

    /**
     * The logger is named after implName, and the first call fixes that name for all later calls.
     */
    private IOKLogger GetLogger()
        {
           if( _logger == null )
           {
              _logger = OpenLogHelper.GetLogger( "EDK Search Web Services", implName );
           }
           return _logger;
        }

    /**
     * Logs the service exception together with its message and status code.
     */
    private void LogServiceExceptionFailureIn( IOKLogger logger, String functionName, XPServiceException xpse )
        {
           logger.Error( xpse, 
                         "{0} failed, service exception {1} status code {2}",
                         functionName, xpse.GetMessage(), new Integer( xpse.GetStatusCode() ) );
        }

        /**
         * Logs e and then always throws: a RuntimeException is rethrown unchanged, and any other
         * exception is wrapped with e as its cause.
         */
        private void LogAndRethrow( IOKLogger logger, String functionName, Exception e ) 
        {
           if ( e instanceof XPServiceException )
           {
              LogServiceExceptionFailureIn( logger, functionName, (XPServiceException)e ); 
           }
           else
           {
              logger.Error( e, "{0} failed, exception {1}", functionName, e.getMessage() );
           }
      
           RuntimeException rte = null;
           if ( e instanceof RuntimeException )
           {
              rte = (RuntimeException)e;
           }
           else
           {
              String msg = e.getMessage();
              // An exception with a null or empty message gets a generated one. For example, a
              // java.io.IOException with no message yields "Instance of java.io.IOException was
              // thrown."
              if ( msg == null || msg.equals("") )
              {
                 msg = new StringBuffer().append("Instance of ")
                     .append(e.getClass().getName())
                     .append(" was thrown.").toString();
              }
              rte = new RuntimeException( msg, e );
           }
           throw rte;
        }
}
