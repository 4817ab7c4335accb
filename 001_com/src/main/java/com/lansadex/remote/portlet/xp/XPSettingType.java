package com.lansadex.remote.portlet.xp;

/**
 * Used to identify the setting type that should be used when 
 * saving or retrieving settings.  To specify that a setting type
 * is local to this portlet, use {@link #Portlet}, and use 
 * another setting type to save the setting type in different 
 * settings context such as in the context of the current logged-in
 * user.
 */
public class XPSettingType
{
	/**
	 * This is the key passed to CanSet and returned by toString.
	 */
	String name;
	
	/**
	 * The constructor is private, so only the constants below exist. hasSettingsRight depends on
	 * this because it compares types by reference.
	 */
	private XPSettingType(String name) 
	{
		this.name = name;		
	}
	
	/** Applies to settings saved locally in the context of the current portlet */
	public static XPSettingType Portlet = new XPSettingType("PORTLET");
	
	/** Applies to settings saved in the context of the current logged-in user. */
	public static XPSettingType User = new XPSettingType("USER");
	
	/** Applies to settings saved in the context of the current community & portlet combination. */
	public static XPSettingType CommunityPortlet = new XPSettingType("COMMUNITYPORTLET");
	
	/** Applies to settings saved in the context of the current community. */
	public static XPSettingType Community = new XPSettingType("COMMUNITY");
	
	/** Applies to administrator-only settings. */
	public static XPSettingType Admin = new XPSettingType("ADMIN");
	
	/** Applies to session settings. */
	public static XPSettingType Session = new XPSettingType("SESSION");
	
	/** Applies to general user information settings. */
	public static XPSettingType UserInfo = new XPSettingType("USERINFO");
	
	/** Applies to settings that are passed as parameters in HTTP(S) requests. */
	public static XPSettingType QueryString = new XPSettingType("QUERYSTRING");
	
	/** A String representation of this object, i.e. PORTLET, USER, etc. */
	public String toString() { return name; }
}
