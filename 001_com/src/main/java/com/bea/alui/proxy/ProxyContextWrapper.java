/*
 * Adapts an IXPProxyContext to IProxyContext by wrapping each request or response it returns in
 * the matching package wrapper. The wrapper holds no state beyond the wrapped context.
 */
package com.bea.alui.proxy;

import com.bea.alui.proxy.xp.IXPProxyContext;
import com.bea.alui.proxy.xp.IXPProxyRequest;
import com.bea.alui.proxy.xp.IXPProxyResponse;

/**
*  Contains gateway and ALI proxy requests and responses.
*/
class ProxyContextWrapper implements com.bea.alui.proxy.IProxyContext{
    private IXPProxyContext wrappedInterface;
    ProxyContextWrapper(IXPProxyContext wrappedInterface){
    super();
    this.wrappedInterface = wrappedInterface;
}
        Object getUnderlyingObject(){
        return wrappedInterface; }
        public String toString(){
        return wrappedInterface.toString(); }
        /** Returns the gateway request. */
        public com.bea.alui.proxy.IProxyRequest getProxyRequest(){
        // A new ProxyRequestWrapper is built on each call, so two calls return distinct objects
        // that both delegate to whatever the underlying context returns.
        IXPProxyRequest rawResult = wrappedInterface.getProxyRequest();
        com.bea.alui.proxy.IProxyRequest result = new com.bea.alui.proxy.ProxyRequestWrapper(rawResult);
        return result; }
        /** Returns the gateway response. */
        public com.bea.alui.proxy.IProxyResponse getProxyResponse(){
        // As with the request, a fresh ProxyResponseWrapper is created for each call.
        IXPProxyResponse rawResult = wrappedInterface.getProxyResponse();
        com.bea.alui.proxy.IProxyResponse result = new com.bea.alui.proxy.ProxyResponseWrapper(rawResult);
        return result; }
    }
