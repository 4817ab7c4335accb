/*
 * Adapts an IXPPortletResponse to the public IPortletResponse API by forwarding each call to the
 * wrapped object. Public arguments are unwrapped first: HostedDisplayMode and SettingType give up
 * their XP values, and a Cipher is wrapped in CipherCrypto. Each XP exception a call can raise is
 * rethrown as the matching public exception built from its message. The wrapper keeps no state
 * beyond the wrapped reference, so calls may come in whatever order the wrapped response allows.
 */
package com.lansadex.remote.portlet;

import com.lansadex.openfoundation.util.XPIllegalArgumentException;
import com.lansadex.openfoundation.util.XPIllegalStateException;
import com.lansadex.remote.portlet.xp.IXPPortletResponse;
import com.lansadex.remote.portlet.xp.XPHostedDisplayMode;
import com.lansadex.remote.portlet.xp.XPNotGatewayedException;
import com.lansadex.remote.portlet.xp.XPProtocolNotSupportedException;
import com.lansadex.remote.portlet.xp.XPSettingType;
import com.lansadex.remote.util.CryptoException;
import com.lansadex.remote.util.xp.IXPCrypto;
import com.lansadex.remote.util.xp.XPCryptoException;

import javax.crypto.Cipher;

class PortletResponseWrapper implements IPortletResponse
{
    /**
     * Stores the XP response as given; nothing checks it for null, so a null reference only fails
     * at the first forwarded call.
     */
    PortletResponseWrapper(IXPPortletResponse wrappedInterface)
    {
        this.wrappedInterface = wrappedInterface;
    }

    /**
     * Package-private, so only code in this package can reach the wrapped XP response, which is
     * returned typed as Object.
     */
    Object getUnderlyingObject()
    {
        return this.wrappedInterface;
    }

    public String toString()
    {
        return wrappedInterface.toString();
    }

        public void setHostedDisplayMode(HostedDisplayMode m)
        {
            try
            {
                // A null mode throws NullPointerException here, before the wrapped response is
                // reached. The rethrown exceptions are built from the message alone, so the XP
                // exception is not attached as their cause.
                XPHostedDisplayMode _m = m.getUnderlyingObject();

    wrappedInterface.setHostedDisplayMode(_m);
    }
    catch (XPNotGatewayedException ex)
    {
        throw new NotGatewayedException(ex.GetMessage());
    }
    catch (XPProtocolNotSupportedException ex)
    {
        throw new ProtocolNotSupportedException(ex.GetMessage());
    }
    catch (XPIllegalStateException ex)
    {
        throw new IllegalStateException(ex.GetMessage());
    }
    }

    public void setTitle(String title)
    {
        try
        {
            String _title = title;

    wrappedInterface.setTitle(_title);
    }
    catch (XPNotGatewayedException ex)
    {
        throw new NotGatewayedException(ex.GetMessage());
    }
    catch (XPProtocolNotSupportedException ex)
    {
        throw new ProtocolNotSupportedException(ex.GetMessage());
    }
    catch (XPIllegalStateException ex)
    {
        throw new IllegalStateException(ex.GetMessage());
    }
    }

    public void returnToPortal()
    {
        try
        {
            // Only the not-gatewayed case is translated, because that is the one exception the XP
            // method declares.
            wrappedInterface.returnToPortal();
        }
        catch (XPNotGatewayedException ex)
        {
            throw new NotGatewayedException(ex.GetMessage());
        }
    }

        public void setSettingValue(SettingType type, String name, String newValue)
        {
            try
            {
                // Each setting call first swaps the public SettingType for the XP value it was
                // built from, because the wrapped response accepts only XPSettingType.
                XPSettingType _type = type.getUnderlyingObject();
                String _name = name;
                String _newValue = newValue;

    wrappedInterface.setSettingValue(_type, _name, _newValue);
    }
    catch (XPNotGatewayedException ex)
    {
        throw new NotGatewayedException(ex.GetMessage());
    }
    catch (XPIllegalArgumentException ex)
    {
        throw new IllegalArgumentException(ex.GetMessage());
    }
    }

        public void setEncryptedSettingValue(SettingType type, String name, String newValue, Cipher crypto) throws CryptoException
        {
            try
            {
                XPSettingType _type = type.getUnderlyingObject();
                String _name = name;
                String _newValue = newValue;
                // CipherCrypto adapts the caller's Cipher to IXPCrypto so the wrapped response can
                // encrypt the value; a new adapter is made on every call.
                IXPCrypto _crypto = new CipherCrypto(crypto);

    wrappedInterface.setEncryptedSettingValue(_type, _name, _newValue, _crypto);
    }
    catch (XPNotGatewayedException ex)
    {
        throw new NotGatewayedException(ex.GetMessage());
    }
    catch (XPIllegalArgumentException ex)
    {
        throw new IllegalArgumentException(ex.GetMessage());
    }
    catch (XPCryptoException ex)
    {
        // Unlike the other translations, this exception is rebuilt from the inner exception rather
        // than the message, so the underlying crypto failure reaches the caller.
        throw new CryptoException(ex.GetInnerException());
    }
    }

        public void removeSettingValue(SettingType type, String name)
        {
            try
            {
                XPSettingType _type = type.getUnderlyingObject();
                String _name = name;

    wrappedInterface.removeSettingValue(_type, _name);
    }
    catch (XPNotGatewayedException ex)
    {
        throw new NotGatewayedException(ex.GetMessage());
    }
    catch (XPIllegalArgumentException ex)
    {
        throw new IllegalArgumentException(ex.GetMessage());
    }
    }

        public void removeAllSettingValues(SettingType type)
        {
            try
            {
                // Applies to every setting of the given type at once, with the same exception
                // translation as removeSettingValue.
                XPSettingType _type = type.getUnderlyingObject();

    wrappedInterface.removeAllSettingValues(_type);
    }
    catch (XPNotGatewayedException ex)
    {
        throw new NotGatewayedException(ex.GetMessage());
    }
    catch (XPIllegalArgumentException ex)
    {
        throw new IllegalArgumentException(ex.GetMessage());
    }
    }

 /* Private Members */

    private IXPPortletResponse wrappedInterface;
}
