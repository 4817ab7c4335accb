/*
 * Adapts an XP credential provider to the public ICredentialProvider interface. Strings pass
 * straight through to the wrapped provider. Public SettingType and EncryptionType arguments are
 * unwrapped to their XP values before each call, and the XP credential source that comes back is
 * mapped to its public constant.
 */
package com.lansadex.remote.portlet;

import com.lansadex.remote.portlet.xp.IXPCredentialProvider;
import com.lansadex.remote.portlet.xp.XPCredentialSource;
import com.lansadex.remote.portlet.xp.XPEncryptionType;
import com.lansadex.remote.portlet.xp.XPSettingType;

/**
 * This class wraps around the IXPCredentialProvider interface and converts between the public and XP types
 */
class CredentialProviderWrapper implements ICredentialProvider
{
    private IXPCredentialProvider wrappedInterface;

    CredentialProviderWrapper(IXPCredentialProvider wrappedInterface)
    {
        this.wrappedInterface = wrappedInterface;
    }

    /**
     * Exposes the wrapped XP provider to package code, typed as Object.
     */
    Object getUnderlyingObject()
    {
        return wrappedInterface;
    }

    public String toString()
    {
        return wrappedInterface.toString();
    }

    public String getUsername()
    {
        // The parenthesised copy does no conversion; the wrapped provider's string, including
        // null, is returned as is.
        String _resultRaw = wrappedInterface.getUsername();
        String _result = (_resultRaw);
        return _result;
    }

    public String getPassword()
    {
        String _resultRaw = wrappedInterface.getPassword();
        String _result = (_resultRaw);
        return _result;
    }

    public void setCredentialSettingType(SettingType type)
    {
        // A null type throws NullPointerException here, before the wrapped provider is reached.
        XPSettingType _type = type.getUnderlyingObject();
        wrappedInterface.setCredentialSettingType(_type);
        
    }

    public void setUsernameParameterName(String paramName)
    {
        String _paramName = (paramName);
        wrappedInterface.setUsernameParameterName(_paramName);
    }

    public void setPasswordParameterName(String paramName)
    {
        String _paramName = (paramName);
        wrappedInterface.setPasswordParameterName(_paramName);
    }

    public void setCredentialEncryptionType(EncryptionType type)
    {
        // As with the setting type, a null argument fails on the unwrap before any call is made.
        XPEncryptionType _type = type.getUnderlyingObject();
        wrappedInterface.setCredentialEncryptionType(_type);
    }

    public void setPrivateKey(String key)
    {
        String _key = (key);
        wrappedInterface.setPrivateKey(_key);
    }
    
    public CredentialSource getCredentialSource()
    {
        XPCredentialSource _resultRaw = wrappedInterface.getCredentialSource();
        // Maps the XP source back by identity through CredentialSource's table; a source with no
        // matching constant comes back as null.
        CredentialSource _result = CredentialSource.getCredentialSource(_resultRaw);
        return _result;
    }
}
