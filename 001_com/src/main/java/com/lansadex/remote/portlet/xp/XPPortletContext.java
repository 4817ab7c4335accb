package com.lansadex.remote.portlet.xp;

import com.bea.alui.proxy.xp.IXPProxyContext;
import com.bea.alui.proxy.xp.IXPProxyRequest;
import com.bea.alui.proxy.xp.IXPProxyResponse;
import com.bea.alui.proxy.xp.XPSettingList;
import com.bea.alui.proxy.xp.XPXMLPayload;
import com.lansadex.openfoundation.extension.ConfigurationHelper;
import com.lansadex.openfoundation.io.XPFile;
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
 * This class provides access to calls that relation to the portlet's
 * runtime state.
 * <br><br>
 * This class should be used to access details on the request to execute
 * operations on the response from your portlet.
 */

public class XPPortletContext implements IXPPortletContext , IXPProxyContext
{
    /** flag to indicate if verbose logging has been enabled. */
    private boolean verboseLogging = false;

    /**
     * {0} user name, {1} user ID, {2} portlet ID, {3} the previous format, so the result is itself
     * a format. Example: name u, ID 7, portlet 12 turn "{0}" into "PortletID 12, UserID 7 = u:
     * {0}".
     */
    private static final String LOG_ID_FORMAT = "PortletID {2}, UserID {1} = {0}: {3}";

    /**
     * {0} request URL, {1} the previous format; used when the request is not gatewayed and has no
     * user or portlet ID.
     */
    private static final String LOG_ID_UNGATEWAYED = "Portlet Web Service URL {0}: {1}";

    private static final String SETTING_CONFIG_FILE_NAME = "ptidk.SettingConfigFile";

    /**
     * Format used for single-argument log messages. It is rebuilt on
     * creation to carry the identity of the request.
     */
    private String logFormat1Arg = "{0}";

    /**
     * Two-argument counterpart of logFormat1Arg, rebuilt the same way; the instance logException
     * passes the prefix and exception text into it.
     */
    private String logFormat2Args = "{0} {1}";

    private IXPRequest request;

    private IXPResponse response;

    private IXPSettingsManager settingsManager;

    private com.lansadex.remote.portlet.xp.XPPortletRequest portletRequest;

    private com.lansadex.remote.portlet.xp.XPPortletResponse portletResponse;

    private com.lansadex.remote.portlet.xp.XPPortletUser portletUser;


    /**
     * XPPortletContext constructor.
     * @param request The IXPRequest to be turned into a XPPortletContext
     * @param response The response object
     *
     */
    public XPPortletContext(IXPRequest request, IXPResponse response)
    {
        try
        {
            this.request = request;
            this.response = response;
            settingsManager = XPSettingsFactory.getXPSettingsManager(request,
                    response);
            this.portletRequest = new XPPortletRequest(this);
            this.portletResponse = new XPPortletResponse(this);
            this.portletUser = new XPPortletUser(this);
            // logCreation reads portletRequest and portletUser to build the log formats, so it
            // must follow their construction.
            logCreation(this, request);
            // The XML payload is attached only to gatewayed proxy requests, while the setting
            // config below is loaded for any proxy request.
            if (portletRequest.isGatewayed())
            {
                if (portletRequest.isProxy())
                {
                    XPXMLPayload xmlPayload = new XPXMLPayload(this, request);
                    portletRequest.setPayLoad(xmlPayload);
                }
            }
            if (portletRequest.isProxy())
            {
                loadXMLSettingConfig(request);
            }
        }
        catch (Exception e)
        {
            // Any failure, checked or not, leaves as an XPException. It is logged through the
            // static path because the context may be only partly built.
            XPException xpe = XPException.GetInstance(e);
            logCreationException(e, request);
            throw xpe;
        }
    }

    /**
     * This method will check for the location of setting definition file
     * a this file is found it will be loaded. If the file cannot be found
     * an error is logged and nothing is loaded.
     *
     * @param request request to help configuration helper class to
     * manager path resolution to XML files.
     *
     */
    private void loadXMLSettingConfig(IXPRequest request)
    {
        IOKLogger logger = GetLogger();
        ConfigurationHelper conf = new ConfigurationHelper();
        String fileFullName = conf.getFullPathFileName(
                SETTING_CONFIG_FILE_NAME, request);
        // A null path means no config location is known, and nothing is loaded or logged. A
        // missing file is logged as an error but does not fail construction.
        if (fileFullName != null)
        {
            XPFile testXML = new XPFile(fileFullName);
            if (!testXML.Exists())
            {
                logger.Error("loadSettingConfigXML: "
                        + "Could not find XML document: " + fileFullName);
            }
            else
            {
                XPSettingList.loadScopeSettingList(this,
                        fileFullName);
            }
        }
    }

    /**
     * Rewrites the context's log formats so every later message starts with the request identity,
     * then logs the creation.
     */
    private static void logCreation(XPPortletContext newContext,
            IXPRequest request)
    {
        String messageContent;
        IOKLogger logger = GetLogger();

        // Logging has to wait until this point, so we have a context in which
        // we can go get our various log formats.
        com.lansadex.remote.portlet.xp.XPPortletRequest pReq =
            newContext.portletRequest;
        com.lansadex.remote.portlet.xp.XPPortletUser user =
            newContext.portletUser;
        String userName;

        if (newContext.portletRequest.isGatewayed())
        {
            if (user == null)
            {
                userName = "(null)";
            }
            else
            {
                userName = user.getUserName() == null ? "(null)" : user
                        .getUserName();
            }
            String userID = null;
            // getUserID can throw XPNotGatewayedException; the ID then logs as "(null)" and
            // construction continues.
            try
            {
                userID = user == null ? "(null)" : "" + user.getUserID();
            }
            catch (XPNotGatewayedException e)
            {
                userID = "(null)";
            }
            String portletID = "" + pReq.getPortletID();

            // Generate our format strings for use all thoughout the rest of
            // the context's lifetime.
            String[] arguments =
                { userName, userID, portletID,
                        newContext.logFormat1Arg };
            newContext.logFormat1Arg = XPFormat.Format(LOG_ID_FORMAT, arguments);

            // arguments[3] is replaced only after logFormat1Arg is built, so the old two-argument
            // format is the one embedded here.
            arguments[3] = newContext.logFormat2Args;
            newContext.logFormat2Args = XPFormat.Format(LOG_ID_FORMAT, arguments);

            messageContent = "New PortletContext created at web service URL";
            logger.Info(newContext.logFormat2Args, messageContent, request
                    .GetRequestURL());
            // verboseLogging is set only on this gatewayed path; ungatewayed contexts always
            // report false.
            if (OpenLogHelper.IsVerboseLogging())
            {
                // Dump the request and user fields when verbose logging is on.
                logger.Debug(newContext.logFormat2Args, "Portlet Request Fields: ",
                        pReq.toString());
                logger.Debug(newContext.logFormat2Args, "Portlet User Fields: ",
                        user.toString());
                newContext.verboseLogging = true;
            }
        }
        else
        {
            // An ungatewayed request still gets a context; only a warning is logged, keyed by the
            // request URL.
            String[] arguments =
                { request.GetRequestURL(), newContext.logFormat1Arg };
            newContext.logFormat1Arg = XPFormat.Format(LOG_ID_UNGATEWAYED,
                    arguments);
            arguments[1] = newContext.logFormat2Args;
            newContext.logFormat2Args = XPFormat.Format(LOG_ID_UNGATEWAYED,
                    arguments);
            // Ungatewayed requests are reported as a warning.
            logger.Warn(newContext.logFormat1Arg,
                    "New PortletContext failed: ungatewayed request.");
        }
    }

    private boolean isVerboseLogging()
    {
        return verboseLogging;
    }

    /**
     * A null class falls back to this type's logger. Messages still carry the context prefix from
     * logFormat1Arg.
     */
    void logWarning(String warning, Class logClass)
    {
        IOKLogger logger = (logClass == null ? GetLogger() : GetLogger(logClass));
        logger.Warn(logFormat1Arg, warning);
    }

    void logWarning(String warning, String logLocation)
    {
        IOKLogger logger = (logLocation == null ? GetLogger()
                : GetLogger(logLocation));
        logger.Warn(logFormat1Arg, warning);
    }

    void logDebug(String warning, Class logClass)
    {
        IOKLogger logger = (logClass == null ? GetLogger() : GetLogger(logClass));
        logger.Debug(logFormat1Arg, warning);
    }

    /**
     * A null prefix logs as empty, unlike the static overload, which substitutes "Portlet
     * Exception".
     */
    public void logException(Exception e, String prefixMessage,
            Class logClass)
    {
        IOKLogger logger = (logClass == null ? GetLogger() : GetLogger(logClass));
        String prefix = (prefixMessage == null ? "" : prefixMessage);
        logger.Error(logFormat2Args, prefix, XPException.ExceptionToString(e));
    }

    void logException(Exception e, String prefixMessage,
            String logLocation)
    {
        IOKLogger logger = (logLocation == null ? GetLogger()
                : GetLogger(logLocation));
        String prefix = (prefixMessage == null ? "" : prefixMessage);
        logger.Error(logFormat2Args, prefix, XPException.ExceptionToString(e));
    }

    /*
     * This method is static so that it can be called by the static context
     * creation methods. This means we might not have a context, so these fields
     * may be null.
     */
    private static void logException(IOKLogger logger, Exception eToLog,
            String prefixMessage, IXPRequest req)
    {
        String requestURL;

        if (prefixMessage == null)
        {
            prefixMessage = "Portlet Exception";
        }
        if (logger == null)
        {
            logger = GetLogger();
        }
        try
        {
            // Reading the URL may itself fail; the message then shows "(unavailable)", so a URL
            // failure does not hide eToLog.
            requestURL = (req == null ? "(null)" : req.GetRequestURL());
        }
        catch (Exception ePrime)
        {
            requestURL = "(unavailable)";
        }
        // Placeholder order differs from argument order: the URL ({1}) prints before the prefix
        // ({0}), then the exception text ({2}).
        logger.Error("Portlet Web Service URL {1}: {0}: {2}", prefixMessage, requestURL,
                     XPException.ExceptionToString(eToLog));
    }

    private static void logCreationException(Exception eToLog,
            IXPRequest req)
    {
        logException(GetLogger(), eToLog, "Error creating PortletContext", req);
    }

    /**
     * This method returns the IOKLogger instance for this class.
     * @return IOKLogger instance.
     */
    private static IOKLogger GetLogger()
    {
        return GetLogger(XPPortletContext.class);
    }

    static IOKLogger GetLogger(Class loggingClass)
    {
        // Every logger here shares the component name "EDK Portlet API"; only the class or
        // location varies.
        return OpenLogHelper
                .GetLogger("EDK Portlet API", loggingClass);
    }

    static IOKLogger GetLogger(String loggingLocation)
    {
        return OpenLogHelper.GetLogger("EDK Portlet API",
                loggingLocation);
    }

    /**
     * This method returns the IXPPortletRequest associated with this method.
     *
     * @return the portletRequest
     */
    public IXPPortletRequest getRequest()
    {
        return portletRequest;
    }

    /**
     * Handles Casting XPPortletRequest to IProxyRequest
     * @return the proxyRequest
     */
    public IXPProxyRequest getProxyRequest()
    {
        // The same XPPortletRequest object serves both the portlet and proxy interfaces.
        return portletRequest;
    }

    /**
     * Handles Casting XPPortletResponse to IXPProxyResponse
     * @return the XPProxyResponse
     */
    public IXPProxyResponse getProxyResponse()
    {
        return portletResponse;
    }

    /**
     * This method returns the IXPPortletResponse associated with this method.
     *
     * @return the portletResponses
     */
    public IXPPortletResponse getResponse()
    {
        return portletResponse;
    }

    /**
     * This method returns the IXPPortletUser associated wit his method.
     *
     * @return the IXPPortletUser
     */
    public IXPPortletUser getUser()
    {
        return portletUser;
    }
    /**
     * The method that provides access to the PRC API for
     * administrative access for a Portlet remotely.
     * @return IXPRemoteSession token context querying subportal
     * @throws XPNotGatewayedException
     */
    public IXPRemoteSession getRemotePortalSession()
            throws XPNotGatewayedException, XPProtocolNotSupportedException,
            XPNotInRequestException, XPMalformedURLException
    {
        IXPRemoteSession remoteSession = null;

        try
        {
            // Any failure, including a missing endpoint or login token, is converted, logged and
            // rethrown as an XPException.
            remoteSession = XPRemoteSessionFactory.GetTokenContext(
                    getRequest().getRemoteAPIEndpoint().ToString(),
                    getRequest().getLoginToken());
            return remoteSession;
        }catch (Exception e)
        {
            XPException xpe = XPException.GetInstance(e);
            // A missing login token gets a hint to check portlet settings; the same instance is
            // rethrown either way.
            if(xpe instanceof XPNotInRequestException)
            {
                logException(xpe, "Remote portal session failed. Login "
                        + "token not sent to portlet, check portlet settings",
                        (XPPortletContext.class));
            }
            else
            {
              logException(xpe, "Remote portal session failed. ",
                      (XPPortletContext.class));
            }
            throw xpe;
        }
    }
    
    public IXPCredentialProvider getCredentialProvider()  throws XPNotGatewayedException 
    {
       return XPCredentialManager.getProviderInstance(portletRequest);
    }

    /**
     * This method returns the IXPCredentialSetter associated with this method.
     *
     * @return the IXPCredentialSetter
     */
    public IXPCredentialSetter getCredentialSetter() throws XPNotGatewayedException, XPProtocolNotSupportedException 
    {
       // A vault password in user info means credentials came from the Credential Vault, and
       // setting them is then refused.
       String password = portletRequest.getSettingValue(XPSettingType.UserInfo, "CredentialVaultPassword");
       if(password!=null){
    	   throw new XPProtocolNotSupportedException("The portlet was sent credentials from the Credential Vault.  A portlet cannot set the Credential Vault values.");
       }
       return XPCredentialManager.getSetterInstance(portletResponse);
    }

    /**
     * This method returns the settings manager associated with the request.
     *
     * @return the settingsManager
     */
    IXPSettingsManager getSettingsManager()
    {
        return settingsManager;
    }

    /**
     * This method returns the request associated with the IXPPortaletContext.
     *
     * @return Returns the request.
     */
    IXPRequest getHttpRequest()
    {
        return request;
    }

    /**
     * This method returns the IXPResponse associated with the IXPPortletContext.
     *
     * @return Returns the response.
     */
    IXPResponse getHttpResponse()
    {
        return response;
    }


}
