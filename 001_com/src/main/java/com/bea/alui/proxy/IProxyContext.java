package com.bea.alui.proxy;

/**
*  Contains gateway and ALI proxy requests and responses.
*/
public interface IProxyContext{
    /** Returns the gateway request. */
    public IProxyRequest getProxyRequest();
    /** Returns the gateway response. */
    public IProxyResponse getProxyResponse();
}
