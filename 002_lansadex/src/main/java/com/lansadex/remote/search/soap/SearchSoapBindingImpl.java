package com.lansadex.remote.search.soap;

import com.lansadex.openfoundation.extension.ConfigurationHelper;
import com.lansadex.openfoundation.util.XPClassNotFoundException;
import com.lansadex.openfoundation.util.XPDynamicDiscovery;
import com.lansadex.openkernel.log.IOKLogger;
import com.lansadex.remote.search.xp.IXPSearchRecord;
import com.lansadex.remote.search.xp.IXPSearchResult;
import com.lansadex.remote.search.xp.XPRemoteSearch;
import com.lansadex.remote.util.xp.OpenLogHelper;
import com.lansadex.remote.util.xp.XPNamedValue;
import com.lansadex.remote.xp.XPServiceException;

import java.rmi.RemoteException;

import org.apache.axis.MessageContext;

/**
 * SearchSoapBindingImpl is the SOAP binding of the search web service; it
 * delegates to an XPRemoteSearch wrapping the configured IRemoteSearch implementation.
 * 
 */
public class SearchSoapBindingImpl implements SearchService {
	
	/**
	 * Assigned once by the constructor. BasicSearch relies on it being non-null.
	 */
	XPRemoteSearch searchImpl; 
    private IOKLogger _logger;
    
	/**
	 * Creates the logger on first use and reuses it on later calls.
	 */
	private IOKLogger GetLogger()
       {
          if( _logger == null )
          {
             _logger = OpenLogHelper.GetLogger( "EDK Search Web Services", "SearchSoapBindingImpl" );
          }
          return _logger;
       }

	/**
	 * <b>SearchSoapBindingImpl </b> will instantiate an instance of an
	 * implementation of the
	 * <a href="com.lansadex.remote.search.IRemoteSearch.html"><CODE>IRemoteSearch</CODE></a>
	 * when first invoked.
	 * 
	 * <p>
	 * To determine which class implentation of the IRemoteSearch interface to instantiate, 
	 * this web service will first check the web.xml file in
	 * WEB-INF via the <CODE>"SearchImpl"</CODE> context param value. If no usable value is provided,
	 * the web service will check the <strong>server-config.wsdd</strong> 
	 * file via the <CODE>"SearchImpl"</CODE> option 
	 * value in the MessageContext.
	 * <p>
	 * The class specified in either the WSDD or Web.xml MUST be a valid
	 * implementation of the <a
	 * href="com.lansadex.remote.search.IRemoteSearch.html"><CODE>com.lansadex.remote.search.IRemoteSearch</CODE></a>
	 * and have a public no argument constructor. For example:
	 * <pre>
	 * public class LuceneRemoteSearch extends RemoteSearch implements IRemoteSearch 
	 * {
	 * 	public LuceneRemoteSearch() 
	 * 	{
	 * 	}
	 * ...
	 * </pre>
	 * <p>
	 * The following is a sample snippet illustrating how the user could
	 * configure server-config.wsdd file with any additional options including
	 * the IRemoteSearch interface implementation: <br>
	 * 
	 * <br>
	 * 
	 * <pre>
	 * &lt;service name=&quot;Lansadex_Search&quot; style=&quot;document&quot; use=&quot;literal&quot; provider=&quot;java:RPC&quot;&gt;
	 * 
	 * &lt;parameter name=&quot;SearchImpl&quot; 
	 * 				  value=&quot;com.lansadex.remote.search.soap.LuceneRemoteSearch&quot;/&gt;
	 * &lt;/service&gt;
	 * </pre>
	 * 
	 * @throws RemoteException
	 *             thrown if unable to instantiate the
	 *             <CODE>IRemoteSearch</CODE> implementation class specified in
	 *             server-config.wsdd or web.xml, or thrown if unable to cast to
	 *             the <CODE>XPRemoteSearch</CODE> class to call its methods.
	 */
	public SearchSoapBindingImpl() throws java.rmi.RemoteException {
		if (searchImpl == null) {
			final String classNameKey = "SearchImpl";
			Object oUserImpl = null;
			boolean useWsdd = false;
			final String methodName = "SearchSoapBindingImpl";
			// 1. check web.xml
			final ConfigurationHelper config = new ConfigurationHelper();
			String fqClassName = config.GetStringValue(classNameKey);
			if (OpenLogHelper.IsVerboseLogging()) {
				GetLogger().Debug( "Class name key of {0} from web.xml = {1}", classNameKey, fqClassName );
			}
			// A blank or whitespace-only class name counts as unset, so lookup falls through to
			// server-config.wsdd.
			if (null != fqClassName && !fqClassName.trim().equals("")) {
				try {
					// Only XPClassNotFoundException is caught here. It is logged as a warning and
					// leaves oUserImpl null, so the wsdd option is tried next. A class of the wrong
					// type fails below, where XPRemoteSearch checks the type.
					oUserImpl = XPDynamicDiscovery.GetObject(
							fqClassName, null);
				} catch (XPClassNotFoundException e) {
					GetLogger().Warn( "Unable to instantiate IRemoteSearch implementation of {0} from key of {1} in web.xml; error class  is {2} and error message is {3}", fqClassName,
									classNameKey, e.getClass().getName(), e.getMessage() );
				}
			}
			// 2. if values weren't set in web.xml, check server-config.wsdd
			if (null == oUserImpl) {
				// Records where the class name came from, so the failure log below names the right
				// file.
				useWsdd = true;
				// Reads the option from the Axis service handling the current request.
				MessageContext msgContext = MessageContext.getCurrentContext();
				fqClassName = (String) msgContext
						.getService()
						.getOption(classNameKey);
				if (OpenLogHelper.IsVerboseLogging()) {
					GetLogger().Debug( "Class name key of {0} from server-config.wsdd = {1}", classNameKey, fqClassName );
				}
				try {
					// Every failure here ends in a RemoteException carrying the original message.
					// That includes a missing option (a null name), an unknown class, and a class
					// without a public no-argument constructor.
					oUserImpl = Class.forName(fqClassName).newInstance();
				} catch (Exception e) {
					GetLogger().Fatal( "Unable to instantiate IProfileProvider implementation of {0} from key of {1} in server-config.wsdd; error class  is {2} and error message is {3}",
					fqClassName, classNameKey, e.getClass().getName(), e.getMessage() );
					throw new RemoteException(e.getMessage());
				}
			}
			try {
				// oUserImpl is declared Object, so this always selects the XPRemoteSearch(Object)
				// constructor, which wraps it in RemoteSearch. This holds even if the class also
				// implements IXPOOSearch.
				searchImpl = new XPRemoteSearch(oUserImpl);
			} catch (XPServiceException e) {
				if (useWsdd) {
					GetLogger().Fatal( "Unable to cast IRemoteSearch implementation of {0} from key of {1} in server-config.wsdd to interface IRemoteSearch; error class  is {2} and error message is {3}",
							fqClassName, classNameKey, e.getClass().getName(), e.getMessage() );
				} else {
					GetLogger().Fatal( "Unable to cast IRemoteSearch implementation of {0} from key of {1} in web.xml to interface IRemoteSearch; error class  is {2} and error message is {3}",
						fqClassName, classNameKey, e.getClass().getName(), e.getMessage() );
				}
				throw new RemoteException(e.getMessage());
			}
		}
	}
	
	/**
	 * BasicSearch passes the request to the XPRemoteSearch implementation and
	 * converts its result to a SearchResult
	 * 
	 * @see com.lansadex.remote.search.soap.SearchService#BasicSearch
	 */
	
	public SearchResult BasicSearch(String searchString, String requestingPortal,
			String requestingPortalPassword, String requestingUser,
			int numberToSkip, int maximumReturn,
			NamedValue[] userPreferences,
			NamedValue[] userInfo, int userID, int federatedPortalID, NamedValue[] settings, 
			String loginToken, String portalUUID, String soapApiUrl )
			throws RemoteException {
		IXPSearchResult xpResult = null;
		try {
			// soapApiUrl is passed before portalUUID, the reverse of this method's parameter
			// order, to match IXPSOAPSearch.BasicSearch.
			xpResult = searchImpl.BasicSearch(searchString,
					requestingPortal, requestingPortalPassword,
					requestingUser, numberToSkip, maximumReturn, ConvertNamedValues(userPreferences), ConvertNamedValues(userInfo), 
					userID, federatedPortalID, ConvertNamedValues(settings), loginToken, soapApiUrl, portalUUID);
		} catch (XPServiceException iwse) {
			// Only a message crosses to the SOAP caller. The inner exception's message is
			// preferred when one exists.
			Throwable e = iwse.GetInnerException();
			if (null != e)
				throw new RemoteException(e.getMessage());
			else
				throw new RemoteException(iwse.getMessage());
		}
		return ConvertSearchResult(xpResult);
	}
	
	/**
	 * Never returns null: a null or empty input gives an empty array. Each element must be
	 * non-null, and names and values are copied unchanged.
	 */
	private XPNamedValue[] ConvertNamedValues(NamedValue[] namedValues) {
		if( null == namedValues || namedValues.length == 0 ) {
			return new XPNamedValue[0];
		}
		else {
			int len = namedValues.length;
			XPNamedValue[] xpNamedValues = new XPNamedValue[len];
			for(int i = 0; i < len; i++) {
				xpNamedValues[i] = new XPNamedValue( namedValues[i].getName(), namedValues[i].getVal() );
			}
			return xpNamedValues;
		}
	}
	
	/**
	 * Each record copies only title, description, image URL and open-document URL. The
	 * description-encoded flag is not carried over.
	 */
	private SearchResult ConvertSearchResult(IXPSearchResult xpResult) {
	    SearchResult searchResult = new SearchResult();
	    searchResult.setNumberSkipped(xpResult.GetNumberSkipped());
	    searchResult.setTotalNumberOfHits(xpResult.GetTotalNumberOfHits());
	    searchResult.setResultCode(xpResult.GetResultCode());
	    searchResult.setResultMessage(xpResult.GetResultMessage());
	    IXPSearchRecord[] xpSearchRecords = xpResult.GetSearchResultList();
	    if( null != xpSearchRecords && xpSearchRecords.length > 0 ) {
		    SearchRecord[] records = new SearchRecord[xpSearchRecords.length];
		    for(int i = 0; i < xpSearchRecords.length; i++) {
		        SearchRecord searchRecord = new SearchRecord();
		        searchRecord.setTitle(xpSearchRecords[i].GetTitle());
		        searchRecord.setDescription(xpSearchRecords[i].GetDescription());
		        searchRecord.setImageURL(xpSearchRecords[i].GetImageURL());
		        searchRecord.setOpenDocumentURL(xpSearchRecords[i].GetOpenDocumentURL());
		        records[i] = searchRecord;
		    }
		    searchResult.setSearchResultList(records);
	    }
	    else {
		    searchResult.setSearchResultList(new SearchRecord[0]);
	    }
	    return searchResult;
	}
}
