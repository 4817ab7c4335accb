package com.bea.alui.proxy.xp;

import com.lansadex.openfoundation.web.IXPRequest;
import com.lansadex.openfoundation.web.IXPResponse;
import com.lansadex.remote.portlet.xp.XPPortletContext;

/**
 * Static factory method to facilitate creating the ProxyContext
 *
 */
public final class XPProxyContextFactory {

  /**
   * Creates the ProxyContext.
   * @param req - the request object
   * @param resp - the response object
   * @return IXPProxyContext
   */
  public static IXPProxyContext createProxyContext(IXPRequest req, IXPResponse resp) {
    // Builds a new XPPortletContext over the given request and response on every call; nothing is
    // cached.
    return new XPPortletContext(req, resp);
  }

}
