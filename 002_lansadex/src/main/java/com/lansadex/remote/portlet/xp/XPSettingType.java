package com.lansadex.remote.portlet.xp;

public class XPSettingType {
	String name;

	/**
	 * The constructor is private, so the seven static instances are the only values and callers
	 * can compare with ==.
	 */
	private XPSettingType(String name) {
		this.name = name;
	}

    /**
     * Identifier for the Application scope of settings
     *
     * @summary Application scope of settings
     */
	public static XPSettingType Portlet = new XPSettingType("PORTLET");

    /**
     * Identifier for the User scope of settings
     *
     * @summary User scope of settings
     */
	public static XPSettingType User = new XPSettingType("USER");

    /**
     * Identifier for the Community Application scope of settings
     *
     * @summary Community Application scope of settings
     */
	public static XPSettingType CommunityPortlet = new XPSettingType("COMMUNITYPORTLET");

    /**
     * Identifier for the Community scope of settings
     *
     * @summary Community scope of settings
     */
	public static XPSettingType Community = new XPSettingType("COMMUNITY");

    /**
     * Identifier for the Administrative scope of settings
     *
     * @summary Administrative scope of settings.
     */
	public static XPSettingType Admin = new XPSettingType("ADMIN");

    /**
     * Identifier for the Session scope of settings
     *
     * @summary Session scope of settings
     */
	public static XPSettingType Session = new XPSettingType("SESSION");

    /**
     * Identifier for UserInfo scope of preferences. Settings with this scope cannot be
     * set by a remote portlet.
     *
     * @summary UserInfo scope of preferences.
     */
	public static XPSettingType UserInfo = new XPSettingType("USERINFO");

	/**
	 * The name matches the string that hasSettingsRight passes to CanSet; for example, Portlet
	 * yields "PORTLET".
	 */
	public String toString() {
		return name;
	}
}
