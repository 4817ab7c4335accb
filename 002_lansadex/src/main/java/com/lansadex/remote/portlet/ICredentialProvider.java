/*
 * Public credential contract: reads the username, password and credential source, and configures
 * setting type, parameter names, encryption type and private key.
 */
package com.lansadex.remote.portlet;

public interface ICredentialProvider
{
    String getUsername();
    String getPassword();
    void setCredentialSettingType(SettingType type);
    void setUsernameParameterName(String paramName);
    void setPasswordParameterName(String paramName);
    void setCredentialEncryptionType(EncryptionType type);
    void setPrivateKey(String key);
    CredentialSource getCredentialSource();
}
