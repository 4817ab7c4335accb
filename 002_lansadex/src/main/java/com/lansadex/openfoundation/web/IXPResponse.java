package com.lansadex.openfoundation.web;

/**
 * The HTTP response of a web application.
 */
public interface IXPResponse
{
    void AddCookie(XPCookie cookie);

    void AddHeader(String name, String value);

    /** Sends the browser to the URL. */
    void Redirect(String url);
}
