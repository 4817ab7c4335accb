package com.bea.alui.proxy.xp;

/**
 * Pairs the request and response views of a single proxy call.
 */
public interface IXPProxyContext {


  /**
   * Returns the context for a call to the proxy.
   * @return request
   */
  public IXPProxyRequest getProxyRequest();

  /**
   * Returns the context for the proxy's response.
   * @return response
   */
  public IXPProxyResponse getProxyResponse();



}
