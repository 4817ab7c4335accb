/*
 * Exposes an IXPProxyRequest through IProxyRequest. The generic request methods are inherited from
 * GenericRequestWrapper, which receives the same object. Getters for gateway data convert
 * XPNotGatewayedException into NotGatewayedException, and getSetting also converts
 * XPProtocolNotSupportedException into ProtocolNotSupportedException. Environment, payload and
 * user results come back as new package wrappers, and URI results are unwrapped from XPURL to
 * java.net.URL.
 */
package com.bea.alui.proxy;

import com.bea.alui.proxy.xp.IXPEnvironment;
import com.bea.alui.proxy.xp.IXPPayload;
import com.bea.alui.proxy.xp.IXPProxyRequest;
import com.bea.alui.proxy.xp.IXPProxyUser;
import com.lansadex.openfoundation.util.XPClassNotFoundException;
import com.lansadex.openfoundation.util.XPURL;
import com.lansadex.remote.portlet.GenericRequestWrapper;
import com.lansadex.remote.portlet.xp.XPNotGatewayedException;
import com.lansadex.remote.portlet.xp.XPProtocolNotSupportedException;

import java.net.URL;

/**
*  Referenced from IProxyContext.
*/
class ProxyRequestWrapper extends GenericRequestWrapper implements com.bea.alui.proxy.IProxyRequest{
    private IXPProxyRequest wrappedInterface;
    ProxyRequestWrapper(IXPProxyRequest wrappedInterface){
    // The superclass keeps its own reference to the same object for the inherited methods. This
    // field keeps the more specific IXPProxyRequest type for the gateway calls below.
    super(wrappedInterface);
    this.wrappedInterface = wrappedInterface;
}
        Object getUnderlyingObject(){
        return wrappedInterface; }
        public String toString(){
        return wrappedInterface.toString(); }
        /** Returns the environment that posted this request. */
        public com.bea.alui.proxy.IEnvironment getEnvironment(){
        // No exception translation here: the raw environment goes straight into a new
        // EnvironmentWrapper on each call.
        IXPEnvironment rawResult = wrappedInterface.getEnvironment();
        com.bea.alui.proxy.IEnvironment result = new com.bea.alui.proxy.EnvironmentWrapper(rawResult);
        return result; }
        /** Returns the proxy identifier. */
        public String getIdentifier(){
        // Only XPNotGatewayedException is translated, and the new exception carries the inner
        // exception of the original, not the original itself.
        try{
        String rawResult = wrappedInterface.getIdentifier();
        String result = rawResult;
        return result; }
        catch(XPNotGatewayedException e){ throw new com.bea.alui.proxy.NotGatewayedException(e.GetInnerException()); }
    }
        /** Returns the proxy instance identifier set by the end-point environment. */
        public String getInstanceIdentifier(){
        try{
        String rawResult = wrappedInterface.getInstanceIdentifier();
        String result = rawResult;
        return result; }
        catch(XPNotGatewayedException e){ throw new com.bea.alui.proxy.NotGatewayedException(e.GetInnerException()); }
    }
        /** Returns the request payload. */
        public com.bea.alui.proxy.IPayload getPayload(){
        // Wrapped in a new PayloadWrapper on every call. Payload processing errors only show up
        // later, when getText or getDocument is called on the result.
        IXPPayload rawResult = wrappedInterface.getPayload();
        com.bea.alui.proxy.IPayload result = new com.bea.alui.proxy.PayloadWrapper(rawResult);
        return result; }
        /** Returns the specified setting. */
        public String getSetting(String name){
        // The name is forwarded unchanged. Two failure kinds are translated: a non-gateway
        // environment becomes NotGatewayedException, and an unsupported protocol version becomes
        // ProtocolNotSupportedException.
        try{
        String settingName = name;
        String rawResult = wrappedInterface.getSetting(settingName);
        String result = rawResult;
        return result; }
        catch(XPNotGatewayedException e){ throw new com.bea.alui.proxy.NotGatewayedException(e.GetInnerException()); }
        catch(XPProtocolNotSupportedException e){ throw new com.bea.alui.proxy.ProtocolNotSupportedException(e.GetInnerException()); }
    }
        /** Returns an <CODE>IProxyUser</CODE> interface to the currently logged on user. */
        public com.bea.alui.proxy.IProxyUser getUser(){
        // Returns a new ProxyUserWrapper. Gateway checks happen only when methods are called on
        // that user.
        IXPProxyUser rawResult = wrappedInterface.getUser();
        com.bea.alui.proxy.IProxyUser result = new com.bea.alui.proxy.ProxyUserWrapper(rawResult);
        return result; }
        /** Returns the host page URI. */
        public java.net.URL getHostPageURI(){
        // GetUnderlyingObject unwraps the XPURL into a java.net.URL. XPClassNotFoundException
        // becomes a plain RuntimeException that carries only its message.
        try{
        XPURL rawResult = wrappedInterface.getHostPageURI();
        java.net.URL result = rawResult.GetUnderlyingObject();
        return result; }
        catch(XPNotGatewayedException e){ throw new com.bea.alui.proxy.NotGatewayedException(e.GetInnerException()); }
        catch(XPClassNotFoundException e){ throw new RuntimeException(e.GetMessage()); }
    }
        /** Returns the image server URI. */
        public java.net.URL getImageServerURI(){
        // Same unwrapping and exception mapping as getHostPageURI, applied to the image server
        // address.
        try{
        XPURL rawResult = wrappedInterface.getImageServerURI();
        java.net.URL result = rawResult.GetUnderlyingObject();
        return result; }
        catch(XPNotGatewayedException e){ throw new com.bea.alui.proxy.NotGatewayedException(e.GetInnerException()); }
        catch(XPClassNotFoundException e){ throw new RuntimeException(e.GetMessage()); }
    }
        /** Returns the stylesheet URI. */
        public java.net.URL getStylesheetURI(){
        // Same unwrapping and exception mapping as getHostPageURI, applied to the stylesheet
        // address.
        try{
        XPURL rawResult = wrappedInterface.getStylesheetURI();
        java.net.URL result = rawResult.GetUnderlyingObject();
        return result; }
        catch(XPNotGatewayedException e){ throw new com.bea.alui.proxy.NotGatewayedException(e.GetInnerException()); }
        catch(XPClassNotFoundException e){ throw new RuntimeException(e.GetMessage()); }
    }
    }
