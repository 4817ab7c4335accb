package com.bea.alui.proxy;

import com.bea.alui.proxy.xp.XPProxyContextFactory;
import com.lansadex.openfoundation.web.XPRequest;
import com.lansadex.openfoundation.web.XPResponse;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
*  Creates a <CODE>ProxyContext</CODE> by wrapping a servlet request and response in gateway
*  protocol objects.
*/
public final class ProxyContextFactory{
    /** Returns a new <CODE>ProxyContextFactory</CODE> for creating <CODE>ProxyContext</CODE> instances. */
    public static com.bea.alui.proxy.ProxyContextFactory getInstance(){
    // Creates a new factory on each call; the factory holds no state.
    return new com.bea.alui.proxy.ProxyContextFactory(); }
    private ProxyContextFactory(){
    super();
}
            /** Creates an instance of <CODE>ProxyContext</CODE> that wraps the argument servlet request and response. */
            public com.bea.alui.proxy.IProxyContext createProxyContext(HttpServletRequest req,
            HttpServletResponse resp){
            // Each call wraps the given servlet request and response afresh, and nothing is cached
            // between calls.
            return new com.bea.alui.proxy.ProxyContextWrapper(XPProxyContextFactory.createProxyContext(new XPRequest(req,
                false),
            new XPResponse(resp))); }
        }
