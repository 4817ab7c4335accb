/*
 * Adapts an IXPPortletRequest to the public IPortletRequest by delegation. Each method converts
 * its arguments to XP types, calls the wrapped request, converts the XP result to a Java or public
 * type, and rethrows the XP exceptions it catches as this package's exceptions built from their
 * messages. Results are converted in four ways: strings and primitives pass through; XPURL and
 * XPTimeZone are unwrapped to the java.net and java.util objects inside them; the settings
 * hashtable goes through XP2NativeConverter; and XP enumeration values are mapped to public
 * constants by static lookups. The wrapped request is the only state, and nothing is cached.
 */
package com.lansadex.remote.portlet;

import com.lansadex.remote.portlet.xp.IXPPortletRequest;
import com.lansadex.remote.util.CryptoException;

class PortletRequestWrapper implements IPortletRequest {
	/**
	 * Every call is delegated to this object; it is set once in the constructor and never
	 * replaced.
	 */
	private IXPPortletRequest wrappedInterface;
	PortletRequestWrapper(IXPPortletRequest wrappedInterface) {
		this.wrappedInterface = wrappedInterface;
	}
	/**
	 * Package-private handle on the delegate, for code in this package that needs the XP request.
	 */
	Object getUnderlyingObject() {
		return this.wrappedInterface;
	}
	public String toString() {return this.wrappedInterface.toString();}
	/**
	 * The setting type is unwrapped to its XP value first, so a null type fails with
	 * NullPointerException before the wrapped request is consulted; the name and the returned
	 * value pass through unchanged.
	 */
	public String getSettingValue(com.lansadex.remote.portlet.SettingType type, String name) {
		try {
			com.lansadex.remote.portlet.xp.XPSettingType xpType = type.getUnderlyingObject();
			String xpName = name;
			String resultRaw = this.wrappedInterface.getSettingValue(xpType, xpName);
			String result;
			result = resultRaw;
			return result;
		} catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException e) {
			throw new NotGatewayedException(e.GetMessage());
		}
	}
	public String getEncryptedSettingValue(com.lansadex.remote.portlet.SettingType type, String name, javax.crypto.Cipher crypto) throws CryptoException {
		try {
			com.lansadex.remote.portlet.xp.XPSettingType xpType = type.getUnderlyingObject();
			String xpName = name;
			// The caller's Cipher is adapted to IXPCrypto through CipherCrypto so the wrapped
			// request can use it; a new adapter is built on each call.
			com.lansadex.remote.util.xp.IXPCrypto xpCrypto = new com.lansadex.remote.portlet.CipherCrypto(crypto);
			String resultRaw = this.wrappedInterface.getEncryptedSettingValue(xpType, xpName,  xpCrypto);
			String result;
			result = resultRaw;
			return result;
		} catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException e) {
			throw new NotGatewayedException(e.GetMessage());
		} catch (com.lansadex.remote.util.xp.XPCryptoException e) {
			// Crypto failures are rebuilt from the XP exception's inner exception rather than its
			// message, so the underlying exception, not the XP wrapper, is handed to
			// CryptoException.
			throw new CryptoException(e.GetInnerException());
		}
	}
	public java.util.Map getSettingCollection(com.lansadex.remote.portlet.SettingType type) {
		try {
			com.lansadex.remote.portlet.xp.XPSettingType xpType = type.getUnderlyingObject();
			com.lansadex.openfoundation.util.XPHashtable resultRaw = this.wrappedInterface.getSettingCollection(xpType);
			java.util.Map result;
			// XP2NativeConverter turns the XPHashtable into a native collection, and the cast
			// requires that result to be a java.util.Map; any other result type would raise
			// ClassCastException here.
			result = (java.util.Map) com.lansadex.openfoundation.extension.XP2NativeConverter.Convert(resultRaw);
			return result;
		} catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException e) {
			throw new NotGatewayedException(e.GetMessage());
		}
	}
	/**
	 * Besides the gateway check, this translates the protocol-not-supported case;
	 * UserInterface.getUserInterface maps the XP value to a public constant.
	 */
	public com.lansadex.remote.portlet.UserInterface getUserInterface() {
		try {
			com.lansadex.remote.portlet.xp.XPUserInterface resultRaw = this.wrappedInterface.getUserInterface();
			com.lansadex.remote.portlet.UserInterface result;
			result = com.lansadex.remote.portlet.UserInterface.getUserInterface(resultRaw);
			return result;
		} catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException e) {
			throw new NotGatewayedException(e.GetMessage());
		} catch (com.lansadex.remote.portlet.xp.XPProtocolNotSupportedException e) {
			throw new ProtocolNotSupportedException(e.GetMessage());
		}
	}
	public com.lansadex.remote.portlet.PortletMode getPortletMode() {
		try {
			com.lansadex.remote.portlet.xp.XPPortletMode resultRaw = this.wrappedInterface.getPortletMode();
			com.lansadex.remote.portlet.PortletMode result;
			// Mapped back through PortletMode's registration table, which yields null for an XP
			// mode that no public constant wraps.
			result = com.lansadex.remote.portlet.PortletMode.getPortletMode(resultRaw);
			return result;
		} catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException e) {
			throw new NotGatewayedException(e.GetMessage());
		}
	}
	public boolean hasTimeZone() {
		try {
			boolean resultRaw = this.wrappedInterface.hasTimeZone();
			boolean result;
			result = resultRaw;
			return result;
		} catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException e) {
			throw new NotGatewayedException(e.GetMessage());
		}
	}
	public java.util.TimeZone getTimeZone() throws NotInRequestException {
		try {
			com.lansadex.openfoundation.internationalization.XPTimeZone resultRaw = this.wrappedInterface.getTimeZone();
			java.util.TimeZone result;
			// The XPTimeZone is unwrapped to the java.util.TimeZone inside it, so callers get a
			// standard library object.
			result = resultRaw.GetUnderlyingObject();
			return result;
		} catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException e) {
			throw new NotGatewayedException(e.GetMessage());
		} catch (com.lansadex.remote.portlet.xp.XPNotInRequestException e) {
			throw new NotInRequestException(e.GetMessage());
		}
	}
	/**
	 * Three XP failures are translated here: not gatewayed, protocol not supported, and not in
	 * request; only NotInRequestException is declared in the throws clause.
	 */
	public String getLoginToken() throws NotInRequestException {
		try {
			String resultRaw = this.wrappedInterface.getLoginToken();
			String result;
			result = resultRaw;
			return result;
		} catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException e) {
			throw new NotGatewayedException(e.GetMessage());
		} catch (com.lansadex.remote.portlet.xp.XPProtocolNotSupportedException e) {
			throw new ProtocolNotSupportedException(e.GetMessage());
		} catch (com.lansadex.remote.portlet.xp.XPNotInRequestException e) {
			throw new NotInRequestException(e.GetMessage());
		}
	}
	public java.net.URL getRemoteAPIEndpoint() {
		try {
			com.lansadex.openfoundation.util.XPURL resultRaw = this.wrappedInterface.getRemoteAPIEndpoint();
			java.net.URL result;
			// Unlike the other URL getters, this one translates the protocol-not-supported case
			// and does not catch XPClassNotFoundException.
			result = resultRaw.GetUnderlyingObject();
			return result;
		} catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException e) {
			throw new NotGatewayedException(e.GetMessage());
		} catch (com.lansadex.remote.portlet.xp.XPProtocolNotSupportedException e) {
			throw new ProtocolNotSupportedException(e.GetMessage());
		}
	}
	public int getPortletID() {
		try {
			int resultRaw = this.wrappedInterface.getPortletID();
			int result;
			result = resultRaw;
			return result;
		} catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException e) {
			throw new NotGatewayedException(e.GetMessage());
		}
	}
	/**
	 * The configuration name is passed through unchanged; both the gateway check and the request
	 * check can fail here.
	 */
	public String getGatewayConfigValue(String valueName) throws NotInRequestException {
		try {
			String xpValueName = valueName;
			String resultRaw = this.wrappedInterface.getGatewayConfigValue(xpValueName);
			String result;
			result = resultRaw;
			return result;
		} catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException e) {
			throw new NotGatewayedException(e.GetMessage());
		} catch (com.lansadex.remote.portlet.xp.XPNotInRequestException e) {
			throw new NotInRequestException(e.GetMessage());
		}
	}
	/**
	 * Like getClassID, this translates only gateway and protocol failures, and the value passes
	 * through unchanged.
	 */
	public String getPortalUUID() {
		try {
			String resultRaw = this.wrappedInterface.getPortalUUID();
			String result;
			result = resultRaw;
			return result;
		} catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException e) {
			throw new NotGatewayedException(e.GetMessage());
		} catch (com.lansadex.remote.portlet.xp.XPProtocolNotSupportedException e) {
			throw new ProtocolNotSupportedException(e.GetMessage());
		}
	}
	public int getClassID() {
		try {
			int resultRaw = this.wrappedInterface.getClassID();
			int result;
			result = resultRaw;
			return result;
		} catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException e) {
			throw new NotGatewayedException(e.GetMessage());
		} catch (com.lansadex.remote.portlet.xp.XPProtocolNotSupportedException e) {
			throw new ProtocolNotSupportedException(e.GetMessage());
		}
	}
	/**
	 * Translates the same three failures as getLoginToken.
	 */
	public int getPageID() throws NotInRequestException {
		try {
			int resultRaw = this.wrappedInterface.getPageID();
			int result;
			result = resultRaw;
			return result;
		} catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException e) {
			throw new NotGatewayedException(e.GetMessage());
		} catch (com.lansadex.remote.portlet.xp.XPProtocolNotSupportedException e) {
			throw new ProtocolNotSupportedException(e.GetMessage());
		} catch (com.lansadex.remote.portlet.xp.XPNotInRequestException e) {
			throw new NotInRequestException(e.GetMessage());
		}
	}
	/**
	 * Throws NotInCommunityException when the request is outside a community; isInCommunity can be
	 * used to test for that beforehand.
	 */
	public int getCommunityID() {
		try {
			int resultRaw = this.wrappedInterface.getCommunityID();
			int result;
			result = resultRaw;
			return result;
		} catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException e) {
			throw new NotGatewayedException(e.GetMessage());
		} catch (com.lansadex.remote.portlet.xp.XPNotInCommunityException e) {
			throw new NotInCommunityException(e.GetMessage());
		}
	}
	/**
	 * The XPURL is unwrapped to the java.net.URL it holds. An XPClassNotFoundException becomes a
	 * plain RuntimeException with the same message, the same handling used by getHostPageURI,
	 * getStylesheetURI and getImageServerURI.
	 */
	public java.net.URL getReturnURI() {
		try {
			com.lansadex.openfoundation.util.XPURL resultRaw = this.wrappedInterface.getReturnURI();
			java.net.URL result;
			result = resultRaw.GetUnderlyingObject();
			return result;
		} catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException e) {
			throw new NotGatewayedException(e.GetMessage());
		} catch (com.lansadex.openfoundation.util.XPClassNotFoundException e) {
			throw new RuntimeException(e.GetMessage());
		}
	}
	public java.net.URL getHostPageURI() {
		try {
			com.lansadex.openfoundation.util.XPURL resultRaw = this.wrappedInterface.getHostPageURI();
			java.net.URL result;
			result = resultRaw.GetUnderlyingObject();
			return result;
		} catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException e) {
			throw new NotGatewayedException(e.GetMessage());
		} catch (com.lansadex.openfoundation.util.XPClassNotFoundException e) {
			throw new RuntimeException(e.GetMessage());
		}
	}
	public java.net.URL getStylesheetURI() {
		try {
			com.lansadex.openfoundation.util.XPURL resultRaw = this.wrappedInterface.getStylesheetURI();
			java.net.URL result;
			result = resultRaw.GetUnderlyingObject();
			return result;
		} catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException e) {
			throw new NotGatewayedException(e.GetMessage());
		} catch (com.lansadex.openfoundation.util.XPClassNotFoundException e) {
			throw new RuntimeException(e.GetMessage());
		}
	}
	public java.net.URL getImageServerURI() {
		try {
			com.lansadex.openfoundation.util.XPURL resultRaw = this.wrappedInterface.getImageServerURI();
			java.net.URL result;
			result = resultRaw.GetUnderlyingObject();
			return result;
		} catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException e) {
			throw new NotGatewayedException(e.GetMessage());
		} catch (com.lansadex.openfoundation.util.XPClassNotFoundException e) {
			throw new RuntimeException(e.GetMessage());
		}
	}
	public com.lansadex.remote.portlet.AggregationMode getAggregationMode() {
		try {
			com.lansadex.remote.portlet.xp.XPAggregationMode resultRaw = this.wrappedInterface.getAggregationMode();
			com.lansadex.remote.portlet.AggregationMode result;
			// AggregationMode's static lookup maps the XP value to a public constant, the same
			// pattern used for alignment, user interface and portlet mode.
			result = com.lansadex.remote.portlet.AggregationMode.getAggregationMode(resultRaw);
			return result;
		} catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException e) {
			throw new NotGatewayedException(e.GetMessage());
		} catch (com.lansadex.remote.portlet.xp.XPProtocolNotSupportedException e) {
			throw new ProtocolNotSupportedException(e.GetMessage());
		}
	}
	/**
	 * Only the gateway check is translated; the version string passes through unchanged.
	 */
	public String getProtocolVersion() {
		try {
			String resultRaw = this.wrappedInterface.getProtocolVersion();
			String result;
			result = resultRaw;
			return result;
		} catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException e) {
			throw new NotGatewayedException(e.GetMessage());
		}
	}
	/**
	 * No exception translation is done here, so callers can consult it before calling the methods
	 * that raise NotGatewayedException.
	 */
	public boolean isGatewayed() {
		boolean resultRaw = this.wrappedInterface.isGatewayed();
		boolean result;
		result = resultRaw;
		return result;
	}
	/**
	 * Translates the same three failures as getLoginToken and getPageID.
	 */
	public int getSubPortalID() throws NotInRequestException {
		try {
			int resultRaw = this.wrappedInterface.getSubPortalID();
			int result;
			result = resultRaw;
			return result;
		} catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException e) {
			throw new NotGatewayedException(e.GetMessage());
		} catch (com.lansadex.remote.portlet.xp.XPProtocolNotSupportedException e) {
			throw new ProtocolNotSupportedException(e.GetMessage());
		} catch (com.lansadex.remote.portlet.xp.XPNotInRequestException e) {
			throw new NotInRequestException(e.GetMessage());
		}
	}
	/**
	 * Only the gateway check is translated; pairs with getCommunityID, which throws
	 * NotInCommunityException outside a community.
	 */
	public boolean isInCommunity() {
		try {
			boolean resultRaw = this.wrappedInterface.isInCommunity();
			boolean result;
			result = resultRaw;
			return result;
		} catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException e) {
			throw new NotGatewayedException(e.GetMessage());
		}
	}
	/**
	 * Only XPNotInRequestException is translated; any other exception from the wrapped request
	 * reaches the caller as thrown.
	 */
	public String getBasicAuthUsername() throws NotInRequestException {
		try {
			String resultRaw = this.wrappedInterface.getBasicAuthUsername();
			String result;
			result = resultRaw;
			return result;
		} catch (com.lansadex.remote.portlet.xp.XPNotInRequestException e) {
			throw new NotInRequestException(e.GetMessage());
		}
	}
	/**
	 * Same translation as getBasicAuthUsername; hasBasicAuth reports whether the pair was passed.
	 */
	public String getBasicAuthPassword() throws NotInRequestException {
		try {
			String resultRaw = this.wrappedInterface.getBasicAuthPassword();
			String result;
			result = resultRaw;
			return result;
		} catch (com.lansadex.remote.portlet.xp.XPNotInRequestException e) {
			throw new NotInRequestException(e.GetMessage());
		}
	}
	/**
	 * Like isGatewayed, this delegates without any exception translation.
	 */
	public boolean hasBasicAuth() {
		boolean resultRaw = this.wrappedInterface.hasBasicAuth();
		boolean result;
		result = resultRaw;
		return result;
	}
	public com.lansadex.remote.portlet.Alignment getAlignment() {
		try {
			com.lansadex.remote.portlet.xp.XPAlignment resultRaw = this.wrappedInterface.getAlignment();
			com.lansadex.remote.portlet.Alignment result;
			// Alignment's static lookup maps the XP value to a public constant; both gateway and
			// protocol failures are translated.
			result = com.lansadex.remote.portlet.Alignment.getAlignment(resultRaw);
			return result;
		} catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException e) {
			throw new NotGatewayedException(e.GetMessage());
		} catch (com.lansadex.remote.portlet.xp.XPProtocolNotSupportedException e) {
			throw new ProtocolNotSupportedException(e.GetMessage());
		}
	}
	/**
	 * The query string passes through unchanged; gateway and protocol failures are translated as
	 * for the other host-page values.
	 */
	public String getHostPageURLQueryString() {
		try {
			String resultRaw = this.wrappedInterface.getHostPageURLQueryString();
			String result;
			result = resultRaw;
			return result;
		} catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException e) {
			throw new NotGatewayedException(e.GetMessage());
		} catch (com.lansadex.remote.portlet.xp.XPProtocolNotSupportedException e) {
			throw new ProtocolNotSupportedException(e.GetMessage());
		}
	}
}
