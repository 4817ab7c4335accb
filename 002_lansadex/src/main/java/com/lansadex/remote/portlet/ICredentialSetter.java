/*
 * Public contract for supplying a username and plaintext password and configuring their setting
 * type, parameter names, encryption type and private key.
 */
package com.lansadex.remote.portlet;

public interface ICredentialSetter
{
    void setUsername(String username);
    void setPassword(String plaintextPassword);
    void setCredentialSettingType(SettingType type);
    void setUsernameParameterName(String paramName);
    void setPasswordParameterName(String paramName);
    void setCredentialEncryptionType(EncryptionType type);
    void setPrivateKey(String key);
}
