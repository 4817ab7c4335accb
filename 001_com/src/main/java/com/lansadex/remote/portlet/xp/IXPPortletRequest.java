/*
 * Extends the generic request with read access to a portlet request's settings, mode, identifiers,
 * portal URIs, time zone and basic-auth data. Nearly every call declares XPNotGatewayedException,
 * so it depends on the request having come through a gateway. The exceptions are isGatewayed,
 * hasBasicAuth and the two basic-auth getters. XPPortletContext tests isGatewayed before it reads
 * the portlet ID for its log prefix.
 */
package com.lansadex.remote.portlet.xp;

import com.lansadex.openfoundation.internationalization.XPTimeZone;
import com.lansadex.openfoundation.util.XPClassNotFoundException;
import com.lansadex.openfoundation.util.XPHashtable;
import com.lansadex.openfoundation.util.XPURL;
import com.lansadex.remote.util.xp.IXPCrypto;
import com.lansadex.remote.util.xp.XPCryptoException;

public interface IXPPortletRequest extends IXPGenericRequest
{
	////////////
	// Methods to get details on the request/instance of the portlet
	////////////
	String getSettingValue(XPSettingType type, String name) throws XPNotGatewayedException;
	/**
	 * Looks up the named setting of the given scope and runs it through the supplied IXPCrypto,
	 * which is why XPCryptoException is declared.
	 */
	String getEncryptedSettingValue(XPSettingType type, String name, IXPCrypto crypto) throws XPNotGatewayedException, XPCryptoException;
	/**
	 * Returns every setting of one scope as a table instead of a single value by name.
	 */
	XPHashtable getSettingCollection(XPSettingType type) throws XPNotGatewayedException;
	XPUserInterface getUserInterface() throws XPNotGatewayedException, XPProtocolNotSupportedException;
	XPPortletMode getPortletMode() throws XPNotGatewayedException;
	
	boolean hasTimeZone() throws XPNotGatewayedException;
	/**
	 * Check hasTimeZone first, since this call also declares XPNotInRequestException.
	 */
	XPTimeZone getTimeZone() throws XPNotGatewayedException, XPNotInRequestException;
	
	int	getPortletID() throws XPNotGatewayedException;

	String getGatewayConfigValue(String name) throws XPNotGatewayedException, XPNotInRequestException;
	
	////////////////////
	// Runtime Metadata
	////////////////////
	String getPortalUUID() throws XPNotGatewayedException, XPProtocolNotSupportedException;
	int getClassID() throws XPNotGatewayedException, XPProtocolNotSupportedException;
	int getPageID() throws XPNotGatewayedException, XPProtocolNotSupportedException, XPNotInRequestException;
	int getCommunityID() throws XPNotGatewayedException, XPNotInCommunityException;
	
	/**
	 * These four URI getters are the only methods here that declare XPClassNotFoundException.
	 */
	XPURL getReturnURI() throws XPNotGatewayedException, XPClassNotFoundException;
	XPURL getHostPageURI() throws XPNotGatewayedException, XPClassNotFoundException;
	XPURL getStylesheetURI() throws XPNotGatewayedException, XPClassNotFoundException;
	XPURL getImageServerURI() throws XPNotGatewayedException, XPClassNotFoundException;
	
	XPAggregationMode getAggregationMode() throws XPNotGatewayedException, XPProtocolNotSupportedException;
	
	String getProtocolVersion() throws XPNotGatewayedException;
	
	/**
	 * Declares no exception, so callers can test it before any gateway-dependent call, and the
	 * XPPortletContext constructor branches on it.
	 */
	boolean isGatewayed();
	
	int getSubPortalID() throws XPNotGatewayedException, XPProtocolNotSupportedException, XPNotInRequestException;
	
	boolean isInCommunity() throws XPNotGatewayedException;
	
	String getBasicAuthUsername() throws XPNotInRequestException;
	
	String getBasicAuthPassword() throws XPNotInRequestException;

	/**
	 * Test this before getBasicAuthUsername or getBasicAuthPassword, which declare
	 * XPNotInRequestException.
	 */
	boolean hasBasicAuth();
	
	XPAlignment getAlignment() throws XPNotGatewayedException, XPProtocolNotSupportedException;
	
	String getHostPageURLQueryString() throws XPNotGatewayedException, XPProtocolNotSupportedException;
}
