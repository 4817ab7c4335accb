/*
 * Extends the generic request contract with the context of a portlet request. That context covers
 * settings looked up by SettingType, numeric IDs for the portlet, page, class, community and
 * sub-portal, and a set of URLs. It also covers display modes, a time zone, basic-auth credentials
 * and gateway configuration values. Several getters declare NotInRequestException for values a
 * request may lack.
 */
package com.lansadex.remote.portlet;

import com.lansadex.remote.util.CryptoException;

import java.net.URL;
import java.util.Map;
import java.util.TimeZone;

import javax.crypto.Cipher;

public abstract interface IPortletRequest extends IGenericRequest
{
	public abstract String getSettingValue(SettingType type, String name);

	/**
	 * Takes a Cipher from the caller and declares CryptoException for failures while using it.
	 */
	public abstract String getEncryptedSettingValue(SettingType type, String name, Cipher crypto)
			throws CryptoException;

	/**
	 * Returns a raw Map, so callers get untyped keys and values and must cast them.
	 */
	public abstract Map getSettingCollection(SettingType type);

	public abstract UserInterface getUserInterface();

	public abstract PortletMode getPortletMode();

	public abstract boolean hasTimeZone();

	public abstract TimeZone getTimeZone()
			throws NotInRequestException;

	public abstract int getPortletID();

	public abstract String getGatewayConfigValue(String valueName)
			throws NotInRequestException;

	public abstract String getPortalUUID();

	public abstract int getClassID();

	public abstract int getPageID()
			throws NotInRequestException;

	public abstract int getCommunityID();

	public abstract URL getReturnURI();

	public abstract URL getHostPageURI();

	public abstract URL getStylesheetURI();

	public abstract URL getImageServerURI();

	public abstract AggregationMode getAggregationMode();

	public abstract String getProtocolVersion();

	public abstract boolean isGatewayed();

	public abstract int getSubPortalID()
			throws NotInRequestException;

	public abstract boolean isInCommunity();

	public abstract String getBasicAuthUsername()
			throws NotInRequestException;

	public abstract String getBasicAuthPassword()
			throws NotInRequestException;

	/**
	 * Together with isGatewayed, this is one of the two methods the wrapper below forwards without
	 * translating exceptions.
	 */
	public abstract boolean hasBasicAuth();

	public abstract Alignment getAlignment();

	public abstract String getHostPageURLQueryString();
}
