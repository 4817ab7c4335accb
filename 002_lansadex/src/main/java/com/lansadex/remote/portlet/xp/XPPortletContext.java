package com.lansadex.remote.portlet.xp;

import com.lansadex.openfoundation.util.XPException;
import com.lansadex.openfoundation.util.XPFormat;
import com.lansadex.openfoundation.util.XPMalformedURLException;
import com.lansadex.openfoundation.web.IXPRequest;
import com.lansadex.openfoundation.web.IXPResponse;
import com.lansadex.openkernel.log.IOKLogger;
import com.lansadex.remote.prc.xp.IXPRemoteSession;
import com.lansadex.remote.prc.xp.XPRemoteSessionFactory;
import com.lansadex.remote.util.xp.OpenLogHelper;

/**
 * This is the implementation class for the IXPPortletContext interface.
 * 
 * 
 */
public class XPPortletContext implements IXPPortletContext
{
	private boolean verboseLogging = false;
	private static final String LOG_ID_FORMAT = "PortletID {2}, UserID {1} = {0}: {3}"; //The prefix for all logging messages
	private static final String LOG_ID_UNGATEWAYED = "Portlet Web Service URL {0}: {1}"; //The prefix for logging to an ungatewayed context
	
	// for prefixing log entries:
	private String 
		logFormat1Arg = "{0}", 
		logFormat2Args = "{0} {1}";
			
	private IXPRequest request; //The IXPRequest object created through context parsing
	private IXPResponse response; //The IXPResponse object created through context parsing
	private IXPSettingsManager settingsManager; //The IXPSettingsManager object created through context parsing
	
	private XPPortletRequest portletRequest; //Space for the portlet request object
	private XPPortletResponse portletResponse; //Portal for the portlet response object, used to set response settings
	private XPPortletUser portletUser; //Space for the portlet user object

	//Builds the context from the given request and response
	XPPortletContext(IXPRequest request, IXPResponse response)
	{
		try
		{
			this.request = request;
			this.response = response;

			settingsManager = XPSettingsFactory.getXPSettingsManager(request, response);
			portletRequest = new XPPortletRequest(this);
			portletResponse = new XPPortletResponse(this);
			portletUser = new XPPortletUser(this);		
			
			logCreation(this, request);
		}
		catch (Exception e)
		{
			// Log failure of the constructor:
			XPException xpe = XPException.GetInstance(e);
			logCreationException(e, request);			
			throw xpe;
		}
	}
  
	//Logs the successful creation of the context, or the unsuccessful creation in the case of an ungatewayed request
	private static void logCreation(XPPortletContext newContext, IXPRequest request)
	{
		//Retrieve the logger for this class.
		IOKLogger logger = GetLogger();
		//Retrieve this instance's XPPortletRequest member.
		XPPortletRequest pReq = newContext.portletRequest;
		//Retrieve this instance's XPPortletUser member.
		XPPortletUser user = newContext.portletUser;
		
		//Set up prefix format for future logging calls on context
		if (newContext.portletRequest.isGatewayed())
		{
			//Retrieve user name
			String userName = (user == null)? "(null)" : (user.getUserName() == null)? "(null)" : user.getUserName();
			//Retrieve user ID
			String userID = null;
			try
			{
				userID = (user == null)? "(null)" : user.getUserID() + "";
			}
			catch (XPNotGatewayedException e)
			{
				userID = "(null)";
			}
			//Retrieve portlet ID
			String portletID = pReq.getPortletID() + "";

			//Build the one-argument prefix
			String[] logIdArgs = new String[]{userName, userID, portletID, "{0}"};
			newContext.logFormat1Arg = XPFormat.Format(LOG_ID_FORMAT, logIdArgs);
			
			//Fill in the final arguments
			logIdArgs[logIdArgs.length - 1] = "{0} {1}";
			newContext.logFormat2Args = XPFormat.Format(LOG_ID_FORMAT, logIdArgs);

			String messageContent = "New PortletContext created at web service URL";
			logger.Info(newContext.logFormat2Args, messageContent, request.GetRequestURL());
			if (OpenLogHelper.IsVerboseLogging())
			{
				logger.Debug(newContext.logFormat2Args, "Portlet Request Fields: ", pReq.toString());
				logger.Debug(newContext.logFormat2Args, "Portlet User Fields: ", user.toString());
				newContext.verboseLogging = true;
			}
		}
		else
		{
			//Build the one-argument prefix
			String[] idArgs = new String[]{request.GetRequestURL(), "{0}"};
			newContext.logFormat1Arg = XPFormat.Format(LOG_ID_UNGATEWAYED, idArgs);
			
			//Fill in the final arguments.			
			idArgs[idArgs.length - 1] = "{0} {1}";
			newContext.logFormat2Args = XPFormat.Format(LOG_ID_UNGATEWAYED, idArgs);

			logger.Warn(newContext.logFormat1Arg, "New PortletContext failed: ungatewayed request.");
		}
	}

	private boolean isVerboseLogging()
	{
		return verboseLogging;
	}

	void logWarning(String warning, Class logClass)
	{
		IOKLogger logger = (logClass == null)?GetLogger():GetLogger(logClass);
		logger.Warn(logFormat1Arg, warning);
	}
	void logWarning(String warning, String logLocation)
	{
		IOKLogger logger = (logLocation == null)?GetLogger():GetLogger(logLocation);
		logger.Warn(logFormat1Arg, warning);
	}
	void logDebug(String warning, Class logClass)
	{
		IOKLogger logger = (logClass == null)?GetLogger():GetLogger(logClass);
		logger.Debug(logFormat1Arg, warning);
	}
	void logException(Exception e, String prefixMessage, Class logClass) 
	{
		IOKLogger logger = (logClass == null)?GetLogger():GetLogger(logClass);
		if (prefixMessage == null)
			prefixMessage = "";
		logger.Error(logFormat2Args, prefixMessage, XPException.ExceptionToString(e));
	}
	void logException(Exception e, String prefixMessage, String logLocation) 
	{
		IOKLogger logger = (logLocation == null)?GetLogger():GetLogger(logLocation);
		if (prefixMessage == null)
			prefixMessage = "";
		logger.Error(logFormat2Args, prefixMessage, XPException.ExceptionToString(e));
	}
	
	private static void logException(IOKLogger logger, Exception eToLog, String prefixMessage, IXPRequest req)
	{
		if (prefixMessage == null)
			prefixMessage = "Portlet Exception";
		if (logger == null)
			logger = GetLogger();
		String requestURL;
		try
		{
			requestURL = (req == null)?"(null)":req.GetRequestURL();
		}
		catch (Exception ePrime)
		{
			requestURL = "(unavailable)";
		}
		logger.Error("Portlet Web Service URL {1}: {0}: {2}", prefixMessage, requestURL, XPException.ExceptionToString(eToLog));
	}

	private static void logCreationException(Exception eToLog, IXPRequest req)
	{
		logException(GetLogger(), eToLog, "Error creating PortletContext", req);
	}
	

	private static IOKLogger GetLogger()
	{
		return GetLogger(XPPortletContext.class);
	}
	
	static IOKLogger GetLogger(Class loggingClass)
	{
		return OpenLogHelper.GetLogger("EDK Portlet API", loggingClass);
	}

	static IOKLogger GetLogger(String loggingLocation)
	{
		return OpenLogHelper.GetLogger("EDK Portlet API", loggingLocation);
	}
	
	      
	/**
	 * Retrieves the IXPPortletRequest object for the current context
	 */
	public IXPPortletRequest getRequest()
	{
		return portletRequest;
	}

	/**
	 * Retrieves the IXPPortletResponse object for the current context
	 */
	public IXPPortletResponse getResponse()
	{
		return portletResponse;
	}

	/**
	 * Retrieves the IXPPortletUser object for the current context
	 */
	public IXPPortletUser getUser()
	{
		return portletUser;
	}

	/**
	 * Returns an IXPRemoteSession object, used to gain access to the Portal Web Services.
	 * This connects to the Portal as the current user.
	 * 
	 */
	public IXPRemoteSession getRemotePortalSession() throws XPNotGatewayedException, XPProtocolNotSupportedException, XPNotInRequestException, XPMalformedURLException
	{
		IXPRemoteSession remoteSession = null;
		try
		{
			// create the session from the remote API endpoint and login token
			remoteSession = XPRemoteSessionFactory.GetTokenContext(
				getRequest().getRemoteAPIEndpoint().ToString(),
				getRequest().getLoginToken());
		}
		catch (Exception e)
		{
			XPException xpe = XPException.GetInstance(e);
			if (xpe instanceof XPNotInRequestException)
				logException(xpe, "Remote portal session failed. Login token not sent to portlet, check portlet settings", XPPortletContext.class);
			else
				logException(xpe, "Remote portal session failed. ", XPPortletContext.class);
			throw xpe;
		}
		
		return remoteSession;
	}

	/**
	 * Gets a IXPCredentialProvider object, which allows retrieval of the user's username and
	 * password from the HTTP request header or preferences.
	 *
	 */
	public IXPCredentialProvider getCredentialProvider() throws XPNotGatewayedException
	{
		return XPCredentialManager.getProviderInstance(portletRequest);
	}

	/**
	 * Gets a IXPCredentialSetter object
	 * 
	 */
	public IXPCredentialSetter getCredentialSetter() throws XPNotGatewayedException, XPProtocolNotSupportedException
	{
		String password = portletRequest.getSettingValue(XPSettingType.UserInfo, "CredentialVaultPassword");
		if (password != null)
			throw new XPProtocolNotSupportedException( "The portlet was sent credentials " +
					"from the Credential Vault.  A portlet cannot set the Credential Vault values.");

		return XPCredentialManager.getSetterInstance(portletResponse);
	}

	// package-internal method
	IXPSettingsManager getSettingsManager()
	{
		return settingsManager;
	}

	// package-internal method
	IXPRequest getHttpRequest()
	{  
		return request;
	}

	// package-internal method
	IXPResponse getHttpResponse()
	{
		return response;
	}


}
