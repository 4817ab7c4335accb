/*
 * Reads facts about the current portal user from gateway-supplied data: name, numeric ID,
 * character set, settings and activity rights, community access level and guest status. Most
 * values come from the settings manager's GetGatewaySpecificConfig and CanSet, reached through the
 * parent context. Activity rights are parsed once from the CSP-Activity-Rights request header and
 * then cached. Failures are normally logged and rethrown. toString turns logging off, calls each
 * getter, writes any error message in place of the missing value, and turns logging back on in a
 * finally block.
 */
package com.lansadex.remote.portlet.xp;

import com.lansadex.openfoundation.util.IXPEnumerator;
import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.openfoundation.util.XPConvert;
import com.lansadex.openfoundation.util.XPException;
import com.lansadex.openfoundation.util.XPFormatException;
import com.lansadex.openfoundation.util.XPNullPointerException;
import com.lansadex.openfoundation.util.XPStringBuilder;
import com.lansadex.openfoundation.util.XPStringTokenizer;
import com.lansadex.openfoundation.web.IXPRequest;
import com.lansadex.remote.util.xp.HttpHeaderCoder;

public class XPPortletUser implements IXPPortletUser {
	private XPPortletContext parentContext;
	/**
	 * Only toString changes this flag. While it is false, logException and the community-level
	 * warning stay silent.
	 */
	private boolean loggingIsEnabled = true;
	private static final String activityRightsHeaderName = "CSP-Activity-Rights";
	private static final String gatewaySpecificConfigCommunityACL = "PT-Community-ACL";
	/**
	 * Stays null until getActivityRightsList first runs. After that the same list is reused for
	 * the life of this object, even when it is empty.
	 */
	private XPArrayList activityRightsList;

	XPPortletUser(final XPPortletContext parentContext) {
		this.parentContext = parentContext;
	}

	private boolean isLogging() {
		return loggingIsEnabled;
	}

	private void enableLogging() {
		loggingIsEnabled = true;
	}

	private void disableLogging() {
		loggingIsEnabled = false;
	}

	/* (non-Javadoc)
	 * @see com.lansadex.remote.portlet.xp.IXPPortletUser#getUserName()
	 */
	public String getUserName() throws XPNotGatewayedException {
		try {
			// Not-gatewayed errors are rethrown unchanged. Any other exception is passed through
			// XPException.GetInstance first.
			return getSettingsManager().GetGatewaySpecificConfig("PT-User-Name");
		}
		catch (XPNotGatewayedException notGatewayed) {
			logException(notGatewayed, "getUserName");
			throw notGatewayed;
		}
		catch (Exception e) {
	        XPException xpe = XPException.GetInstance(e);
			logException(xpe, "getUserName");
			throw xpe;
		}
	}

	/* (non-Javadoc)
	 * @see com.lansadex.remote.portlet.xp.IXPPortletUser#getUserID()
	 */
	public int getUserID() throws XPNotGatewayedException {
		// The lookup is outside the try, so an exception it throws propagates without being
		// logged. A value such as "42" parses to 42. A format error or an XPNullPointerException
		// from parsing is reported as XPNotGatewayedException, with the original kept as the
		// cause.
		String unparsedUserID = getSettingsManager().GetGatewaySpecificConfig("PT-User-ID");
		int userID = 0;
		try {
			userID = XPConvert.ToInteger(unparsedUserID);
		}
		catch (XPFormatException xpf) {
			XPNotGatewayedException e1 = new XPNotGatewayedException("getUserID(): userID could not be parsed from " + unparsedUserID, xpf);
			logException(e1, "getUserID");
			throw e1;
		}
		catch (XPNullPointerException npe) {
			XPNotGatewayedException e2 = new XPNotGatewayedException("getUserID(): No userID in request", npe);
			logException(e2, "getUserID");
			throw e2;
		}
		catch (Exception e) {
	        XPException xpe = XPException.GetInstance("Unexpected exception in getUserID", e);
			logException(xpe, "getUserID");
			throw xpe;
		}
		return userID;
	}

	/* (non-Javadoc)
	 * @see com.lansadex.remote.portlet.xp.IXPPortletUser#getUserCharacterSet()
	 */
	public String getUserCharacterSet() throws XPNotGatewayedException {
		try {
			String userCharacterSet = getSettingsManager().GetGatewaySpecificConfig("PT-User-Charset");
			return userCharacterSet;
		}
		catch (XPNotGatewayedException notGatewayed) {
			logException(notGatewayed, "getUserCharacterSet");
			throw notGatewayed;
		}
		catch (Exception e) {
	        XPException xpe = XPException.GetInstance(e);
			logException(xpe, "getUserCharacterSet");
			throw xpe;
		}
	}

	/* (non-Javadoc)
	 * @see com.lansadex.remote.portlet.xp.IXPPortletUser#hasSettingsRight(com.lansadex.remote.portlet.xp.XPSettingType)
	 */
	public boolean hasSettingsRight(final XPSettingType settingType) throws XPNotGatewayedException {
		try {
			// Each scope constant is mapped to the same upper-case name that XPSettingType uses,
			// and that name is passed to CanSet. UserInfo or a null type returns false without
			// asking the manager.
			if (XPSettingType.Portlet == settingType)
				return getSettingsManager().CanSet("PORTLET");
			else if (XPSettingType.User == settingType)
				return getSettingsManager().CanSet("USER");
			else if (XPSettingType.CommunityPortlet == settingType)
				return getSettingsManager().CanSet("COMMUNITYPORTLET");
			else if (XPSettingType.Community == settingType)
				return getSettingsManager().CanSet("COMMUNITY");
			else if (XPSettingType.Admin == settingType)
				return getSettingsManager().CanSet("ADMIN");
			else if (XPSettingType.Session == settingType)
				return getSettingsManager().CanSet("SESSION");
			else
				return false;
		}
		catch (XPNotGatewayedException notGatewayed) {
			logException(notGatewayed, "hasSettingsRight");
			throw notGatewayed;
		}
		catch (Exception e) {
	        XPException xpe = XPException.GetInstance(e);
			logException(xpe, "hasSettingsRight");
			throw xpe;
		}
	}

	/* (non-Javadoc)
	 * @see com.lansadex.remote.portlet.xp.IXPPortletUser#getSettingsRights()
	 */
	public IXPEnumerator getSettingsRights() throws XPNotGatewayedException {
		// The result lists scopes in a fixed order: Portlet, User, CommunityPortlet, Community,
		// Admin, Session. CanSet is called once per scope. If no right is granted, the enumerator
		// is empty.
		XPArrayList settingsRights = new XPArrayList();
		try {
			if (getSettingsManager().CanSet("PORTLET"))
				settingsRights.Add(XPSettingType.Portlet);
			if (getSettingsManager().CanSet("USER"))
				settingsRights.Add(XPSettingType.User);
			if (getSettingsManager().CanSet("COMMUNITYPORTLET"))
				settingsRights.Add(XPSettingType.CommunityPortlet);
			if (getSettingsManager().CanSet("COMMUNITY"))
				settingsRights.Add(XPSettingType.Community);
			if (getSettingsManager().CanSet("ADMIN"))
				settingsRights.Add(XPSettingType.Admin);
			if (getSettingsManager().CanSet("SESSION"))
				settingsRights.Add(XPSettingType.Session);
			return settingsRights.GetEnumerator();
		}
		catch (XPNotGatewayedException notGatewayed) {
			logException(notGatewayed, "getSettingsRights");
			throw notGatewayed;
		}
		catch (Exception e) {
	        XPException xpe = XPException.GetInstance(e);
			logException(xpe, "getSettingsRights");
			throw xpe;
		}
	}

	/* (non-Javadoc)
	 * @see com.lansadex.remote.portlet.xp.IXPPortletUser#hasActivityRight(java.lang.String)
	 */
	public boolean hasActivityRight(final String activityRight) throws XPNotGatewayedException {
		// Needs a gatewayed request but no minimum CSP version. The match is an exact Contains
		// against the decoded, trimmed entries.
		if (!getSettingsManager().IsGatewayedRequest()) {
			XPNotGatewayedException notGatewayed = new XPNotGatewayedException("Request not gatewayed.");
			logException(notGatewayed, "hasActivityRight");
			throw notGatewayed;
		}
		XPArrayList activityRights = this.getActivityRightsList();
		return activityRights.Contains(activityRight);
	}

	/* (non-Javadoc)
	 * @see com.lansadex.remote.portlet.xp.IXPPortletUser#getActivityRights()
	 */
	public IXPEnumerator getActivityRights() throws XPNotGatewayedException, XPProtocolNotSupportedException {
		boolean versionOK = false;
		try {
			// Only XPNotGatewayedException is caught and logged here; any other exception from the
			// version query propagates unlogged.
			versionOK = this.isCSPVersionAtLeast(1.2);
		}
		catch (XPNotGatewayedException notGatewayed) {
			logException(notGatewayed, "getActivityRights");
			throw notGatewayed;
		}
		if (!versionOK) {
			XPProtocolNotSupportedException notSupported = new XPProtocolNotSupportedException(
					"This version of Portal does not support this feature.");
			logException(notSupported, "getActivityRights");
			throw notSupported;
		}
		return this.getActivityRightsList().GetEnumerator();
	}

	/* (non-Javadoc)
	 * @see com.lansadex.remote.portlet.xp.IXPPortletUser#getCurrentCommunityAccessLevel()
	 */
	public XPCommunityAccessLevel getCurrentCommunityAccessLevel() throws XPNotGatewayedException,
			XPProtocolNotSupportedException, XPNotInCommunityException {
		String methodName = "getCurrentCommunityAccessLevel";

		try {
			// The config value is read before the version and community checks. Those checks throw
			// inside the try, so their exceptions reach the catch below, where they are passed
			// through GetInstance, logged and rethrown.
			String unparsedCommunityAccessLevel = getSettingsManager().GetGatewaySpecificConfig(gatewaySpecificConfigCommunityACL);

			if (!isCSPVersionAtLeast(1.2)) {
				throw new XPProtocolNotSupportedException("This version of Portal does not support this feature.");
			}

			if (!getSettingsManager().IsInCommunity()) {
				throw new XPNotInCommunityException("Portlet not in a community.");
			}

			// At this point, we know community access level can be requested, so we think it should be set.
			XPCommunityAccessLevel communityAccessLevel = XPCommunityAccessLevel.None;
			// A missing value returns None; a warning is written only while logging is enabled.
			if (unparsedCommunityAccessLevel == null) {
				if (isLogging())
					parentContext.logWarning("getCurrentCommunityAccessLevel: underlying setting is missing, returning None.",XPPortletUser.class);
			} else {
				try {
					// For example, "3" becomes the integer 3, which is handed to
					// XPCommunityAccessLevel.parse. If the text does not parse, the error is
					// logged and None is returned instead of an exception.
					int communityAccessLevelID = XPConvert.ToInteger(unparsedCommunityAccessLevel);
					communityAccessLevel = XPCommunityAccessLevel.parse(communityAccessLevelID);
				}
				catch (com.lansadex.openfoundation.util.XPFormatException xpfe) {
					StringBuffer errorMessage = new StringBuffer();
					errorMessage.append("getCurrentCommunityAccessLevel: setting \"");
					errorMessage.append(unparsedCommunityAccessLevel);
					errorMessage.append("\" could not be parsed as an integer.");
					// The full error text is passed in the methodName parameter of logException,
					// so the log shows it where a method name would normally go.
					logException(xpfe, errorMessage.toString());
				}
			}

			return communityAccessLevel;
		}
		catch (Exception e) {
	        XPException xpe = XPException.GetInstance(e);
			logException(xpe, "getCurrentCommunityAccessLevel");
			throw xpe;
		}
	}

	private IXPSettingsManager getSettingsManager() {
		return this.parentContext.getSettingsManager();
	}

	private IXPRequest getHttpRequest() {
		return this.parentContext.getHttpRequest();
	}

	/**
	 * Lazily parses the comma-separated activity rights header into a list without duplicates.
	 */
	private XPArrayList getActivityRightsList() {
		// For example, the header "a, b,a" splits into "a", " b" and "a". Each token is trimmed
		// and then header-decoded, and duplicates are dropped, giving [a, b]. A missing header
		// caches an empty list, so the header is not read again.
		if (null == activityRightsList) {
			this.activityRightsList = new XPArrayList();
			String activityRightsHeader = getHttpRequest().GetHeader(activityRightsHeaderName);
			if (null != activityRightsHeader) {
				XPStringTokenizer activityRightsTokenizer = new XPStringTokenizer(activityRightsHeader, ",");
				while (activityRightsTokenizer.HasMoreElements()) {
					String activityRight = HttpHeaderCoder.HeaderDecode(activityRightsTokenizer.GetNextToken().trim());
					if (!activityRightsList.Contains(activityRight))
						activityRightsList.Add(activityRight);
				}
			}
		}
		return this.activityRightsList;
	}

	private boolean isCSPVersionAtLeast(final double xpCSPVersion) throws XPNotGatewayedException {
		return this.parentContext.getSettingsManager().IsCSPVersionAtLeast(xpCSPVersion);
	}

    /* (non-Javadoc)
	 * @see com.lansadex.remote.portlet.xp.IXPPortletUser#isGuestUser()
	 */
    public boolean isGuestUser() throws XPNotGatewayedException {
    	// On CSP 1.3 or later, PT-Guest-User must be "0" (false) or "1" (true). A missing value
    	// throws XPNotInRequestException, and any other number throws XPException. On older
    	// versions the result is whether the context user's ID equals 2. None of these exceptions
    	// are logged.
    	if(isCSPVersionAtLeast(1.3)) {
    		String isGuestUserStr = getSettingsManager().GetGatewaySpecificConfig("PT-Guest-User");
    		if(isGuestUserStr==null)
    			throw new XPNotInRequestException("'Is Guest User' was not available to this portlet. Check the Web Service administration settings for this portlet's web service.");
    		
    		int isGuestUserCode = XPConvert.ToInteger(isGuestUserStr);
    		
    		switch(isGuestUserCode) {
    			case 0:
    				return false;
    			case 1:
    				return true;
    			default:
                    throw new XPException("Unknown IsGuestUser Code: " + isGuestUserCode);
    		}
    	} 
    	else {
    		return (this.parentContext.getUser().getUserID()==2)?true:false;
    	}
    }

	public String toString() {
		// The finally block below turns logging back on even when an exception that is not caught
		// here escapes.
		disableLogging();
		try {
			XPStringBuilder builder = new XPStringBuilder();
			builder.Append("Activity Rights : ");
			IXPEnumerator enumerator = null;
	
			try {
				enumerator = this.getActivityRights();
				while (enumerator.MoveNext()) {
					String right = (String) enumerator.GetCurrent();
					builder.Append(right);
					builder.Append("\n");
				}
			}
			catch (XPNotGatewayedException e) {
				builder.Append(e.getMessage());
			}
			catch (XPProtocolNotSupportedException e) {
				builder.Append(e.getMessage());
			}
			builder.Append("\n");
	
			builder.Append("Community Access Level : ");
			try {
				// When the level is not null, getCurrentCommunityAccessLevel runs twice, repeating
				// the config lookups and version checks.
				builder.Append(this.getCurrentCommunityAccessLevel() == null ? "null" : this.getCurrentCommunityAccessLevel().toString());
			}
			catch (XPNotGatewayedException e) {
				builder.Append(e.getMessage());
			}
			catch (XPProtocolNotSupportedException e) {
				builder.Append(e.getMessage());
			}
			catch (XPNotInCommunityException e) {
				builder.Append(e.getMessage());
			}
			builder.Append("\n");
	
			builder.Append("Setting Types : ");
			enumerator = null;
	
			try {
				enumerator = this.getSettingsRights();
				while (enumerator.MoveNext()) {
					XPSettingType settingType = (XPSettingType) enumerator.GetCurrent();
					builder.Append(settingType.toString());
					builder.Append("\n");
				}
			}
			catch (XPNotGatewayedException e) {
				builder.Append(e.getMessage());
			}
			catch (XPProtocolNotSupportedException e) {
				builder.Append(e.getMessage());
			}
	
			builder.Append("\n");
	
			builder.Append("Character Set: ");
			try {
				builder.Append(this.getUserCharacterSet());
			}
			catch (XPNotGatewayedException e) {
				builder.Append(e.getMessage());
			}
			builder.Append("\n");
	
			builder.Append("User ID: ");
	
			try {
				builder.Append(this.getUserID());
			}
			catch (XPNotGatewayedException e) {
				builder.Append(e.getMessage());
			}
			builder.Append("\n");
	
			builder.Append("User Name: ");
			try {
				builder.Append(this.getUserName());
			}
			catch (XPNotGatewayedException e) {
				builder.Append(e.getMessage());
			}
			builder.Append("\n");
	
			return builder.ToString();
		}
		finally {
			enableLogging();
		}
	}

	private void logException(final Exception e, final String methodName) {
		// Skips the parent context entirely while toString has logging turned off.
		if (!isLogging())
			return;
		parentContext.logException(e, methodName, XPPortletUser.class);
	}
}
