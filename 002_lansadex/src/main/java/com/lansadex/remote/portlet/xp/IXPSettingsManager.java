package com.lansadex.remote.portlet.xp;

import com.lansadex.openfoundation.internationalization.XPLocale;
import com.lansadex.openfoundation.internationalization.XPTimeZone;
import com.lansadex.openfoundation.util.XPHashtable;

/**
 * XPSettingsManager is a shadow class used to store information about
 * portlet settings managed by Lansadex.PortletRemotingClient
 */
public interface IXPSettingsManager
{
    /**
     * Set an admin setting value.
     * 
     * This method has no effect if the AdminSettingsGetter was not specified when
     * processing the request into a RequestPRCData object.
     * 
     * @param name The name of the setting value to change
     * @param value The new setting value
     */
    void SetAdminSetting(String name, String value);
    
    
    /**
     * Set a community gadget setting value.
     * 
     * This method has no effect if the CommunityGadgetSettingsGetter was not specified 
     * when processing the request into a RequestPRCData object.
     * 
     * @param name The name of the setting value to change
     * @param value The new setting value
     */ 
    void SetCommunityGadgetSetting(String name, String value);
    
    
    /**
     * Set a community setting value.
     * 
     * This method has no effect if the CommunitySettingsGetter was not specified when
     * processing the request into a RequestPRCData object.
     * 
     * @param name The name of the setting value to change
     * @param value The new setting value
     */
    void SetCommunitySetting(String name, String value);
    
    
    /**
     * Set a gadget setting value.
     * 
     * This method has no effect if the GadgetSettingsGetter was not specified when 
     * processing the request into a RequestPRCData object.
     * 
     * @param name The name of the setting value to change
     * @param value The new setting value
     */
    void SetGadgetSetting(String name, String value);
    
    
    /**
     * Set a user setting value.
     * 
     * This method has no effect if the UserSettingsGetter was not specified when
     * processing the request into a RequestPRCData object.
     * 
     * @param name The name of the setting value to change
     * @param value The new setting value
     */
    void SetUserSetting(String name, String value);
    
    /**
     * Set a portlet session setting value.
     * 
     * This method has no effect if the SessionSettingsGetter was not specified when
     * processing the request into a RequestPRCData object.
     * 
     * @param name The name of the setting value to change
     * @param value The new setting value
     */
    void SetSessionSetting(String name, String value);
    
    /**
     * Determines whether the user can change a certain setting.
     * 
     * @param setting Can be one of "Portlet", "User", "Community", or "Admin".
     * 
     * @return Indicates whether settings can be changed.
     */
    boolean CanSet(String setting) throws XPNotGatewayedException;
    
    
    /**
     * Retrieves an admin setting value.
     * 
     * This method has no effect if the AdminSettingsGetter was not specified when
     * processing the request into a RequestPRCData object.
     * 
     * @param name The name of the setting you want to retrieve
     * 
     * @return The value for the setting
     */
    String GetAdminSetting(String name);
    
	
    /**
	 * Returns a list of all admin settings.
	 * 
     * This method has no effect if the AdminSettingsGetter was not specified when
     * processing the request into a RequestPRCData object.
     * 
	 * @return A hashtable of setting values in which the key of the hashtable is the name of a setting value and the value of the hashtable is the setting value.
	 */
	XPHashtable GetAdminSettings();
	
	/**
	 * Return a list of all session settings
	 * 
	 * This method has no effect if the SessionSettingsGetter was not specified when
     * processing the request into a RequestPRCData object.
     * 
	 * @return A hashtable of setting values in which the key of the hashtable is the name of a setting value and the value of the hashtable is the setting value.
	 */
	XPHashtable GetSessionSettings();
	
    
    /**
     * Retrieves a community gadget setting value.
     * 
     * This method has no effect if the CommunityGadgetSettingsGetter was not specified
     * when processing the request into a RequestPRCData object.
     * 
     * @param name The name of the setting you want to retrieve
     * 
     * @return The value for the setting
     */
    String GetCommunityGadgetSetting(String name);
    
    
    /**
     * Retrieves all community gadget settings.
     * 
     * This method has no effect if the CommunityGadgetSettingsGetter was not specified
     * when processing the request into a RequestPRCData object.
     * 
     * @return A hashtable of setting values in which the key of the 
     * hashtable is the name of a setting value and the value of the hashtable
     * is the setting value.
     */
    XPHashtable GetCommunityGadgetSettings();
    
    
    /**
     * Retrieves a community setting value.
     * 
     * This method has no effect if the CommunitySettingsGetter was not specified when
     * processing the request into a RequestPRCData object.
     * 
     * @param name The name of the setting you want to retrieve
     * 
     * @return The value for the setting
     */
    String GetCommunitySetting(String name);
    
    
    /**
     * Retrieves all community settings.
     * 
     * This method has no effect if the CommunitySettingsGetter was not specified when
     * processing the request into a RequestPRCData object.
     * 
     * @return A hashtable of setting values in which the key of the 
     * hashtable is the name of a setting value and the value of the hashtable 
     * is the setting value.
     */
    XPHashtable GetCommunitySettings();
    
    
    /**
     * Get the version of the CSPAPI library
     * 
     * @return The string representing the version of the CSPMessage library
     */
    String GetCSPVersion() throws XPNotGatewayedException;
    
	
    /**
     * Get the The display mode with which the gadget was invoked
     * 
     * @return The display mode with which the gadget was invoked
     */
    int GetGadgetMode() throws XPNotGatewayedException;
    
    
    /**
     * Retrieves a gadget setting value.
     * 
     * This method has no effect if the GadgetSettingsGetter was not specified when 
     * processing the request into a RequestPRCData object.
     * 
     * @param name The name of the setting you want to retrieve
     * 
     * @return The value for the setting
     */
    String GetGadgetSetting(String name);
    
	
    /**
	 * Get a session setting value
	 * 
     * This method has no effect if the SessionSettingsGetter was not specified when
     * processing the request into a RequestPRCData object.
     * 
	 * @param name The name of the setting you want to retrieve
	 * 
	 * @return The value for the setting
	 */
	String GetSessionSetting(String name);
	
    
    /**
     * Retrieves all gadget settings.
     * 
     * This method has no effect if the GadgetSettingsGetter was not specified when
     * processing the request into a RequestPRCData object.
     * 
     * @return A hashtable of setting values in which the key of the hashtable is the name of a setting value and the value of the hashtable is the setting value.
     */
    XPHashtable GetGadgetSettings();
	
	
    /**
     * Gadget-specific data to be used for processing the request. Note that this value is isolated to a particular region.
     * 
     * @param name The name of the config setting you want to retrieve
     * 
     * @return The value for the setting, or null if the setting doesn't exist
     */
	String GetGatewaySpecificConfig(String name) throws XPNotGatewayedException;
    
	
    /**
     * Gadget-specific data to be used for processing the request. Note that this value is isolated to a particular region.
     * 
     * @return The hashtable containing various settings as key-value pairs
     */
    XPHashtable GetGatewaySpecificConfig() throws XPNotGatewayedException;
	
	
    /**
     * Get the type of the gateway from which the request came
     * 
     * @return The gateway type
     */
    String GetGatewayType();
	
	
    /**
     * Get the locale for the current request
     * 
     * @return The locale associated with the gadget request
     */
    XPLocale GetRequestLocale();
	
	
    /**
     * Get the timezone for the current request
     * 
     * @return The timezone associated with the gadget request
     */
    XPTimeZone GetTimeZone() throws XPNotGatewayedException;
    
	
    /**
     * Gets the type of user interface for the request.
     * 
     * @return a value of PDA, WML, HDML, Standard, or Accessible
     */
    String GetUserInterface();
    
	
    /**
     * Retrieves a user information setting value.
     * 
     * This method has no effect if the UserInfoSettingsGetter was not specified when
     * processing the request into a RequestPRCData object.
     * 
     * @param name The name of the setting value (e.g. username, userfirstname)
     * 
     * @return The setting value
     */
    String GetUserInfoSetting(String name);
    
	
    /**
     * Get a table of user information settings (e.g. username, userfirstname)
     * 
     * This method has no effect if the UserInfoSettingsGetter was not specified when
     * processing the request into a RequestPRCData object.
     * 
     * @return A table containing user information settings for the current user.
     */
    XPHashtable GetUserInfoSettings();
	
    
    /**
     * Retrieves a user setting value.
     * 
     * This method has no effect if the UserSettingsGetter was not specified when
     * processing the request into a RequestPRCData object.
     * 
     * @param name The name of the setting you want to retrieve
     * 
     * @return The value for the setting
     */
    String GetUserSetting(String name);
    
	
    /**
     * Retrieves all user settings.
     * 
     * This method has no effect if the UserSettingsGetter was not specified when
     * processing the request into a RequestPRCData object.
     * 
     * @return A table of setting values in which the key of the table is the name of a setting value and the value of the table is the setting value.
     */
    XPHashtable GetUserSettings();
	
	
    /**
     * Returns whether the RequestPRCData instance is for a gateway request.
     * 
     * @return True if this instance of RequestPRCData is for a gateway request.
     */
    boolean IsGatewayedRequest();
	
	
    /**
     * Returns whether the user is in a community context.
     * 
     * @return True if the user is in a community context.
     */
    boolean IsInCommunity() throws XPNotGatewayedException;
 
	
    /**
     * Determines whether the CSP version is greater than or equal to a certain value
     * 
     * @param desiredVersion CSP version to compare against
     * 
     * @return Returns True if the CSP version of the request is greater than or equal to the specified minimum version
     */
    boolean IsCSPVersionAtLeast(double desiredVersion) throws XPNotGatewayedException;
	
    
    /**
     * Deletes an admin setting value.
     * 
     * This method has no effect if the AdminSettingsGetter was not specified when
     * processing the request into a RequestPRCData object.
     * 
     * @param name The setting value you want to delete
     */
    void RemoveAdminSetting(String name);
    
	
    /**
	 * Removes a community gadget setting value.
	 * 
     * This method has no effect if the CommunityGadgetSettingsGetter was not 
     * specified when processing the request into a RequestPRCData object.
     * 
	 * @param name The name of the setting value you want to delete
	 */
	void RemoveCommunityGadgetSetting(String name);
	
    
    /**
	 * Removes a community setting value.
	 * 
     * This method has no effect if the CommunitySettingsGetter was not specified when
     * processing the request into a RequestPRCData object.
     * 
	 * @param name The name of the setting value you want to delete
	 */
	void RemoveCommunitySetting(String name);
	
    
    /**
     * Removes a gadget setting value.
     * 
     * This method has no effect if the GadgetSettingsGetter was not specified when
     * processing the request into a RequestPRCData object.
     * 
     * @param name The name of the setting value you want to delete
     */
    void RemoveGadgetSetting(String name);
    
	
    /**
     * Removes a user setting value.
     * 
     * This method has no effect if the UserSettingsGetter was not specified when
     * processing the request into a RequestPRCData object.
     * 
     * @param name The name of the setting value you want to delete
     */
    void RemoveUserSetting(String name);
    
	
    /**
     * removes Session setting value.
     * 
     * This method has no effect if the SessionSettingsGetter was not specified when
     * processing the request into a RequestPRCData object.
     * 
     * @param name The name of the setting value you want to delete
     */
	void RemoveSessionSetting(String name);
	
	
    /**
     * Sets the host display mode
     */
    void SetHostedDisplayMode();
	
	
    /**
     * Sets the cookie path
     * This is the path where cookie you set would be returned
     * @param path
     */
	public void SetCookiePath(String path);
	
	/**
	 * Returns the cookie path, the counterpart of SetCookiePath.
	 */
	public String GetCookiePath();
	
	
	
	/**
	 * Removes all user settings
	 */
	public void RemoveUserSettings();
	
	/**
	 * Removes all Admin Settings
	 */
	public void RemoveAdminSettings();
	
	/**
	 * Removes all community settings
	 */
	public void RemoveCommunitySettings();
	
	/**
	 * Removes all gadget settings
	 */
	public void RemoveGadgetSettings();
	
	/**
	 * Removes all community gadget settings
	 */
	public void RemoveCommunityGadgetSettings();
	
	/**
	 * Removes all the session settings
	 */
	public void RemoveSessionSettings();
	
	
 
}
