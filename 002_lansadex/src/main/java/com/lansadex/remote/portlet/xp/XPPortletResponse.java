/*
 * Sends portlet output back to the portal gateway: CSP headers for the title bar and display mode,
 * a redirect to the portal's return URI, and setting writes or removals in a chosen scope. Every
 * member reaches the HTTP response, request and settings manager through the shared parent
 * context. Version-gated calls ask the settings manager whether the gateway's CSP version is at
 * least 1.0 (display mode), 1.2 (title) or 1.3 (session-scope removal). Two per-instance flags
 * allow the title and the display mode to be set once each; a second call throws
 * XPIllegalStateException. Most failures are logged through the context before being rethrown.
 */
package com.lansadex.remote.portlet.xp;

import com.lansadex.openfoundation.extension.Base64Encoder;
import com.lansadex.openfoundation.extension.XPStringConstructor;
import com.lansadex.openfoundation.util.XPException;
import com.lansadex.openfoundation.util.XPIllegalArgumentException;
import com.lansadex.openfoundation.util.XPIllegalStateException;
import com.lansadex.openfoundation.web.IXPRequest;
import com.lansadex.openfoundation.web.IXPResponse;
import com.lansadex.remote.util.xp.HttpHeaderCoder;
import com.lansadex.remote.util.xp.IXPCrypto;
import com.lansadex.remote.util.xp.XPCryptoException;

public class XPPortletResponse implements IXPPortletResponse {
	private XPPortletContext parentContext;
	/**
	 * Header names passed to AddHeader by setTitle and setHostedDisplayMode; they are shared by
	 * every instance.
	 */
	private static String titleBarHeaderName = "CSP-Title-Bar";
	private static String displayModeHeaderName = "CSP-Display-Mode";
	/**
	 * Both flags start false and are set only after a successful call, and nothing resets them, so
	 * the once-only rule lasts as long as this object.
	 */
	private boolean haveSetTitle = false;
	private boolean haveSetHostedDisplayMode = false;

	XPPortletResponse(final XPPortletContext parentContext) {
		this.parentContext = parentContext;
	}

	private void logException(final Exception e, final String methodName) {
		parentContext.logException(e, methodName, XPPortletResponse.class);
	}

	/* (non-Javadoc)
	 * @see com.lansadex.remote.portlet.xp.IXPPortletResponse#setHostedDisplayMode(com.lansadex.remote.portlet.xp.XPHostedDisplayMode)
	 */
	public void setHostedDisplayMode(final XPHostedDisplayMode displayMode) throws XPNotGatewayedException, XPProtocolNotSupportedException,
			XPIllegalStateException {
		boolean cspVersionIsHighEnough = false;
		// Any exception from the version query, including XPNotGatewayedException, is passed
		// through XPException.GetInstance, logged and rethrown.
		try {
			cspVersionIsHighEnough = isCSPVersionAtLeast(1.0);
		}
		catch (Exception e) {
	        XPException xpe = XPException.GetInstance(e);
			logException(xpe, "setHostedDisplayMode");
			throw xpe;
		}
		if (!cspVersionIsHighEnough) {
			XPProtocolNotSupportedException notSupported = new XPProtocolNotSupportedException(
					"This version of Portal does not support this feature.");
			logException(notSupported, "setHostedDisplayMode");
			throw notSupported;
		}
		// The once-only check runs after the version check, so on an unsupported portal a second
		// call still reports the protocol error rather than the state error.
		if (this.haveSetHostedDisplayMode) {
			XPIllegalStateException illegalState = new XPIllegalStateException(
					"setHostedDisplayMode cannot be called more than once per page.");
			logException(illegalState, "setHostedDisplayMode");
			throw illegalState;
		}
		// Mode None adds no header, but the flag is still set below, so a later call with any
		// other mode is rejected.
		if (XPHostedDisplayMode.None != displayMode)
			getHttpResponse().AddHeader(displayModeHeaderName, displayMode.getName());
		this.haveSetHostedDisplayMode = true;
	}

	/* (non-Javadoc)
	 * @see com.lansadex.remote.portlet.xp.IXPPortletResponse#setTitle(java.lang.String)
	 */
	public void setTitle(final String title) throws XPNotGatewayedException, XPProtocolNotSupportedException, XPIllegalStateException {
		boolean cspVersionIsHighEnough = false;
		try {
			cspVersionIsHighEnough = isCSPVersionAtLeast(1.2);
		}
		catch (Exception e) {
	        XPException xpe = XPException.GetInstance(e);
			logException(xpe, "setTitle");
			throw xpe;
		}
		if (!cspVersionIsHighEnough) {
			XPProtocolNotSupportedException notSupported = new XPProtocolNotSupportedException(
					"This version of Portal does not support setTitle().");
			logException(notSupported, "setTitle");
			throw notSupported;
		}
		if (this.haveSetTitle) {
			XPIllegalStateException illegalState = new XPIllegalStateException(
					"setTitle cannot be called more than once per page.");
			logException(illegalState, "setTitle");
			throw illegalState;
		}
		// The title is encoded with HttpHeaderCoder before it becomes a header value. The flag is
		// set only after AddHeader returns, so if AddHeader throws, the title can still be set
		// later.
		this.getHttpResponse().AddHeader(titleBarHeaderName, HttpHeaderCoder.HeaderEncode(title));
		this.haveSetTitle = true;
	}

	/* (non-Javadoc)
	 * @see com.lansadex.remote.portlet.xp.IXPPortletResponse#returnToPortal()
	 */
	public void returnToPortal() throws XPNotGatewayedException {
		try {
			// The redirect target comes from the portlet request's return URI, converted to a
			// string.
			getHttpResponse().Redirect(this.parentContext.getRequest().getReturnURI().ToString());
		}
		catch (Exception e) {
	        XPException xpe = XPException.GetInstance(e);
			logException(xpe, "returnToPortal");
			throw xpe;
		}
	}

	/* (non-Javadoc)
	 * @see com.lansadex.remote.portlet.xp.IXPPortletResponse#setSettingValue(com.lansadex.remote.portlet.xp.XPSettingType, java.lang.String, java.lang.String)
	 */
	public void setSettingValue(final XPSettingType settingType, final String name, final String value) throws XPNotGatewayedException,
			XPIllegalArgumentException {
		// Checks run in this order: gatewayed request, then non-null name, then non-null type;
		// value is not checked and is passed through as given, null included. Each constant maps
		// to one setter on the settings manager. UserInfo is rejected with an exception that,
		// unlike the earlier ones, is not logged.
		IXPSettingsManager settingsManager = parentContext.getSettingsManager();
		if (!settingsManager.IsGatewayedRequest()) {
			XPNotGatewayedException notGatewayed = new XPNotGatewayedException("Request not gatewayed, cannot set settings for return to portal.");
			logException(notGatewayed, "setSettingValue");
			throw notGatewayed;
		}
		if (name == null) {
			XPIllegalArgumentException nullArgument = new XPIllegalArgumentException("Setting name cannot be null");
			logException(nullArgument, "setSettingValue");
			throw nullArgument;
		}
		if (settingType == null) {
			XPIllegalArgumentException nullType = new XPIllegalArgumentException("Setting type must be a non-null enumeration value from SettingType");
			logException(nullType, "setSettingValue");
			throw nullType;
		}
		if (XPSettingType.Portlet == settingType)
			settingsManager.SetGadgetSetting(name, value);
		else if (XPSettingType.User == settingType)
			settingsManager.SetUserSetting(name, value);
		else if (XPSettingType.CommunityPortlet == settingType)
			settingsManager.SetCommunityGadgetSetting(name, value);
		else if (XPSettingType.Community == settingType)
			settingsManager.SetCommunitySetting(name, value);
		else if (XPSettingType.Admin == settingType)
			settingsManager.SetAdminSetting(name, value);
		else if (XPSettingType.Session == settingType)
			settingsManager.SetSessionSetting(name, value);
		else if (XPSettingType.UserInfo == settingType)
			throw new XPIllegalArgumentException("UserInfo preferences cannot be set by a portlet.");
	}

	/**
     * Set an encrypted setting value in the requested scope.  Does the necessary encryption/encoding
     * and the nescessary checks by delegating to setSettingValue(com.lansadex.remote.portlet.xp.XPSettingType, java.lang.String, java.lang.String)
     */
	public void setEncryptedSettingValue(final XPSettingType settingType, final String name, final String value, final IXPCrypto encrypter)
			throws XPNotGatewayedException, XPIllegalArgumentException, XPCryptoException {
		// The value is turned into UTF-8 bytes, transformed by the supplied IXPCrypto,
		// Base64-encoded and stored through setSettingValue, so the same gateway and null checks
		// apply. An error raised inside setSettingValue is logged there and logged again by this
		// catch.
		try {
			byte[] valueBytes = XPStringConstructor.GetBytes(value, "UTF-8");
			byte[] encryptedValue = encrypter.transform(valueBytes);
			setSettingValue(settingType, name, new Base64Encoder().encode(encryptedValue));
		}
		catch (Exception e) {
	        XPException xpe = XPException.GetInstance(e);
			logException(xpe, "setEncryptedSettingValue");
			throw xpe;
		}
	}

	/* (non-Javadoc)
	 * @see com.lansadex.remote.portlet.xp.IXPPortletResponse#removeSettingValue(com.lansadex.remote.portlet.xp.XPSettingType, java.lang.String)
	 */
	public void removeSettingValue(final XPSettingType settingType, final String name) throws XPNotGatewayedException, XPIllegalArgumentException {
		// No null checks are made here: a null name goes straight to the manager, and a null type
		// matches no branch, so nothing happens. Exceptions thrown by this method are not logged.
		IXPSettingsManager settingsManager = parentContext.getSettingsManager();
		if (!settingsManager.IsGatewayedRequest())
			throw new XPNotGatewayedException("Request not gatewayed.");
		if (XPSettingType.Portlet == settingType)
			settingsManager.RemoveGadgetSetting(name);
		else if (XPSettingType.User == settingType)
			settingsManager.RemoveUserSetting(name);
		else if (XPSettingType.CommunityPortlet == settingType)
			settingsManager.RemoveCommunityGadgetSetting(name);
		else if (XPSettingType.Community == settingType)
			settingsManager.RemoveCommunitySetting(name);
		else if (XPSettingType.Admin == settingType)
			settingsManager.RemoveAdminSetting(name);
		else if (XPSettingType.Session == settingType) {
			// Only the Session scope needs CSP 1.3. The version check runs after the gateway
			// check, so a non-gatewayed request reports that problem first.
			if (!isCSPVersionAtLeast(1.3))
				throw new XPProtocolNotSupportedException("This version of Portal does not support this feature.");
			settingsManager.RemoveSessionSetting(name);
		}
		else if (XPSettingType.UserInfo == settingType)
			throw new XPIllegalArgumentException("UserInfo preferences cannot be removed by a portlet.");
	}

	private IXPResponse getHttpResponse() {
		return this.parentContext.getHttpResponse();
	}

	private IXPRequest getHttpRequest() {
		return this.parentContext.getHttpRequest();
	}

	/**
	 * The version is queried from the settings manager on every call; nothing is cached here.
	 */
	private boolean isCSPVersionAtLeast(final double xpCSPVersion) throws XPNotGatewayedException {
		return this.parentContext.getSettingsManager().IsCSPVersionAtLeast(xpCSPVersion);
	}

	/* (non-Javadoc)
	 * @see com.lansadex.remote.portlet.xp.IXPPortletResponse#removeAllSettingValues(com.lansadex.remote.portlet.xp.XPSettingType)
	 */
	public void removeAllSettingValues(final XPSettingType settingType) {
		// Uses the same scope dispatch and version rule as removeSettingValue, but each branch
		// clears every setting in its scope instead of one named setting.
		IXPSettingsManager settingsManager = parentContext.getSettingsManager();
		if (!settingsManager.IsGatewayedRequest())
			throw new XPNotGatewayedException("Request not gatewayed.");
		if (XPSettingType.Portlet == settingType)
			settingsManager.RemoveGadgetSettings();
		else if (XPSettingType.User == settingType)
			settingsManager.RemoveUserSettings();
		else if (XPSettingType.CommunityPortlet == settingType)
			settingsManager.RemoveCommunityGadgetSettings();
		else if (XPSettingType.Community == settingType)
			settingsManager.RemoveCommunitySettings();
		else if (XPSettingType.Admin == settingType)
			settingsManager.RemoveAdminSettings();
		else if (XPSettingType.Session == settingType) {
			if (!isCSPVersionAtLeast(1.3))
				throw new XPProtocolNotSupportedException("This version of Portal does not support this feature.");
			settingsManager.RemoveSessionSettings();
		}
		else if (XPSettingType.UserInfo == settingType)
			throw new XPIllegalArgumentException("UserInfo preferences cannot be removed by a portlet.");
	}

}
