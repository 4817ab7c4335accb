package com.lansadex.remote.portlet.xp;

import com.bea.alui.proxy.xp.IXPEnvironment;
import com.bea.alui.proxy.xp.XPAggregationType;
import com.bea.alui.proxy.xp.XPEnvironmentType;
import com.lansadex.openfoundation.extension.XPDouble;
import com.lansadex.openfoundation.internationalization.XPLocale;
import com.lansadex.openfoundation.internationalization.XPTimeZone;
import com.lansadex.openfoundation.util.IXPEnumerator;
import com.lansadex.openfoundation.util.IXPList;
import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.openfoundation.util.XPConvert;
import com.lansadex.openfoundation.util.XPFormatException;
import com.lansadex.openfoundation.util.XPHashtable;
import com.lansadex.openfoundation.util.XPStringBuilder;
import com.lansadex.openfoundation.util.XPStringTokenizer;
import com.lansadex.openfoundation.web.IXPRequest;
import com.lansadex.openfoundation.web.IXPResponse;
import com.lansadex.openfoundation.web.XPCookie;
import com.lansadex.openfoundation.web.XPHttpUtility;
import com.lansadex.remote.util.xp.HttpHeaderCoder;

/**
 * Reads every CSP preference scope from the request headers, cookies and query string, and writes
 * changes back as response headers or cookies. Each scope keeps three tables: the current values
 * keyed by decoded name, a map from each decoded name to every raw wire spelling seen for it, and
 * a list of wire names still to be reported as removed.
 */
public class XPSettingsManager implements IXPSettingsManager, IXPEnvironment
{
    private static final String CSP_Global_Gadget_Pref = "CSP-Global-Gadget-Pref";

    private static final String CSP_Set_Global_Gadget_Pref = "CSP-Set-Global-Gadget-Pref";

    private static final String CSP_Gadget_Realm_Pref = "CSP-Gadget-Realm-Pref";

    private static final String CSP_Set_Gadget_Realm_Pref = "CSP-Set-Gadget-Realm-Pref";

    private static final String CSP_User_Pref = "CSP-User-Pref";

    private static final String CSP_Set_User_Pref = "CSP-Set-User-Pref";

    private static final String CSP_Realm_Pref = "CSP-Realm-Pref";

    private static final String CSP_Set_Realm_Pref = "CSP-Set-Realm-Pref";

    private static final String CSP_Gadget_Realm_User_Pref = "CSP-Gadget-Realm-User-Pref";

    private static final String CSP_Set_Gadget_Realm_User_Pref = "CSP-Set-Gadget-Realm-User-Pref";

    private static final String CSP_GET_SESSION_PREF = "CSP-Session-Pref";

    private static final String CSP_SET_SESSION_PREF = "CSP-Set-Session-Pref";

    private static final String CSP_User_Info = "CSP-User-Info";
    
    private static final String CSP_Protocol_Version = "CSP-Protocol-Version";

    private static final String CSP_Aggregation_Mode = "CSP-Aggregation-Mode";

    private static final String CSP_Gateway_Type = "CSP-Gateway-Type";

    private static final String CSP_Can_Set = "CSP-Can-Set";

    private static final String CSP_Gateway_Specific_Config = "CSP-Gateway-Specific-Config";

    private static final String CSP_Display_Mode = "CSP-Display-Mode";

    private XPHashtable adminSettings = new XPHashtable();

    private XPHashtable communityGadgetSettings = new XPHashtable();

    private XPHashtable gadgetSettings = new XPHashtable();

    private XPHashtable userInfoSettings = new XPHashtable();

    private XPHashtable userSettings = new XPHashtable();

    private XPHashtable communitySettings = new XPHashtable();

    private XPHashtable gatewaySpecificConfig = new XPHashtable();

    private XPHashtable permissionSettings = new XPHashtable();

    private XPHashtable queryString = new XPHashtable();

    private XPHashtable mapQueryString = new XPHashtable();

    /**
     * Created on first set. It gathers every value set for this scope during the request, across
     * calls.
     */
    private XPHashtable newAdminProperties = null;

    private XPHashtable newCommunityGadgetProperties = null;

    private XPHashtable newGadgetProperties = null;

    private XPHashtable newUserProperties = null;

    private XPHashtable newCommunityProperties = null;

    private IXPRequest request;

    private IXPResponse response;

    /**
     * Null or empty means cookies are written without a path.
     */
    private String cookiePath = null;

    /**
     * Maps each decoded admin name to every raw wire spelling seen for it in headers or cookies.
     */
    private XPHashtable mapAdminTable = new XPHashtable();

    private XPHashtable mapCommunityGadgetTable = new XPHashtable();

    private XPHashtable mapGadgetTable = new XPHashtable();

    private XPHashtable mapUserTable = new XPHashtable();

    private XPHashtable mapCommunityTable = new XPHashtable();

    /**
     * Wire names to be reported back as removed. This list only grows during the request.
     */
    private XPArrayList oldAdminNamesList = new XPArrayList();

    private XPArrayList oldCommunityGadgetNamesList = new XPArrayList();

    private XPArrayList oldGadgetNamesList = new XPArrayList();

    private XPArrayList oldUserNamesList = new XPArrayList();

    private XPArrayList oldCommunityNamesList = new XPArrayList();

    private XPHashtable newSessionProperties;

    private XPHashtable sessionSettings = new XPHashtable();

    private XPArrayList oldSessionNamesList = new XPArrayList();

    private XPHashtable mapSessionTable = new XPHashtable();

    XPSettingsManager(IXPRequest request, IXPResponse response)
    {
        this.request = request;
        this.response = response;

        // The version is read only for gatewayed requests, because GetCSPVersion throws
        // XPNotGatewayedException otherwise. Non-gatewayed requests therefore always use cookie
        // mode for admin and community gadget settings.
        if (IsGatewayedRequest())
            isCSP1_1 = IsCSPVersionAtLeast(1.1);

        ReadQueryString();
        // The query string is read before the headers, and ReadHeaders in turn relies on its own
        // internal order. See ReadHeaders.
        ReadHeaders();
    }

    /**
     * Returns the part before the first comma, or the whole input if there is none. For example
     * "24,11" gives "24", and null gives null.
     */
    public static String getFirstOfDouble(String input)
    {
        if (null == input)
        {
            return null;
        }
        int commaPos = input.indexOf(',');
        if (commaPos > -1)
        {
            return input.substring(0, commaPos);
        } else
        {
            return input;
        }
    }

    /**
     * Although declared after the constructor, this initialiser runs before the constructor body,
     * so the value set there is kept.
     */
    private boolean isCSP1_1 = false;


    /**
     * Sets CSP settings.
     *
     * @param properties the hashtable that contains the new settings
     */
    private void SetHeaderSettings(XPHashtable properties,
            XPHashtable newProperties, XPHashtable currentSettings,
            XPHashtable mapTable, XPArrayList oldNamesList, String cspPrefName)
    {
        IXPEnumerator keys = properties.GetKeys();
        while (keys.MoveNext())
        {
            String name = (String) keys.GetCurrent();
            String value = (String) properties.GetElement(name);

            newProperties.PutElement(name, value);
            if (value.equals(""))
                currentSettings.RemoveElement(name);
            else
                currentSettings.PutElement(name, value);

            XPArrayList mapArrayList = (XPArrayList) mapTable.GetElement(name);
            if (mapArrayList != null)
            {
                String headerName = HttpHeaderCoder.HeaderEncode(name);
                //
                // update the old names list so that all names ever
                // used for this setting will be sent back as removed
                //
                for (int index = 0; index < mapArrayList.GetSize(); index++)
                {
                    String mapName = (String) mapArrayList.GetElement(index);
                    if (!oldNamesList.Contains(mapName))
                        if (!mapName.equals(headerName))
                            oldNamesList.Add(mapName);
                }
            }
        }
        // Each call adds its own response header, so several calls within one request give several
        // headers of the same name.
        BuildSettingsHeader(properties, currentSettings, cspPrefName,
                oldNamesList);
    }

    /**
     * Sets CSP settings.
     *
     * @param properties the hashtable that contains the new settings
     */
    private void SetCookieBasedSettings(XPHashtable properties,
            XPHashtable newProperties, XPHashtable currentSettings,
            XPHashtable mapTable, XPArrayList oldNamesList, String cspPrefName)
    {
        XPStringBuilder sbHeader = new XPStringBuilder(100);
        IXPEnumerator e = properties.GetKeys();
        // loop through each new settting - set cookies with new values
        // and keep track of all names used in sbHeader
        while (e.MoveNext())
        {
            String name = (String) e.GetCurrent();
            String value = (String) properties.GetElement(name);
            String headerName = HttpHeaderCoder.HeaderEncode(name);

            newProperties.PutElement(name, value);
            if (value.equals(""))
            {
                currentSettings.RemoveElement(name);
                ClearCookie(headerName);
            } else
            {
                currentSettings.PutElement(name, value);

                String encodedValue = HttpHeaderCoder.HeaderEncode(value);

                SetCookie(headerName, encodedValue);
            }

            XPArrayList mapArrayList = (XPArrayList) mapTable.GetElement(name);
            if (mapArrayList != null)
            {
                //
                // update the old names list so that all names ever
                // used for this setting will be sent back as removed
                //
                for (int index = 0; index < mapArrayList.GetSize(); index++)
                {
                    String mapName = (String) mapArrayList.GetElement(index);
                    // The Contains check means a given old cookie is cleared and listed at most
                    // once per request, even across several calls.
                    if (!oldNamesList.Contains(mapName))
                    {
                        // don't delete the cookie that has just been set
                        if (!mapName.equals(headerName))
                        {
                            ClearCookie(mapName);
                            oldNamesList.Add(mapName);
                            AddToHeaderList(sbHeader, mapName);
                        }
                    }
                }
            }

            AddToHeaderList(sbHeader, headerName);
        }

        // Nothing is sent when the batch was empty, so the header never carries an empty list.
        if ((sbHeader.GetLength() > 0) && (cspPrefName != null)
                && !cspPrefName.equals(""))
        {
            response.AddHeader(cspPrefName, sbHeader.Substring(0));
        }
    }

    /**
     * Sets the value for the specified admin setting.
     * Changes take effect immediately and are communicated back
     * to the container via a response header for header-based
     * CSP requests, or via cookies otherwise.
     * An empty value removes the setting.
     *
     * @param name the name of the setting
     * @param value the value of the setting
     */
    public void SetAdminSetting(String name, String value)
    {
        XPHashtable map = new XPHashtable();
        map.PutElement(name, value);
        AddAdminSettings(map);
    }

    /**
     * Sets CSP admin settings.
     *
     * @param properties the hashtable that contains the new settings
     */
    public void AddAdminSettings(XPHashtable properties)
    {
        if (newAdminProperties == null)
            newAdminProperties = new XPHashtable();

        if (isCSP1_1)
            SetHeaderSettings(properties, newAdminProperties, adminSettings,
                    mapAdminTable, oldAdminNamesList,
                    CSP_Set_Global_Gadget_Pref);
        else
            SetCookieBasedSettings(properties, newAdminProperties,
                    adminSettings, mapAdminTable, oldAdminNamesList,
                    CSP_Global_Gadget_Pref);
    }

    /**
     * Sets the value for the specified community gadget setting.
     * Changes take effect immediately and are communicated
     * back to the container via a response header for header-based
     * CSP requests, or via cookies otherwise.
     * An empty value removes the setting.
     *
     * @param name the name of the setting
     * @param value the value of the setting
     */
    public void SetCommunityGadgetSetting(String name, String value)
    {
        XPHashtable map = new XPHashtable();
        map.PutElement(name, value);
        AddCommunityGadgetSettings(map);
    }

    /**
     * Sets CSP community gadget settings.
     *
     * @param properties the hashtable that contains the new settings
     */
    public void AddCommunityGadgetSettings(XPHashtable properties)
    {
        if (newCommunityGadgetProperties == null)
            newCommunityGadgetProperties = new XPHashtable();

        if (isCSP1_1)
            SetHeaderSettings(properties, newCommunityGadgetProperties,
                    communityGadgetSettings, mapCommunityGadgetTable,
                    oldCommunityGadgetNamesList, CSP_Set_Gadget_Realm_Pref);
        else
            SetCookieBasedSettings(properties, newCommunityGadgetProperties,
                    communityGadgetSettings, mapCommunityGadgetTable,
                    oldCommunityGadgetNamesList, CSP_Gadget_Realm_Pref);
    }

    /**
     * Sets the value for the specified community setting.
     * Changes take effect immediately and are communicated
     * back to the container via a response header.
     * An empty value removes the setting.
     *
     * @param name the name of the setting
     * @param value the value of the setting
     */
    public void SetCommunitySetting(String name, String value)
    {
        XPHashtable map = new XPHashtable();
        map.PutElement(name, value);
        AddCommunitySettings(map);
    }

    /**
     * Sets the CSP community settings.
     *
     * @param properties the hashtable that contains the new settings
     */
    public void AddCommunitySettings(XPHashtable properties)
    {
        if (newCommunityProperties == null)
            newCommunityProperties = new XPHashtable();

        SetHeaderSettings(properties, newCommunityProperties,
                communitySettings, mapCommunityTable, oldCommunityNamesList,
                CSP_Set_Realm_Pref);
    }

    /**
     * Sets the value for the specified gadget setting.
     * Changes take effect immediately and are communicated back
     * to the container via a response header if this is a header-based
     * CSP request.  This method can also be used in a cookie-based CSP
     * environment and changes take effect immediately.
     * An empty value removes the setting.
     *
     * @param name the name of the setting
     * @param value the value of the setting
     */
    public void SetGadgetSetting(String name, String value)
    {
        XPHashtable map = new XPHashtable();
        map.PutElement(name, value);
        AddGadgetSettings(map);
    }

    /**
     * Sets CSP gadget settings.
     *
     * @param properties the hashtable that contains the new settings
     */
    public void AddGadgetSettings(XPHashtable properties)
    {
        if (newGadgetProperties == null)
            newGadgetProperties = new XPHashtable();

        if (isCSP1_1)
            SetHeaderSettings(properties, newGadgetProperties, gadgetSettings,
                    mapGadgetTable, oldGadgetNamesList,
                    CSP_Set_Gadget_Realm_User_Pref);
        else
            SetCookieBasedSettings(properties, newGadgetProperties,
                    gadgetSettings, mapGadgetTable, oldGadgetNamesList, "");
    }

    /**
     * Sets the value for the specified user setting.
     * Changes take effect immediately and are communicated back
     * to the container via a response header.
     * An empty value removes the setting.
     *
     * @param name the name of the setting
     * @param value the value of the setting
     */
    public void SetUserSetting(String name, String value)
    {
        XPHashtable map = new XPHashtable();
        map.PutElement(name, value);
        AddUserSettings(map);
    }

    /**
     * Sets the value for the specified session setting.
     * Changes take effect immediately and are communicated back
     * to the container via a response header.
     * Requires CSP 1.3 protocol.
     * An empty value removes the setting.
     *
     * @param name the name of the setting
     * @param value the value of the setting
     *
     * @throws XPProtocolNotSupportedException
     *            thrown if CSP does not support session settings
     */
    public void SetSessionSetting(String name, String value)
    {
        XPHashtable map = new XPHashtable();
        map.PutElement(name, value);
        AddSessionSettings(map);
    }

    /**
     * Sets CSP session settings.
     *
     * @param properties the hashtable that contains the new settings
     *
     * @throws XPProtocolNotSupportedException
     *            thrown if CSP does not support session settings
     * @throws XPNotGatewayedException
     *            Thrown if method called from non gatewayed request.
     */
    public void AddSessionSettings(XPHashtable properties)
    {
        // IsCSPVersionAtLeast also throws XPNotGatewayedException for non-gatewayed requests, so
        // session settings need both a gateway and version 1.3.
        if (!(IsCSPVersionAtLeast(1.3)))
            throw new XPProtocolNotSupportedException(
                    "Session settings require CSP 1.3");

        if (newSessionProperties == null)
            newSessionProperties = new XPHashtable();

        SetHeaderSettings(properties, newSessionProperties, sessionSettings,
                mapSessionTable, oldSessionNamesList, CSP_SET_SESSION_PREF);
    }

    /**
     * Sets CSP user settings.
     *
     * @param properties the hashtable that contains the new settings
     */
    public void AddUserSettings(XPHashtable properties)
    {
        if (newUserProperties == null)
            newUserProperties = new XPHashtable();

        SetHeaderSettings(properties, newUserProperties, userSettings,
                mapUserTable, oldUserNamesList, CSP_Set_User_Pref);
    }

    /**
     * Returns whether the current scope of a setting type can be set.
     *
     * @param settingType the type of scope: "PORTLET", "USER", "ADMIN",
     *          "COMMUNITY", "COMMUNITYPORTLET" or "SESSION"
     *
     * @return whether the current scope can be set
     *
     * @throws XPNotGatewayedException
     *            Thrown if method called from non gatewayed request.
     */
    public boolean CanSet(String settingType) throws XPNotGatewayedException
    {
        if (!IsGatewayedRequest())
        {
            throw new XPNotGatewayedException("Request not gatewayed.");
        }
        String settingScope = ""; //$NON-NLS-1$

        if (settingType.equalsIgnoreCase("SESSION"))
        {
            return true;
        }

        if (settingType.equalsIgnoreCase("PORTLET"))
        {
            settingScope = "Gadget-User";
        } else if (settingType.equalsIgnoreCase("USER"))
        {
            settingScope = "User";
        } else if (settingType.equalsIgnoreCase("ADMIN"))
        {
            settingScope = "Global-Gadget";
        } else if (settingType.equalsIgnoreCase("COMMUNITY"))
        {
            settingScope = "Realm";
        } else if (settingType
                .equalsIgnoreCase("COMMUNITYPORTLET"))
        {
            settingScope = "Gadget-Realm";
        }

        // The other types are answered only by the presence of their scope key in the CSP-Can-Set
        // header. The value given for that key is not looked at.
        return permissionSettings.ContainsKey(settingScope);
    }

    /**
     * Gets the global gadget value for the specified setting.
     *
     * @param name the name of the setting
     * @return the value of the setting
     */
    public String GetAdminSetting(String name)
    {
        return (String) adminSettings.GetElement(name);
    }

    /**
     * Gets all the global gadget settings.
     *
     * @return the name/value pairs of settings given for the
     *      global gadget scope
     */
    public XPHashtable GetAdminSettings()
    {
        return adminSettings;
    }

    /**
     * Gets the session settings.
     *
     * @return the name/value pairs of settings given for the
     *            session
     */
    public XPHashtable GetSessionSettings()
    {
        return sessionSettings;
    }

    /**
     * Gets the community gadget setting.
     *
     * @param name the name of the setting
     * @return the value of the setting
     */
    public String GetCommunityGadgetSetting(String name)
    {
        return (String) communityGadgetSettings.GetElement(name);
    }

    /**
     * Gets all the settings given for the community gadget scope.
     *
     * @return the name/value pairs of settings for the
     *      community gadget scope
     */
    public XPHashtable GetCommunityGadgetSettings()
    {
        return communityGadgetSettings;
    }

    /**
     * Gets the community setting.
     *
     * @param name the name of the setting
     * @return the value of the setting
     */
    public String GetCommunitySetting(String name)
    {
        return (String) communitySettings.GetElement(name);
    }

    /**
     * Gets the community settings.
     *
     * @return the name/value pairs of settings for the
     *      community scope
     */
    public XPHashtable GetCommunitySettings()
    {
        return communitySettings;
    }

    /**
     * Gets the CSP version, "1.0" if the request has no version header.
     *
     * @return the version of the CSP protocol
     * @throws XPNotGatewayedException
     *            Thrown if method called from non gatewayed request.
     */
    public String GetCSPVersion() throws XPNotGatewayedException
    {
        if (!IsGatewayedRequest())
        {
            throw new XPNotGatewayedException("Request not gatewayed.");
        }
        String headerValue = request.GetHeader(CSP_Protocol_Version);
        String version = (headerValue != null) ? headerValue.trim() : "1.0";
        return version;
    }

    /**
     * Gets the display mode of the gadget from the PT-Content-Mode
     * gateway-specific setting.
     *
     * @return the display mode of this request or -1 if not applicable
     * @throws XPNotGatewayedException
     *            Thrown if method called from non gatewayed request.
     */
    public int GetGadgetMode() throws XPNotGatewayedException
    {
        if (!IsGatewayedRequest()) // validate request is gatewayed
        {
            throw new XPNotGatewayedException("Request not gatewayed.");
        }
        String unparsedGadgetMode = (String) gatewaySpecificConfig
                .GetElement("PT-Content-Mode");
        if (null == unparsedGadgetMode) // return -1 if the header is null
        {
            return -1;
        }
        try
        {
            unparsedGadgetMode = getFirstOfDouble(unparsedGadgetMode);
            // if input is of the form 24,11 then only
            // use the first number

            // parse the header into an int
            int gadgetMode = XPConvert.ToInteger(unparsedGadgetMode);
            return gadgetMode;
        } catch (XPFormatException e)
        // if there is an error during parsing
        {
            return -1; // return -1
        }
    }

    /**
     * Gets the gadget setting.
     *
     * @param name the name of the setting
     * @return the value of the setting
     */
    public String GetGadgetSetting(String name)
    {
        return (String) gadgetSettings.GetElement(name);
    }

    /**
     * Gets the session setting.
     *
     * @param name the name of the setting
     * @return the value of the setting
     */
    public String GetSessionSetting(String name)
    {
        return (String) sessionSettings.GetElement(name);
    }

    /**
     * Gets the gadget settings.
     *
     * @return the name/value pairs of settings for the
     *      gadget scope
     */
    public XPHashtable GetGadgetSettings()
    {
        return gadgetSettings;
    }

    /**
     * Gets the gateway-specific settings for the specified key.
     *
     * @param name the keyname of the gateway-specific setting
     * @return the value of the gateway-specific setting
     * @throws XPNotGatewayedException
     *			 Thrown if method called from non gatewayed request.
     */
    public String GetGatewaySpecificConfig(String name) throws XPNotGatewayedException
    {
        if (!IsGatewayedRequest())
        {
            throw new XPNotGatewayedException("Request not gatewayed.");
        }
        return (String) gatewaySpecificConfig.GetElement(name);
    }

    /**
     * Gets the gateway-specific settings as a hashtable.
     *
     * @return the gateway-specific settings as a hashtable.
     * @throws XPNotGatewayedException
     *			 Thrown if method called from non gatewayed request.
     */
    public XPHashtable GetGatewaySpecificConfig() throws XPNotGatewayedException
    {
        if (!IsGatewayedRequest())
        {
            throw new XPNotGatewayedException("Request not gatewayed.");
        }
        return gatewaySpecificConfig;
    }

    /**
     * Gets the gateway type.
     *
     * @return the gateway type
     */
    public String GetGatewayType()
    {
        return request.GetHeader(CSP_Gateway_Type);
    }

    /**
     * Gets the user's locale.
     *
     * @return the user's locale or the default locale
     *		if no usable Accept-Language header found
     */
    public XPLocale GetRequestLocale()
    {
        XPLocale locale = XPLocale.GetDefault();
        String header = request.GetHeader("Accept-Language");
        if (header != null && header.length() > 4)
        {
            // pull language and country out of header's value
            String language = header.substring(0, 2);
            String country = header.substring(3, 5);

            // create a new locale
            locale = new XPLocale(language, country);
        }

        return locale;
    }

    /**
     * Gets the time zone given by the PT-Time-Zone gateway-specific setting.
     * <p>
     * A numeric value is mapped to a Java time zone name; any other
     * value is used as a time zone name directly.  If the setting is
     * missing, empty or an unknown ID, the current time zone is returned.
     *
     * @return The time zone
     * @throws XPNotGatewayedException
     *			 Thrown if method trying to get GatewaySpecificConfig and not gatewayed.
     *
     */
    public XPTimeZone GetTimeZone() throws XPNotGatewayedException
    {
        String timeZoneName = GetGatewaySpecificConfig("PT-Time-Zone");

        if (timeZoneName != null && !timeZoneName.equals(""))
        {
            try
            {
                int timeZoneID = XPConvert.ToInteger(timeZoneName);
                timeZoneName = timeZoneIDtoName(timeZoneID);
                if (timeZoneName == null)
                	return XPTimeZone.GetCurrentTimeZone();
            }
            // if the string is a timezone name
            catch(XPFormatException fe)
            {
            	// not numeric: use the value as the time zone name
            }

            // otherwise get the time zone by name
            return XPTimeZone.GetTimeZone(timeZoneName);
        }

        return XPTimeZone.GetCurrentTimeZone();
    }

    /**
    * converts timeZoneID to JAVA
    * time zone name
    * @param timeZoneID time zone id
    * @return String JAVA time zone name or NULL
    *
    */
    private String timeZoneIDtoName(int timeZoneID)
    {
    	String timeZoneName = null;

		switch (timeZoneID)
        {
			case 0:
				timeZoneName = "Pacific/Apia";
				break;
			case 1:
				timeZoneName = "Pacific/Apia";
				break;
			case 2:
				timeZoneName = "Pacific/Honolulu";
				break;
			case 3:
				timeZoneName = "America/Anchorage";
				break;
			case 4:
				timeZoneName = "America/Los_Angeles";
				break;
			case 5:
				timeZoneName = "America/Denver";
				break;
			case 6:
				timeZoneName = "America/Phoenix";
				break;
			case 7:
				timeZoneName = "America/Regina";
				break;
			case 8:
				timeZoneName = "America/Guatemala";
				break;
			case 9:
				timeZoneName = "America/Chicago";
				break;
			case 10:
				timeZoneName = "America/Mexico_City";
				break;
			case 11:
				timeZoneName = "America/New_York";
				break;
			case 12:
				timeZoneName = "America/Lima";
				break;
			case 13:
				timeZoneName = "America/Indianapolis";
				break;
			case 14:
				timeZoneName = "America/Halifax";
				break;
			case 15:
				timeZoneName = "America/Santiago";
				break;
			case 16:
				timeZoneName = "America/Caracas";
				break;
			case 17:
				timeZoneName = "America/St_Johns";
				break;
			case 18:
				timeZoneName = "America/Sao_Paulo";
				break;
			case 19:
				timeZoneName = "America/Godthab";
				break;
			case 20:
				timeZoneName = "America/Buenos_Aires";
				break;
			case 21:
				timeZoneName = "Atlantic/South_Georgia";
				break;
			case 22:
				timeZoneName = "Atlantic/Azores";
				break;
			case 23:
				timeZoneName = "Atlantic/Cape_Verde";
				break;
			case 24:
				timeZoneName = "Europe/London";
				break;
			case 25:
				timeZoneName = "Europe/Casablanca";
				break;
			case 26:
				timeZoneName = "Europe/Belgrade";
				break;
			case 27:
				timeZoneName = "Europe/Warsaw";
				break;
			case 28:
				timeZoneName = "Europe/Paris";
				break;
			case 29:
				timeZoneName = "Africa/Algiers";
				break;
			case 30:
				timeZoneName = "Europe/Berlin";
				break;
			case 31:
				timeZoneName = "Europe/Bucharest";
				break;
			case 32:
				timeZoneName = "Africa/Cairo";
				break;
			case 33:
				timeZoneName = "Europe/Helsinki";
				break;
			case 34:
				timeZoneName = "Europe/Minsk";
				break;
			case 35:
				timeZoneName = "Asia/Jerusalem";
				break;
			case 36:
				timeZoneName = "Africa/Harare";
				break;
			case 37:
				timeZoneName = "Asia/Kuwait";
				break;
			case 38:
				timeZoneName = "Asia/Baghdad";
				break;
			case 39:
				timeZoneName = "Africa/Nairobi";
				break;
			case 40:
				timeZoneName = "Europe/Moscow";
				break;
			case 41:
				timeZoneName = "Asia/Tehran";
				break;
			case 42:
				timeZoneName = "Asia/Muscat";
				break;
			case 43:
				timeZoneName = "Asia/Tbilisi";
				break;
			case 44:
				timeZoneName = "Asia/Kabul";
				break;
			case 45:
				timeZoneName = "Asia/Yekaterinburg";
				break;
			case 46:
				timeZoneName = "Asia/Karachi";
				break;
			case 47:
				timeZoneName = "Asia/Calcutta";
				break;
			case 48:
				timeZoneName = "Asia/Katmandu";
				break;
			case 49:
				timeZoneName = "Asia/Dhaka";
				break;
			case 50:
				timeZoneName = "Asia/Almaty";
				break;
			case 51:
				timeZoneName = "Indian/Cocos";
				break;
			case 52:
				timeZoneName = "Asia/Rangoon";
				break;
			case 53:
				timeZoneName = "Asia/Krasnoyarsk";
				break;
			case 54:
				timeZoneName = "Asia/Bangkok";
				break;
			case 55:
				timeZoneName = "Asia/Hong_Kong";
				break;
			case 56:
				timeZoneName = "Asia/Irkutsk";
				break;
			case 57:
				timeZoneName = "Asia/Singapore";
				break;
			case 58:
				timeZoneName = "Asia/Taipei";
				break;
			case 59:
				timeZoneName = "Australia/Perth";
				break;
			case 60:
				timeZoneName = "Asia/Seoul";
				break;
			case 61:
				timeZoneName = "Asia/Tokyo";
				break;
			case 62:
				timeZoneName = "Asia/Yakutsk";
				break;
			case 63:
				timeZoneName = "Australia/Darwin";
				break;
			case 64:
				timeZoneName = "Australia/Adelaide";
				break;
			case 65:
				timeZoneName = "Australia/Sydney";
				break;
			case 66:
				timeZoneName = "Australia/Brisbane";
				break;
			case 67:
				timeZoneName = "Australia/Hobart";
				break;
			case 68:
				timeZoneName = "Asia/Vladivostok";
				break;
			case 69:
				timeZoneName = "Pacific/Guam";
				break;
			case 70:
				timeZoneName = "Asia/Magadan";
				break;
			case 71:
				timeZoneName = "Pacific/Fiji";
				break;
			case 72:
				timeZoneName = "Pacific/Auckland";
				break;
			case 73:
				timeZoneName = "Pacific/Tongatapu";
				break;
			default:
				;
        }

    	return timeZoneName;
    }

    /**
     * Gets the user information setting.
     *
     * @param name the name of the setting
     * @return the value of the setting
     */
    public String GetUserInfoSetting(String name)
    {
        return (String) userInfoSettings.GetElement(name);
    }

    /**
     * Gets the settings given for the user information scope.
     *
     * @return the name/value pairs of settings for the
     *      user information scope
     */
    public XPHashtable GetUserInfoSettings()
    {
        return userInfoSettings;
    }

    /**
     * Gets the user interface type, or an empty string if none given.
     */
    public String GetUserInterface()
    {
        String type = (String) gatewaySpecificConfig.GetElement("PT-UI-Type");
        return (type == null) ? "" : type;
    }

    /**
     * Gets the user setting.
     *
     * @param name the name of the setting
     * @return the value of the setting
     */
    public String GetUserSetting(String name)
    {
        return (String) userSettings.GetElement(name);
    }

    /**
     * Gets the user settings.
     *
     * @return the user settings
     */
    public XPHashtable GetUserSettings()
    {
        return userSettings;
    }

    /**
     * Returns a boolean indicating whether the request was from a
     * CSP gateway.
     *
     * @return whether the request is gatewayed
     */
    public boolean IsGatewayedRequest()
    {
        String header = request.GetHeader(CSP_Gateway_Type);
        return (header != null);
    }

    /**
     * Returns a boolean indicating whether the request is within a community,
     * based on the PT-Community-ID gateway-specific setting.
     * Returns false if the setting is missing or zero.
     *
     * @return whether the request is within a community
     */
    public boolean IsInCommunity() throws XPNotGatewayedException
    {
        String unparsedCommunityID = GetGatewaySpecificConfig("PT-Community-ID");
        if (unparsedCommunityID == null)
            return false;
        int communityID = XPConvert.ToInteger(unparsedCommunityID);
        return communityID != 0; // 0 means no community
    }

    /**
     * Returns a boolean indicating whether the CSP version is at least
     * the version shown in the passed parameter.
     * For example 1.0 will return true for CSP versions 1 and 1.1
     * but false for CSP version 0.9.
     *
     * @param version the version
     * @return whether the CSP version is at least the passed version
     * @throws XPNotGatewayedException
     *           Thrown if trying to get CSPVersion for non gatewayed request.
     */
    public boolean IsCSPVersionAtLeast(double version) throws XPNotGatewayedException
    {
        String unparsedCurrentVersion = GetCSPVersion();

        unparsedCurrentVersion = getFirstOfDouble(unparsedCurrentVersion);

        double currentVersion = XPDouble.ParseDouble(unparsedCurrentVersion,
                new XPLocale("en-us"));

        return (currentVersion >= version);
    }

    /**
     * Removes the specified global gadget setting.
     * Changes take effect immediately and are communicated back
     * to the container via a response header for header-based
     * CSP requests, or via cookies otherwise.
     *
     * @param name the name of the setting
     */
    public void RemoveAdminSetting(String name)
    {
        // An empty value is how removal is expressed throughout this class.
        XPHashtable emptyProperties = new XPHashtable();
        emptyProperties.PutElement(name, "");

        AddAdminSettings(emptyProperties);
    }

    /**
     * Removes the specified community gadget setting.
     * Changes take effect immediately and are communicated back
     * to the container via a response header for header-based
     * CSP requests, or via cookies otherwise.
     *
     * @param name the name of the setting
     */
    public void RemoveCommunityGadgetSetting(String name)
    {
        XPHashtable emptyProperties = new XPHashtable();
        emptyProperties.PutElement(name, "");

        AddCommunityGadgetSettings(emptyProperties);
    }

    /**
     * Removes the specified community setting.
     * Changes take effect immediately and are communicated back
     * to the container via a response header.
     *
     * @param name the name of the setting
     */
    public void RemoveCommunitySetting(String name)
    {
        XPHashtable emptyProperties = new XPHashtable();
        emptyProperties.PutElement(name, "");

        AddCommunitySettings(emptyProperties);
    }

    /**
     * Removes the specified gadget setting.
     * Changes take effect immediately and are communicated back
     * to the container via a response header if this is a header-based
     * CSP request.  This method can also be used in a cookie-based CSP
     * environment and changes take effect immediately.
     *
     * @param name the name of the setting
     */
    public void RemoveGadgetSetting(String name)
    {
        XPHashtable map = new XPHashtable();
        map.PutElement(name, ""); //$NON-NLS-1$

        AddGadgetSettings(map);
    }

    /**
     * Removes the value for the specified session setting.
     * Changes take effect immediately and are communicated back
     * to the container via a response header.
     * Requires CSP 1.3 protocol.
     *
     * @param name the name of the setting
     *
     * @throws XPProtocolNotSupportedException
     *            thrown if CSP does not support session settings
     */
    public void RemoveSessionSetting(String name)
    {
        // The same check runs again inside AddSessionSettings. It is done here as well so that the
        // exception comes before any table is built.
        if (!(IsCSPVersionAtLeast(1.3)))
            throw new XPProtocolNotSupportedException(
                    "Session settings require CSP 1.3");

        XPHashtable map = new XPHashtable();
        map.PutElement(name, ""); //$NON-NLS-1$

        AddSessionSettings(map);
    }

    /**
     * Removes the specified user setting.
     * Changes take effect immediately and are communicated back
     * to the container via a response header.
     *
     * @param name the name of the setting
     */
    public void RemoveUserSetting(String name)
    {
        XPHashtable emptyProperties = new XPHashtable();
        emptyProperties.PutElement(name, "");

        AddUserSettings(emptyProperties);
    }

    /**
     * Sets the display mode of the gadget to Hosted.
     * The new mode is communicated
     * back to the container via a response header.
     */
    public void SetHostedDisplayMode()
    {
        response.AddHeader(CSP_Display_Mode, "Hosted");
    }

    /**
     * Tokens without '=' are skipped. For a repeated name the last value wins, while
     * mapQueryString records every spelling. Values go through header decoding, not URL decoding.
     */
    private void ReadQueryString()
    {
        String qStr = request.GetQueryString();
        if (qStr != null)
        {
            XPStringTokenizer queryTokenizer = new XPStringTokenizer(qStr, "&");
            while (queryTokenizer.HasMoreElements())
            {
                String token = queryTokenizer.GetNextToken();
                if (token.indexOf('=') != -1)
                {
                    XPStringBuilder nameStringBuffer = new XPStringBuilder();
                    XPStringBuilder valueStringBuffer = new XPStringBuilder();

                    ParseNameValuePair(token, nameStringBuffer,
                            valueStringBuffer, mapQueryString);

                    queryString.PutElement(nameStringBuffer.Substring(0),
                            valueStringBuffer.Substring(0));
                }
            }
        }
    }

    /**
     * Gets a list of name/value pairs used on the query string.
     *
     * @return the query string as name/value pairs in a hashtable
     */
    public XPHashtable GetQueryString()
    {
        return queryString;
    }

    /**
     * Order matters here. The admin and community gadget scopes must be loaded before the cookie
     * loop, because that loop treats every other cookie as a gadget setting. The gadget header is
     * read first so that its values win over cookies.
     */
    private void ReadHeaders()
    {
        String sPrefs = request.GetHeader(CSP_Gadget_Realm_User_Pref);
        LoadHeaderString(sPrefs, gadgetSettings, mapGadgetTable);

        // CSP-Global-Gadget-Pref
        if ((sPrefs = request.GetHeader(CSP_Global_Gadget_Pref)) != null)
        {
            XPStringTokenizer adminTokenizer = new XPStringTokenizer(sPrefs,
                    ",");
            while (adminTokenizer.HasMoreElements())
            {
                String token = adminTokenizer.GetNextToken();
                if (token.indexOf('=') != -1)
                {
                    XPStringBuilder nameStringBuffer = new XPStringBuilder();
                    XPStringBuilder valueStringBuffer = new XPStringBuilder();

                    ParseNameValuePair(token, nameStringBuffer,
                            valueStringBuffer, mapAdminTable);

                    adminSettings.PutElement(nameStringBuffer.Substring(0),
                            valueStringBuffer.Substring(0));
                }
                // just a cookie name
                else
                {
                    // Decode the cookie name
                    String cookieName = HttpHeaderCoder.HeaderDecode(token);
                    String sName = cookieName;
                    // create a map list for it if one doesn't exist
                    XPArrayList mapArrayList = (XPArrayList) mapAdminTable
                            .GetElement(sName);
                    if (mapArrayList == null)
                    {
                        mapArrayList = new XPArrayList();
                        mapArrayList.Add(token);
                        mapAdminTable.PutElement(sName, mapArrayList);
                    } else
                    {
                        mapArrayList.Add(token);
                    }

                    // keep a value that was already given in the header
                    if (adminSettings.GetElement(sName) == null)
                    {
                        // get the cookie value or null after a search
                        adminSettings.PutElement(sName, GetCookieValue(cookieName));
                    }
                }
            }
        }
        // CSP-Gadget-Realm-Pref
        sPrefs = request.GetHeader(CSP_Gadget_Realm_Pref);
        if (sPrefs != null)
        {
            XPStringTokenizer communityGadgetTokenizer = new XPStringTokenizer(
                    sPrefs, ",");
            while (communityGadgetTokenizer.HasMoreElements())
            {
                String token = communityGadgetTokenizer.GetNextToken();
                if (token.indexOf('=') != -1)
                {
                    XPStringBuilder nameStringBuffer = new XPStringBuilder();
                    XPStringBuilder valueStringBuffer = new XPStringBuilder();

                    ParseNameValuePair(token, nameStringBuffer,
                            valueStringBuffer, mapCommunityGadgetTable);

                    communityGadgetSettings.PutElement(nameStringBuffer
                            .Substring(0), valueStringBuffer.Substring(0));
                }
                // just a cookie name
                else
                {
                    // Decode the cookie name
                    String cookieName = HttpHeaderCoder.HeaderDecode(token);
                    String sName = cookieName;
                    // create a map list for it if one doesn't exist
                    XPArrayList mapArrayList = (XPArrayList) mapCommunityGadgetTable
                            .GetElement(sName);
                    if (mapArrayList == null)
                    {
                        mapArrayList = new XPArrayList();
                        mapArrayList.Add(token);
                        mapCommunityGadgetTable.PutElement(sName, mapArrayList);
                    } else
                    {
                        mapArrayList.Add(token);
                    }

                    // keep a value that was already given in the header
                    if (communityGadgetSettings.GetElement(sName) == null)
                    {
                        // get the cookie value or null after a search
                        communityGadgetSettings.PutElement(sName,
                                GetCookieValue(cookieName));
                    }
                }
            }
        }

        XPCookie[] cookies = request.GetCookies();
        if (cookies != null)
        {
            for (int i = 0; i < cookies.length; i++)
            {
                // Decode the cookie name
                String cookieName = HttpHeaderCoder.HeaderDecode(cookies[i].GetName());

                // if this is an admin or community gadget cookie, skip it
                if (!adminSettings.ContainsKey(cookieName))
                    if (!communityGadgetSettings.ContainsKey(cookieName))
                        if (!cookieName.equals("ASP.NET_SessionId")
                                && !cookieName.equals("JSESSIONID"))
                        {
                            String sName = cookieName;

                            // create a map list for it if one doesn't exist
                            XPArrayList mapArrayList = (XPArrayList) mapGadgetTable
                                    .GetElement(sName);
                            if (mapArrayList == null)
                            {
                                mapArrayList = new XPArrayList();
                                mapArrayList.Add(cookies[i].GetName());
                                mapGadgetTable.PutElement(sName, mapArrayList);
                            } else
                            {
                                mapArrayList.Add(cookies[i].GetName());
                            }

                            // keep a value that was already given in the header
                            if (gadgetSettings.GetElement(sName) == null)
                            {
                                // get the cookie value or null after a search
                                String cookieValue = GetCookieValue(cookieName);
                                if (cookieValue != null)
                                {
                                    gadgetSettings.PutElement(sName, cookieValue);
                                } else
                                {
                                    gadgetSettings.PutElement(sName, "");
                                }
                            }

                        }
            }
        }

        sPrefs = request.GetHeader(CSP_User_Info);
        // Scopes that are never written back get a throwaway name map, since their wire spellings
        // are not needed.
        LoadHeaderString(sPrefs, userInfoSettings, new XPHashtable());

        sPrefs = request.GetHeader(CSP_User_Pref);
        LoadHeaderString(sPrefs, userSettings, mapUserTable);

        sPrefs = request.GetHeader(CSP_Realm_Pref);
        LoadHeaderString(sPrefs, communitySettings, mapCommunityTable);

        sPrefs = request.GetHeader(CSP_Gateway_Specific_Config);
        LoadHeaderString(sPrefs, gatewaySpecificConfig, new XPHashtable());

        sPrefs = request.GetHeader(CSP_Can_Set);
        LoadHeaderString(sPrefs, permissionSettings, new XPHashtable());

        sPrefs = request.GetHeader(CSP_GET_SESSION_PREF);
        LoadHeaderString(sPrefs, sessionSettings, mapSessionTable);
    }

    /**
     * Splits on every comma, so a raw comma inside a value would break that value in two. A
     * missing header leaves the table unchanged.
     */
    private void LoadHeaderString(String preferences,
            XPHashtable nameValueMap, XPHashtable nameMap)
    {
        if ((preferences == null) || (nameValueMap == null))
        {
            return;
        }
        XPStringTokenizer tokenizer = new XPStringTokenizer(preferences, ",");
        while (tokenizer.HasMoreElements())
        {
            XPStringBuilder nameStringBuffer = new XPStringBuilder();
            XPStringBuilder valueStringBuffer = new XPStringBuilder();

            ParseNameValuePair(tokenizer.GetNextToken(), nameStringBuffer,
                    valueStringBuffer, nameMap);

            nameValueMap.PutElement(nameStringBuffer.Substring(0),
                    valueStringBuffer.Substring(0));
        }
    }

    /**
     * Splits one "name=value" token at its first '=', so the value may itself contain '='. A token
     * without '=' is appended as the name exactly as given, without decoding and without a map
     * entry, and its value stays empty.
     */
    private void ParseNameValuePair(String sPair,
            XPStringBuilder sName, XPStringBuilder sValue,
            XPHashtable nameMap)
    {
        sPair = sPair.trim();
        int index = sPair.indexOf("=");

        if (index == -1) // just a name and no "=" (i.e. no value)
        {
            sName.Append(sPair);
            return;
        }

        // Decode the name
        String httpSentName = sPair.substring(0, index);
        // Every raw spelling is recorded under the decoded name. A later update can then report
        // all other spellings of the same setting as removed.
        String name = HttpHeaderCoder.HeaderDecode(httpSentName);

        sName.Append(name);

        // create a map list for this if one doesn't exist
        XPArrayList mapArrayList = (XPArrayList) nameMap.GetElement(name);
        if (mapArrayList == null)
        {
            mapArrayList = new XPArrayList();
            mapArrayList.Add(httpSentName);
            nameMap.PutElement(name, mapArrayList);
        } else
        {
            mapArrayList.Add(httpSentName);
        }

        String value = "";
        if ((index + 1) < sPair.length())
        {
            value = sPair.substring(index + 1);
        }

        XPStringBuilder valueBuffer = new XPStringBuilder();
        valueBuffer.Append(value);

        // Trim the String, remove trailing quotes and semicolons.
        int valueLength = valueBuffer.GetLength();
        if (valueLength > 0)
        {
            if (valueBuffer.CharAt(valueLength - 1) == ';')
            {
                valueBuffer.RemoveCharAt(valueLength - 1);
                valueLength = valueBuffer.GetLength();
            }

            if (valueLength > 0 && valueBuffer.CharAt(valueLength - 1) == '"')
            {
                valueBuffer.RemoveCharAt(valueLength - 1);
                valueLength = valueBuffer.GetLength();
            }

            if (valueLength > 0 && valueBuffer.CharAt(0) == '"')
            {
                valueBuffer.RemoveCharAt(0);
                valueLength = valueBuffer.GetLength();
            }

            // Replace all \" with "
            // TODO - this currently only works for double-quotes and could be
            // enhanced to support things like \t, \n, etc.
            for (int i = 0; i < (valueLength - 1); i++)
            {
                if ((valueBuffer.CharAt(i) == '\\')
                        && (valueBuffer.CharAt(i + 1) == '"'))
                {
                    // The replacement shortens the buffer by one character, so the length is
                    // refreshed before the loop bound is checked again.
                    valueBuffer.Replace(i, i + 2, "\"");
                    valueLength = valueBuffer.GetLength();
                }
            }

            value = HttpHeaderCoder.HeaderDecode(valueBuffer.Substring(0));
        }

        sValue.Append(value);
    }

    /**
     * Puts a comma before every entry except the first.
     */
    private void AddToHeaderList(XPStringBuilder sbHeader, String sNewValue)
    {
        if (sbHeader.GetLength() > 0)
            sbHeader.Append(","); //$NON-NLS-1$

        sbHeader.Append(sNewValue);
    }

    /**
     * Builds a list like color=red,x= from the batch and the old names. Each old wire name not
     * already in the batch goes out with an empty value, which marks it as removed. Null values
     * are treated as empty.
     */
    private void BuildSettingsHeader(XPHashtable newProperties,
            XPHashtable currentProperties, String headerName,
            XPArrayList oldNamesList)
    {
        XPArrayList addedList = new XPArrayList();
        XPStringBuilder sbHeader = new XPStringBuilder();

        IXPEnumerator e = newProperties.GetKeys();
        while (e.MoveNext())
        {
            String sName = (String) e.GetCurrent();
            String sValue = (String) newProperties.GetElement(sName);
            if (sValue == null)
                sValue = ""; //$NON-NLS-1$
            if (sValue.equals("")) //$NON-NLS-1$
            {
                currentProperties.RemoveElement(sName);
            } else
            {
                currentProperties.PutElement(sName, sValue);
            }

            String encodedName = HttpHeaderCoder.HeaderEncode(sName);

            String encodedValue = HttpHeaderCoder.HeaderEncode(sValue);

            // addedList holds encoded names so that it compares in the same form as the wire names
            // in oldNamesList.
            addedList.Add(encodedName);
            AddToHeaderList(sbHeader, encodedName + "=" + encodedValue); //$NON-NLS-1$
        }

        // add all the old settings that we're trying to remove
        IXPEnumerator e1 = oldNamesList.GetEnumerator();
        while (e1.MoveNext())
        {
            String sName = (String) e1.GetCurrent();
            if (!addedList.Contains(sName))
            {
                AddToHeaderList(sbHeader, sName + "="); //$NON-NLS-1$
            }
        }

        if (sbHeader.GetLength() > 0)
            response.AddHeader(headerName, sbHeader.Substring(0)); //$NON-NLS-1$
    }

    /**
     * Sets the path to use for the cookies associated with
     * gadget settings.
     *
     * @param path the path to use for gadget cookies
     */
    public void SetCookiePath(String path)
    {
        cookiePath = path;
    }

    /**
     * Gets the path to use for the cookies associated with
     * gadget settings.
     *
     * @return the path to use for gadget cookies
     */
    public String GetCookiePath()
    {
        return cookiePath;
    }

    /**
     * Compares decoded names, and the first match in request order wins.
     */
    private XPCookie GetCookie(String name)
    {
        XPCookie cookies[] = request.GetCookies();
        if (cookies != null)
        {
            for (int i = 0; i < cookies.length; i++)
            {
                if (HttpHeaderCoder.HeaderDecode(cookies[i].GetName())
                        .equals(name))
                    return cookies[i];
            }
        }
        return null;
    }

    private String GetCookieValue(String name)
    {
        XPCookie cookie = GetCookie(name);
        String value = null;
        if (cookie != null)
        {
            value = cookie.GetValue();
            return (value == null) ? "" : HttpHeaderCoder.HeaderDecode(value);
        }

        // Special hack for URL encoded names. e.g. @@AND@@ to %40%40AND%40%40
        String urlName = null;
        try
        {
            urlName = XPHttpUtility.UrlEncode(name, "UTF-8");
        } catch (Exception e)
        {
            return null;
        }

        cookie = GetCookie(urlName);

        if (cookie != null)
        {
            value = cookie.GetValue();
            // a cookie without a value gives a blank string
            return (value == null) ? "" : HttpHeaderCoder.HeaderDecode(value);
        } else
        {
            // null means that no cookie was found for this name
            return null;
        }
    }

    /**
     * 86400 * 365 * 10 = 315,360,000 seconds, about ten years, which still fits in an int. The
     * path is applied only when one was set.
     */
    private void SetCookie(String name, String value)
    {
        XPCookie c = new XPCookie(name, value);
        // set the path if it was set
        if (cookiePath != null && !cookiePath.equals(""))
            c.SetPath(cookiePath);
        // make it a 10 year cookie
        c.SetExpires(86400 * 365 * 10);
        response.AddCookie(c);
    }

    /**
     * An expiry of 0 asks the client to drop the cookie. It must use the same path as the cookie
     * was set with, so the cookie path should not change between setting and clearing a cookie.
     */
    private void ClearCookie(String name)
    {
        XPCookie c = new XPCookie(name, ""); //$NON-NLS-1$
        // set the path if it was set
        if (cookiePath != null && !cookiePath.equals("")) //$NON-NLS-1$
            c.SetPath(cookiePath);
        c.SetExpires(0);
        response.AddCookie(c);
    }

    /**
     * Removes all gadget settings.
     * Changes take effect immediately and are communicated back
     * to the container via a response header if this is a header-based
     * CSP request.  This method can also be used in a cookie-based CSP
     * environment and changes take effect immediately.
     */
    public void RemoveGadgetSettings()
    {
        IXPList names = GetKeys(gadgetSettings);
        for (int i = 0; i < names.GetSize(); i++)
            RemoveGadgetSetting((String) names.GetElement(i));
    }

    /**
     * Removes all user settings.
     * Changes take effect immediately and are communicated back
     * to the container via a response header.
     */
    public void RemoveUserSettings()
    {
        IXPList names = GetKeys(userSettings);
        for (int i = 0; i < names.GetSize(); i++)
            RemoveUserSetting((String) names.GetElement(i));
    }

    /**
     * Removes all community gadget settings.
     * Changes take effect immediately and are communicated back
     * to the container via a response header for header-based
     * CSP requests, or via cookies otherwise.
     */
    public void RemoveCommunityGadgetSettings()
    {
        IXPList names = GetKeys(communityGadgetSettings);
        for (int i = 0; i < names.GetSize(); i++)
            RemoveCommunityGadgetSetting((String) names.GetElement(i));
    }

    /**
     * Removes all community settings.
     * Changes take effect immediately and are communicated back
     * to the container via a response header.
     */
    public void RemoveCommunitySettings()
    {
        IXPList names = GetKeys(communitySettings);
        for (int i = 0; i < names.GetSize(); i++)
            RemoveCommunitySetting((String) names.GetElement(i));
    }

    /**
     * Removes all global gadget settings.
     * Changes take effect immediately and are communicated back
     * to the container via a response header for header-based
     * CSP requests, or via cookies otherwise.
     */
    public void RemoveAdminSettings()
    {
        IXPList names = GetKeys(adminSettings);
        for (int i = 0; i < names.GetSize(); i++)
            RemoveAdminSetting((String) names.GetElement(i));
    }

    /**
     * Removes all session settings.
     * Changes take effect immediately and are communicated back
     * to the container via a response header.
     * Requires CSP 1.3 protocol.
     *
     * @throws XPProtocolNotSupportedException
     *            thrown if CSP does not support session settings
     */
    public void RemoveSessionSettings()
    {
        if (!(IsCSPVersionAtLeast(1.3)))
            throw new XPProtocolNotSupportedException(
                    "Session settings require CSP 1.3");

        IXPList names = GetKeys(sessionSettings);
        for (int i = 0; i < names.GetSize(); i++)
            RemoveSessionSetting((String) names.GetElement(i));
    }

    /**
     * Copies the keys into a list first, because removing settings changes the table being walked.
     */
    private static IXPList GetKeys(XPHashtable settings)
    {
        IXPEnumerator enumerator = settings.GetKeys();

        XPArrayList rv = new XPArrayList();

        while (enumerator.MoveNext())
            rv.Add(enumerator.GetCurrent());

        return rv;
    }
    
    //
    // implementation of IXPEnvironment
    //

    /**
     * get protocol version
     * @return protocol version string
     */
    public String getProtocolVersion()
    {
        return GetCSPVersion();
    }

    /**
     * get environment type
     * @return environment type
     */
    public XPEnvironmentType getType()
    {
        String envType = GetGatewayType();
        if (envType == null)
        {
            // for not gatewayed request
            envType = "NotGatewayed";
        }
        XPEnvironmentType tp = XPEnvironmentType.parse(envType);
        return tp;
    }

    /**
     * get aggregation mode that is used
     * @return aggregation type
     */
    public XPAggregationType getAggregationType()
    {
        String aggrType = request.GetHeader(CSP_Aggregation_Mode);
        return XPAggregationType.parse(aggrType);
    }
}
