package com.lansadex.openfoundation.web;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import com.lansadex.openfoundation.io.XPIOException;
import com.lansadex.openfoundation.io.XPInputStream;

/**
 * A servlet request as an IXPRequest.
 */
public class XPRequest implements IXPRequest
{
    private HttpServletRequest request;

    /**
     * The flag has no effect on Java; the callers pass false.
     */
    public XPRequest(HttpServletRequest request, boolean flag)
    {
        this.request = request;
    }

    public String GetBasicAuthPassword()
    {
        String[] credentials = basicAuth();
        return credentials == null ? null : credentials[1];
    }

    public String GetBasicAuthUserName()
    {
        String[] credentials = basicAuth();
        return credentials == null ? null : credentials[0];
    }

    /**
     * The user name and password of an "Authorization: Basic" header, or null.
     */
    private String[] basicAuth()
    {
        String authorization = request.getHeader("Authorization");
        if (authorization == null || !authorization.regionMatches(true, 0, "Basic ", 0, 6))
            return null;
        String decoded;
        try
        {
            decoded = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
        }
        catch (IllegalArgumentException e)
        {
            return null;
        }
        int colon = decoded.indexOf(':');
        if (colon < 0)
            return null;
        return new String[] { decoded.substring(0, colon), decoded.substring(colon + 1) };
    }

    public int GetContentLength()
    {
        return request.getContentLength();
    }

    public XPCookie[] GetCookies()
    {
        Cookie[] cookies = request.getCookies();
        if (cookies == null)
            return null;
        XPCookie[] result = new XPCookie[cookies.length];
        for (int i = 0; i < cookies.length; i++)
            result[i] = new XPCookie(cookies[i].getName(), cookies[i].getValue());
        return result;
    }

    public String GetHeader(String name)
    {
        return request.getHeader(name);
    }

    public XPInputStream GetInputStream()
    {
        try
        {
            return new XPInputStream(request.getInputStream());
        }
        catch (IOException e)
        {
            throw new XPIOException(e.getMessage(), e);
        }
    }

    public String GetQueryString()
    {
        return request.getQueryString();
    }

    /**
     * The file system path of a path within the web application, or null when the application
     * is not unpacked.
     */
    public String GetRealPath(String path)
    {
        return request.getServletContext().getRealPath(path);
    }

    public String GetRequestURL()
    {
        return request.getRequestURL().toString();
    }
}
