/*
 * Exposes an IXPProxyUser as IProxyUser. Each method delegates to the wrapped user and passes its
 * result back unchanged. XPNotGatewayedException is mapped to NotGatewayedException in every
 * method, and getRoles also maps XPProtocolNotSupportedException to ProtocolNotSupportedException.
 * Role names arrive as an IXPEnumerator and are adapted to java.util.Enumeration.
 */
package com.bea.alui.proxy;

import com.bea.alui.proxy.xp.IXPProxyUser;
import com.lansadex.openfoundation.extension.XPEnumeratorWrapper;
import com.lansadex.openfoundation.util.IXPEnumerator;
import com.lansadex.openfoundation.util.XPException;
import com.lansadex.remote.portlet.xp.XPNotGatewayedException;
import com.lansadex.remote.portlet.xp.XPProtocolNotSupportedException;

import java.util.Enumeration;

/**
*  Referenced from IProxyRequest.
*/
class ProxyUserWrapper implements com.bea.alui.proxy.IProxyUser{
    private IXPProxyUser wrappedInterface;
    ProxyUserWrapper(IXPProxyUser wrappedInterface){
    super();
    this.wrappedInterface = wrappedInterface;
}
        Object getUnderlyingObject(){
        return wrappedInterface; }
        public String toString(){
        return wrappedInterface.toString(); }
        /** Returns the user identifier. */
        public int getUserID(){
        // The integer is returned as given by the wrapped user; a non-gateway environment raises
        // NotGatewayedException built from the inner exception.
        try{
        int rawResult = wrappedInterface.getUserID();
        int result = rawResult;
        return result; }
        catch(XPNotGatewayedException e){ throw new com.bea.alui.proxy.NotGatewayedException(e.GetInnerException()); }
    }
        /** Returns the canonical user name. */
        public String getUserName(){
        // Same pattern as getUserID, returning the wrapped user's name string.
        try{
        String rawResult = wrappedInterface.getUserName();
        String result = rawResult;
        return result; }
        catch(XPNotGatewayedException e){ throw new com.bea.alui.proxy.NotGatewayedException(e.GetInnerException()); }
    }
        /** Returns the names of the roles that this user is in. */
        public Enumeration getRoles(){
        // XPEnumeratorWrapper adapts the IXPEnumerator so callers can iterate the role names with
        // hasMoreElements and nextElement. Unlike the other methods here, this one also maps an
        // unsupported protocol version to ProtocolNotSupportedException.
        try{
        IXPEnumerator rawResult = wrappedInterface.getRoles();
        Enumeration result = new XPEnumeratorWrapper(rawResult);
        return result; }
        catch(XPNotGatewayedException e){ throw new com.bea.alui.proxy.NotGatewayedException(e.GetInnerException()); }
        catch(XPProtocolNotSupportedException e){ throw new com.bea.alui.proxy.ProtocolNotSupportedException(e.GetInnerException()); }
    }
        /** Indicates whether the user is in the specified role. */
        public boolean isUserInRole(String role){
        // The role name is forwarded unchanged, and the boolean answer comes straight from the
        // wrapped user.
        try{
        String roleName = role;
        boolean rawResult = wrappedInterface.isUserInRole(roleName);
        boolean result = rawResult;
        return result; }
        catch(XPNotGatewayedException e){ throw new com.bea.alui.proxy.NotGatewayedException(e.GetInnerException()); }
    }
        /** Indicates whether the request is an anonymous request. */
        public boolean isAnonymous(){
        // XPNotGatewayedException is caught first and translated. Any other XPException is
        // rethrown as it is, so it reaches the caller in its original type.
        try{
        boolean rawResult = wrappedInterface.isAnonymous();
        boolean result = rawResult;
        return result; }
        catch(XPNotGatewayedException e){ throw new com.bea.alui.proxy.NotGatewayedException(e.GetInnerException()); }
        catch(XPException e){ throw e; }
    }
    }
