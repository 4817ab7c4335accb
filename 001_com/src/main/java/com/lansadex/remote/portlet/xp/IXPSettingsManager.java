package com.lansadex.remote.portlet.xp;

import com.lansadex.openfoundation.internationalization.XPLocale;
import com.lansadex.openfoundation.internationalization.XPTimeZone;
import com.lansadex.openfoundation.util.XPHashtable;

/**
 * This internal class manages settings for an XPPortletRequest.  It is
 * not part of the public API.
 * 
 *
 */
public interface IXPSettingsManager 
{
    /**
     * Sets the specified setting in the admin scope.  The order of 
     * precedence for level of scope is: admin, portlet user, portlet 
     * gadget, community gadget and community.
     * @param name Name of the setting to set
     * @param value Value of the setting
     */
    void SetAdminSetting(String name, String value);

    /**
     * Sets the specified setting in the community gadget scope.  The
     * order of precedence for level of scope is: admin, portlet user, 
     * portlet gadget, community gadget and community.
     * @param name Name of the setting to set
     * @param value Value of the setting
     */
    void SetCommunityGadgetSetting(String name, String value);

    /**
     * Sets the specified setting in the community scope.  The
     * order of precedence for level of scope is: admin, portlet user, 
     * portlet gadget, community gadget and community.
     * @param name Name of the setting to set
     * @param value Value of the setting
     */
    void SetCommunitySetting(String name, String value);

    /**
     * Sets the specified setting in the portlet gadget scope.  The
     * order of precedence for level of scope is: admin, portlet user, 
     * portlet gadget, community gadget and community.
     * @param name Name of the setting to set
     * @param value Value of the setting
     */
    void SetGadgetSetting(String name, String value);

    /**
     * Sets the specified setting in the portlet user scope.  The
     * order of precedence for level of scope is: admin, portlet user, 
     * portlet gadget, community gadget and community.
     * @param name Name of the setting to set
     * @param value Value of the setting
     */
    void SetUserSetting(String name, String value);
    /**
     * Sets the specified setting in the session scope.  The
     * order of precedence for level of scope is: admin, portlet user, 
     * portlet gadget, community gadget and community.
     * @param name Name of the setting to set
     * @param value Value of the setting
     */
    void SetSessionSetting(String name, String value);

    /**
     * Returns true if the specified setting can be set.
     * @param name The name of the setting
     * @exception XPNotGatewayedException
     * @return
     */
    boolean CanSet(String name) throws XPNotGatewayedException;

    /**
     * Returns the value of an admin setting.
     * @param name The name of the setting
     * @return The setting value
     */
    String GetAdminSetting(String name);

    /**
     * Returns a hashtable of all admin settings which currently have
     * values.
     * @return XPHashtable of admin settings
     */
    XPHashtable GetAdminSettings();

    /**
     * Returns a hashtable of all session settings which currently have
     * values.
     * @return
     */
    XPHashtable GetSessionSettings();

    /**
     * Returns the value of a community gadget setting.
     * @param name The name of the gadget
     * @return The value of the gadget
     */
    String GetCommunityGadgetSetting(String name);

    /**
     * Returns the value of all community gadget settings which currently
     * have values.
     * @return XPHashtable containing all community gadget settings
     */
    XPHashtable GetCommunityGadgetSettings();

    /**
     * Returns the value of the specified community scope setting.
     * @param name Name of the setting
     * @return The value of the setting
     */
    String GetCommunitySetting(String name);

    /**
     * Returns all community scope settings which currently have values.
     * @return XPHashtable containing all community scope values.
     */
    XPHashtable GetCommunitySettings();

    /**
     * Returns the version of the CSP the portlet was aggregated by.  A 
     * portlet that is not gatewayed is not aggregated by the CSP and throws
     * an exception.
     * The response string will be in the form #.#.#_#### (nnn.nnn.nnn_nnnn).  
     * Any data following the first underscore should be ignored. If for 
     * some reason the CSP does notgive a version number, needs to reply with 
     * 6.1 since that is the base version for support of this method.
	 *
     * @exception XPNotGatewayedException
     * @return The version of the CSP that generated the portlet request.
     */
    String GetCSPVersion() throws XPNotGatewayedException;

    /**
     * Returns the portlet mode the request is in.
     * @exception XPNotGatewayedException
     * @return An integer specifying the portlet mode
     */
    int GetGadgetMode() throws XPNotGatewayedException;

    /**
     * Returns the value of a gadget scope setting.
     * @param name The name of the setting
     * @return The value of the setting
     */
    String GetGadgetSetting(String name);

    /**
     * Returns the value of a session scope setting.
     * @param name The name of the setting
     * @return The value of the setting
     */
    String GetSessionSetting(String name);

    /**
     * Returns all gadget scope settings which currently have values.
     * @return XPHashtable containing all the gadget scope settings
     */
    XPHashtable GetGadgetSettings();

    /**
     * Returns a specified gateway-specific configuration setting.
     * @param name The name of the setting
     * @exception XPNotGatewayedException
     * @return The value of the setting or null if the setting does not 
     * exists
     */
    String GetGatewaySpecificConfig(String name) throws XPNotGatewayedException;

    /**
     * Returns a hashtable of all the current gateway-specific 
     * configuration settings which currently have valuesu.
     * @exception XPNotGatewayedException
     * @return XPHashtable of all the configuration settings
     */
    XPHashtable GetGatewaySpecificConfig() throws XPNotGatewayedException;
    
    /**
     * Returns the type of the gateway the request containing this 
     * settings manager is coming from.  Returns "other" if the gateway 
     * type is not identified.
     * @return String containing the gateway type
     */
    String GetGatewayType();

    /**
     * Returns an XPLocale object which represents the locale of the
     * request.
     * @return XPLocale object representing the locale of the request
     */
    XPLocale GetRequestLocale();
    
    /**
     * Returns an XPTimeZone object which represents the time zone of 
     * the request.
     * @exception XPNotGatewayedException
     * @return XPTimeZone object representing the time zone of the request
     */
    XPTimeZone GetTimeZone() throws XPNotGatewayedException;
    
    /**
     * Returns the value of the specified user information setting.
     * @param name The name of the setting
     * @return The value of the setting
     */
    String GetUserInfoSetting(String name);

    /**
     * Returns all user information settings which currently have values.
     * @return XPHashtable containing the user information settings
     */
    XPHashtable GetUserInfoSettings();

    /**
     * Returns the user interface associated with the request.
     * @return String naming the user interface associated with the request
     */
    String GetUserInterface();

    /**
     * Returns the value of the specified user setting.
     * @param name The name of the setting
     * @return The value of the setting
     */
    String GetUserSetting(String name);

    /**
     * Returns all user settings which currently have values.
     * @return XPHashtable containing the user settings
     */
    XPHashtable GetUserSettings();

    /**
     * Returns true if the portlet request is gatewayed.
     * @return True if the portlet request is gatewayed
     */
    boolean IsGatewayedRequest();

    /**
     * Returns true if the page/portlet on which the portlet resides is 
     * in a community.
     * @exception XPNotGatewayedException
     * @return True if the page/portlet for the portlet is in a community
     */
    boolean IsInCommunity() throws XPNotGatewayedException;

    /**
     * Returns true if the aggregating CSP version is at least the specified
     * version.
     * The version check is based on the version of the Aggregating CSP 
     * that was specified as being the minimum.  No SP evolution is 
     * included. Will throw an exception for a simple non-gatewayed portlet 
     * request.
     * @param version The version to compare the aggregating CSP with
     * @exception XPNotGatewayedException
     * @return True if the aggregating CSP version is at least the specified
     * version.
     */
    boolean IsCSPVersionAtLeast(double version) throws XPNotGatewayedException;

    /**
     * Removes the specified admin scope setting.
     * @param name Name of the setting to remove
     */
    void RemoveAdminSetting(String name);

    /**
     * Removes the specified community gadget scope setting.
     * @param name Name of the setting to remove
     */
    void RemoveCommunityGadgetSetting(String name);
    
    /**
     * Removes the specified community scope setting.
     * @param name Name of the setting to remove
     */
    void RemoveCommunitySetting(String name);

    /**
     * Removes the specified portlet gadget scope setting.
     * @param name Name of the setting to remove
     */
    void RemoveGadgetSetting(String name);
    
    /**
     * Removes the specified session scope setting.
     * @param name Name of the setting to remove
     */
    void RemoveSessionSetting(String name);

    /**
     * Removes the specified portlet user scope setting.
     * @param name Name of the setting to remove
     */
    void RemoveUserSetting(String name);

    /**
     * Sets the display mode to hosted mode.  This is necessary for the
     * PTJ_Location var to resolve correctly in the portlet stylesheet.
     */
    void SetHostedDisplayMode();

    /**
     * Tells the TokenContextManager on a local token context that a
     * cookie path change has occurred. the path should match the 
     * portalName Url Path e.g. /portal70. This will only effect the
     * token context for the next request.
     * @param path the new cookie path
     */
    void SetCookiePath(String path);
    
    /**
     * Get the cookie path for the next token context life ence. The 
     * path should match the portalName Url Path e.g. /portal70. If the
     * cookie path is invalid or the value is the default of '/' then null,
     * will be retuned.
     * @return String containing the path.
     */
    String GetCookiePath();

    /**
     * Removes all scoped setting for gdaget gadget.
     */
    void RemoveGadgetSettings();

    /**
     * Removes all scoped setting for portlet user.
     */
    void RemoveUserSettings();

    /**
     * Removes all scoped setting for portlet community gadget.
     */
    void RemoveCommunityGadgetSettings();

    /**
     * Removes all scoped setting for portlet community.
     */
    void RemoveCommunitySettings();
    /**
     * Removes all scoped setting for portlet admin.
     */
    void RemoveAdminSettings();
    /**
     * Removes all scoped setting for portlet session.
     */
    void RemoveSessionSettings();
    
    /**
     * @return query string parameters
     */    
    XPHashtable GetQueryString();
}
