package com.lansadex.remote.portlet.xp;

import com.lansadex.openfoundation.util.XPIllegalArgumentException;
import com.lansadex.openfoundation.util.XPIllegalStateException;
import com.lansadex.remote.util.xp.IXPCrypto;
import com.lansadex.remote.util.xp.XPCryptoException;

/**
 * An XPPortletResponse contains information passed by the portlet to the
 * portal server.
 */

public interface IXPPortletResponse
{

    /**
     * Set the portlet display mode to fullpage or iframe.
     *
     * @param mode The display mode.
     * @throws XPNotGatewayedException if this portlet is not running on a portal server.
     * @throws XPProtocolNotSupportedException (Needs protocol constant, operation not supported)
     * @throws XPIllegalStateException Can only be called in the render phase by iframe-based
     * hosts, or during the build stage for fullpage hosts.
     */
    void setHostedDisplayMode(XPHostedDisplayMode mode) throws XPNotGatewayedException, XPProtocolNotSupportedException,
            XPIllegalStateException;


    /**
     * Set the ID of an XML node that contains a portlet title. The portlet
     * should call this method during the render or action phase, or when being
     * constructed to set default portlet titles (e.g., "News", or "Products").
     * The portal server will use the node's inner content value as the
     * label to display for the portlet, e.g., in drag/drop UI or the title bar.
     * THIS METHOD ONLY WORKS FOR IFRAME-BASED PORTLETS.
     *
     * @param titleNodeID The ID of an XML element that has an inner content value 
     * containing a very short portlet title.
     *
     * @throws XPNotGatewayedException if this portlet is not running on a portal server.
     * @throws XPProtocolNotSupportedException if the protocol does not support this operation
     * @throws XPIllegalStateException If called by a portlet that suppresses its
     * defaults, or that supresses portlet titles.
     */
    void setTitle(String titleNodeID) throws XPNotGatewayedException, XPProtocolNotSupportedException,
            XPIllegalStateException;


    /**
    * Call this method to send the user back to the portal page. After your handler and the display
    * phase renderer finishes their work, the PRC code will send information back to the
    * portal to execute a portal-side redirect to the portal page.
     * @throws XPNotGatewayedException if this portlet is not running on a portal server.
    * */
    void returnToPortal() throws XPNotGatewayedException;


    /**
     * Set the setting value for the specified setting type and name.
     * A SettingsManager is required to process this call.
     * Throws an exception if there is no settings manager.
     *
     * @see #setEncryptedSettingValue()
     *
     * @param settingType The type of setting: :Portlet, :User, :Community, or :Admin
     * @param name        The setting name
     * @param value       The setting value. Calling this method with a null string or
     * empty string value deletes the setting.
     * @throws XPNotGatewayedException if this portlet is not running on a portal server.
     * @throws XPIllegalArgumentException if the setting type is invalid
     */
    void setSettingValue(XPSettingType settingType, String name, String value)
            throws XPNotGatewayedException, XPIllegalArgumentException;


    /**
     * Set the encrypted setting value for the specified setting type and name.
     * A SettingsManager is required to process this call.
     * Throws an exception if there is no settings manager.
     * Encrypts the value using the provided crypto object.
     * Calling this method with a null string or empty string value deletes the setting.
     *
     * @see #setSettingValue()
     *
     * @param settingType The type of setting: :Portlet, :User, :Community, or :Admin
     * @param name        The setting name
     * @param value       The setting value.
     * @param crypto      The crypto object used to encrypt the setting value
     * @throws XPNotGatewayedException if this portlet is not running on a portal server.
     * @throws XPIllegalArgumentException if the setting type is invalid
     * @throws XPCryptoException if the setting value could not be encrypted
     */
    void setEncryptedSettingValue(XPSettingType settingType,
                                              String name, String value, IXPCrypto crypto) throws XPNotGatewayedException, XPIllegalArgumentException, XPCryptoException;

    /**
     * Remove a setting from the specified setting type and name.
     *
     * A SettingsManager is required to process this call.
     * Throws an exception if there is no settings manager.
     *
     * @param settingType The type of setting: :Portlet, :User, :Community, or :Admin
     * @param name The setting name
     * @throws XPNotGatewayedException if this portlet is not running on a portal server.
     * @throws XPIllegalArgumentException if the setting type is invalid
     */
    void removeSettingValue(XPSettingType settingType, String name) throws XPNotGatewayedException, XPIllegalArgumentException;

    /**
    * Remove all settings for the specified setting type.
    *
    * A SettingsManager is required to process this call.
    * Throws an exception if there is no settings manager.
    *
    * @param settingType The type of setting: :Portlet, :User, :Community, or :Admin
    * @throws XPNotGatewayedException if this portlet is not running on a portal server.
    * @throws XPIllegalArgumentException if the setting type is invalid
    */
    void removeAllSettingValues(XPSettingType settingType) throws XPNotGatewayedException, XPIllegalArgumentException;
}
