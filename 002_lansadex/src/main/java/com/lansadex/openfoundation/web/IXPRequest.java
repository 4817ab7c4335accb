package com.lansadex.openfoundation.web;

import com.lansadex.openfoundation.io.XPInputStream;

/**
 * An HTTP request as a web application sees it.
 */
public interface IXPRequest
{
    /** The password of the HTTP Basic authorization, or null. */
    String GetBasicAuthPassword();

    /** The user name of the HTTP Basic authorization, or null. */
    String GetBasicAuthUserName();

    /** The length of the body, or -1 when it is unknown. */
    int GetContentLength();

    /** The cookies, or null when there are none. */
    XPCookie[] GetCookies();

    /** The value of the header, or null when it is absent. */
    String GetHeader(String name);

    XPInputStream GetInputStream();

    String GetQueryString();

    /** The URL of the request, without its query string. */
    String GetRequestURL();
}
