/*
 * Adapts an XP credential setter to the public ICredentialSetter interface. String arguments,
 * including the plaintext password and private key, are handed to the wrapped setter unchanged.
 * The public setting and encryption types are unwrapped to their XP values first.
 */
package com.lansadex.remote.portlet;

import com.lansadex.remote.portlet.xp.IXPCredentialSetter;
import com.lansadex.remote.portlet.xp.XPEncryptionType;
import com.lansadex.remote.portlet.xp.XPSettingType;

/**
 * This class wraps around the IXPCredentialSetter interface and converts between the public and XP types
 */
class CredentialSetterWrapper implements ICredentialSetter
{
    private IXPCredentialSetter wrappedInterface;
    
    CredentialSetterWrapper(IXPCredentialSetter wrappedInterface)
    {
        this.wrappedInterface = wrappedInterface;
    }
    
    /**
     * Exposes the wrapped XP setter to package code, typed as Object.
     */
    Object getUnderlyingObject()
    {
        return wrappedInterface;
    }
    
    public String toString()
    {
        return wrappedInterface.toString();
    }
    
    public void setUsername(String username)
    {
        String _username = (username);
        wrappedInterface.setUsername(_username);
    }
    
    public void setPassword(String plaintextPassword)
    {
        String _plaintextPassword = (plaintextPassword);
        // The password reaches the wrapped setter exactly as given, without any encryption in this
        // layer.
        wrappedInterface.setPassword(_plaintextPassword);
    }
    
    public void setCredentialSettingType(SettingType type)
    {
        // Unwrapping dereferences type, so a null argument throws NullPointerException before the
        // wrapped setter is called.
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
        // Same unwrap as the setting type: null fails here.
        XPEncryptionType _type = type.getUnderlyingObject();
        wrappedInterface.setCredentialEncryptionType(_type);
    }

    public void setPrivateKey(String key)
    {
        String _key = (key);
        wrappedInterface.setPrivateKey(_key);
    }
}
