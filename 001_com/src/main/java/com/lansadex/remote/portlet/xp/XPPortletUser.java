package com.lansadex.remote.portlet.xp;

import com.bea.alui.proxy.xp.IXPProxyUser;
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

/**
 * Class which provides access to user-specific information to portlet developers.
 */
public class XPPortletUser implements IXPPortletUser, IXPProxyUser
{
	/**
	 * Flag to determine if logging of this portlet user's exceptions is enabled or
	 * disabled. The XPPortletUser may be used by the logging facility, so disabling 
	 * logging is one safeguard against accidental recursion problems.  
	 */
	private boolean loggingIsEnabled = true;

	/** The name of the header containing this user's activity rights. */
	private static final String activityRightsHeaderName = "CSP-Activity-Rights";
	
	/** A list of this user's activity rights. */
	private XPArrayList activityRightsList;
	
	private XPPortletContext parentContext;

	XPPortletUser(XPPortletContext parentContext) {
		super();

        this.parentContext = parentContext;
	}

	/**
	 * Is this user portlet user logging its exceptions?
	 * 
	 * @return <code>true</code> if logging is enabled, <code>false</code> otherwise
	 */
	private boolean isLogging()
	{
		return loggingIsEnabled;
	}
	
	/**
	 * Enable exception logging by this user portlet user, overriding any previous
	 * calls to {@link #disableLogging()}
	 */
	private void enableLogging()
	{
		loggingIsEnabled = true;	
	}
	
	/**
	 * Disable exception logging by this user portlet user.
	 */
	private void disableLogging()
	{
		loggingIsEnabled = false;
	}

	/** The gateway-specific setting holding the user's community access level. */
	private static final String gatewaySpecificConfigCommunityACL = "PT-Community-ACL";

    /*
    * Errors are logged here and then rethrown, so that they are always logged
    * regardless of the caller.
    */
	public String getUserName() throws XPNotGatewayedException
	{
		// Not-gatewayed failures are logged under this method's name and rethrown unchanged. Any
		// other failure is passed through XPException.GetInstance first.
		try
		{
			return getSettingsManager().GetGatewaySpecificConfig("PT-User-Name");
		} catch(XPNotGatewayedException notGatewayed)
		{
			logException(notGatewayed, "getUserName");
			throw notGatewayed;
		} catch(Exception e)
		{
			XPException xpe = XPException.GetInstance(e);
			logException(xpe, "getUserName");
			throw xpe;
		}
	}
	/**
     *@see com.lansadex.remote.portlet.IPortletUser
     */
	public int getUserID() throws XPNotGatewayedException
	{
		// This read is outside the try, so a not-gatewayed exception from it propagates without
		// being logged here.
		String unparsedUserID = getSettingsManager().GetGatewaySpecificConfig("PT-User-ID");
		int userID = 0;
		
		try{
			// Every failure path below throws, so the 0 default is never returned. A non-numeric
			// value and a missing value are both reported as not gatewayed.
			userID = XPConvert.ToInteger(unparsedUserID);
		} catch(XPFormatException xpf)
		{
			// we couldn't parse the integer, so report this as not being in a gatewayed request
			XPNotGatewayedException e
			 = new XPNotGatewayedException("getUserID(): userID could not be parsed from " + unparsedUserID, xpf);
			logException(e, "getUserID");
			throw e;
		} catch(XPNullPointerException npe)
		{
			XPNotGatewayedException e = new XPNotGatewayedException("getUserID(): No userID in request", npe);
			logException(e, "getUserID");
			throw e;
		} catch(Exception e)
		{
			XPException xpe = XPException.GetInstance("Unexpected exception in getUserID", e);
			logException(xpe, "getUserID");
			throw xpe;
		}
		return userID;
	}

	/**
	 * This portlet user's character set.
	 * @return the user's character set
	 * @throws XPNotGatewayedException if this portlet isn't in the context of a gatewayed request 
	 */
	public String getUserCharacterSet() throws XPNotGatewayedException
	{
		try {
			String userCharacterSet = getSettingsManager().GetGatewaySpecificConfig("PT-User-Charset");
			return userCharacterSet;
		} catch (XPNotGatewayedException notGatewayed)
		{
			logException(notGatewayed, "getUserCharacterSet");
			throw notGatewayed;
		} catch (Exception e)
		{
			XPException xpe = XPException.GetInstance(e);
			logException(xpe, "getUserCharacterSet");
			throw xpe;
		}
	}
	
	/**
	 * Checks if this user has been assigned settings of a specified setting type.
	 * 
	 * @param settingType The type of setting as a {@link XPSettingType}
	 * @return True if this user has been assigned settings of the specified type or false
	 * 	otherwise.
	 * @throws XPNotGatewayedException if the request is not gatewayed
	 */
	public boolean hasSettingsRight(XPSettingType settingType) throws XPNotGatewayedException
	{
		try
		{
			// Types are compared by reference. A null type, UserInfo or QueryString falls through
			// to false without asking the settings manager.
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
		} catch (XPNotGatewayedException notGatewayed)
		{
			logException(notGatewayed, "hasSettingsRight");
			throw notGatewayed;
		} catch (Exception e)
		{
			XPException xpe = XPException.GetInstance(e);
			logException(xpe, "hasSettingsRight");
			throw xpe;
		}						
	}
	
	/**
	 * This user's list of setting rights.
	 * 
	 * @return The IXPEnumerator collection of settings types that this user can write with 
	 * @throws XPNotGatewayedException if the request is not gatewayed
	 */
	public IXPEnumerator getSettingsRights() throws XPNotGatewayedException
	{
		XPArrayList settingsRights = new XPArrayList();
		
		try
		{
			// The settings manager is asked about each type separately. The enumeration order is
			// always Portlet, User, CommunityPortlet, Community, Admin, Session, whatever the
			// header order.
			if(getSettingsManager().CanSet("PORTLET"))
				settingsRights.Add(XPSettingType.Portlet);
			if(getSettingsManager().CanSet("USER"))
				settingsRights.Add(XPSettingType.User);
			if(getSettingsManager().CanSet("COMMUNITYPORTLET"))
				settingsRights.Add(XPSettingType.CommunityPortlet);
			if(getSettingsManager().CanSet("COMMUNITY"))
				settingsRights.Add(XPSettingType.Community);
			if(getSettingsManager().CanSet("ADMIN"))
				settingsRights.Add(XPSettingType.Admin);
			if(getSettingsManager().CanSet("SESSION"))
				settingsRights.Add(XPSettingType.Session);
			
			return settingsRights.GetEnumerator();
		} catch (XPNotGatewayedException notGatewayed)
		{
			logException(notGatewayed, "getSettingsRights");
			throw notGatewayed;
		} catch (Exception e)
		{
			XPException xpe = XPException.GetInstance(e);
			logException(xpe, "getSettingsRights");
			throw xpe;
		}						
	}
	
	/**
	 * Checks if this user has the specified activity right.
	 * 
	 * @param activityRight The uniquely identifying id of an activity.  Note that this
	 * 	key is case-sensitive.
	 * @return True if this user has the activity right identified by the specified activity
	 * 	right identifier.
	 * @throws XPNotGatewayedException if the request is not gatewayed.
	 */
    public boolean hasActivityRight(String activityRight) throws XPNotGatewayedException
    {	
       // The gateway check must come first, because the cached list is built from the header with
       // no gateway check of its own.
       if (!getSettingsManager().IsGatewayedRequest())
       {
    	   XPNotGatewayedException e = new XPNotGatewayedException("Request not gatewayed.");
		   logException(e, "hasActivityRight");
		   throw e;
       }
       
       XPArrayList activityRights = getActivityRightsList();
       return activityRights.Contains(activityRight);
   }	
      
	/**
	 * Gets the list of IDs for the activity rights granted to this user.
	 * 
	 * @return An IXPEnumerator collection of IDs for the activity rights granted to this user.
	 * @throws XPProtocolNotSupportedException if the portlet user is running a Portal that doesn't support
	 * this api.
     * @throws XPNotGatewayedException if the request is not gatewayed.
	 */
    public IXPEnumerator getActivityRights() throws XPNotGatewayedException, XPProtocolNotSupportedException
    {
		boolean versionOK = false;
		
		try {
			// Only the not-gatewayed case is caught and logged here. Any other exception from the
			// version check propagates unlogged.
			versionOK = isCSPVersionAtLeast(1.2);
		} catch (XPNotGatewayedException notGatewayed)
		{
			logException(notGatewayed, "getActivityRights");
			throw notGatewayed;
		}
		
		if (!versionOK)
		{
			XPProtocolNotSupportedException notSupported =  new XPProtocolNotSupportedException("This version of Portal does not support this feature.");
			logException(notSupported, "getActivityRights");
			throw notSupported;
		}
		
        // This is the same cached list that getRoles returns, but it is reachable here only on CSP
        // 1.2 or later.
        return getActivityRightsList().GetEnumerator();
    }

    /**
     * The user's role in the community in which the portlet exists.
     * @return the user's role in the current community
     * @throws XPProtocolNotSupportedException if the user's version of Portal does not
     * 	have support for community-related APIs in this way.
     * @throws XPNotInCommunityException if this portlet is not contained in a community.
     * @throws XPNotGatewayedException if the request is not gatewayed
     */
    public XPCommunityAccessLevel getCurrentCommunityAccessLevel()
    	throws XPNotGatewayedException, XPProtocolNotSupportedException, XPNotInCommunityException
    {
		String methodName = "getCurrentCommunityAccessLevel";
    	
    	try {
            // will throw XPNotGatewayedException if indeed this request is not gatewayed
            
            // the approach taken for handling these preconditions
        	//
        	// A. Attempt to obtain the underlying PT-Community-ACL Setting. If unobtainable,
        	// 		return XPCommunityAccessLevel.None.
        	// B. If the underlying call to isCSPVersionAtLeast(1.2)
        	// 		throws a XPNotGatewayedException, it means that the request isn't gatewayed.
        	// 		As such, rethrow the exception.
            // C. If the underlying version of the Portal is less than CSP 1.2, send out a 
        	// 		XPProtocolNotSupportedException.
            // D. If a request was obtained and was gatewayed and the version of the Portal is 
        	// 		greater than or equal to CSP 1.2 yet this call was not made in a community 
        	// 		context, throw an XPNotInCommunityException.
            
            String unparsedCommunityAccessLevel = getSettingsManager().GetGatewaySpecificConfig(gatewaySpecificConfigCommunityACL);
            
            // The setting is read before this check, so a not-gatewayed request surfaces before a
            // version or community failure.
            if (!isCSPVersionAtLeast(1.2))
            	throw new XPProtocolNotSupportedException("This version of Portal does not support this feature.");

            if (!getSettingsManager().IsInCommunity())
            {
    			XPNotInCommunityException nic = new XPNotInCommunityException("Portlet not in a community.");
    			throw nic;
            }
            
            // If the underlying setting is missing, return XPCommunityAccessLevel.None
            XPCommunityAccessLevel communityAccessLevel = XPCommunityAccessLevel.None;
            
            // A missing setting yields None only after the version and community checks have
            // passed.
            if (null == unparsedCommunityAccessLevel)
            {
            	// This checks isLogging so that toString stays quiet. The Class object is cached
            	// in the same way as in logException.
            	if (isLogging())
    				parentContext.logWarning(methodName + ": underlying setting is missing, returning None.", (XPPortletUser.class));
            	return communityAccessLevel;
            }
	    	
	    	// An unparsable setting is logged and None is returned rather than thrown.
	    	try {
				int communityAccessLevelID = XPConvert.ToInteger(unparsedCommunityAccessLevel);
				communityAccessLevel = XPCommunityAccessLevel.parse(communityAccessLevelID);
			} catch (XPFormatException xpfe)
			{
				logException(xpfe, methodName + ": setting \"" 
					+ unparsedCommunityAccessLevel + "\" could not be parsed as an integer.");
			}
	    	return communityAccessLevel;
    	} catch (Exception e)
    	{
    		// #B
    		XPException xpe = XPException.GetInstance(e);
    		// This catch-all also receives the protocol and community exceptions thrown above, so
    		// they are logged here as well.
    		logException(xpe, methodName);
    		throw xpe;
    	}
    }
        
    /**
     *@see com.lansadex.remote.portlet.xp.IXPPortletContext
     */
    private IXPSettingsManager getSettingsManager()
    {
        return parentContext.getSettingsManager();
    }
    /**
     *@see com.lansadex.remote.portlet.xp.IXPPortletContext
     */
    private IXPRequest getHttpRequest()
    {
        return parentContext.getHttpRequest();
    }
    
    /**
     * Gets the list of this user's activity rights.  If it doesn't exist then the list is initialized from 
     * the request's activity rights HTTP header.  This method will always return a non-null XPArrayList.
     * @return list of activity rights for this user
     */
	private XPArrayList getActivityRightsList()
	{
		// The list is built once per instance and then reused, so later changes to the header are
		// not seen.
		if (null == activityRightsList)
		{
			activityRightsList = new XPArrayList();
			
		    String activityRightsHeader = getHttpRequest().GetHeader(activityRightsHeaderName);
	
			// no header means the user has no activity rights
			if(null != activityRightsHeader)
			{
				// Tokens are trimmed before decoding. After decoding, "3126, 3451, 3126" gives two
				// entries, because the repeated 3126 is kept only once.
				XPStringTokenizer activityRightsTokenizer = new XPStringTokenizer(activityRightsHeader, ",");
				while(activityRightsTokenizer.HasMoreElements())
				{
					// trim the surrounding whitespace, for example in this format: "3126, 3451  , 1211"
					String activityRight = HttpHeaderCoder.HeaderDecode(activityRightsTokenizer.GetNextToken().trim());
					// This drops duplicates and keeps first-occurrence order. Contains is
					// case-sensitive, which matches hasActivityRight.
					if (!activityRightsList.Contains(activityRight))
						activityRightsList.Add(activityRight);
				}
			}
		
		}

		return activityRightsList;
	}
	
	/**
	 * <p>Am I connected to a Portal that is at least the requested version level?
	 * @param version the minimum desired version you want to know about.
	 * @return true if connected to a Portal instance at least that version, false otherwise.
	 * @throws XPNotGatewayedException if not called in a gatewayed request
	 * 
	 */
	private boolean isCSPVersionAtLeast(double version)
		throws XPNotGatewayedException
	{
		// This is equivalent to getSettingsManager().IsCSPVersionAtLeast(version).
		return parentContext.getSettingsManager().IsCSPVersionAtLeast(version);
	}
	
	/**
	 * @return true if the user isn't logged in.
	 */
	public boolean isGuestUser()
		throws XPNotGatewayedException
	{
    	// the guest user setting is only available on CSP 1.3 or greater
    	boolean versionOK = isCSPVersionAtLeast(1.3);
    	
    	if (versionOK)
    	{
        	// A null setting raises XPNotInRequestException instead of defaulting to false.
        	String isGuestUserStr = getSettingsManager().GetGatewaySpecificConfig("PT-Guest-User");
        	if(isGuestUserStr == null)
        		throw new XPNotInRequestException("'Is Guest User' was not available to this portlet. Check the Web Service administration settings for this portlet's web service.");

        	// Non-numeric text fails inside ToInteger. Numbers other than 0 and 1 are rejected by
        	// the default case.
        	int isGuestUserCode = XPConvert.ToInteger(isGuestUserStr);
        	
        	// 0 means false
        	// 1 means true
        	switch (isGuestUserCode)
        	{
	        	case 0:
	        		return false;
	        	case 1:
	        		return true;
	        	default:
	        		throw new XPException("Unknown IsGuestUser Code: " + isGuestUserCode);
        		}
    	}

    	// older portals: compare against the guest user's ID
    	return parentContext.getUser().getUserID() == 2;	
	}

	/**
	 * Nicely displays this portlet user.  Used primarily for debugging purposes. 
	 */
    public String toString()
	{
    	// Logging is turned off so that the failures collected into the text are not logged. The
    	// finally block always sets it back to enabled, even if it was disabled before this call.
    	disableLogging();
    	try {
    		XPStringBuilder builder = new XPStringBuilder();
    		
    		builder.Append("Activity Rights : ");
    		IXPEnumerator enumerator = null;
    		try{
    			enumerator = this.getActivityRights();
    			String right;
    			while(enumerator.MoveNext())
    			{
    				right = (String)enumerator.GetCurrent();
    				builder.Append(right);
    				builder.Append("\n");
    			}
    		} catch (XPNotGatewayedException e)
    		{
    			builder.Append(e.getMessage());
    		} catch (XPProtocolNotSupportedException e)
    		{
    			builder.Append(e.getMessage());
    		}
    		
    		builder.Append("\n");
    		
    		builder.Append("Community Access Level : ");
    		try{
    			builder.Append((this.getCurrentCommunityAccessLevel() == null ? "null" : getCurrentCommunityAccessLevel().toString()));
    		} catch (XPNotGatewayedException e)
    		{
    			builder.Append(e.getMessage());
    		} catch (XPProtocolNotSupportedException e)
    		{
    			builder.Append(e.getMessage());
    		} catch (XPNotInCommunityException e)
    		{
    			builder.Append(e.getMessage());
    		}
    		builder.Append("\n");
    		
    		builder.Append("Setting Types : ");
    		enumerator = null;
    		try{
    			enumerator = this.getSettingsRights();
    			XPSettingType settingType;
    			while(enumerator.MoveNext())
    			{
    				settingType = (XPSettingType)enumerator.GetCurrent();
    				builder.Append(settingType.toString());
    				builder.Append("\n");
    			}
    		} catch (XPNotGatewayedException e)
    		{
    			builder.Append(e.getMessage());
    		} catch (XPProtocolNotSupportedException e)
    		{
    			builder.Append(e.getMessage());
    		}
    		builder.Append("\n");

    		builder.Append("Character Set: ");
    		// As in the neighbouring sections, a not-gatewayed failure is shown as its message.
    		try {
    			builder.Append(getUserCharacterSet());
    		} catch(XPNotGatewayedException notGatewayed)
    		{
    			builder.Append(notGatewayed.getMessage());
    		}
    		builder.Append("\n");
    		
    		builder.Append("User ID: ");
    		try {
        		builder.Append(getUserID());
    		} catch(XPNotGatewayedException notGatewayed)
    		{
    			builder.Append(notGatewayed.getMessage());
    		} 
    		builder.Append("\n");
    		
    		builder.Append("User Name: ");
    		try {
        		builder.Append(getUserName());
    		} catch(XPNotGatewayedException notGatewayed)
    		{
    			builder.Append(notGatewayed.getMessage());
    		} 
    		builder.Append("\n");
    		
    		return builder.ToString();
    	} finally
    	{
    		enableLogging();
    	}
	}

    
	private void logException(Exception e, String methodName)
	{
		// This is false only while toString is running.
		if (!isLogging())
			return;
	
		parentContext.logException(e, methodName, (XPPortletUser.class));
	}

	/* (non-Javadoc)
	 * @see com.lansadex.remote.portlet.xp.IXPPortletUser#isAnonymous()
	 */
	public boolean isAnonymous() throws XPNotGatewayedException
	{
		boolean isGuest = false;
		
		try
		{
			// isGuestUser does no logging of its own, so its failures are logged here under
			// isAnonymous.
			isGuest = this.isGuestUser();
		} catch (XPNotGatewayedException notGatewayed)
		{
			logException(notGatewayed, "isAnonymous");
			throw notGatewayed;
		} catch (XPException xpExcep)
		{
			logException(xpExcep, "isAnonymous");
			throw xpExcep;
		}
		
		return isGuest;
	}

	/* (non-Javadoc)
	 * @see com.bea.alui.proxy.xp.IXPProxyUser#getRoles()
	 */
	public IXPEnumerator getRoles() throws XPNotGatewayedException,XPProtocolNotSupportedException
	{
        // Unlike getActivityRights, this requires only a gatewayed request and no minimum CSP
        // version.
        if (!getSettingsManager().IsGatewayedRequest()){
            XPNotGatewayedException notGateway =  new XPNotGatewayedException("Request not gatewayed.");
            logException(notGateway, "getRoles");
            throw notGateway;
        }
        return this.getActivityRightsList().GetEnumerator();
	}

	/* (non-Javadoc)
	 * @see com.bea.alui.proxy.xp.IXPProxyUser#isUserInRole(java.lang.String)
	 */
	public boolean isUserInRole(String role) throws XPNotGatewayedException
	{
		boolean isRole = false;
		
		try {
			
		    // hasActivityRight already logs a not-gatewayed failure, so that failure is logged
		    // twice, once under each method name.
		    isRole = hasActivityRight(role);
			
		} catch (XPNotGatewayedException notGatewayed) 
		{
			logException(notGatewayed, "isUserInRole");
			throw notGatewayed;
		}
		
		return isRole;
	}


}
