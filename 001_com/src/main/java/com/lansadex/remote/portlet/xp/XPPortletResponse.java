/*
 * Writes a portlet's output back to the portal. It sets protocol headers on the HTTP response,
 * redirects to the portal's return address, and stores, encrypts or removes settings through the
 * parent context's settings manager. Operations check first that the request is gatewayed and that
 * the protocol version is high enough, and checks made by the public methods themselves log their
 * failures through the parent context before throwing. The title and hosted display mode can each
 * be set only once per instance. Removal in both the typed and the session-only form goes through
 * deleteSetting, which returns the value read just before removal.
 */
package com.lansadex.remote.portlet.xp;

import com.bea.alui.proxy.xp.IXPProxyResponse;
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

public class XPPortletResponse implements IXPPortletResponse, IXPProxyResponse
{
	/**
	 * Header names written onto the HTTP response; they are static but not final, so every
	 * instance shares them.
	 */
	private static String titleBarHeaderName = "CSP-Title-Bar";
	private static String displayModeHeaderName = "CSP-Display-Mode";
	private XPPortletContext parentContext;
	/**
	 * One-shot flags for setTitle and setHostedDisplayMode; each is set only after its method's
	 * checks pass, so a failed call still leaves the way open for a later one.
	 */
	private boolean haveSetTitle = false;
	private boolean haveSetHostedDisplayMode = false;

	/**
	 * Package-private; all HTTP, request and settings access goes through parentContext, so it
	 * must not be null.
	 */
	XPPortletResponse(XPPortletContext parentContext )
	{		
		this.parentContext = parentContext;
	}
	
	private void logException(Exception e, String methodName)
	{
		parentContext.logException(e, methodName, XPPortletResponse.class);
	}
	
	/**
	 * Checks run in this order: protocol version of at least 1.0, then the one-shot flag. A call
	 * with None adds no header but still uses up the single allowed call, so calling None and then
	 * another mode throws the illegal-state exception.
	 */
	public void setHostedDisplayMode(XPHostedDisplayMode mode) throws XPNotGatewayedException,
															   XPProtocolNotSupportedException, 
															   XPIllegalStateException
	{
		boolean cspVersionIsHighEnough = false;
		try
		{
			cspVersionIsHighEnough = isCSPVersionAtLeast(1.0);
		}
		catch (Exception e)
		{
			// Any failure from the version check is wrapped by XPException.GetInstance, logged and
			// rethrown, so callers can see an XPException rather than one of the declared types.
			XPException xpe = XPException.GetInstance(e);
			logException(xpe,"setHostedDisplayMode");
			throw xpe;
		}
		if (!cspVersionIsHighEnough)
		{
			XPProtocolNotSupportedException notSupported = new XPProtocolNotSupportedException("This version of Portal does not support this feature.");
			logException(notSupported,"setHostedDisplayMode");
			throw notSupported;
		}
		if (haveSetHostedDisplayMode)
		{
			XPIllegalStateException illegalState = new XPIllegalStateException("setHostedDisplayMode cannot be called more than once per page.");
			logException(illegalState,"setHostedDisplayMode");
			throw illegalState;
		}
		// A null mode also passes this comparison and then fails when getName() is called on it.
		if (XPHostedDisplayMode.None != mode)
			getHttpResponse().AddHeader(displayModeHeaderName, mode.getName());
		
		// We do not send the header for none display mode.
		
		// Even in the case where none was set, we should still set our boolean here to be true.
		haveSetHostedDisplayMode = true;
	}
	
    /**
     * Same pattern as setHostedDisplayMode, but it needs version 1.2, and a call always adds a
     * header. The flag is set only after AddHeader returns, so if adding the header throws, a
     * retry is allowed.
     */
    public void setTitle(String title) throws XPNotGatewayedException, XPProtocolNotSupportedException, XPIllegalStateException
	{
		boolean cspVersionIsHighEnough = false;
		try
		{
			cspVersionIsHighEnough = isCSPVersionAtLeast(1.2);
		}
		catch (Exception e)
		{
			XPException xpe = XPException.GetInstance(e);
			logException(xpe,"setTitle");
			throw xpe;
		}
		if (!cspVersionIsHighEnough)
		{
			XPProtocolNotSupportedException notSupported = new XPProtocolNotSupportedException("This version of Portal does not support setTitle().");
			logException(notSupported,"setTitle");
			throw notSupported;
		}
		if (haveSetTitle)
		{
			XPIllegalStateException illegalState = new XPIllegalStateException("setTitle cannot be called more than once per page.");
			logException(illegalState,"setTitle");
			throw illegalState;
		}
		// The title is passed through HeaderEncode rather than placed raw into the header value.
		getHttpResponse().AddHeader(titleBarHeaderName, HttpHeaderCoder.HeaderEncode(title) );
		
		haveSetTitle = true;
	}
	
	public void returnToPortal() throws XPNotGatewayedException
	{		
		try
		{
			// The redirect target is the request's return URI; any failure here, including one
			// from a missing request, is wrapped, logged and rethrown.
			getHttpResponse().Redirect(parentContext.getRequest().getReturnURI().ToString());
		}
		catch (Exception e)
		{
			XPException xpe = XPException.GetInstance(e);
			logException(xpe,"returnToPortal");
			throw xpe;
		}
	}

	/**
	 * Validation runs in this order: gatewayed request, non-null name, non-null type; newValue is
	 * passed on unchecked, null included. UserInfo throws without being logged, and a type that
	 * matches no branch leaves the settings unchanged.
	 */
	public void setSettingValue(XPSettingType type, String name, String newValue)
	throws XPNotGatewayedException, XPIllegalArgumentException
	{		
		IXPSettingsManager settingsManager = parentContext.getSettingsManager();
		if(!settingsManager.IsGatewayedRequest()) 
		{
			XPNotGatewayedException notGatewayed = new XPNotGatewayedException("Request not gatewayed, cannot set settings for return to portal.");
			logException(notGatewayed,"setSettingValue");
			throw notGatewayed;
		}

		if (name == null)
		{
			XPIllegalArgumentException nullArgument = new XPIllegalArgumentException("Setting name cannot be null");
			logException(nullArgument,"setSettingValue");
			throw nullArgument;
		}

		if (type == null)
		{
			XPIllegalArgumentException nullType = new XPIllegalArgumentException ("Setting type must be a non-null enumeration value from SettingType");
			logException(nullType,"setSettingValue");
			throw nullType;
		}

		if (XPSettingType.Portlet == type)		settingsManager.SetGadgetSetting(name, newValue);
		else if(XPSettingType.User == type)		settingsManager.SetUserSetting(name, newValue);
		else if(XPSettingType.CommunityPortlet == type) settingsManager.SetCommunityGadgetSetting(name, newValue);
		else if(XPSettingType.Community == type) settingsManager.SetCommunitySetting(name, newValue);
		else if(XPSettingType.Admin == type) settingsManager.SetAdminSetting(name, newValue);
		else if(XPSettingType.Session== type) settingsManager.SetSessionSetting(name, newValue);
		else if(XPSettingType.UserInfo == type) 
		{
			throw new XPIllegalArgumentException("UserInfo preferences cannot be set by a portlet.");
		}
	}

	/**
	 * The value is turned into UTF-8 bytes, transformed by the caller's crypto, Base64-encoded and
	 * stored through setSettingValue. Errors from setSettingValue are logged there and then
	 * wrapped and logged again here.
	 */
	public void setEncryptedSettingValue(XPSettingType type, String name, String newValue, IXPCrypto crypto)
	throws XPNotGatewayedException, XPIllegalArgumentException, XPCryptoException
	{				
		try
		{
			byte[] newValueBytes = XPStringConstructor.GetBytes(newValue, "UTF-8");
			byte[] encryptedValue = crypto.transform(newValueBytes);
			setSettingValue(type, name, new Base64Encoder().encode(encryptedValue));			
		}
		catch (Exception e)
		{
			XPException xpe = XPException.GetInstance(e);
			logException(xpe,"setEncryptedSettingValue");
			throw xpe;
		}
	}

	/**
	 * Uses the shared delete path and drops the previous value that it returns.
	 */
	public void removeSettingValue(XPSettingType type, String name)
												throws XPNotGatewayedException, XPIllegalArgumentException
	{
		deleteSetting(type, name);
	}
	
	private IXPResponse getHttpResponse()
	{
		 return parentContext.getHttpResponse();
	}
	
	private IXPRequest getHttpRequest()
	{
		 return parentContext.getHttpRequest();
	}	

	/**
	 * Asks the settings manager; the declaration allows it to throw XPNotGatewayedException.
	 */
	private boolean isCSPVersionAtLeast(double version) throws XPNotGatewayedException 
	{
		return parentContext.getSettingsManager().IsCSPVersionAtLeast(version);
	}

	/**
	 * Unlike most methods here, its exceptions are thrown without logging. Only the Session branch
	 * checks for protocol 1.3, and a null or unmatched type returns without effect.
	 */
	public void removeAllSettingValues(XPSettingType type)
	{		
		IXPSettingsManager settingsManager = parentContext.getSettingsManager();
		if (!settingsManager.IsGatewayedRequest())
		{
			throw new XPNotGatewayedException("Request not gatewayed.");
		}

		if (XPSettingType.Portlet == type)				settingsManager.RemoveGadgetSettings();
		else if (XPSettingType.User == type)			settingsManager.RemoveUserSettings();
		else if (XPSettingType.CommunityPortlet == type) settingsManager.RemoveCommunityGadgetSettings();
		else if (XPSettingType.Community == type)		settingsManager.RemoveCommunitySettings();
		else if (XPSettingType.Admin == type)			settingsManager.RemoveAdminSettings();
		else if (XPSettingType.Session == type)			{if (!isCSPVersionAtLeast(1.3)) throw new XPProtocolNotSupportedException("CSP Protocol not supported");		settingsManager.RemoveSessionSettings();}
		else if(XPSettingType.UserInfo == type) 
		{
			throw new XPIllegalArgumentException("UserInfo preferences cannot be removed by a portlet.");
		}
	}

	/**
	 * Works on the session store only. It needs a gatewayed request and protocol 1.3, and returns
	 * the value read just before the overwrite, for example "a" when "x" held "a" and is set to
	 * "b".
	 */
	public String setSetting(String name, String value) throws XPNotGatewayedException, XPProtocolNotSupportedException
	{		
		String oldValue = null;
		IXPSettingsManager settingsManager = parentContext.getSettingsManager();
		if (!settingsManager.IsGatewayedRequest())
		{
			XPNotGatewayedException notGatewayed = new XPNotGatewayedException("Request not gatewayed.");
			logException(notGatewayed,"setSetting");
			throw notGatewayed;
		}

		if(isCSPVersionAtLeast(1.3))
		{
			oldValue = settingsManager.GetSessionSetting(name);
			settingsManager.SetSessionSetting(name, value);
			return oldValue;
		}
		else
		{		
			XPProtocolNotSupportedException notProtocol = new XPProtocolNotSupportedException("CSP Protocol not supported");
			logException(notProtocol,"setSetting");
			throw notProtocol;
		}
	}

	/**
	 * Session-only removal. deleteSetting throws without logging, so both expected failures are
	 * logged here before being rethrown; the UserInfo branch cannot be reached with the Session
	 * type.
	 */
	public String removeSetting(String name) throws XPNotGatewayedException, XPProtocolNotSupportedException
	{
		String oldValue = null;	
		try
		{
			oldValue = deleteSetting(XPSettingType.Session, name);
			return oldValue;
		}
		catch (XPNotGatewayedException notGatewayed)
		{						
			logException(notGatewayed,"removeSetting");
			throw notGatewayed;			
		}
		catch (XPProtocolNotSupportedException notProtocol)
		{
			logException(notProtocol,"removeSetting");
			throw notProtocol;
		}
	}
	
	/**
	 * Each branch reads the current value before removing it, which is how the removed value is
	 * returned. The Session branch checks for protocol 1.3 before reading. A null or unmatched
	 * type skips every branch and returns null.
	 */
	private String deleteSetting(XPSettingType type, String name)
						throws XPNotGatewayedException, XPIllegalArgumentException
    {
	    IXPSettingsManager settingsManager = parentContext.getSettingsManager();
	    String oldValue = null;

	    if(!settingsManager.IsGatewayedRequest()) throw new XPNotGatewayedException("Request not gatewayed.");

	    if(XPSettingType.Portlet == type)
	    {
	    	oldValue = settingsManager.GetGadgetSetting(name);
	    	settingsManager.RemoveGadgetSetting(name);
	    }
	    else if(XPSettingType.User == type)
	    {
	    	oldValue = settingsManager.GetUserSetting(name);
	    	settingsManager.RemoveUserSetting(name);
	    }
	    else if(XPSettingType.CommunityPortlet == type)
	    {
	    	oldValue = settingsManager.GetCommunityGadgetSetting(name);
	    	settingsManager.RemoveCommunityGadgetSetting(name);
	    }
	    else if(XPSettingType.Community == type)
	    {
	    	oldValue = settingsManager.GetCommunitySetting(name);
	    	settingsManager.RemoveCommunitySetting(name);
	    }
	    else if(XPSettingType.Admin == type)
	    {
	    	oldValue = settingsManager.GetAdminSetting(name);
	    	settingsManager.RemoveAdminSetting(name);
	    }
	    else if(XPSettingType.Session == type)
	    {
	    	if(!isCSPVersionAtLeast(1.3)) throw new XPProtocolNotSupportedException("CSP Protocol not supported");
	    	oldValue = settingsManager.GetSessionSetting(name);
	    	settingsManager.RemoveSessionSetting(name);
	    }
	    else if(XPSettingType.UserInfo == type) 
	    {
	    	throw new XPIllegalArgumentException("UserInfo preferences cannot be removed by a portlet.");
	    }
	    return  oldValue;
    }
}
