package com.lansadex.remote.portlet;

/**
* Information about the user requesting the current portlet
*/
public interface IPortletUser {

	/**
	* The user's name in the portal
     * @return the user name used in the portal
     */	
      String getUserName();
	/**
    * The ID of the user in the portal.
    * @return the ID used in the portal for this user
    */	
    int getUserID();
    /**
    * The preferred character set of the user.
    * @return the preferred character set 
    */
    String getUserCharacterSet();
    /** Whether the user has settings rights for the given setting type
     * @return true if the user has the right to change settings of that type
      */
    boolean hasSettingsRight(SettingType setting);
    /** 
    * The settings rights that this user has regarding this portlet
    * @return The list of settings this user has rights on
    */
    java.util.Enumeration getSettingsRights();
    /** 
    * Whether the current user has the given activity right.
    */
    boolean hasActivityRight(String rightToCheck);
	/**
	 * All activity rights of the current user; hasActivityRight tests a single right by name.
	 */
	java.util.Enumeration getActivityRights();

    /**
    * Retrieve the level of access that this user has to the community in which the portlet is being generated.
    * @return the community access level from the portal
    */
    CommunityAccessLevel getCurrentCommunityAccessLevel();
	/** Whether the user is a guest user of this portal.
	* @return If the user is a guest user
	*/
	boolean isGuestUser();
}
