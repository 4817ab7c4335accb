package com.lansadex.remote.portlet.xp;

import com.bea.alui.proxy.xp.IXPEnvironment;
import com.bea.alui.proxy.xp.IXPPayload;
import com.bea.alui.proxy.xp.IXPProxyRequest;
import com.bea.alui.proxy.xp.IXPProxyUser;
import com.bea.alui.proxy.xp.XPSettingList;
import com.bea.alui.proxy.xp.XPSettingScope;
import com.lansadex.openfoundation.extension.Base64Decoder;
import com.lansadex.openfoundation.extension.XPDependencyChecker;
import com.lansadex.openfoundation.extension.XPStringConstructor;
import com.lansadex.openfoundation.internationalization.XPTimeZone;
import com.lansadex.openfoundation.util.IXPDictionaryEntry;
import com.lansadex.openfoundation.util.IXPDictionaryEnumerator;
import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.openfoundation.util.XPClassNotFoundException;
import com.lansadex.openfoundation.util.XPConvert;
import com.lansadex.openfoundation.util.XPException;
import com.lansadex.openfoundation.util.XPFormat;
import com.lansadex.openfoundation.util.XPHashtable;
import com.lansadex.openfoundation.util.XPMalformedURLException;
import com.lansadex.openfoundation.util.XPStringBuilder;
import com.lansadex.openfoundation.util.XPStringUtility;
import com.lansadex.openfoundation.util.XPURL;
import com.lansadex.openfoundation.web.IXPRequest;
import com.lansadex.openfoundation.web.IXPResponse;
import com.lansadex.remote.util.xp.IXPCrypto;
import com.lansadex.remote.util.xp.XPCryptoException;

/**
 * Per-request view of portal-supplied data: settings by scope, gateway-specific configuration
 * values and request headers, all read through the parent context. Accessors gated on the protocol
 * version throw XPProtocolNotSupportedException against older portals, and XPNotGatewayedException
 * when the request did not come through the gateway.
 */
public class XPPortletRequest implements IXPPortletRequest, IXPProxyRequest {

    /**
     * Logging starts enabled. Only toString switches it off, and only while it runs.
     */
    private boolean loggingIsEnabled  = true;
    private static final String GATEWAY_SPECIFIC_CONF_PAGE_ID =
        "PT-Page-ID";
    private static final String GATEWAY_SPECIFIC_CONF_SOAP_API_URI =
        "PT-SOAP-API-URI";
    private static final String AGGREGATION_MODE_HEADER_NAME = "CSP-Aggregation-Mode";
    private static final String SESSION_TOKEN_HEADER_NAME = "CSP-Session-Token";
    private static final String BASIC_AUTH_NAME = "Authorization";
    private static final String GADGET_ID = "PT-Gadget-ID";
    private static final String PROXY_IDENTIFIER = "PT-Identifier";
    private static final String GATEWAY_SPECIFIC_CONF_SUBPORTAL_ID =
        "PT-Subportal-ID";
    private static final String GATEWAY_CONF_TYPE = "CSP-Gateway-Type";
    private static final String CSP_PROXY = "Proxy";

    XPPortletContext parentContext;

    private XPHashtable settings;
    private IXPEnvironment environmentType;
    private IXPPayload payLoad;

    /**
     * Settings are cached once, at construction. Every later getSettingValue and
     * getSettingCollection call reads from the tables built by cacheSettings.
     */
    XPPortletRequest(XPPortletContext parentContext) {
        this.parentContext = parentContext;
        cacheSettings();
    }

    /**
    * Checks to see if the request is from a proxy client
    * @return boolean
    */
    public boolean isProxy() {
      // This is true only when the environment type's string form equals "Proxy" exactly.
      if (this.getEnvironment().getType().toString().equals(CSP_PROXY)) {
          return true;
      }
      return false;
    }

    /**
     * Returns a setting value for a given scope and name, as delivered by the Portal.
     * NULL is returned if the name is not found in the given scope's settings collection.
     * @param type Scope to obtain the name/value pair from
     * @param name Name of the name/value pair set by the administrator
     * @return string Value of the name/value pair matching the given name from the given
     * setting scope. NULL is returned if no matching name was found.
     * @throws XPNotGatewayedException Thrown if this portlet request is not from the Portal
     * @throws XPProtocolNotSupportedException Thrown if the protocol doesn't support this feature
     */
    public String getSettingValue(XPSettingType type, String name)
        throws XPNotGatewayedException {
        String result = null;

        // Session settings need protocol 1.3. protocolVersionCheck also throws for ungatewayed
        // requests, so for Session this runs before the gateway check below.
        if (type == XPSettingType.Session) {
                this.protocolVersionCheck(1.3);
        }

        // Make sure this is a gatewayed request
        if (!isGatewayed()) {
            XPNotGatewayedException notGatewayed =
                new XPNotGatewayedException("Ungatewayed portlet requests have no portal settings.");
            logException(notGatewayed, "getSettingValue");
            throw notGatewayed;
        } else {
                // Look for this type of settings in this portlet request
                XPHashtable settingsCollection = (XPHashtable) settings.GetElement (type);
                if (null == settingsCollection) {
                    // A missing collection means the type was not one of the eight scopes filled
                    // by cacheSettings.
                    logSettingsWarning("getSettingValue({0}): No settings of type {1} in portlet request.  Check portlet web service administration configuration.",
                                              name, type.toString());
                    result = null;
                } else {
                    result = (String) settingsCollection.GetElement(name);

                    if (null == result) {
                        if (type == XPSettingType.User) {

                            logSettingsWarningForUserOrUserInfoType(type, name, XPSettingType.UserInfo);

                        } else if (type == XPSettingType.UserInfo) {

                            logSettingsWarningForUserOrUserInfoType(type, name, XPSettingType.User);

                        }
                        else if (XPSettingType.Community.equals(type)){
                            logSettingsWarning("getSettingValue({0}): No value for settings of type {1} in portlet request.  Check that this value is being sent by the portal in the remote portlet web service editor's \"Preferences\" page.",
                                                name, type.toString());
                        }
                        else {
                            // Missing values of the remaining setting types are only logged at debug level
                            logSettingsDebug("getSettingValue({0}): No value for settings of type {1} in portlet request.", name, type.toString());
                        }
                    }
                }
        }

        return result;
      }

      private void logSettingsWarningForUserOrUserInfoType(XPSettingType type,
              String name, XPSettingType typeToCheck) {
          XPHashtable settingsCollectionToCheck =
                        (XPHashtable) settings.GetElement (typeToCheck);
          // The opposite scope of the User/UserInfo pair is checked so the warning can point at a
          // value that was requested under the wrong type. If the name is absent there too, the
          // message names the editor page for the requested type.
          if (null == settingsCollectionToCheck || settingsCollectionToCheck.GetElement(name) == null)
          {
              // Provide a warning message with a suggestion to check the publisher's User page
              if (XPSettingType.User.equals(type)) {
                  logSettingsWarning("getSettingValue({0}): No value for settings of type {1} in portlet request.  Check that this value is being sent by the portal in the remote portlet web service editor's \"Preferences\" page.",
                                name, type.toString());
              }
              else {
                  logSettingsWarning("getSettingValue({0}): No value for settings of type {1} in portlet request.  Check that this value is being sent by the portal in the remote portlet web service editor's \"User Information\" page.",
                            name, type.toString());
              }
          }
          else
          {
              if(!this.isLogging()) return;
              // Provide a warning message with a suggestion to check for the correct setting type
              logSettingsWarning("getSettingValue({0}): No value for settings of type {1} in portlet request.  But a value for {0} is found in settings of type " +
                                    typeToCheck.toString() +
                                    ".  Check that the correct setting type is being requested and/or this value is being sent by the portal in the remote portlet web service editor.",
                                    name, type.toString());
          }
      }

      private void  logSettingsWarning(String format2Args, String keyName, String typeName){
            if(!this.isLogging()) return;
            // format2Args carries {0} and {1} placeholders, filled with keyName and typeName. For
            // example, "getSettingValue({0})" with ("color", "User") gives
            // "getSettingValue(color)".
            String warning = XPFormat.Format(format2Args, new Object[]{keyName, typeName});
            parentContext.logWarning(warning, XPPortletRequest.class);
        }

      private void  logSettingsDebug(String format2Args, String keyName, String typeName){
            if(!this.isLogging()) return;
            String note = XPFormat.Format(format2Args, new Object[]{keyName, typeName});
            parentContext.logDebug(note, XPPortletRequest.class);
        }

        private void logSettingsWarning(String format2Args, String keyName, String typeName, String rName){
            if(!this.isLogging()) return;
            String warning = XPFormat.Format(format2Args, new Object[]{keyName, typeName, rName});
            parentContext.logWarning(warning, XPPortletRequest.class);
        }

        private void logSettingsDebug(String format2Args, String keyName, String typeName, String rName){
            if(!this.isLogging()) return;
            String note = XPFormat.Format(format2Args, new Object[]{keyName, typeName, rName});
            parentContext.logDebug(note, XPPortletRequest.class);
        }


      /**
       * Creates an unexpected exception that wraps the given exception and names
       * the method in which it occurred.  The caller is responsible for logging it.
       */
      private XPException constructUnexpectedException(Exception e, String methodLocation) {
        // For example, method "getPortletID" with message "x" gives "Unexpected exception in
        // getPortletID:  x", with two spaces after the colon. The original exception is kept as
        // the cause.
        XPStringBuilder buf = new XPStringBuilder("Unexpected exception in ");
        buf.Append(methodLocation);
        buf.Append(":  ");
        buf.Append(e.getMessage());
        return XPException.GetInstance(buf.ToString(), e);
      }

      private void logException(Exception e, String methodName) {
          if(!isLogging()) return;
          parentContext.logException(e, methodName, XPPortletRequest.class);
     }

      /**
       * Returns a boolean value stating whether logging is enabled or disabled at run-time for the PortletRequest object.
       */
      private boolean isLogging() {
        return loggingIsEnabled;
      }

      /**
       * Enables logging at run-time in the PortletRequest object.
       */
      private void enableLogging() {
        loggingIsEnabled = true;
      }

      /**
       * Disables logging at run-time in the PortletRequest object.
       */
      private void disableLogging() {
        loggingIsEnabled = false;
      }


   /**
    * Decodes and returns a setting value for a given scope and name.  This method is the
    * endpoint for portlets to get any settings that have been validated administratively
    * to accept encryption.  This method follows the following algorithm:
    * 1.) Call getSettingValue, which returns the encrypted setting value
    * 2.) Use the given IXPCrypto to decrypt the setting value
    * 3.) Return the decrypted setting value
    * @param type Scope to obtain the name/value pair from
    * @param name Name of the name/value pair that has been validated administratively to accept encryption
    * @param crypto Crypto used to decrypt the setting value
    * @return The decrypted value of the name/value pair matching the given name from the given
    * setting scope. NULL is returned if no matching name was found.
    * @throws XPNotGatewayedException Thrown if this portlet request was not from the Portal
    * @throws XPCryptoException Thrown if the setting value could not be decrypted
    */

   public String getEncryptedSettingValue (
       XPSettingType type, String name, IXPCrypto crypto)
       throws XPNotGatewayedException, XPCryptoException {
       // 1.) Get encrypted setting value
       String rawSettingValue = getSettingValue (type, name);
       // A missing setting is returned as null before any Base64 decoding or decryption takes
       // place.
       if (null == rawSettingValue) {
           return null;
       }

       // Decode the Base64 string to a byte array
       byte [] encryptedValue = new Base64Decoder().decode(rawSettingValue);

       // 2.) Decrypt it
       byte[] unencryptedValue = crypto.transform(encryptedValue);

       // Convert the result to string
       try {
           // The decrypted bytes are read as UTF-8. A failure is logged and rethrown under the
           // name getSettingValue.
           return XPStringConstructor.ConstructString(unencryptedValue, "UTF-8");
       } catch (Exception e) {
           logException(e, "getSettingValue");
           XPException xpe = constructUnexpectedException(e, "getSettingValue");
           throw xpe;
       }
   }

   /**
    * Returns a setting collection as a hashtable, keyed by setting name.
    * The hashtable key has the same format as the "name" argument to getSettingValue).
    * @param type Scope to obtain the settings collection from
    * @return XPHashtable Hashtable containing all the settings of the given setting type,
    * keyed by setting name.  The name/value entries in the hashtable are strings.
    * @throws XPNotGatewayedException Thrown if this portlet request is not from the Portal
    * @throws XPProtocolNotSupportedException Thrown if the protocol doesn't support this feature
    */
    public XPHashtable getSettingCollection(XPSettingType type)
        throws XPNotGatewayedException {

        if (type == XPSettingType.Session) {
                this.protocolVersionCheck(1.3);
        }

        // Make sure this is a gatewayed request
        if (!isGatewayed()) {
            XPNotGatewayedException e =
                new XPNotGatewayedException("Ungatewayed portlet requests have no portal settings.");
            logException(e, "getSettingCollection");
            throw e;
        } else {
            // Look for this type of settings in this portlet request
            XPHashtable settingsCollection = (XPHashtable) settings.GetElement (type);
            if (null == settingsCollection) {
                logSettingsWarning("getSettingCollection({0}): No settings of type {1} in portlet request.", type.toString(), type.toString());
            }

            // The cached table itself is returned, not a copy. A caller that changes it changes
            // what later getSettingValue calls on this request return.
            return settingsCollection;
        }
    }


    public XPUserInterface getUserInterface()
        throws XPNotGatewayedException, XPProtocolNotSupportedException {
        // This requires protocol 1.1. The XML from the settings manager is parsed, and any failure
        // is wrapped with the method name.
        protocolVersionCheck(1.1);

        // Turn the XML fragment into a user object
        XPUserInterface ui = null;
        try {
            ui = XPUserInterface.parse(getSettingsManager().GetUserInterface());
            return ui;
        } catch (Exception e) {
            XPException xpe = constructUnexpectedException(e, "getUserInterface");
            logException(e, "getUserInterface");
            throw xpe;
        }
    }

    public XPPortletMode getPortletMode()
        throws XPNotGatewayedException {
        int portletMode = 0;
        // Make sure this is a gatewayed request
        try {
            // XPNotGatewayedException passes through unchanged. Any other failure is wrapped with
            // the method name.
            portletMode = getSettingsManager().GetGadgetMode();
        } catch (XPNotGatewayedException notGatewayed) {
            logException(notGatewayed, "getPortletMode");
            throw notGatewayed;
        } catch (Exception e) {
            XPException xpe =  constructUnexpectedException(e, "getPortletMode");
            logException(xpe, "getPortletMode");
            throw xpe;
        }
        return XPPortletMode.parse(portletMode);
    }

    public boolean hasTimeZone()
        throws XPNotGatewayedException {
        String timeZoneID = "";
        try {
            timeZoneID = getSettingsManager().GetGatewaySpecificConfig("PT-Time-Zone");
        } catch (XPNotGatewayedException notGatewayed) {
            logException(notGatewayed, "hasTimeZone");
            throw notGatewayed;
        }
        // An empty ID counts as no time zone, the same rule getTimeZone applies.
        if (null != timeZoneID && !timeZoneID.equals("")) {
            return true;
        } else {
            return false;
        }
    }

    public XPTimeZone getTimeZone()
        throws XPNotGatewayedException, XPNotInRequestException {
        String timeZoneID = "";
        try {
            timeZoneID= getSettingsManager().GetGatewaySpecificConfig("PT-Time-Zone");
        } catch (XPNotGatewayedException notGatewayed) {
            logException(notGatewayed, "getTimeZone");
            throw notGatewayed;
        }
        // Only the presence of PT-Time-Zone is checked here. The returned zone comes from the
        // settings manager's GetTimeZone.
        if (null == timeZoneID || timeZoneID.equals("")) {
            XPNotInRequestException notInRequest =
                new XPNotInRequestException("The Time Zone was not available to this portlet.  Check portal administration settings for the Web Service for this portlet.");
                logException(notInRequest, "getTimeZone");
                throw notInRequest;

        } else {
            try {
                return getSettingsManager().GetTimeZone();
            } catch (Exception e) {
                XPException xpe = constructUnexpectedException(e, "getTimeZone");
                logException(xpe, "getTimeZone");
                throw xpe;
            }
        }
    }

    public String getLoginToken()
        throws XPNotGatewayedException, XPProtocolNotSupportedException, XPNotInRequestException {
        protocolVersionCheck(1.2);

        String loginToken =
            XPSettingsManager.getFirstOfDouble(getHttpRequest().GetHeader(SESSION_TOKEN_HEADER_NAME));

        // Any null result from getFirstOfDouble is reported as not in request. An empty token is
        // returned as it is.
        if (null == loginToken) {
            XPNotInRequestException notInRequest =
                new XPNotInRequestException("The Login Token was not available to this portlet.  Check portal administration settings for the Web Service for this portlet.");
                logException(notInRequest, "getLoginToken");
                throw notInRequest;
        } else {
            return loginToken;
        }
    }

    public XPURL getRemoteAPIEndpoint()
        throws XPNotGatewayedException, XPProtocolNotSupportedException, XPMalformedURLException {
        String remoteAPIEndpoint = null;
        boolean cspVersionIsHighEnough = false;
        try {
            // The config value is read before the 1.2 version check. If the check fails, the value
            // is discarded.
            remoteAPIEndpoint =
                this.getSettingsManager().GetGatewaySpecificConfig(GATEWAY_SPECIFIC_CONF_SOAP_API_URI);
            protocolVersionCheck(1.2);

        } catch (XPNotGatewayedException notGatewayed) {
            logException(notGatewayed, "getRemoteAPIEndpoint");
            throw notGatewayed;
        }

        try {
            // A malformed value is rethrown with the raw endpoint text in the message. Any other
            // failure is wrapped as XPException.
            return new XPURL(remoteAPIEndpoint);
        } catch (XPMalformedURLException malformedURL) {
            XPMalformedURLException malformedURLwithContext =
                new XPMalformedURLException(
                    new StringBuffer()
                        .append("Remote API endpoint (SOAP API) value \"")
                        .append(remoteAPIEndpoint)
                        .append("\" could not be parsed.  Check portal configuration.")
                        .toString(),
                    malformedURL);
            logException(malformedURLwithContext, "getRemoteAPIEndpoint");
            throw malformedURLwithContext;
        } catch (Exception e) {
            XPException xpe = XPException.GetInstance(e);
            logException(xpe, "getRemoteAPIEndpoint");
            throw xpe;
        }
    }

	private IXPSettingsManager getSettingsManager() {
        return parentContext.getSettingsManager();
    }

    public int getPortletID()
            throws XPNotGatewayedException {

        String unparsedPortletID = "";

        try {
            unparsedPortletID = getSettingsManager().GetGatewaySpecificConfig(GADGET_ID);
        } catch (XPNotGatewayedException notGatewayed) {
            logException(notGatewayed, "getPortletID");
            throw notGatewayed;
        }

        try {
            // A missing or non-numeric ID fails inside ToInteger and is rethrown, wrapped with the
            // method name.
            int portletID = XPConvert.ToInteger(unparsedPortletID);
            return portletID;
        } catch (Exception e) {
            XPException xpe = constructUnexpectedException(e, "getPortletID");
            logException(xpe, "getPortletID");
            throw xpe;
        }
    }


    public XPAlignment getAlignment()
        throws XPNotGatewayedException, XPProtocolNotSupportedException {

        // Check protocol version
        protocolVersionCheck(1.3);

        // Throw if agg type is not multiple
        if (getAggregationMode() != XPAggregationMode.Multiple)
            throw new XPNotInRequestException("Alignment is only available on aggregated pages.");

        String alignmentStr = getSettingsManager().
            GetGatewaySpecificConfig("PT-Alignment");

        // Only null is checked here; an empty or non-numeric string reaches ToInteger.
        if (alignmentStr == null)
            throw new XPNotInRequestException("Alignment was not available to this portlet. Check the Web Service administration settings for this portlet's web service.");

        XPAlignment alignment;
        int alignmentCode = XPConvert.ToInteger(alignmentStr);
        // Codes 0 to 5 map in order, so "2" gives Wide. Any other code throws XPException.
        switch (alignmentCode) {
            case 0: alignment = XPAlignment.None       ; break;
            case 1: alignment = XPAlignment.Narrow     ; break;
            case 2: alignment = XPAlignment.Wide       ; break;
            case 3: alignment = XPAlignment.Header     ; break;
            case 4: alignment = XPAlignment.Footer     ; break;
            case 5: alignment = XPAlignment.Freeform   ; break;
            default : throw new XPException("Unknown Alignment Code: "+alignmentCode);
        }

        return alignment;
    }

    public String getGatewayConfigValue(String valueName)
        throws XPNotGatewayedException, XPNotInRequestException {
        String value = "";
        try {
            value = getSettingsManager().GetGatewaySpecificConfig(valueName);
        } catch (XPNotGatewayedException notGatewayed) {
            logException(notGatewayed, "getGatewayConfigValue");
            throw notGatewayed;
        }

        // An empty value is treated the same as a missing one.
        if (null == value || value.equals("")) {
            XPNotInRequestException notInRequest =
                new XPNotInRequestException("The requested Gateway Specific Config value was not available.  Check portal administration settings for the Web Service for this portlet.");
                logException(notInRequest, "getGatewayConfigValue");
                throw notInRequest;
        } else {
            return value;
        }
    }

	public String getPortalUUID()
        throws XPNotGatewayedException, XPProtocolNotSupportedException {

        // The UUID is fetched before the 1.2 check. On an older portal the check throws and the
        // value is never returned.
        String portalUUID =
            getSettingsManager().GetGatewaySpecificConfig("PT-Portal-UUID");

        // 1.2 Protocol check on this method
        protocolVersionCheck(1.2);
        return portalUUID;
    }

	public int getClassID ()
        throws XPNotGatewayedException, XPProtocolNotSupportedException {

        // 1.2 Protocol check on this method
        protocolVersionCheck(1.2);

        String unparsedClassID =
            getSettingsManager().GetGatewaySpecificConfig("PT-Class-ID");
        int classID = XPConvert.ToInteger(unparsedClassID);

        return classID;
    }

	public int getPageID()
        throws XPNotGatewayedException, XPProtocolNotSupportedException, XPNotInRequestException {
        String unparsedPageID =
            getSettingsManager().GetGatewaySpecificConfig(GATEWAY_SPECIFIC_CONF_PAGE_ID);

        // 1.2 Protocol check on this method
        protocolVersionCheck(1.2);

        // If the page ID is not returned, throw a not in request
        if (null == unparsedPageID || unparsedPageID.equals("")) {
            throw new XPNotInRequestException("The Page ID was not available to this portlet.  Check the Web Service administration settings for this portlet's web service.");
        } else {
            // A non-numeric page ID fails inside ToInteger and is not wrapped.
            int pageID = XPConvert.ToInteger(unparsedPageID);
            return pageID;
        }
    }

	public int getCommunityID()
        throws XPNotGatewayedException, XPNotInCommunityException {

        // Throw if community type is not community user
        if (!isInCommunity())
            throw new XPNotInCommunityException("Portlet not in a community.");

        // This is reached only when isInCommunity is true. The ID is parsed without a null or
        // empty check.
        String unparsedCommunityID =
            getSettingsManager().GetGatewaySpecificConfig("PT-Community-ID");
        int communityID = XPConvert.ToInteger(unparsedCommunityID);

        return communityID;
    }

    public int getSubPortalID()
        throws
            XPNotGatewayedException,
            XPProtocolNotSupportedException,
            XPNotInRequestException {

        protocolVersionCheck(1.3);

        String IDStr =
            getSettingsManager().GetGatewaySpecificConfig(
            GATEWAY_SPECIFIC_CONF_SUBPORTAL_ID);

        // Unlike the page ID, only null counts as missing here; an empty string goes to ToInteger.
        if (IDStr == null) {
            throw new XPNotInRequestException("The SubPortal ID was not available to this portlet.  Check the Web Service administration settings for this portlet's web service.");
        } else {
            int ID = XPConvert.ToInteger(IDStr);
            return ID;
        }
    }

    public XPURL getReturnURI() throws XPNotGatewayedException, XPClassNotFoundException {
        return getGatewaySpecificConfigURL("PT-Return-URI");
    }

    public XPURL getHostPageURI() throws XPNotGatewayedException, XPClassNotFoundException {
        return getGatewaySpecificConfigURL("PT-Hostpage-URI");
    }

    public XPURL getStylesheetURI() throws XPNotGatewayedException, XPClassNotFoundException {
       return getGatewaySpecificConfigURL("PT-Stylesheet-URI");
    }

    public XPURL getImageServerURI() throws XPNotGatewayedException, XPClassNotFoundException {
        return getGatewaySpecificConfigURL("PT-Imageserver-URI");
    }

    public XPAggregationMode getAggregationMode()
        throws XPNotGatewayedException, XPProtocolNotSupportedException
    {
        protocolVersionCheck(1.2);
        // The mode comes from the CSP-Aggregation-Mode request header, not from the cached
        // settings.
        String aggregationModeHeader =
            XPSettingsManager.getFirstOfDouble(getHttpRequest().GetHeader(AGGREGATION_MODE_HEADER_NAME));
        return XPAggregationMode.parse (aggregationModeHeader);
    }

    private void protocolVersionCheck(double required) throws XPProtocolNotSupportedException {
        // The gateway check comes first, so an ungatewayed request reports XPNotGatewayedException
        // rather than a protocol-version error.
        if (!isGatewayed()) {
            XPNotGatewayedException e = new XPNotGatewayedException("Request not gatewayed.");
            logException(e, "protocolVersionCheck");
            throw e;
        } else if (!isCSPVersionAtLeast(required)) {
            XPProtocolNotSupportedException e =
                new XPProtocolNotSupportedException("This version of Portal does not support this feature.");
            logException(e, "protocolVersionCheck");
            throw e;
        }
    }

    /**
     * Returns the protocol version used to deliver this portlet request. NULL is
     * returned if this version of Portal does not send the protocol version information.
     * @return string The protocol version used to deliver this portlet request.
     * NULL is returned if this version of Portal does not send the protocol version information.
     * @throws XPNotGatewayedException Thrown if this portlet request is not from the Portal
     */

    public String getProtocolVersion()
        throws XPNotGatewayedException {
        try {
            return getSettingsManager().GetCSPVersion();
        } catch (XPNotGatewayedException notGatewayed) {
            logException(notGatewayed, "getProtocolVersion");
            throw notGatewayed;
        } catch (Exception e) {
            logException(e, "getProtocolVersion");
            XPException xpe = constructUnexpectedException(e, "getProtocolVersion");
            throw xpe;
        }
    }

    private boolean isCSPVersionAtLeast(double version) throws XPNotGatewayedException {
        // The version is read through the context's settings manager on every call; nothing is
        // cached.
        return parentContext.getSettingsManager().IsCSPVersionAtLeast(version);
    }

    private IXPRequest getHttpRequest() {
        return parentContext.getHttpRequest();
    }

    private IXPResponse getHttpResponse() {
      return parentContext.getHttpResponse();
    }

    private XPURL getGatewaySpecificConfigURL (String settingName)
        throws XPNotGatewayedException, XPClassNotFoundException {
        XPURL xpURL = null;

        try {
            String gatewaySpecificConfigURL = getSettingsManager().GetGatewaySpecificConfig(settingName);

            // An https URL without SSL support raises XPClassNotFoundException instead of
            // returning a URL.
            if (XPStringUtility.StartsWith(gatewaySpecificConfigURL, "https")
                && !XPDependencyChecker.SSLSupportAvailable()) {
                XPClassNotFoundException classNotFound =
                    new XPClassNotFoundException("No support for HTTPS URLs. Please make sure JSSE or a JRE at least 1.4 is present.");
                    logException(classNotFound, "getGatewaySpecificConfigURL");
                    throw classNotFound;
            }

            // A malformed value ends in the catch below, where it is logged. Callers therefore get
            // null for both a missing URL and a malformed one.
            xpURL = new XPURL(gatewaySpecificConfigURL);
        } catch (XPMalformedURLException e) { logException(e, "getGatewaySpecificConfigURL"); }

        return xpURL;
    }

    public boolean isGatewayed(){
        // There is no exception handling here. This is the gate the other methods test before
        // touching gateway data.
        return getSettingsManager().IsGatewayedRequest();
    }

    public boolean isInCommunity() throws XPNotGatewayedException  {
        try {
            return getSettingsManager().IsInCommunity();
        } catch (XPNotGatewayedException notGatewayed) {
            logException(notGatewayed, "isInCommunity");
            throw notGatewayed;
        } catch (Exception e) {
            logException(e, "isInCommunity");
            XPException xpe = constructUnexpectedException(e, "isInCommunity");
            throw xpe;
        }
    }

    /**
     * Caches copies of all the settings in a XPHashtable keyed by setting type
     */
   private void cacheSettings() {
        // Gadget settings
       IXPSettingsManager settingsManager = parentContext.getSettingsManager();
        settings = new XPHashtable();

        // Each collection is stored as its Clone() result, so lookups go to these tables and not
        // to the manager's own. If any of the manager's Get*Settings calls returns null, Clone()
        // throws NullPointerException and construction of the request fails.
        settings.PutElement (XPSettingType.Portlet, cloneXPHashtable(settingsManager.GetGadgetSettings()));

        // User Settings
        settings.PutElement (XPSettingType.User, cloneXPHashtable(settingsManager.GetUserSettings()));

        // Community gadget Settings
        settings.PutElement (XPSettingType.CommunityPortlet,
                             cloneXPHashtable(settingsManager.GetCommunityGadgetSettings()));

        // Community Settings
        settings.PutElement (XPSettingType.Community, cloneXPHashtable(settingsManager.GetCommunitySettings()));

        // Admin Settings
        settings.PutElement (XPSettingType.Admin, cloneXPHashtable(settingsManager.GetAdminSettings()));

        // User Info Settings
        settings.PutElement (XPSettingType.UserInfo, cloneXPHashtable(settingsManager.GetUserInfoSettings()));

        // Session Settings
        settings.PutElement (XPSettingType.Session, cloneXPHashtable(settingsManager.GetSessionSettings()));

        // QueryString settings
        settings.PutElement (XPSettingType.QueryString, cloneXPHashtable(settingsManager.GetQueryString()));
   }

   private XPHashtable cloneXPHashtable(XPHashtable map) {
       return(XPHashtable)map.Clone();
   }

    public String getBasicAuthUsername() throws XPNotInRequestException {
        IXPRequest xpRequest = getHttpRequest();

        // Only the presence of the Authorization header is checked. The user name comes from the
        // request's own parsing of it.
        String basicAuthHeader = xpRequest.GetHeader(BASIC_AUTH_NAME);

        if (null == basicAuthHeader) {
            XPNotInRequestException notInRequest =
                new XPNotInRequestException("Basic Auth was not configured to be sent to this portlet.  Check that the Remote Server or the Web Service have been configured to send Basic Auth information.");
                logException(notInRequest, "getBasicAuthUsername");
                throw notInRequest;
        } else {
            return xpRequest.GetBasicAuthUserName();
        }
    }

    public boolean hasBasicAuth() {
        IXPRequest xpRequest = getHttpRequest();

        String basicAuthHeader = xpRequest.GetHeader(BASIC_AUTH_NAME);

        // The presence of the Authorization header alone decides the result, with no check of its
        // form.
        return (basicAuthHeader != null);

    }

    public String getBasicAuthPassword() throws XPNotInRequestException {
          IXPRequest xpRequest = getHttpRequest();

          // The same presence check as getBasicAuthUsername. The password comes from the request's
          // own parsing of the header.
          String basicAuthHeader = xpRequest.GetHeader(BASIC_AUTH_NAME);

          if (null == basicAuthHeader) {
              XPNotInRequestException notInRequest =
                  new XPNotInRequestException("Basic Auth was not configured to be sent to this portlet.  Check that the Remote Server or the Web Service have been configured to send Basic Auth information.");
                  logException(notInRequest, "getBasicAuthPassword");
                  throw notInRequest;
          } else {
              return xpRequest.GetBasicAuthPassword();
          }
      }


    /**
     * This reads UserInfo "HostPageQueryString", so it carries getSettingValue's exceptions and
     * its null result for a missing value.
     */
    public String getHostPageURLQueryString() {return this.getSettingValue(XPSettingType.UserInfo,"HostPageQueryString");}


   /**
	* Describes the gateway configuration values and settings collections of this request.
	* Logging is disabled while the description is built.
	*/
   public String toString(){
        // Logging stays off while the probes below run, so their expected failures are not written
        // to the log. The finally block always switches it back on, whatever its state was before.
        disableLogging();
        try {
            XPStringBuilder stringBuilder = new XPStringBuilder();
            String message = "";

            boolean isGatewayed = isGatewayed();

            if (!isGatewayed) {
                stringBuilder.Append("Request not gatewayed.\n");
            } else {
                // Attempt to call every method of IXPPortletRequest. If a method throws an
                // exception, then create a string from the exception message and use that instead
                // of the return value. That way, no one of the property methods (ie getTimeZone)
                // can throw an exception that would stop the others' return values from being logged.

                stringBuilder.Append("Host Page URI: ");
                try {
                    // The getter is called twice, once for the null check and once for the text,
                    // so the config value is read twice.
                    message =
                        (getHostPageURI() == null)
                            ? "null"
                            : getHostPageURI().ToString();
                } catch (Exception e) {
                    message = e.getMessage();
                }
                stringBuilder.Append(message);
                stringBuilder.Append("\n");

                stringBuilder.Append("Image Server URI: ");
                try {
                    message =
                        (getImageServerURI() == null)
                            ? "null"
                            : getImageServerURI().ToString();
                } catch (Exception e) {
                    message = e.getMessage();
                }
                stringBuilder.Append(message);
                stringBuilder.Append("\n");

                stringBuilder.Append("Remote API Endpoint: ");
                try {
                    message =
                        (getRemoteAPIEndpoint() == null)
                            ? "null"
                            : getRemoteAPIEndpoint().ToString();
                } catch (Exception e) {
                    message = e.getMessage();
                }
                stringBuilder.Append(message);
                stringBuilder.Append("\n");

                stringBuilder.Append("Return URI: ");
                try {
                    message =
                        (getReturnURI() == null)
                            ? "null"
                            : getReturnURI().ToString();
                } catch (Exception e) {
                    message = e.getMessage();
                }
                stringBuilder.Append(message);
                stringBuilder.Append("\n");

                stringBuilder.Append("Style Sheet URI: ");
                try {
                    message =
                        (getStylesheetURI() == null)
                            ? "null"
                            : getStylesheetURI().ToString();
                } catch (Exception e) {
                    message = e.getMessage();
                }
                stringBuilder.Append(message);
                stringBuilder.Append("\n");

                try {
                    message = "" + getClassID();
                } catch (Exception e) {
                    message = e.getMessage();
                }
                stringBuilder.Append("Class ID : ");
                stringBuilder.Append(message);
                stringBuilder.Append("\n");

                try {
                    message = "" + getCommunityID();
                } catch (Exception e) {
                    message = e.getMessage();
                }
                stringBuilder.Append("Community ID : ");
                stringBuilder.Append(message);
                stringBuilder.Append("\n");

                try {
                    message = "" + getPageID();
                } catch (Exception e) {
                    message = e.getMessage();
                }
                stringBuilder.Append("Page ID : ");
                stringBuilder.Append(message);
                stringBuilder.Append("\n");

                try {
                    message = getPortalUUID();
                } catch (Exception e) {
                    message = e.getMessage();
                }
                stringBuilder.Append("Portal UUID : ");
                stringBuilder.Append(message);
                stringBuilder.Append("\n");

                try {
                    message = "" + getPortletID();
                } catch (Exception e) {
                    message = e.getMessage();
                }
                stringBuilder.Append("Portlet ID : ");
                stringBuilder.Append(message);
                stringBuilder.Append("\n");

                try {
                    message = getAggregationMode().toString();
                } catch (Exception e) {
                    message = e.getMessage();
                }
                stringBuilder.Append("Aggregation Mode : ");
                stringBuilder.Append(message);
                stringBuilder.Append("\n");

                try {
                    message = getLoginToken();
                } catch (Exception e) {
                    message = e.getMessage();
                }
                stringBuilder.Append("Login Token : ");
                stringBuilder.Append(message);
                stringBuilder.Append("\n");

                // getPortletMode is called twice and is not wrapped in a try block. An exception
                // here ends toString, and the finally block still re-enables logging.
                message =
                    (getPortletMode() == null)
                        ? "null"
                        : getPortletMode().toString();
                stringBuilder.Append("Portlet Mode : ");
                stringBuilder.Append(message);
                stringBuilder.Append("\n");

                // getProtocolVersion is likewise unguarded and called twice.
                message =
                    (getProtocolVersion() == null)
                        ? "null"
                        : getProtocolVersion();
                stringBuilder.Append("Protocol Version : ");
                stringBuilder.Append(message);
                stringBuilder.Append("\n");

                try {
                    message = getTimeZone().GetUnderlyingObject().toString();
                } catch (Exception e) {
                    message = e.getMessage();
                }
                stringBuilder.Append("Time Zone : ");
                stringBuilder.Append(message);
                stringBuilder.Append("\n");

                try {
                    message = getUserInterface().toString();
                } catch (Exception e) {
                    message = e.getMessage();
                }
                stringBuilder.Append("User Interface: ");
                stringBuilder.Append(message);
                stringBuilder.Append("\n");

                XPHashtable hash;
                // getSettingCollection is not guarded here. Only a null or empty table falls back
                // to the "No ... Settings." text.
                hash = getSettingCollection(XPSettingType.Admin);
                if (null != hash && !hash.IsEmpty()) {
                    message = printHashtable(hash);
                }
                else {
                    message = "No Admin Settings.";
                }

                stringBuilder.Append("Admin Settings: ");
                stringBuilder.Append(message);
                stringBuilder.Append("\n");

                hash = getSettingCollection(XPSettingType.Community);
                if (null != hash && !hash.IsEmpty()) {
                    message = printHashtable(hash);
                }
                else {
                    message = "No Community Settings.";
                }

                stringBuilder.Append("Community Settings: ");
                stringBuilder.Append(message);
                stringBuilder.Append("\n");

                hash = getSettingCollection(XPSettingType.CommunityPortlet);
                if (null != hash && !hash.IsEmpty()) {
                    message = printHashtable(hash);
                }
                else {
                    message = "No Community Portlet Settings.";
                }

                stringBuilder.Append("Community Portlet Settings: ");
                stringBuilder.Append(message);
                stringBuilder.Append("\n");

                hash = getSettingCollection(XPSettingType.Portlet);
                if (null != hash && !hash.IsEmpty()) {
                    message = printHashtable(hash);
                }
                else {
                    message = "No Portlet Settings.";
                }

                stringBuilder.Append("Portlet Settings: ");
                stringBuilder.Append(message);
                stringBuilder.Append("\n");

                hash = getSettingCollection(XPSettingType.User);
                if (null != hash && !hash.IsEmpty()) {
                    message = printHashtable(hash);
                }
                else {
                    message = "No User Settings.";
                }

                stringBuilder.Append("User Settings: ");
                stringBuilder.Append(message);
                stringBuilder.Append("\n");

                hash = getSettingCollection(XPSettingType.UserInfo);
                if (null != hash && !hash.IsEmpty()) {
                    message = printHashtable(hash);
                }
                else {
                    message = "No User Info Settings.";
                }

                stringBuilder.Append("User Info Settings: ");
                stringBuilder.Append(message);
                stringBuilder.Append("\n");
            }
            return stringBuilder.ToString();
        } finally
        {
            enableLogging();
        }
   }

    private String printHashtable(XPHashtable hash)
    {
        XPStringBuilder builder = new XPStringBuilder();

        // Each entry becomes "Name=<key>\nValue=<value>\n"; key a with value b gives
        // "Name=a\nValue=b\n".
        IXPDictionaryEnumerator enumerator = hash.GetEnumerator();
        while(enumerator.MoveNext())
        {
            IXPDictionaryEntry entry = enumerator.GetCurrentDictionaryEntry();
            builder.Append("Name=");
            builder.Append(entry.GetKey().toString());
            builder.Append("\nValue=");
            // A null key or value throws NullPointerException on toString.
            builder.Append(entry.GetValue().toString()+"\n");
        }

        return builder.ToString();
    }

    public IXPEnvironment getEnvironment() {
        // The settings manager doubles as the environment. A manager that does not implement
        // IXPEnvironment causes ClassCastException here.
        IXPEnvironment result = (IXPEnvironment)getSettingsManager();
        return result;
    }

    public com.bea.alui.proxy.xp.IXPPayload getPayload() {
        // The constructor never sets payLoad, so this returns null until setPayLoad is called.
        return payLoad;
    }

    public void setPayLoad(IXPPayload payLoad) {
        this.payLoad = payLoad;
    }

    public IXPProxyUser getUser() {
        // The context's user is cast to IXPProxyUser. A user of any other type causes
        // ClassCastException.
        return (IXPProxyUser)parentContext.getUser();
    }

    public String  getIdentifier() throws XPNotGatewayedException {
        // Make sure this is a gatewayed request
        String proxyIdent = null;
        try {
            IXPSettingsManager settingsManager = parentContext.getSettingsManager();
            // From protocol 1.4 the identifier comes from PT-Identifier. Older portals fall back
            // to the PT-Page-ID value.
            if (this.isCSPVersionAtLeast(1.4)) {
                proxyIdent =
                    settingsManager.GetGatewaySpecificConfig(PROXY_IDENTIFIER);
            } else {
                proxyIdent =
                    settingsManager.GetGatewaySpecificConfig(GATEWAY_SPECIFIC_CONF_PAGE_ID);
           }
        } catch (XPNotGatewayedException notGatewayed) {
            logException(notGatewayed, "getIdentifier");
            throw notGatewayed;
        }

        return proxyIdent;
    }

    public String  getInstanceIdentifier() throws XPNotGatewayedException {
        String instIdentifier = null;
        try {
            IXPSettingsManager settingsManager = parentContext.getSettingsManager();
            // This reads the same PT-Gadget-ID value that getPortletID parses, but returns it as
            // unparsed text.
            instIdentifier = settingsManager.GetGatewaySpecificConfig(GADGET_ID);
        } catch (XPNotGatewayedException notGatewayed) {
            logException(notGatewayed, "getInstanceIdentifier");
            throw notGatewayed;
        }
        return instIdentifier;
    }


    /**
     * Get a response setting value from within the response including all scopes.
     * The method checks the setting list OR applies the default scope list in order.
     * Each scope will be checked until a non-null setting is obtained.
     * If the setting is not available in the settings, NULL is returned.
     * @param name Name of the response setting
     * @return the setting value
     * @see XPSettingScope
    */
      public String getSetting(String name)
                    throws XPNotGatewayedException, XPProtocolNotSupportedException {

        String attrib = null;
        XPSettingType scopeName = null;

        //get identifier name
        String rName = this.getIdentifier();
        String fullName = null;

        // Without an identifier, a warning is logged and the lookup still goes ahead with a null
        // identifier.
        if (rName == null) {
            logSettingsWarning("getSettingValue({0}): Identifier is not defined.  Check proxy web service administration configuration for for the resource{1}.",
                                      name, rName);
        } else {
            fullName = new StringBuffer().append(rName).append(".").append(name).toString();
        }

        //check the setting list if there is a definition. OR, use static scope order
        XPSettingScope scopeObj = XPSettingList.searchSetting(rName, name);
        if (scopeObj != null) {
            XPArrayList scopeList = scopeObj.getScopeOrderList();

            //get the setting value, if null, check the next scope in the defined order...
            for (int i =0; attrib == null && i < scopeList.GetSize(); i++) {
                scopeName = (XPSettingType)scopeList.GetElement(i);
                attrib = this.getSettingValue(scopeName, name);
            }

            // The warning lists the whole scope order that was tried.
            if (attrib == null) {
                logSettingsWarning("getSettingValue({0}): No settings of type {1} in proxy request for Resource{2} Check proxy web service administration configuration.",
                                         name, scopeList.toString(), rName);

            }
        } else {
            attrib = getStaticSetting(name);
        }
        return attrib;
    }

    private String getStaticSetting(String name)
                    throws XPNotGatewayedException, XPProtocolNotSupportedException {
        // Session is tried first where the portal's protocol is 1.3 or later, since
        // getSettingValue demands 1.3 for Session; an older portal's lookup starts at UserInfo.
        // The Portlet and User scopes are never part of this default order.
        XPSettingType[] defaultScope = {XPSettingType.Session, XPSettingType.UserInfo,
                                          XPSettingType.Admin, XPSettingType.Community,
                                          XPSettingType.CommunityPortlet, XPSettingType.QueryString};

        String attrib = null;
        //get the setting value, if null, check the next scope
        for (int i =0; attrib == null && i < defaultScope.length; i++) {
            if (defaultScope[i] != XPSettingType.Session || isCSPVersionAtLeast(1.3))
                attrib = this.getSettingValue(defaultScope[i], name);
        }

        if (attrib == null) {
            logSettingsWarning("getSettingValue({0}): No settings of type {1} in proxy request.  Check proxy web service administration configuration.", name, java.util.Arrays.toString(defaultScope));
        }

        return attrib;
    }





}
