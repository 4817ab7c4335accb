package com.lansadex.openfoundation.web;

import java.io.IOException;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletResponse;

import com.lansadex.openfoundation.io.XPIOException;

/**
 * A servlet response as an IXPResponse.
 */
public class XPResponse implements IXPResponse
{
    private HttpServletResponse response;

    public XPResponse(HttpServletResponse response)
    {
        this.response = response;
    }

    public void AddCookie(XPCookie cookie)
    {
        Cookie servletCookie = new Cookie(cookie.GetName(), cookie.GetValue());
        if (cookie.path != null)
            servletCookie.setPath(cookie.path);
        servletCookie.setMaxAge(cookie.maxAge);
        response.addCookie(servletCookie);
    }

    public void AddHeader(String name, String value)
    {
        response.addHeader(name, value);
    }

    public void Redirect(String url)
    {
        try
        {
            response.sendRedirect(url);
        }
        catch (IOException e)
        {
            throw new XPIOException(e.getMessage(), e);
        }
    }
}
