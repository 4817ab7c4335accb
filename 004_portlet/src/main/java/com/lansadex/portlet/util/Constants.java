package com.lansadex.portlet.util;

/**
 * Constant declarations
 */
public final class Constants {
    /**
     * Action key. The value of this constant is "1".
     */
    public static final String ACTION = "1";

    /**
     * PT CONTENT_TYPE key. The value of this constant is "CONTENT_TYPE".
     */
    public static final String CONTENT_TYPE = "CONTENT_TYPE";

    /**
     * Action servlet which handles the action request. The value of this constant is "pt_action".
     */
    public static final String ACTION_SERVLET = "pt_action";

    /**
     * PT JSR expires or date key. The value of this constant is "DATE_KEY".
     */
    public static final String DATE_KEY = "DATE_KEY";

    /**
     * Edit portlet mode. The value of this constant is "EDIT".
     */
    public static final String EDIT = "EDIT";

    /**
     * Config portlet mode. The value of this constant is "CONFIG".
     */
    public static final String CONFIG = "CONFIG";

    /**
     * PT EXPIRATION CACHE key. The value of this constant is "PT_168_CACHE".
     */
    public static final String JSR_CACHE = "PT_168_CACHE";

    /**
     * Help portlet mode. The value of this constant is "HELP".
     */
    public static final String HELP = "HELP";

    /**
     * Portlet Exception key. The value of this constant is "ERROR_KEY".
     */
    public static final String ERROR_KEY = "ERROR_KEY";

    /**
     * Portlet Exception message key. The value of this constant is "ERROR_MESSAGE".
     */
    public static final String ERROR_MESSAGE = "ERROR_MESSAGE";

    /**
     * Default portlet contenttype. The value of this constant is "text/html;charset=UTF-8".
     */
    public static final String CONTENT_TYPE_HTML = "text/html;charset=UTF-8";

    /**
     * Value of (;). The value of this constant is ";".
     */
    public static final char SEMICOLON= ';';

    /**
     * Portlet keywords property key. The value of this constant is "javax.portlet.keywords".
     */
    public static final String KEYWORDS = "javax.portlet.keywords";

    /**
     * Maximized WindowState. The value of this constant is "MAXIMIZED".
     */
    public static final String MAXIMIZED = "MAXIMIZED";

    /**
     * Minimized WindowState. The value of this constant is "MINIMIZED".
     */
    public static final String MINIMIZED = "MINIMIZED";

    /**
     * PortletMode parameter. The value of this constant is "mode".
     */
    public static final String MODE = "mode";

    /**
     * WindowState parameter. The value of this constant is "state".
     */
    public static final String STATE = "state";

    /**
     * Normal WindowState. The value of this constant is "NORMAL".
     */
    public static final String NORMAL = "NORMAL";

    /**
     * Path separator ('/'). The value of this constant is '/'.
     */
    public static final char PATH_SEPARATOR = '/';

    /**
     * Path separator ('/'). The value of this constant is "/".
     */
    public static final String PATH_SEPARATOR_STR = "/";

    /**
     * Portal rules xml file. The value of this constant is
     * "/WEB-INF/config/portal-rules.xml".
     */
    public static final String PORTAL_RULES_XML =
        PATH_SEPARATOR_STR + "WEB-INF" + PATH_SEPARATOR_STR +
        "config" + PATH_SEPARATOR_STR + "portal-rules.xml";

    /**
     * Portal xml file. The value of this constant is
     * "/WEB-INF/config/portal.xml".
     */
    public static final String PORTAL_XML =
        PATH_SEPARATOR_STR + "WEB-INF" + PATH_SEPARATOR_STR +
        "config" + PATH_SEPARATOR_STR + "portal.xml";

    /**
     * Portlet rules xml file. The value of this constant is
     * "/WEB-INF/config/portlet-rules.xml".
     */
    public static final String PORTLET_RULES_XML =
        PATH_SEPARATOR_STR + "WEB-INF" + PATH_SEPARATOR_STR +
        "config" + PATH_SEPARATOR_STR + "portlet-rules.xml";

    /**
     * Portlet Deployment descriptor. The value of this constant is
     * "/WEB-INF/portlet.xml".
     */
    public static final String PORTLET_XML =
        PATH_SEPARATOR_STR + "WEB-INF" + PATH_SEPARATOR_STR + "portlet.xml";

    /**
     * Web Application Deployment descriptor. The value of this constant is
     * "/WEB-INF/web.xml".
     */
    public static final String WEB_XML =
        PATH_SEPARATOR_STR + "WEB-INF" + PATH_SEPARATOR_STR + "web.xml";

    /**
     * Preferences separtor. The value of this constant is ";".
     */
    public static final String PREFS_SEPARATOR = ";";

    /**
     * Portlet property prefix. The value of this constant is "javax.portlet.".
     */
    public static final String PORTLET_PREFIX = "javax.portlet.";

    /**
     * PT Action key. The value of this constant is "javax.portlet.PT_ACTION_KEY".
     */
    public static final String PT_ACTION_KEY = PORTLET_PREFIX + "PT_ACTION_KEY";

    /**
     * PT Render key. The value of this constant is "javax.portlet.PT_RENDER_KEY".
     */
    public static final String PT_RENDER_KEY = PORTLET_PREFIX + "PT_RENDER_KEY";

    /**
     * PT Portlet Name key. The value of this constant is
     * "javax.portlet.PT_PORTLET_NAME_KEY".
     */
    public static final String PT_PORTLET_NAME_KEY = PORTLET_PREFIX + "PT_PORTLET_NAME_KEY";

    /**
     * PT Redirection key. The value of this constant is
     * "javax.portlet.PT_REDIRECTION_KEY".
     */
    public static final String PT_REDIRECTION_KEY = PORTLET_PREFIX + "PT_REDIRECTION_KEY";

    /**
     * PT PortletMode key. The value of this constant is "PT_PORTLET_MODE".
     */
    public static final String PT_PORTLET_MODE = "PT_PORTLET_MODE";

    /**
     * PT WindowState key. The value of this constant is "PT_WINDOW_STATE".
     */
    public static final String PT_WINDOW_STATE = "PT_WINDOW_STATE";

    /**
     * Render key. The value of this constant is "0".
     */
    public static final String RENDER = "0";

    /**
     * Render servlet which handles the render request. The value of this constant is "pt_render".
     */
    public static final String RENDER_SERVLET = "pt_render" ;

    /**
     * PortletConfig short-title value. The value of this constant is
     * "javax.portlet.short-title".
     */
    public static final String SHORT_TITLE = PORTLET_PREFIX + "short-title";

    /**
     * PT Action Type key. The value of this constant is
     * "javax.portlet.PT_ACTION_TYPE".
     */
    public static final String PT_ACTION_TYPE = PORTLET_PREFIX + "PT_ACTION_TYPE";

    /**
     * JSR title attribute. The value of this constant is "javax.portlet.title"
     */
    public static final String TITLE = PORTLET_PREFIX + "title";

    /**
     * VIEW_MODE display targeted by PortletRequest.VIEW. The value of this
     * constant is "view".
     */
    public static final String VIEW = "view";

    /**
     * No Portlet Cache. The value of this constant is -100.
     */
    public static final int NO_CACHE = -100;

    /**
     * Expiration cache. The value of this constant is "expiration-cache"
     */
    public static final String EXPIRATION_CACHE = "expiration-cache";

    /**
     * Major Version number field.
     */
    public static final int MAJOR_VERSION = 1;

    /**
     * Minor Version number field.
     */
    public static final int MINOR_VERSION = 2;

    /**
     * Minor Subversion number field.
     */
    public static final int MINOR_SUBVERSION = 0;

    /**
     * Product name. The value of this constant is "ptjsr168".
     */
    public static final String PRODUCT_NAME = "ptjsr168";

    /**
     * Product version. The value of this constant is "1.2".
     */
    public static final String PRODUCT_VERSION = "1.2";

    /**
     * Log4J properties file. The value of this constant is "log4j.properties".
     */
    public static final String LOG4J_PROPS_FILE = "log4j.properties";

    /**
     * User Attributes key. The value of this constant is
     * "javax.portlet.UserAttributesKey".
     */
    public static final String USER_ATTRIBUTES_KEY = PORTLET_PREFIX + "UserAttributesKey";

    /**
     * User Attributes Properties file. The value of this constant is
     * "userattributes.properties".
     */
    public static final String USER_ATTRIBUTES_FILE = "userattributes.properties";

    /**
     * JSR168 Properties key. The value of this constant is
     * "javax.portlet.JsrAttributesKey".
     */
    public static final String JSR_PROPS_KEY = PORTLET_PREFIX + "JsrAttributesKey";

    /**
     * JSR168 Properties file. The value of this constant is "jsr168.properties".
     */
    public static final String JSR_PROPS_FILE = "jsr168.properties";

    /**
     * Scheme attribute key. The value of this constant is "scheme"
     */
    public static final String SCHEME = "scheme";

    /**
     * Port attribute key. The value of this constant is "port"
     */
    public static final String PORT = "port";

    /**
     * Server attribute key. The value of this constant is "server"
     */
    public static final String SERVER = "server";

    /**
     * Context Path attribute key. The value of this constant is "contextpath"
     */
    public static final String CONTEXT_PATH = "contextpath";

    /**
      * Default HTTP Port attribute key. The value of this constant is "httpport"
      */
    public static final String DEFAULT_HTTP_PORT = "httpport";

    /**
     * Default HTTPS Port attribute key. The value of this constant is "httpsport"
     */
    public static final String DEFAULT_HTTPS_PORT = "httpsport";

    /**
     * Portal remote user attribute key. The value of this constant is "portalRemoteUser"
     */
    public static final String PORTAL_REMOTE_USER = "portalRemoteUser";

    /**
     * MAPPING_KEY. The value of this constant is "javax.portlet.MAPPINGKEY"
     */
    public static final String MAPPING_KEY = PORTLET_PREFIX + "MAPPINGKEY";
}
