/*
 * Adapts an IXPPortletRequest to IPortletRequest and builds on GenericRequestWrapper for the login
 * token and API endpoint. The methods follow one shape. Java arguments are converted to XP ones:
 * SettingType becomes XPSettingType and Cipher becomes IXPCrypto. Then the wrapped request is
 * called and its result is turned into a Java value: XPURL and XPTimeZone are unwrapped,
 * XPHashtable is converted, and XP enums are mapped through static lookups. XP exceptions are
 * rethrown as this package's exceptions, carrying only the message. The wrapper keeps no state
 * beyond the wrapped request, so its methods can be called in any order.
 */
package com.lansadex.remote.portlet;

import com.lansadex.openfoundation.extension.XP2NativeConverter;
import com.lansadex.openfoundation.internationalization.XPTimeZone;
import com.lansadex.openfoundation.util.XPHashtable;
import com.lansadex.openfoundation.util.XPURL;
import com.lansadex.remote.portlet.xp.IXPPortletRequest;
import com.lansadex.remote.portlet.xp.XPAggregationMode;
import com.lansadex.remote.portlet.xp.XPAlignment;
import com.lansadex.remote.portlet.xp.XPPortletMode;
import com.lansadex.remote.portlet.xp.XPSettingType;
import com.lansadex.remote.portlet.xp.XPUserInterface;
import com.lansadex.remote.util.CryptoException;
import com.lansadex.remote.util.xp.IXPCrypto;

import java.net.URL;
import java.util.Map;
import java.util.TimeZone;

import javax.crypto.Cipher;

/**
 * Package-private, so code outside this package reaches it only through IPortletRequest or
 * IGenericRequest.
 */
class PortletRequestWrapper extends GenericRequestWrapper
		implements IPortletRequest
{
	/**
	 * The superclass field is private, so this class holds its own reference to the same object.
	 * The narrower type lets the portlet-only calls compile without casts.
	 */
	private IXPPortletRequest wrappedInterface;

	PortletRequestWrapper(IXPPortletRequest wrappedInterface)
	{
		// Both fields get the same object, so getLoginToken and getRemoteAPIEndpoint, inherited
		// from the superclass, forward to this request as well.
		super(wrappedInterface);
		this.wrappedInterface = wrappedInterface;
	}

	/**
	 * Returns the same object as the superclass version, only through the typed field.
	 */
	Object getUnderlyingObject()
	{
		return this.wrappedInterface;
	}

	@Override
	public String toString()
	{
		return this.wrappedInterface.toString();
	}

	/**
	 * The setting type is mapped to its XP form and the name is forwarded unchanged. type must be
	 * non-null, or getUnderlyingObject throws NullPointerException before the wrapped call is
	 * made. Only XPNotGatewayedException is translated here.
	 */
	public String getSettingValue(SettingType type, String name)
	{
		String result = null;
		XPSettingType xpType = null;
		String xpName = null;
		String rawResult;
		try
		{
			xpType = (type.getUnderlyingObject());
			xpName = (name);
			rawResult = this.wrappedInterface.getSettingValue(xpType, xpName);
			result = (rawResult);
			return result;
		}
		catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException xPNotGatewayedEx)
		{
			throw new NotGatewayedException(xPNotGatewayedEx.GetMessage());
		}
	}

	/**
	 * Same lookup as getSettingValue. The difference is that the wrapped request also receives the
	 * caller's Cipher, adapted to the IXPCrypto interface it expects.
	 */
	public String getEncryptedSettingValue(SettingType type, String name, Cipher crypto)
			throws CryptoException
	{
		String result = null;
		XPSettingType xpType = null;
		String xpName = null;
		IXPCrypto xpCrypto = null;
		String rawResult;
		try
		{
			xpType = (type.getUnderlyingObject());
			xpName = (name);
			// A new CipherCrypto is built around the caller's Cipher on every call; nothing is
			// cached between calls.
			xpCrypto = (new CipherCrypto(crypto));
			rawResult = this.wrappedInterface.getEncryptedSettingValue(xpType, xpName, xpCrypto);
			result = (rawResult);
			return result;
		}
		catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException xPNotGatewayedEx)
		{
			throw new NotGatewayedException(xPNotGatewayedEx.GetMessage());
		}
		catch (com.lansadex.remote.util.xp.XPCryptoException xPCryptoEx)
		{
			throw new CryptoException(xPCryptoEx.GetInnerException());
		}
	}

	/**
	 * XP2NativeConverter.Convert turns the XPHashtable into a native object, which is then cast to
	 * a raw Map. If the converter returned anything other than a Map, the cast would throw
	 * ClassCastException.
	 */
	public Map getSettingCollection(SettingType type)
	{
		Map result = null;
		XPSettingType xpType = null;
		XPHashtable rawResult;
		try
		{
			xpType = (type.getUnderlyingObject());
			rawResult = this.wrappedInterface.getSettingCollection(xpType);
			result = ((Map)XP2NativeConverter.Convert(rawResult));
			return result;
		}
		catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException xPNotGatewayedEx)
		{
			throw new NotGatewayedException(xPNotGatewayedEx.GetMessage());
		}
	}

	/**
	 * The XP value is mapped through UserInterface.getUserInterface. getPortletMode,
	 * getAggregationMode and getAlignment do the same with their own static lookup methods.
	 */
	public UserInterface getUserInterface()
	{
		UserInterface result = null;
		XPUserInterface rawResult;
		try
		{
			rawResult = this.wrappedInterface.getUserInterface();
			result = (UserInterface.getUserInterface(rawResult));
			return result;
		}
		catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException xPNotGatewayedEx)
		{
			throw new NotGatewayedException(xPNotGatewayedEx.GetMessage());
		}
		catch (com.lansadex.remote.portlet.xp.XPProtocolNotSupportedException xPProtocolNotSupportedEx)
		{
			throw new ProtocolNotSupportedException(xPProtocolNotSupportedEx.GetMessage());
		}
	}

	public PortletMode getPortletMode()
	{
		PortletMode result = null;
		XPPortletMode rawResult;
		try
		{
			rawResult = this.wrappedInterface.getPortletMode();
			result = (PortletMode.getPortletMode(rawResult));
			return result;
		}
		catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException xPNotGatewayedEx)
		{
			throw new NotGatewayedException(xPNotGatewayedEx.GetMessage());
		}
	}

	/**
	 * Returns the wrapped flag unchanged. Unlike getTimeZone, it declares no
	 * NotInRequestException.
	 */
	public boolean hasTimeZone()
	{
		boolean result = false;
		boolean rawResult;
		try
		{
			rawResult = this.wrappedInterface.hasTimeZone();
			result = rawResult;
			return result;
		}
		catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException xPNotGatewayedEx)
		{
			throw new NotGatewayedException(xPNotGatewayedEx.GetMessage());
		}
	}

	public TimeZone getTimeZone()
			throws NotInRequestException
	{
		TimeZone result = null;
		XPTimeZone rawResult;
		try
		{
			rawResult = this.wrappedInterface.getTimeZone();
			// XPTimeZone.GetUnderlyingObject yields the java.util.TimeZone, so the wrapped call
			// must return a non-null XPTimeZone.
			result = (rawResult.GetUnderlyingObject());
			return result;
		}
		catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException xPNotGatewayedEx)
		{
			throw new NotGatewayedException(xPNotGatewayedEx.GetMessage());
		}
		catch (com.lansadex.remote.portlet.xp.XPNotInRequestException xPNotInRequestEx)
		{
			throw new NotInRequestException(xPNotInRequestEx.GetMessage());
		}
	}

	/**
	 * The initial value 0 is never returned as a fallback. Every path either returns rawResult or
	 * throws, and the same holds for getClassID, getPageID, getCommunityID and getSubPortalID.
	 */
	public int getPortletID()
	{
		int result = 0;
		int rawResult;
		try
		{
			rawResult = this.wrappedInterface.getPortletID();
			result = rawResult;
			return result;
		}
		catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException xPNotGatewayedEx)
		{
			throw new NotGatewayedException(xPNotGatewayedEx.GetMessage());
		}
	}

	/**
	 * valueName is forwarded unchanged. Both the gateway failure and the not-in-request case are
	 * translated, each keeping only the message.
	 */
	public String getGatewayConfigValue(String valueName)
			throws NotInRequestException
	{
		String result = null;
		String xpValueName = null;
		String rawResult;
		try
		{
			xpValueName = (valueName);

			rawResult = this.wrappedInterface.getGatewayConfigValue(xpValueName);
			result = (rawResult);
			return result;
		}
		catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException xPNotGatewayedEx)
		{
			throw new NotGatewayedException(xPNotGatewayedEx.GetMessage());
		}
		catch (com.lansadex.remote.portlet.xp.XPNotInRequestException xPNotInRequestEx)
		{
			throw new NotInRequestException(xPNotInRequestEx.GetMessage());
		}
	}

	public String getPortalUUID()
	{
		String result = null;
		String rawResult;
		try
		{
			rawResult = this.wrappedInterface.getPortalUUID();
			result = (rawResult);
			return result;
		}
		catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException xPNotGatewayedEx)
		{
			throw new NotGatewayedException(xPNotGatewayedEx.GetMessage());
		}
		catch (com.lansadex.remote.portlet.xp.XPProtocolNotSupportedException xPProtocolNotSupportedEx)
		{
			throw new ProtocolNotSupportedException(xPProtocolNotSupportedEx.GetMessage());
		}
	}

	public int getClassID()
	{
		int result = 0;
		int rawResult;
		try
		{
			rawResult = this.wrappedInterface.getClassID();
			result = rawResult;
			return result;
		}
		catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException xPNotGatewayedEx)
		{
			throw new NotGatewayedException(xPNotGatewayedEx.GetMessage());
		}
		catch (com.lansadex.remote.portlet.xp.XPProtocolNotSupportedException xPProtocolNotSupportedEx)
		{
			throw new ProtocolNotSupportedException(xPProtocolNotSupportedEx.GetMessage());
		}
	}

	/**
	 * Translates three XP exceptions, the same set as getSubPortalID.
	 */
	public int getPageID()
			throws NotInRequestException
	{
		int result = 0;
		int rawResult;
		try
		{
			rawResult = this.wrappedInterface.getPageID();
			result = rawResult;
			return result;
		}
		catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException xPNotGatewayedEx)
		{
			throw new NotGatewayedException(xPNotGatewayedEx.GetMessage());
		}
		catch (com.lansadex.remote.portlet.xp.XPProtocolNotSupportedException xPProtocolNotSupportedEx)
		{
			throw new ProtocolNotSupportedException(xPProtocolNotSupportedEx.GetMessage());
		}
		catch (com.lansadex.remote.portlet.xp.XPNotInRequestException xPNotInRequestEx)
		{
			throw new NotInRequestException(xPNotInRequestEx.GetMessage());
		}
	}

	/**
	 * The only method that translates XPNotInCommunityException. Because it declares no throws,
	 * the language requires NotInCommunityException to be unchecked.
	 */
	public int getCommunityID()
	{
		int result = 0;
		int rawResult;
		try
		{
			rawResult = this.wrappedInterface.getCommunityID();
			result = rawResult;
			return result;
		}
		catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException xPNotGatewayedEx)
		{
			throw new NotGatewayedException(xPNotGatewayedEx.GetMessage());
		}
		catch (com.lansadex.remote.portlet.xp.XPNotInCommunityException xPNotInCommunityEx)
		{
			throw new NotInCommunityException(xPNotInCommunityEx.GetMessage());
		}
	}

	/**
	 * The four URI getters share this shape: unwrap the XPURL, which must be non-null.
	 * XPClassNotFoundException becomes a plain RuntimeException carrying only its message, so
	 * callers catching by type see just RuntimeException.
	 */
	public URL getReturnURI()
	{
		URL result = null;
		XPURL rawResult;
		try
		{
			rawResult = this.wrappedInterface.getReturnURI();
			result = (rawResult.GetUnderlyingObject());
			return result;
		}
		catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException xPNotGatewayedEx)
		{
			throw new NotGatewayedException(xPNotGatewayedEx.GetMessage());
		}
		catch (com.lansadex.openfoundation.util.XPClassNotFoundException xPClassNotFoundEx)
		{
			throw new RuntimeException(xPClassNotFoundEx.GetMessage());
		}
	}

	public URL getHostPageURI()
	{
		URL result = null;
		XPURL rawResult;
		try
		{
			rawResult = this.wrappedInterface.getHostPageURI();
			result = (rawResult.GetUnderlyingObject());
			return result;
		}
		catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException xPNotGatewayedEx)
		{
			throw new NotGatewayedException(xPNotGatewayedEx.GetMessage());
		}
		catch (com.lansadex.openfoundation.util.XPClassNotFoundException xPClassNotFoundEx)
		{
			throw new RuntimeException(xPClassNotFoundEx.GetMessage());
		}
	}

	/**
	 * Same shape as getReturnURI and getHostPageURI.
	 */
	public URL getStylesheetURI()
	{
		URL result = null;
		XPURL rawResult;
		try
		{
			rawResult = this.wrappedInterface.getStylesheetURI();
			result = (rawResult.GetUnderlyingObject());
			return result;
		}
		catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException xPNotGatewayedEx)
		{
			throw new NotGatewayedException(xPNotGatewayedEx.GetMessage());
		}
		catch (com.lansadex.openfoundation.util.XPClassNotFoundException xPClassNotFoundEx)
		{
			throw new RuntimeException(xPClassNotFoundEx.GetMessage());
		}
	}

	public URL getImageServerURI()
	{
		URL result = null;
		XPURL rawResult;
		try
		{
			rawResult = this.wrappedInterface.getImageServerURI();
			result = (rawResult.GetUnderlyingObject());
			return result;
		}
		catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException xPNotGatewayedEx)
		{
			throw new NotGatewayedException(xPNotGatewayedEx.GetMessage());
		}
		catch (com.lansadex.openfoundation.util.XPClassNotFoundException xPClassNotFoundEx)
		{
			throw new RuntimeException(xPClassNotFoundEx.GetMessage());
		}
	}

	/**
	 * Maps the XP value through AggregationMode.getAggregationMode. It translates the gateway and
	 * protocol exceptions like getUserInterface does.
	 */
	public AggregationMode getAggregationMode()
	{
		AggregationMode result = null;
		XPAggregationMode rawResult;
		try
		{
			rawResult = this.wrappedInterface.getAggregationMode();
			result = (AggregationMode.getAggregationMode(rawResult));
			return result;
		}
		catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException xPNotGatewayedEx)
		{
			throw new NotGatewayedException(xPNotGatewayedEx.GetMessage());
		}
		catch (com.lansadex.remote.portlet.xp.XPProtocolNotSupportedException xPProtocolNotSupportedEx)
		{
			throw new ProtocolNotSupportedException(xPProtocolNotSupportedEx.GetMessage());
		}
	}

	/**
	 * Returns the version string exactly as the wrapped request gives it; no parsing or comparison
	 * happens here.
	 */
	public String getProtocolVersion()
	{
		String result = null;
		String rawResult;
		try
		{
			rawResult = this.wrappedInterface.getProtocolVersion();
			result = (rawResult);
			return result;
		}
		catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException xPNotGatewayedEx)
		{
			throw new NotGatewayedException(xPNotGatewayedEx.GetMessage());
		}
	}

	/**
	 * There is no try block here, unlike most getters. Whatever the wrapped call throws reaches
	 * the caller untranslated.
	 */
	public boolean isGatewayed()
	{
		boolean result = false;
		boolean rawResult;

		rawResult = this.wrappedInterface.isGatewayed();
		result = rawResult;
		return result;
	}

	/**
	 * Like getPageID, translates the gateway, protocol and not-in-request cases, each with its
	 * message only.
	 */
	public int getSubPortalID()
			throws NotInRequestException
	{
		int result = 0;
		int rawResult;
		try
		{
			rawResult = this.wrappedInterface.getSubPortalID();
			result = rawResult;
			return result;
		}
		catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException xPNotGatewayedEx)
		{
			throw new NotGatewayedException(xPNotGatewayedEx.GetMessage());
		}
		catch (com.lansadex.remote.portlet.xp.XPProtocolNotSupportedException xPProtocolNotSupportedEx)
		{
			throw new ProtocolNotSupportedException(xPProtocolNotSupportedEx.GetMessage());
		}
		catch (com.lansadex.remote.portlet.xp.XPNotInRequestException xPNotInRequestEx)
		{
			throw new NotInRequestException(xPNotInRequestEx.GetMessage());
		}
	}

	/**
	 * Returns the wrapped flag unchanged; only the gateway failure is translated.
	 */
	public boolean isInCommunity()
	{
		boolean result = false;
		boolean rawResult;
		try
		{
			rawResult = this.wrappedInterface.isInCommunity();
			result = rawResult;
			return result;
		}
		catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException xPNotGatewayedEx)
		{
			throw new NotGatewayedException(xPNotGatewayedEx.GetMessage());
		}
	}

	/**
	 * Translates only the not-in-request case. There is no gateway or protocol handling here, and
	 * getBasicAuthPassword has the same shape.
	 */
	public String getBasicAuthUsername()
			throws NotInRequestException
	{
		String result = null;
		String rawResult;
		try
		{
			rawResult = this.wrappedInterface.getBasicAuthUsername();
			result = (rawResult);
			return result;
		}
		catch (com.lansadex.remote.portlet.xp.XPNotInRequestException xPNotInRequestEx)
		{
			throw new NotInRequestException(xPNotInRequestEx.GetMessage());
		}
	}

	public String getBasicAuthPassword()
			throws NotInRequestException
	{
		String result = null;
		String rawResult;
		try
		{
			rawResult = this.wrappedInterface.getBasicAuthPassword();
			result = (rawResult);
			return result;
		}
		catch (com.lansadex.remote.portlet.xp.XPNotInRequestException xPNotInRequestEx)
		{
			throw new NotInRequestException(xPNotInRequestEx.GetMessage());
		}
	}

	/**
	 * Like isGatewayed, forwards with no exception translation at all.
	 */
	public boolean hasBasicAuth()
	{
		boolean result = false;
		boolean rawResult;

		rawResult = this.wrappedInterface.hasBasicAuth();
		result = rawResult;
		return result;
	}

	/**
	 * Maps through Alignment.getAlignment, with the same two translations as getAggregationMode.
	 */
	public Alignment getAlignment()
	{
		Alignment result = null;
		XPAlignment rawResult;
		try
		{
			rawResult = this.wrappedInterface.getAlignment();
			result = (Alignment.getAlignment(rawResult));
			return result;
		}
		catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException xPNotGatewayedEx)
		{
			throw new NotGatewayedException(xPNotGatewayedEx.GetMessage());
		}
		catch (com.lansadex.remote.portlet.xp.XPProtocolNotSupportedException xPProtocolNotSupportedEx)
		{
			throw new ProtocolNotSupportedException(xPProtocolNotSupportedEx.GetMessage());
		}
	}

	/**
	 * The query string is returned as the wrapped request gives it, with no parsing or decoding in
	 * this method.
	 */
	public String getHostPageURLQueryString()
	{
		String result = null;
		String rawResult;
		try
		{
			rawResult = this.wrappedInterface.getHostPageURLQueryString();
			result = (rawResult);
			return result;
		}
		catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException xPNotGatewayedEx)
		{
			throw new NotGatewayedException(xPNotGatewayedEx.GetMessage());
		}
		catch (com.lansadex.remote.portlet.xp.XPProtocolNotSupportedException xPProtocolNotSupportedEx)
		{
			throw new ProtocolNotSupportedException(xPProtocolNotSupportedEx.GetMessage());
		}
	}
}
