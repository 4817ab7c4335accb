package com.lansadex.remote.portlet.xp;

/**
 * Common values shared among XPSettingsManager implementations
 * 
 */
public final class XPSettingsManagerConstants
{
    /** Permission granted for a standard remote portlet.  This is the default permission used and is equivalent to specifying no permissions. */
    public static final String PERMISSION_GADGET = "PORTLET";  //$NON-NLS-1$
    
    /** Permission granted for community and community portlet remote portlets that need admin access */
    public static final String PERMISSION_ADMIN = "ADMIN";  //$NON-NLS-1$
    
    /** Permission granted for community remote portlets */
    public static final String PERMISSION_COMMUNITY = "COMMUNITY";  //$NON-NLS-1$
    
    /** Permission granted for community portlet remote portlets */
    public static final String PERMISSION_COMMUNITYGADGET = "COMMUNITYPORTLET";  //$NON-NLS-1$
    
    /** Permission granted for remote portlets that need additional information about the Portal User */
    public static final String PERMISSION_USER = "USER";  //$NON-NLS-1$

    /** Permission granted for remote portlets that need access to session information */
    public static final String PERMISSION_SESSION = "SESSION";  //$NON-NLS-1$
    
    /** Gateway version used when processing a request.
     */
    public static final String CSP_GATEWAY_VERSION = "PT-Gateway-Version"; //$NON-NLS-1$

    /**
     * Portal's timezone offset 
     */
    public static final String CSP_TIME_ZONE = "PT-Time-Zone"; //$NON-NLS-1$

    /**
     * Username from the Portal
     */
    public static final String CSP_USER_NAME = "PT-User-Name"; //$NON-NLS-1$

    /**
     * User ID from the Portal
     */
    public static final String CSP_USER_ID = "PT-User-ID"; //$NON-NLS-1$

    /**
     * Stylesheet URI for use by the CSP server
     */
    public static final String CSP_STYLESHEET_URI = "PT-Stylesheet-URI"; //$NON-NLS-1$

    /**
     * Hostpage URI for use by the CSP server
     */
    public static final String CSP_HOSTPAGE_URI = "PT-Hostpage-URI"; //$NON-NLS-1$

    /**
     * Image Server URI for use by the CSP server
     */
    public static final String CSP_IMAGESERVER_URI = "PT-Imageserver-URI"; //$NON-NLS-1$

    /** 
     * Used to retrieve the containing community id of the Remote Portlet.
     */
    public static final String CSP_COMMUNITY_ID = "PT-Community-ID"; //$NON-NLS-1$

    /** 
     * Used to retrieve the remote portlet id.
     */
    public static final String CSP_GADGET_ID = "PT-Gadget-ID"; //$NON-NLS-1$

    /** 
     * Used to retrieve the portal uuid.
     */
    public static final String CSP_PORTAL_UUID = "PT-Portal-UUID"; //$NON-NLS-1$
    
    /**
     * Used to retrieve the Enterprise Manager class id
     */ 
    public static final String CSP_CLASS_ID = "PT-Class-ID"; //$NON-NLS-1$
    
    /**
     * Used to retrieve the Remote Portlet return URI
     */
    public static final String CSP_RETURN_URI = "PT-Return-URI"; //$NON-NLS-1$

    /**
     * Used to retrieve the mode the Remote Portlet is being run (from CSP_CONTENT_MODE constants)
     */
    public static final String CSP_CONTENT_MODE = "PT-Content-Mode"; //$NON-NLS-1$

    /**
     * Used to retrieve the UI type that the user selected 
     */
    public static final String CSP_UI_TYPE = "PT-UI-Type"; //$NON-NLS-1$
    
    /**
     * Used to retrieve the user's charset
     */
    public static final String CSP_USER_CHARSET = "PT-User-Charset"; //$NON-NLS-1$
    
    /** 
     * Used to check the value of {@link XPSettingsManagerConstants#CSP_CONTENT_MODE}. Gadget is running as a job
     */
    public static final String CSP_CONTENT_MODE_JOB = "0"; //$NON-NLS-1$

    /** 
     * Used to check the value of {@link XPSettingsManagerConstants#CSP_CONTENT_MODE}. Remote Portlet is running at runtime
     */
    public static final String CSP_CONTENT_MODE_RUNTIME = "1"; //$NON-NLS-1$ 
    
    /** 
     * Used to check the value of {@link XPSettingsManagerConstants#CSP_CONTENT_MODE}. Remote Portlet is being previewed
     */
    public static final String CSP_CONTENT_MODE_PREVIEW = "2"; //$NON-NLS-1$
    
    /** 
     * Used to check the value of {@link XPSettingsManagerConstants#CSP_CONTENT_MODE}. Remote Portlet is being previewed and content syndicate
     */
    public static final String CSP_CONTENT_MODE_PREVIEW_CONTENT_SYNDICATE = "3"; //$NON-NLS-1$
    
    /**
     * Indicator when the mode is invalid
     */
    public static final int GADGET_MODE_INVALID = -1;
    
    /**
     * Indicator that the Remote Portlet is being run as a job
     */
    public static final int GADGET_MODE_JOB = 0;
    
    /**
     * Indicator that the Remote Portlet is being run at runtime
     */
    public static final int GADGET_MODE_RUNTIME = 1;
    
    /**
     * Indicator that the Remote Portlet is being previewed
     */
    public static final int GADGET_MODE_PREVIEW = 2;
    
    /**
     * Indicator that the Remote Portlet is being previewed and content syndicated
     */
    public static final int GADGET_MODE_PREVIEW_CONTENT_SYNDICATE = 3;
    
    /**
     * Indicator that the Remote Portlet is being summarized
     */
    public static final int GADGET_MODE_SUMMARY = 4;    
    
    /**
     * Indicator that the Remote Portlet is being summarized and content syndicated
     */
    public static final int GADGET_MODE_SUMMARY_CONTENT_SYNDICATE = 5;    
    
    /**
     * User interface identifier for the UIS WML type
     */
    public static final String USER_INTERFACE_WML = "http://www.lansadex.com/uis/wml"; //$NON-NLS-1$
    
    /**
     * User interface identifier for the UIS HDML type
     */
    public static final String USER_INTERFACE_HDML = "http://www.lansadex.com/uis/hdml"; //$NON-NLS-1$
    
    /**
     * User interface identifier for the UIS PDA type
     */
    public static final String USER_INTERFACE_PDA = "http://www.lansadex.com/uis/pda"; //$NON-NLS-1$
    
    /**
     * User interface identifier for the UIS Accessible type
     */
    public static final String USER_INTERFACE_ACCESSIBLE = "http://www.lansadex.com/uis/section508"; //$NON-NLS-1$
    
    /**
     * User interface identifier for the UIS Standard type
     */
    public static final String USER_INTERFACE_STANDARD = ""; //$NON-NLS-1$

    /**
     * Private constructor so that the class cannot be instantiated.
     */
    private XPSettingsManagerConstants()
    {
    }

    /**
     * Values for the PT-Alignment key.
     */
    public static class PortletAlignment
    {
        /** Remote Portlet property key. */
        public static final String KEY = "PT-Alignment"; //$NON-NLS-1$

        /**
         * Value for CSP major version required for {@link XPSettingsManagerConstants.PortletAlignment#KEY}.
         */
        public static final double CSP_REQUIRED = 1.3;
        
        /** Remote Portlet will be placed independent from any portlets that the user owns */
        public static final int NONE    = 0;
        
        /** Remote Portlet will always be in the left column */
        public static final int NARROW  = 1;
        
        /** Remote Portlet will always be in the right column */
        public static final int WIDE    = 2;
        
        /** Remote Portlet will always be in the header column */
        public static final int HEADER  = 3;
        
        /** Remote Portlet will always be in the footer column */
        public static final int FOOTER  = 4;
        
        /** Remote Portlet can be in any column or row */
        public static final int FREEFORM = 5;
    }

    /**
     * Values for the PT-Guest-User key.
     */
    public static class GuestUser
    {
        /** Remote Portlet property key. */
        public static final String KEY = "PT-Guest-User"; //$NON-NLS-1$

        /**
         * Value for CSP major version required for {@link XPSettingsManagerConstants.GuestUser#KEY}.
         */
        public static final double CSP_REQUIRED = 1.3;
        
        /** User is the in the Guest community */
        public static final int IS_GUEST = 1;
        
        /** User is not in the Guest community */
        public static final int IS_NOT_GUEST = 0;
    }

    /**
     * class which holds the key values usually used for XPUserInfoManager.
     */
    public static class UserInfo
    {
        /**
         * Value for request string as Map
         */
        public static final String HOST_PAGE_QUERY_STRING = "HostPageQueryString";
    }
}
