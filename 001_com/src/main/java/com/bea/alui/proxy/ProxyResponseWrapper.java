/*
 * Adapts an IXPProxyResponse to IProxyResponse. Both setting operations forward their arguments
 * unchanged and return the underlying string result. Non-gateway and unsupported-protocol failures
 * come back as NotGatewayedException and ProtocolNotSupportedException, each built from the inner
 * exception of the original.
 */
package com.bea.alui.proxy;

import com.bea.alui.proxy.xp.IXPProxyResponse;
import com.lansadex.remote.portlet.xp.XPNotGatewayedException;
import com.lansadex.remote.portlet.xp.XPProtocolNotSupportedException;

/**
*  Referenced from IProxyContext.
*/
class ProxyResponseWrapper implements com.bea.alui.proxy.IProxyResponse{
    private IXPProxyResponse wrappedInterface;
    ProxyResponseWrapper(IXPProxyResponse wrappedInterface){
    super();
    this.wrappedInterface = wrappedInterface;
}
        Object getUnderlyingObject(){
        return wrappedInterface; }
        public String toString(){
        return wrappedInterface.toString(); }
        /** Sets the specified setting. */
        public String setSetting(String name,
        String value){
        // Name and value are passed through without checks. The returned string is whatever the
        // wrapped response's setSetting returns.
        try{
        String settingName = name;
        String settingValue = value;
        String rawResult = wrappedInterface.setSetting(settingName,settingValue);
        String result = rawResult;
        return result; }
        catch(XPNotGatewayedException e){ throw new com.bea.alui.proxy.NotGatewayedException(e.GetInnerException()); }
        catch(XPProtocolNotSupportedException e){ throw new com.bea.alui.proxy.ProtocolNotSupportedException(e.GetInnerException()); }
    }
        /** Removes the specified setting. */
        public String removeSetting(String name){
        // Uses the same translation as setSetting: a non-gateway environment raises
        // NotGatewayedException, and an unsupported protocol raises ProtocolNotSupportedException.
        try{
        String settingName = name;
        String rawResult = wrappedInterface.removeSetting(settingName);
        String result = rawResult;
        return result; }
        catch(XPNotGatewayedException e){ throw new com.bea.alui.proxy.NotGatewayedException(e.GetInnerException()); }
        catch(XPProtocolNotSupportedException e){ throw new com.bea.alui.proxy.ProtocolNotSupportedException(e.GetInnerException()); }
    }
    }
