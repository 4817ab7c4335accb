package com.lansadex.remote.prc.content.util;

import org.apache.axis.AxisFault;

import com.lansadex.openfoundation.extension.XPRemoteException;
import com.lansadex.openfoundation.util.XPException;
import com.lansadex.remote.prc.content.XPContentException;
import com.lansadex.remote.prc.content.XPContentSecurityException;
import com.lansadex.remote.prc.content.XPNameAlreadyInUseException;

/**
 * Turns what a call of the portal's procedures throws into the content API's XP exceptions. A
 * fault of the portal names its kind in its fault code: NameAlreadyInUse, InvalidToken (the
 * login token is unknown or has expired), or any other for a content error. A fault that is not
 * the portal's (the network, the endpoint) stays an XPRemoteException.
 */
public class XPProceduralExceptionTranslationPolicy
{
    private XPProceduralExceptionTranslationPolicy()
    {
    }

    public static XPException translate(Exception e)
    {
        if (e instanceof XPException)
            return (XPException) e;
        if (!(e instanceof AxisFault))
            return XPException.GetInstance(e);
        XPRemoteException remote = new XPRemoteException(e);
        if (!remote.isPortalException())
            return remote;
        AxisFault fault = (AxisFault) e;
        String code = fault.getFaultCode().getLocalPart();
        if ("NameAlreadyInUse".equals(code))
            return new XPNameAlreadyInUseException(fault.getFaultString());
        if ("InvalidToken".equals(code))
            return new XPContentSecurityException(fault.getFaultString());
        return new XPContentException(fault.getFaultString());
    }

    /**
     * An exception for a state of the content that should not occur.
     */
    public static XPContentException createInternalException(String message)
    {
        return new XPContentException(message);
    }
}
