package com.lansadex.remote.portlet.xp;

import com.lansadex.openfoundation.internationalization.XPTimeZone;
import com.lansadex.openfoundation.util.XPClassNotFoundException;
import com.lansadex.openfoundation.util.XPHashtable;
import com.lansadex.openfoundation.util.XPURL;
import com.lansadex.remote.util.xp.IXPCrypto;
import com.lansadex.remote.util.xp.XPCryptoException;

/**
 * An XPPortletRequest contains information passed by the portal server to the
 * portlets.
 */

public interface IXPPortletRequest
{
    /**
     * Look up the setting value for the specified setting type and name.
     * Returns a null string if there is no value for the corresponding
     * setting. Returns a ciphertext value if the setting is encrypted.
     *
     * @see #getEncryptedSettingValue()
     * @see XPPortletResponse#setEncryptedSettingValue()
     *
     * @param settingType The type of setting: :Portlet, :User, :Community, or :Admin
     * @param name        The setting name, e.g. "ServiceUsername"
     * 
     * @return The setting value corresponding to the type and name
     */

    String getSettingValue(XPSettingType settingType, String name) throws XPNotGatewayedException;


    /**
     * Look up the setting value for the specified setting type and name.
     * Returns a null string if there is no value for the corresponding
     * setting. Decrypts the setting using the provided crypto object.
     *
     * Call this method only on values set with setEncryptedSettingValue().
     *
     * @see #getSettingValue()
     * @see XPPortletResponse#setEncryptedSettingValue()
     *
     * @param settingType The type of setting: :Portlet, :User, :Community, or :Admin
     * @param name        The setting name
     * @param crypto      The crypto object used to decrypt the setting value
     *
     * @return The setting value corresponding to the type and name
     */

    String getEncryptedSettingValue(XPSettingType settingType, String name,
                                           IXPCrypto crypto) throws XPNotGatewayedException, XPCryptoException;


    /**
     * Look up the entire hashtable of settings for the specified setting type.
     * This shortcut allows the portlet to match settings in a regular
     * expression, or to recieve all settings in a given scope.
     *
     * @param settingType - The type of setting: :Portlet, :User, :Community, or :Admin
     * @return A non-empty hashtable mapping string name keys to string object values
     */
    public XPHashtable getSettingCollection(XPSettingType settingType)
            throws XPNotGatewayedException;

    /**
     * Get the user interface, based on the user agent accessing the portal.
     * @return the user interface
     * @throws XPNotGatewayedException if this portlet is not running on a portal server.
     * @throws XPProtocolNotSupportedException if the portal protocol version does
     * not support this feature.
     */
    XPUserInterface getUserInterface() throws XPNotGatewayedException, XPProtocolNotSupportedException;


    /**
     * Get the portlet mode (View, Edit, Configure), e.g., for use in
     * the multi-form portlet template, which uses the portlet mode to determine which
     * portlet method to invoke.
     * @return  The portlet mode for the current request.
     * @throws XPNotGatewayedException if this portlet is not running on a portal server.
     */
    public XPPortletMode getPortletMode() throws XPNotGatewayedException;


    /**
     * Returns true if the portal server passed the end-user's time zone.
     * <p/>
     * Note that most of this functionality is not available for the lower level HTTP GET interface.
     * @return true, if a time zone value was passed.
     * @throws XPNotGatewayedException if this portlet is not running on a portal server.
     */
    public boolean hasTimeZone() throws XPNotGatewayedException;


    /**
     * Get the end-user's time zone, if the portal server supplied it in the
     * initialization message.
     * @return the time zone
     * @throws XPNotGatewayedException if this portlet is not running on a portal server.
     * @throws XPNotInRequestException if the portal server did not supply the user's time zone.
     */
    public XPTimeZone getTimeZone() throws XPNotGatewayedException, XPNotInRequestException;


    /**
     * Retrieves the logintoken, if the portal server supplied it in the initialization message.
     * <p>
     * The loginToken is a base-64 encoded string that is encrypted by the portal. You can
     * use the portal's GetLoginTokenParams Web service to send this token back to the
     * portal to retrieve the login parameters originally passed to your portal during
     * remore portal connect.
     * </p>
     * @return The login token.
     * @throws XPNotGatewayedException if this portlet is not running on a portal server.
     * @throws XPProtocolNotSupportedException if this portlet does not support this action
     * @throws XPNotInRequestException if the portal did not supply a login token.
     */
    public String getLoginToken() throws
            XPNotGatewayedException,
            XPProtocolNotSupportedException,
            XPNotInRequestException;


    /**
     * Get the URL of the API endpoint for Web service calls to the portal. You
     * can use this information to select the correct endpoint for your
     * portlet requests, if there is a difference between this endpoint and the
     * endpoint used by the iRequest (http request from the cloud agent)
     *
     * @return The API endpoint on the primary (iRequest) channel
     * @throws XPNotGatewayedException if this portlet is not running on a portal server.
     */
    public XPURL getRemoteAPIEndpoint() throws
            XPNotGatewayedException, XPProtocolNotSupportedException;

    /**
     * Get the portlet ID for the current application.
     * @return The portlet ID.
     * @throws XPNotGatewayedException if this portlet is not running on a portal server.
     */
    int getPortletID() throws XPNotGatewayedException;


    /**
     * Get the setting value that was most recently set by 
     * <code>IXPPortletResponse.setGatewaySpecificConfig()</code>. The scope of the
     * setting is local to the next INVOKE in the gateway.
     * @param name - The name of the setting
     * @throws XPNotGatewayedException if this portlet is not running on a portal server.
     *         XPNotInRequestException if the portal did not supply the setting.
     **/
    String getGatewayConfigValue(String name) throws XPNotGatewayedException, XPNotInRequestException;


    /**
     * Get the unique identifier for this portal. 
     * @return The UUID of this portal. When not gatewayed, returns an empty string.
     * @throws XPNotGatewayedException if this portlet is not running on a portal server.
     */
    String getPortalUUID() throws XPNotGatewayedException, XPProtocolNotSupportedException;


    /**
     * Get the class object identifier for the current application.
     * @return The class object identifier.
     * @throws XPNotGatewayedException if this portlet is not running on a portal server.
     * @throws XPProtocolNotSupportedException if the portal protocol version does
     * not support this feature.
     */
    int getClassID() throws XPNotGatewayedException, XPProtocolNotSupportedException;


    /**
     * Get the ID for the page upon which this portlet resides.
     * @return The page ID of the parent of this portlet's class
     * @throws XPNotGatewayedException if this portlet is not running on a portal server.
     * @throws XPNotInRequestException if the parent page object ID was not supplied.
     * @throws XPProtocolNotSupportedException if this portlet is not running on a portal server.
     */
    int getPageID() throws XPNotGatewayedException, XPProtocolNotSupportedException, XPNotInRequestException;


    /**
     * Get the current end-user's community ID.
     * @return The end-user's community ID, or 0 if the portlet is not currently
     * executing under a community.
     * @throws XPNotGatewayedException if this portlet is not running on a portal server.
     * @throws XPNotInCommunityException if called when the user is not in the
     * community context
     */
    public int getCommunityID() throws XPNotGatewayedException, XPNotInCommunityException;


    /**
    * Get the current return URI to pass to the portal. The portlet can add query
    * parameters to this return URI to pass along to the portal. For example:
     * <p/>
     * <pre><code>
     *       URI = req.getReturnURI()
     *       if (URI)
     *           URI.setQuery("option=<b>#{option}</b>")
     *           resp.setReturnURI(URI)
     *       end
     * </code></pre>
     * @return the return URI
     * @throws XPNotGatewayedException if this portlet is not running on a portal server.
     * @throws XPClassNotFoundException if the portal did not send a return URI
     *
     */
    XPURL getReturnURI() throws XPNotGatewayedException, XPClassNotFoundException;


    /**
     * Get the host page URL for this portlet. This is the URL to the portal page
     * on which the portlet resides. Iframe-based portlets use this URI for
     * their src attribute of the iframe tag. Using this URI inside
     * an iframe highlights the correct topic, the first time a portlet on that
     * portal page is visited. To let portlets cause page nav tab hilites to
     * change, it is a best practice for a portlet to add parameters to this
     * URI (and no others) and send it back to the portal by calling <code>IXPPortletResponse.setHostPageURI()</code>.
     * @return the host page URI
     * @throws XPNotGatewayedException if this portlet is not running on a portal server.
     * @throws XPClassNotFoundException if the portal did not send a host page URI
     */
    XPURL getHostPageURI() throws XPNotGatewayedException, XPClassNotFoundException;


    /**
     * Get the stylesheet URL.
     * @return the stylesheet URL.
     * @throws XPNotGatewayedException if this portlet is not running on a portal server.
     * @throws XPClassNotFoundException if the portal did not send a stylesheet URI
     */
    XPURL getStylesheetURI() throws XPNotGatewayedException, XPClassNotFoundException;


    /**
     * Get the image server URL. Call this to find out the correct URL to append
     * to a portlet imageName value, in order to display the image in the portlet.
     * @return the image server URL value
     * @throws XPNotGatewayedException if this portlet is not running on a portal server.
     * @throws XPClassNotFoundException if the portal did not send an image server URI
     */
    XPURL getImageServerURI() throws XPNotGatewayedException, XPClassNotFoundException;

    /**
    * Get the current aggregation mode information specified by the end-user.
    * @return the aggregation mode
    * @throws XPNotGatewayedException if this portlet is not running on a portal server.
    * @throws XPProtocolNotSupportedException if this portlet does not support this action
    */
    XPAggregationMode getAggregationMode() throws XPNotGatewayedException,XPProtocolNotSupportedException;


    /**
     * Get the protocol version
     * @return protocol version
     * @throws XPNotGatewayedException if this portlet is not running on a portal server.
     */
    String getProtocolVersion() throws XPNotGatewayedException;

    /**
     * Get the gatewayed status of a portlet. Gatewayed means that the portlet is running under a portal server.
     * Non-gatewayed means that the portlet is running in stand-alone mode as a stand alone Web app.
     * @return true if gatewayed; false if non-gatewayed
     */
    boolean isGatewayed();

    /**
     * Get the end-user's subportal id. Returns the portal page id used to anchor the subportal, or 0 if there is none.
     * @return The subportal ID, or 0 if none is specified
     * @throws XPNotGatewayedException if this portlet is not running on a portal server.
     * @throws XPNotInRequestException if the portal server did not supply the portlet's parent content object id.
     * @throws XPProtocolNotSupportedException if this portlet is not running on a portal server.
    */

    int getSubPortalID() throws XPNotGatewayedException, XPProtocolNotSupportedException, XPNotInRequestException;

    /**
     * Return true if the current request's user is in a community (using the look and feel of a community).
     * @return true if user is in community
     * @throws XPNotGatewayedException if this portlet is not running on a portal server.
    */

    boolean isInCommunity() throws XPNotGatewayedException;

    /**
    * Get the username for basic authentication passsed in the request (will not be further URL decoded)
     * @return the HTTP basic authorization username
     * @throws XPNotInRequestException if the request does not supply the parameter
    */
    String getBasicAuthUsername() throws XPNotInRequestException;

    /**
     * Get the password for basic authentication passsed in the request (will not be further URL decoded)
     * @return the HTTP basic authorization password
     * @throws XPNotInRequestException if the request does not supply the parameter
    */
    String getBasicAuthPassword() throws XPNotInRequestException;

    /**
     * Get true if the username and password for basic authentication were found in the request
     * @return true if basic auth username and password were found
    */
    boolean hasBasicAuth();

    /**
     * Get the alignment that the Portlet was created with
     * @return the alignment that the Portlet was created with
     * @throws XPNotGatewayedException if this portlet is not running on a portal server.
     */
    public XPAlignment getAlignment() throws XPNotGatewayedException, XPProtocolNotSupportedException;


    /**
     * Return the query string that is passed by a portal to preserve context information
     * received by the portlet on the host page URL.
     * @return A string that represents the query string preserved by the portal on the
     * host page URL.
     * @throws XPNotGatewayedException if this portlet is not running on a portal server.
     * @throws XPProtocolNotSupportedException if the portal did not supply the host page
     * URL query to the portlet.
     * <p/>
     * <pre><code>
     *      and change access
     *      hit = req.getHostPageURLQueryString()
     *      puts "HostPageValue = #{hit}" if (!hit.nil?)
     *      end
     *
     * </code></pre>
     */
    String getHostPageURLQueryString() throws XPNotGatewayedException, XPProtocolNotSupportedException;




}
