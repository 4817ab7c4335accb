package com.lansadex.remote.portlet.xp;

import com.lansadex.openfoundation.util.IXPEnumerator;

/**
 * An XPPortletUser represents the user currently running the portlet.
 */

public interface IXPPortletUser
{
    /**
     * Get the end-user's name (as in a login name)
     * @return the username. If the portlet is not running on a portal server, the
     * username will be set to "".
     * @throws XPNotGatewayedException if this portlet is not running on a portal server.
     */
    String getUserName() throws XPNotGatewayedException;


    /**
     * Get the end-user's objectID
     * @return the user ID. If the user is not logged in to the portal, the userID will be set to 0.
     * @throws XPNotGatewayedException if this portlet is not running on a portal server.
     */
    int getUserID() throws XPNotGatewayedException;

    /**
     * Get the end-user's locale character set string, e.g. "ISO-8859-1"
     * @return the character set of their locale
     * @throws XPNotGatewayedException if this portlet is not running on a portal server.
     */
    String getUserCharacterSet() throws XPNotGatewayedException;


    /**
     * Check if the portal user has the right to set the specified setting
     *
     * A SettingsManager is required to process this call.
     * Throws an exception if there is no settings manager.
     *
     * @param settingType - The type of setting: :Portlet, :User, :Community, or :Admin
     *
     * @return True if the portal user has the specified settings right
     * @throws XPNotGatewayedException if this portlet is not running on a portal server.
     */
    boolean hasSettingsRight(XPSettingType settingType) throws XPNotGatewayedException;


    /**
     * Get the array of setting rights for the current user
     *
     * A SettingsManager is required to process this call.
     * Throws an exception if there is no settings manager.
     *
     * @return An array of setting scope symbols representing
     * the portal user's settings rights
     * @throws XPNotGatewayedException if this portlet is not running on a portal server.
     */
    IXPEnumerator getSettingsRights() throws XPNotGatewayedException;


    /**
     * Check whether the current user has an activity right
     *
     * @return true if the user has the specified activity right
     * @throws XPNotGatewayedException if this portlet is not running on a portal server.
     */
    boolean hasActivityRight(String activityRight) throws XPNotGatewayedException;


    /**
     * Get a list of the current user's activity rights
     *
     * An array of strings representing the portal user's activity rights
     *
     * @throws XPNotGatewayedException if this portlet is not running on a portal server.
     * @throws XPProtocolNotSupportedException if the protocol does not support this operation
     */
    IXPEnumerator getActivityRights() throws XPNotGatewayedException, XPProtocolNotSupportedException;


    /**
     * Returns the end-user's community access level
     *
     * @return A value from the set [:Basic, :Contribute, :Manage, :Design, :Administer],
     * representing the end-user's community access level.
     * @throws XPNotGatewayedException if this portlet is not running on a portal server.
     * @throws XPNotInCommunityException if called when the user is not in a community context.
     */
    XPCommunityAccessLevel getCurrentCommunityAccessLevel() throws XPNotGatewayedException,
            XPProtocolNotSupportedException, XPNotInCommunityException;
    
    /**
     * Check whether the current user is a guest
     * @return true if the user is guest user
     * @throws XPNotGatewayedException if this portlet is not running on a portal server.
     */
    boolean isGuestUser() throws XPNotGatewayedException;

}
