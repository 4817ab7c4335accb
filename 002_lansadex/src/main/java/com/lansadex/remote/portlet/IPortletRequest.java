package com.lansadex.remote.portlet;

import com.lansadex.remote.util.CryptoException;

import java.net.URL;
import java.util.TimeZone;

/**
* Information about the current portlet request
*/
public interface IPortletRequest {
	/**
	* Retrieves a setting value by name from the specified setting type.
	* Throws a NotGatewayedException if the portlet is not gatewayed
	*/
	String getSettingValue(SettingType setting, String nameToMatch);
	/**
	* Retrieves an encrypted setting value by name from the specified setting type,
	* decrypted with the given cipher.
	* Throws a NotGatewayedException if the portlet is not gatewayed
	*/
	String getEncryptedSettingValue(SettingType setting, String nameToMatch, javax.crypto.Cipher decrypter) throws CryptoException;
	/**
	* Retrieves all settings of the specified setting type.
	* Throws a NotGatewayedException if the portlet is not gatewayed
	*/
	java.util.Map getSettingCollection(SettingType type);
	
	/**
	* Retrieves the user's interface for this request.
	* Throws a NotGatewayedException when this portlet is not gatewayed
	*/
	UserInterface getUserInterface();
	
	/**
	* Retrieves the portlet mode of the current request.
	*/
	PortletMode getPortletMode();
	
	/**
	* Whether the portal is passing through a TimeZone in this request.
	* @return true if the portal is passing a TimeZone
	*/
	boolean hasTimeZone();	

	/**
	* The user's time zone for this request.
	* @return the user's time zone for this request
	* @throws NotInRequestException if the portlet is not in the context of a user and request
	*/
	TimeZone getTimeZone() throws NotInRequestException;
	
	/**
	* The login token of the current request.
	* @return the authentication token to be used 
	* @throws NotInRequestException when this portlet request is not in the context of a logged in user.
	*/  
	String getLoginToken() throws NotInRequestException;
	
	/** The URL to use for making remote API calls to the portal
	* @return remote API endpoint from the portal
	*/
	URL getRemoteAPIEndpoint();

	/**
	* The PortletID of this portlet in its portal 
	* @return the ID of this portlet in its portal
	*/	
	int getPortletID();

	/** The portlet configuration's value for a given configuration property.
	* @return the value of the gateway configuration variable
	* @throws NotGatewayedException if the portlet is not gatewayed
	* @throws NotInRequestException if the portlet is not in the context of a user and request
	*/	  
    String getGatewayConfigValue(String valueName) throws NotInRequestException;
    
	/** The UUID of the portal that the portlet is created in
	* @return the UUID of the portal that the portlet is created in
	*/	
  	String getPortalUUID();
   /** 
   * The class ID of this portlet in its portal.
   */
   
   int getClassID();
   
	/** The page on which the portlet is created in the portal.
	* @return the PageID in the portal that the portlet is created on
	* @throws NotGatewayedException if the portlet is not gatewayed
	* @throws NotInRequestException if the portlet is not in the context of a user and request
	*/	
 	int getPageID() throws NotInRequestException;
 	
	/** The community in which the portlet is being generated 
	* @return the community in which the portlet is being generated
	* @throws NotInCommunityException if the current request is not being generated in a community
	* @throws NotGatewayedException if the portlet is not gatewayed 	*/	
 	int getCommunityID();
 	/** 
 	* Obtain the request's return URI.
 	* @return the return URI for the request
 	* @throws NotGatewayedException if the portlet is not gatewayed 	*/
	URL getReturnURI();
	
	/** 
	* The URI of the host page where the portlet is hosted in the portal
	* @return The URI of the host page the portlet is hosted in the portal
	* @throws NotGatewayedException if the portlet is not gatewayed 	*/
	URL getHostPageURI();
  
	/** The URI of the stylesheet for the portlet.
	* @return The URI used to request the stylesheet 
	* @throws NotGatewayedException if the portlet is not gatewayed*/	
    URL getStylesheetURI();

	/** The URI of the image server.
	* @return The URI used to request images.
	* @throws NotGatewayedException if the portlet is not gatewayed 	*/
	URL getImageServerURI();

	/** Get the method used to aggregate the portlets onto the host page.
	* @return the method used to aggregate the portlet onto the host page
	* @throws NotGatewayedException if the portlet is not gatewayed 	*/
	AggregationMode getAggregationMode();

	/** get the protocol version currently used for this request
	* @return the protocol version that the portal passed into this request.
	* @throws NotGatewayedException if the portlet is not gatewayed 	*/
	String getProtocolVersion();
	
	/**
	 *Whether this portlet is gatewayed.
	 * @return true if the portlet is gatewayed, false if the portlet is not gatewayed
	 */
	boolean isGatewayed();
    /** 
    * The SubPortal for which the portlet is being generated.
    * @throws NotGatewayedException if the portlet is not gatewayed 	*/
    int getSubPortalID() throws NotInRequestException;
    /** Whether the portlet is being generated in a community. */
    boolean isInCommunity();
    /** getBasicAuthUsername
    * @return the basic authentication username the portal has passed to the portlet
    */
    String getBasicAuthUsername() throws NotInRequestException;
   /** getBasicAuthPassword
    * Returns the password to be used in conjunction with the result of getBasicAuthUsername().
    * @return the basic authentication password the portal has passed to the portlet
    */
    String getBasicAuthPassword() throws NotInRequestException;
    /**
    * hasBasicAuth; whether the portal has passed in basic authentication credentials.
    * @return whether the portal is passing in a basic authentication username/password combination.*/
    boolean hasBasicAuth();
    /**
    getAlignment
    @return the alignment of the portlet
    */
    Alignment getAlignment();
   /**getHostPageURLQueryString
   * Returns the query string of the request to the portal host page
   * that this portlet appears on.
   */
    String getHostPageURLQueryString();
}
