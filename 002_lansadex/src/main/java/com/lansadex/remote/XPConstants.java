package com.lansadex.remote;

/**
 * Names, namespaces and status codes that the portal and the provider services share. The
 * crawler status codes are those of crawler.xp.XPCrawlerStatus and the document types the
 * namespaces of crawler.xp.XPTypeNamespace; the other values only need to be distinct within
 * their group (and the error codes non-zero, since 0 means success).
 */
public class XPConstants
{
    // namespaces of the portal's object settings (sci.TypeNamespace)
    public static final String NS_DATA = "urn:lansadex-com:ds";
    public static final String NS_PROFILE = "urn:lansadex-com:profile";
    public static final String NS_CARD = "urn:lansadex-com:card";
    public static final String NS_CRAWL = "urn:lansadex-com:crawl";
    public static final String NS_AUTH = "urn:lansadex-com:auth";
    public static final String NS_SEARCH = "urn:lansadex-com:search";
    public static final String NS_MIGRATION_IMPORT = "urn:lansadex-com:migration-import";
    public static final String NS_MIGRATION_EXPORT = "urn:lansadex-com:migration-export";

    // auth and sync settings
    public static final String TAG_CATEGORY = "PTC_CATEGORY";
    public static final String TAG_AUTH_URL = "PTC_AUTH_URL";
    public static final String TAG_SYNC_URL = "PTC_SYNC_URL";
    /** Sync setting: "0" turns the flattening of nested groups off. */
    public static final String FLATTEN_GROUPS = "PTC_FLATTEN_GROUPS";

    // crawler settings and metadata names
    public static final String TAG_DEPTH = "PTC_DEPTH";
    public static final String TAG_GID = "PTC_GID";
    public static final String TAG_PATH = "PTC_PATH";
    public static final String TAG_THREADS = "PTC_THREADS";
    public static final String TAG_CLICK = "PTC_CLICK";
    public static final String TAG_TIMEOUT = "PTC_TIMEOUT";
    public static final String TAG_DOC_ID = "PTC_DOC_ID";
    public static final String TAG_DOCTYPE = "PTC_DOCTYPE";
    public static final String TAG_DESCRIPTION = "PTC_DESCRIPTION";
    public static final String TAG_FOLDER_NAME = "PTC_FOLDER_NAME";
    public static final String TAG_LOGIN_TOKEN = "PTC_LOGIN_TOKEN";
    public static final String TAG_PROPERTIES = "PTC_PROPERTIES";
    public static final String TAG_PROPERTIES_LOCAL = "PTC_PROPERTIES_LOCAL";
    public static final String TAG_PROPERTIES_REMOTE = "PTC_PROPERTIES_REMOTE";

    // document types (crawler.xp.XPTypeNamespace)
    public static final String DOCTYPE_FILE = "http://www.lansadex.com/dtm/file";
    public static final String DOCTYPE_MIME = "http://www.lansadex.com/dtm/mime";
    public static final String DOCTYPE_EXCHANGE = "http://www.lansadex.com/dtm/exch";
    public static final String DOCTYPE_NOTES = "http://www.lansadex.com/dtm/note";
    public static final String DOCTYPE_DOCUMENTUM = "http://www.lansadex.com/dtm/dctm";
    public static final String DOCTYPE_OTHER = "http://www.lansadex.com/dtm/uri";

    // clickthrough kinds
    public static final String CLICK_FILE = "file";
    public static final String CLICK_URL = "url";
    public static final String CLICK_GADGET = "gadget";

    // crawler status codes (crawler.xp.XPCrawlerStatus)
    public static final int CWS_STATUS_OK = 0;
    public static final int CWS_STATUS_NO_LONGER_EXISTS = 1;
    public static final int CWS_STATUS_TEMP_UNAVAILABLE = 2;
    public static final int CWS_STATUS_ACCESS_DENIED = 3;
    public static final int CWS_STATUS_NOT_INITIALIZED = 4;

    // profile status code: AttachToUser returns 0 or this
    public static final int PWS_NO_SUCH_USER = 1;

    // search result codes (0 is success)
    public static final int SEARCH_ADMIN_PREFS_NOT_SET = 1;
    public static final int SEARCH_USER_PREFS_NOT_SET = 2;
    public static final int SEARCH_USER_INFO_NOT_SET = 3;
    public static final int SEARCH_USER_DEFINED_ERROR = 4;

    // admin editor (sci) control codes
    public static final String STYLE_NORMAL = "normal";
    public static final String STYLE_IMPORTANT = "important";
    public static final String MATCH_TRUE = "true";
    public static final String MATCH_FALSE = "false";
    public static final String STORAGE_INTEGER = "integer";
    public static final String STORAGE_STRING = "string";
}
