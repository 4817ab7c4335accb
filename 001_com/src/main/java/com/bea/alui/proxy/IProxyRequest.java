package com.bea.alui.proxy;

import com.lansadex.remote.portlet.IGenericRequest;

import java.net.URL;

/**
*  Referenced from IProxyContext.
*/
public interface IProxyRequest extends IGenericRequest{
    /** Returns the environment that posted this request. */
    public IEnvironment getEnvironment();
    /** Returns the proxy identifier. */
    public String getIdentifier();
    /** Returns the proxy instance identifier set by the end-point environment. */
    public String getInstanceIdentifier();
    /** Returns the request payload. */
    public IPayload getPayload();
    /** Returns the specified setting. */
    public String getSetting(String name);
    /** Returns an <CODE>IProxyUser</CODE> interface to the currently logged on user. */
    public IProxyUser getUser();
    /** Returns the host page URI. */
    public URL getHostPageURI();
    /** Returns the image server URI. */
    public URL getImageServerURI();
    /** Returns the stylesheet URI. */
    public URL getStylesheetURI();
}
