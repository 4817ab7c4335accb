package com.lansadex.remote.portlet.xp;

/** Provides access to the default credential provider, used to retrieve a username and/or password,
and to the default credential setter.

<p>The supplied provider looks for credentials in the following locations, in order:
<ol>
    <li>The Credential Vault values in the UserInfo settings.</li>
    <li>The HTTP Basic Auth header.</li>
    <li>The setting type and parameter names specified in the configuration.</li>
    <li>The setting type and parameter names set in code.</li>
</ol>  
    
<p>The following config parameters are recognized:
<ul>
    <li>CredentialSettingType: the location of the username/password parameters.  The possible values are "Admin", "Community", "CommunityPortlet",
    "Portlet", "User", "UserInfo" and "Session".</li>
    <li>UsernameParameterName: the parameter name of the username value in the location specified in CredentialSettingType.</li>
    <li>PasswordParameterName: the parameter name of the password value in the location specified in CredentialSettingType.</li>
    <li>CredentialEncryptionType: the encryption used for passwords read from settings: none, Base64, RC2 or AES.  The config value 
    takes precedence over a value set programmatically.</li>
    <li>RC2PrivateKey: the RC2 private key.  The config value takes precedence over a key set programmatically.</li>
    <li>AESPrivateKey: the base64 encoded AES private key.  The config value takes precedence over a key set programmatically.</li>
    <li>RSAPrivateKey: the RSA private key used to decrypt RSA encrypted Credential Vault passwords.  The config value takes precedence 
    over a key set programmatically.</li>
</ul>
*/

public class XPCredentialManager
{
    // Static helper only; not instantiable.
    private XPCredentialManager() {}
    
    /** This returns the default credential settings provider.
    
    @param request An initialized IXPPortletRequest object containing current request.
    @return A credential provider object for the current portlet and application.
    */
    
    public static IXPCredentialProvider getProviderInstance(IXPPortletRequest request)
    {
        return new XPCredentialProvider(request);
    }
    
    /** This returns the default credential settings setter.
    
    @param response An initialized IXPPortletResponse object containing current response.
    @return A credential settings setter object for the current portlet and application.
    */
    
    public static IXPCredentialSetter getSetterInstance(IXPPortletResponse response)
    {
        return new XPCredentialSetter(response);
    }
    
    //These constants are field names used in processing the header responses.
    
    /** Specifies the standard username name used in the Credential Vault header.  Currently set to the string "CredentialVaultUsername".
    */
    public static final String CRED_VAULT_USERNAME = "CredentialVaultUsername";
    
    /** Specifies the standard password name used in the Credential Vault header.  Currently set to the string "CredentialVaultPassword".
    */
    public static final String CRED_VAULT_PASSWORD = "CredentialVaultPassword";
    
    /** Specifies the standard encryption type name used in the Credential Vault header.  Currently set to the string "CredentialVaultEncryptionType".
    */
    public static final String CRED_VAULT_ENCRYPTION = "CredentialVaultEncryptionType";
    
    /** This optional config value determines what type of preferences are used to read the username and password information from request headers:
    Admin, Community, 	CommunityPortlet, Portlet, User, UserInfo or Session.
    */
    public static final String CONFIG_FILE_SETTING_TYPE = "CredentialSettingType";
    
    /** This optional config value determines the name of parameter name in the request headers used in a username setting.
    */
    public static final String CONFIG_FILE_USERNAME_PARAM = "UsernameParameterName";
    
    /** This optional config value determines the name of parameter name in the request headers used in a password setting.
    */
    public static final String CONFIG_FILE_PASSWORD_PARAM = "PasswordParameterName";
    
    /** This optional config value determines what type of encryption is used for the password value: none, base64, 
    RC2 or AES.
    */
    public static final String CONFIG_FILE_ENCRYPT_TYPE = "CredentialEncryptionType";
    
    /** If using RC2, this config value is used to supply the private RC2 key.  Optional: if not supplied, the 
    private key set on the IXPCredentialProvider is used.
    */
    public static final String CONFIG_FILE_RC2_KEY = "RC2PrivateKey";
    
    /** If using AES, this config value is used to supply the base64 encoded private AES key.  Optional: if not supplied, the 
    private key set on the IXPCredentialProvider is used.
    */
    public static final String CONFIG_FILE_AES_KEY = "AESPrivateKey";
    
    /** If using RSA, this config value is used to supply the private RSA key.  Optional: if not supplied, the 
    private key set on the IXPCredentialProvider is used.
    */
    public static final String CONFIG_FILE_RSA_KEY = "RSAPrivateKey";
    
    static XPSettingType fromString(String settingType)
    {
        XPSettingType foundValue = null;
        if (settingType.equalsIgnoreCase( XPSettingType.Admin.name ))
        {
            foundValue = XPSettingType.Admin;
        }
        else if (settingType.equalsIgnoreCase( XPSettingType.Community.name ))
        {
            foundValue = XPSettingType.Community;
        }
        else if (settingType.equalsIgnoreCase( XPSettingType.CommunityPortlet.name ))
        {
            foundValue = XPSettingType.CommunityPortlet;
        }
        else if (settingType.equalsIgnoreCase( XPSettingType.Portlet.name ))
        {
            foundValue = XPSettingType.Portlet;
        }
        else if (settingType.equalsIgnoreCase( XPSettingType.User.name ))
        {
            foundValue = XPSettingType.User;
        }
        else if (settingType.equalsIgnoreCase( XPSettingType.UserInfo.name ))
        {
            foundValue = XPSettingType.UserInfo;
        }
        else if (settingType.equalsIgnoreCase( XPSettingType.Session.name ))
        {
            foundValue = XPSettingType.Session;
        }
        
        return foundValue;
    }
}
