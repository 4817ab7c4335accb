package com.lansadex.remote.portlet.xp;

import com.lansadex.openfoundation.extension.ConfigurationHelper;
import com.lansadex.openfoundation.security.IXPCrypto;
import com.lansadex.openfoundation.security.IXPPKICrypto;
import com.lansadex.openfoundation.security.XPCrypto;
import com.lansadex.openfoundation.security.XPCryptoType;
import com.lansadex.openfoundation.security.XPPKICryptoType;
import com.lansadex.openfoundation.security.XPRSAPrivateKey;
import com.lansadex.openfoundation.util.XPBase64Coder;
import com.lansadex.openfoundation.util.XPException;
import com.lansadex.openfoundation.util.XPIllegalArgumentException;
import com.lansadex.openkernel.log.IOKLogger;

/** Default implementation of a class which provides a username and password to an application.  Credentials are read
from the Credential Vault headers, the Basic Auth header, the settings specified in the configuration, or the settings
specified in code, in that order.
*/

public class XPCredentialProvider implements IXPCredentialProvider
{
    private IXPPortletRequest portletRequest;
    private IOKLogger okLogger;
    
    public XPCredentialProvider(IXPPortletRequest request)
    {
        portletRequest = request;
        okLogger = XPPortletContext.GetLogger("ICredentialProvider");
    }
    /** This returns the username value.
    
    @return The username from the Credential Vault header if present (even if empty), otherwise the username from the Basic Auth header if present, 
    otherwise the username read from the settings specified in the configuration, otherwise the username read from the settings specified in code, 
    otherwise null.
    */
    
    public String getUsername()
    {
        okLogger.Debug("GetUsername called.");
        
        // First, attempt to use the AppUserHeaders 
        String sUserName = portletRequest.getSettingValue(XPSettingType.UserInfo,
                XPCredentialManager.CRED_VAULT_USERNAME);
        if(sUserName != null)
        {
            if (sUserName.length() > 0)
            {
            	okLogger.Debug("Username extracted from Credential Vault header.");
            	return sUserName;
            }
            else
            {
                okLogger.Warn("Username was empty in Credential Vault header.");
                return sUserName;
            }
        }
        
        // Second, attempt to use Basic Auth Headers 
        if( portletRequest.hasBasicAuth() )
        {
            sUserName = portletRequest.getBasicAuthUsername();
            if ((sUserName != null) && (sUserName.length() > 0))
            {
            	okLogger.Debug("Username extracted from Basic Auth header.");
                return sUserName;
            }
        }
        
        // Third, attempt to use headers specified in properties file
        sUserName = useConfigFileToLoadName();
        if ((sUserName != null) && (sUserName.length() > 0))
        {
        	okLogger.Debug("Username extracted from headers based on config file.");
            return sUserName;
        }
        
        // Fourth, attempt to use headers specified in the code 
        sUserName = useCodeSettingsToLoadName();
        if ( (sUserName != null)&&(sUserName.length() > 0) )
        {
        	okLogger.Debug("Username extracted from headers based on settings in code.");
            return sUserName;
        }
        
    	okLogger.Error("No settings found to extract username.");
        
        // No dice.  This is probably an error.
        return null;
    }
    
    /*
     * Use the code-defined preference type and param name.  If the preference
     * type or param name has not been set on this class, then return null.
     */
    private String useCodeSettingsToLoadName()
    {
        // First check to see if the user has set the settings type prior to invoking this component.
        // If the code has not provided a preference type, this is an error.
        if (progSetSettingType == null)
        {
        	okLogger.Warn("CredentialSettingType not set programmatically.");
            return null;
        }
        
        // Second, see if the code has provided a UsernameParamName value.
        if ( (progSetUsernameParam == null) || (progSetUsernameParam.length() == 0) )
        {
        	okLogger.Warn("UsernameParameterName not set programmatically.");
            return null;
        }
        
        // Okay, so you've got a preference type and a username param name, so let the code read from it:
    	okLogger.Debug("Reading username from '" + progSetSettingType + "' header, parameter '" + progSetUsernameParam + "'.");
        return portletRequest.getSettingValue(progSetSettingType, progSetUsernameParam);
    }
    
    /*
     * Read the preference type and param name from the config file and use them to read the username.
     * Returns null if either is missing or the preference type is unknown.
     */
    private String useConfigFileToLoadName()
    {
    	
    	ConfigurationHelper config = new ConfigurationHelper();
        
        // Load the preference type first.  If the config doesn't have this setting, we're blocked, so 
        // return null immediately
        String sPrefType = config.GetStringValue(XPCredentialManager.CONFIG_FILE_SETTING_TYPE);
        if ( (sPrefType == null) || (sPrefType.length() == 0) )
        {
        	okLogger.Warn("CredentialSettingType not found in config file.");
            return null;
        }
            
        // Load the param name.  The param name sets where we're going to see our username value.
        String sParamName = config.GetStringValue(XPCredentialManager.CONFIG_FILE_USERNAME_PARAM);
        if ( (sParamName == null) || (sParamName.length() == 0) )
        {
        	okLogger.Warn("UsernameParameterName not found in config file.");
            return null;
        }
        
        // Since the type is just a string in a config file, we need to convert it to type:
        XPSettingType configType = XPCredentialManager.fromString(sPrefType);
     
        // If that didn't work, there was an error.  Return null.
        if (configType == null)
        {
        	okLogger.Warn("CredentialSettingType '" + sPrefType + "' not a known type.");
            return null;
        }
        
        // Okay, so you've got a preference type and a username param name, so let the code read from it:
    	okLogger.Debug("Reading username from '" + configType + "' header, parameter '" + sParamName + "'.");
        return portletRequest.getSettingValue(configType, sParamName);
    }
    
    /** This returns the password value.
    
    @return The decrypted password from the Credential Vault header if present (empty if empty there), otherwise the password from the Basic Auth header 
    if present, otherwise the decrypted password read from the settings specified in the configuration, otherwise the decrypted password read from the 
    settings specified in code, otherwise null.
    @exception XPException No private key found for decryption, or error during RSA decryption.
    */
    
    public String getPassword()
    {
        okLogger.Debug("GetPassword called.");
        
        // First, attempt to use the Cert or Clear Header
        String sUserPassword = portletRequest.getSettingValue(XPSettingType.UserInfo,
                XPCredentialManager.CRED_VAULT_PASSWORD);
        if(sUserPassword != null)
        {
            if (sUserPassword.length() > 0)
            {
            	okLogger.Debug("Password extracted from Credential Vault header.");
            	return decryptCredentialVaultPassword(sUserPassword);
            }
            else
            {
                okLogger.Warn("Password was empty in Credential Vault header.");
                return sUserPassword;
            }
        }
            
        // Second, attempt to use Basic Header 
        if( portletRequest.hasBasicAuth() )
        {
            sUserPassword = portletRequest.getBasicAuthPassword();
            if ((sUserPassword != null) && (sUserPassword.length() > 0))
            {
            	okLogger.Debug("Password extracted from Basic Auth header.");
                return sUserPassword;
            }
        }
            
        // Third, attempt to use headers specified in properties file 
        sUserPassword = useConfigFileToLoadPassword();
        if ((sUserPassword != null) && (sUserPassword.length() > 0))
        {
        	okLogger.Debug("Password extracted from headers based on config file.");
        	return decryptLegacyPassword(sUserPassword);
        }
        
        // Fourth, attempt to use headers specified in the code 
        sUserPassword = useCodeSettingsToLoadPassword();
        if ((sUserPassword != null) && (sUserPassword.length() > 0))
        {
        	okLogger.Debug("Password extracted from headers based on settings in code.");
        	return decryptLegacyPassword(sUserPassword);
        }
            
    	okLogger.Error("No settings found to extract password.");
        
        // No dice.  This is probably an error.
        return null;
    }
    
    /*
     * Use the code-defined preference type and param name.  If the preference
     * type or param name has not been set on this class, then return null.
     */
    private String useCodeSettingsToLoadPassword()
    {
        // First check to see if the user has set the settings type prior to invoking this component.
        // If the code has not provided a preference type, this is an error.
        if (progSetSettingType == null)
        {
        	okLogger.Warn("CredentialSettingType not set programmatically.");
            return null;
        }
        	
        // Second, see if the code has provided a PasswordParamName value.
        if ( (progSetPasswordParam == null) || (progSetPasswordParam.length() == 0) )
        {
        	okLogger.Warn("PasswordParameterName not set programmatically.");
            return null;
        }
        
        // Okay, so you've got a preference type and a password param name, so let the code read from it:
    	okLogger.Debug("Reading password from '" + progSetSettingType + "' header, parameter '" + progSetPasswordParam + "'.");
        return portletRequest.getSettingValue(progSetSettingType, progSetPasswordParam);
    }
        
    /*
     * Read the preference type and param name from the config file and use them to read the password.
     * Returns null if either is missing or the preference type is unknown.
     */
    private String useConfigFileToLoadPassword()
    {
        
    	ConfigurationHelper config = new ConfigurationHelper();
        
        // Load the preference type first.  If the config doesn't have this setting, we're blocked, so 
        // return null immediately
        String sPrefType = config.GetStringValue(XPCredentialManager.CONFIG_FILE_SETTING_TYPE);
        if ( (sPrefType == null) || (sPrefType.length() == 0) )
        {
        	okLogger.Warn("CredentialSettingType not found in config file.");
            return null;
        }
            
        // Load the param name.  The param name sets where we're going to see our password value.
        String sParamName = config.GetStringValue(XPCredentialManager.CONFIG_FILE_PASSWORD_PARAM);
        if ( (sParamName == null) || (sParamName.length() == 0) )
        {
        	okLogger.Warn("PasswordParameterName not found in config file.");
            return null;
        }
        
        // Since the type is just a string in a config file, we need to convert it to type:
        XPSettingType configType = XPCredentialManager.fromString(sPrefType);
     
        // If that didn't work, there was an error.  Return null.
        if (configType == null)
        {
        	okLogger.Warn("CredentialSettingType '" + sPrefType + "' not a known type.");
            return null;
        }
        
        // Okay, so you've got a preference type and a password param name, so let the code read from it:
    	okLogger.Debug("Reading password from '" + configType.name + "' header, parameter '" + sParamName + "'.");
        return portletRequest.getSettingValue(configType, sParamName);
    }
    
    private String decryptLegacyPassword(String sPassword)
    {
    	ConfigurationHelper config = new ConfigurationHelper();
        String encryptionType = config.GetStringValue(XPCredentialManager.CONFIG_FILE_ENCRYPT_TYPE);
        if ( (encryptionType == null) || (encryptionType.length() == 0) )
        { 
        	if (progSetEncryptionType == null)
        	{
        		// This is an error condition, but there may be cases where the password is returned as plain-text
        		okLogger.Warn("CredentialEncryptionType setting not found.  Password returned as plain-text.");
        		return sPassword;
        	}
        	else
        	{
        		okLogger.Debug("Encryption type '" + progSetEncryptionType + "' set programmatically.");
        	}
        	
        	encryptionType = progSetEncryptionType.name;
        }
        else
        {
        	okLogger.Debug("Encryption type '" + encryptionType + "' read from config file.");
        }
        
        //Now handle encryption type
        if (encryptionType.equalsIgnoreCase( XPEncryptionType.NONE.name ))
        {
        	// Return the unencrypted password
        	okLogger.Debug("Password returned as plain-text.");
        	return sPassword;
        }
        else if (encryptionType.equalsIgnoreCase( XPEncryptionType.BASE64.name ))
        {
            String encodedPwd = XPBase64Coder.DecodeToString(sPassword);
            okLogger.Debug("Password returned Base64 decoded.");
            return encodedPwd;
        }
        else if (encryptionType.equalsIgnoreCase( XPEncryptionType.RC2.name ))
        {
            String privateKey = config.GetStringValue(XPCredentialManager.CONFIG_FILE_RC2_KEY);
            if ( (privateKey == null) || (privateKey.length() == 0) )
            {
            	privateKey = progSetPrivateKey;
            	
            	if ( (privateKey == null) || (privateKey.length() == 0) )
                {
                	okLogger.Error("No private key found for RC2 decryption.");
                	throw new XPException("No private key found for RC2 decryption.");
                }
            	else
            	{
            		okLogger.Debug("RC2 private key set programmatically.");
            	} 
            }
            else
            {
            	okLogger.Debug("RC2 private key read from config file.");
            }        
            IXPCrypto cryptoEngine = XPCrypto.GetInstance(XPCryptoType.RC2_40);
	        okLogger.Debug("Password returned RC2 decrypted.");
            return cryptoEngine.Decrypt(sPassword, privateKey);
        }
        else if (encryptionType.equalsIgnoreCase( XPEncryptionType.AES.name ))
        {
            String privateKey = config.GetStringValue(XPCredentialManager.CONFIG_FILE_AES_KEY);
            if ( (privateKey == null) || (privateKey.length() == 0) )
            {
            	privateKey = progSetPrivateKey;
            	
            	if ( (privateKey == null) || (privateKey.length() == 0) )
                {
                	okLogger.Error("No private key found for AES decryption.");
                	throw new XPException("No private key found for AES decryption.");
                }
            	else
            	{
            		okLogger.Debug("AES private key set programmatically.");
            	} 
            }
            else
            {
            	okLogger.Debug("AES private key read from config file.");
            }  
            
            IXPCrypto cryptoEngine = XPCrypto.GetInstance(XPCryptoType.AES_128);
            okLogger.Debug("Password returned AES decrypted.");
            return cryptoEngine.Decrypt(sPassword, XPBase64Coder.Decode(privateKey));
            
        }
        else
        {
        	okLogger.Warn("Unknown encryption type.  Password returned as plain-text.");
            return sPassword;
        }
    }
    
    private String decryptCredentialVaultPassword(String sPassword)
    {
    	String encryptionType = portletRequest.getSettingValue(XPSettingType.UserInfo,
                XPCredentialManager.CRED_VAULT_ENCRYPTION);
        
    	//Now handle encryption type
        if (XPEncryptionType.BASE64.name.equalsIgnoreCase( encryptionType ))
        {
            String encodedPwd = XPBase64Coder.DecodeToString(sPassword);
            okLogger.Debug("Password returned Base64 decoded.");
            return encodedPwd;
        }
        else if (XPEncryptionType.RSA.name.equalsIgnoreCase( encryptionType ))
        {
        	ConfigurationHelper config = new ConfigurationHelper();
        	String privateKey = config.GetStringValue(XPCredentialManager.CONFIG_FILE_RSA_KEY);
        	if ( (privateKey == null) || (privateKey.length() == 0) )
            {
            	privateKey = progSetPrivateKey;
            	
            	if ( (privateKey == null) || (privateKey.length() == 0) )
                {
                	okLogger.Error("No private key found for RSA decryption.");
                	throw new XPException("No private key found for RSA decryption.");
                }
            	else
            	{
            		okLogger.Debug("RSA private key set programmatically.");
            	} 
            }
            else
            {
            	okLogger.Debug("RSA private key read from config file.");
            }
        	try
        	{
        		XPRSAPrivateKey privKey = new XPRSAPrivateKey(privateKey);
        		IXPPKICrypto cryptoEngine = XPCrypto.GetPKIInstance(XPPKICryptoType.RSA);
        		okLogger.Debug("Password returned RSA decrypted.");
        		return cryptoEngine.Decrypt(sPassword, privKey);
        	}
        	catch(XPIllegalArgumentException ex)
        	{
        		okLogger.Error("RSA Private key string not of correct format.");
        		throw new XPException("RSA Private key string not of correct format.");
        	}
        	catch(XPException ex)
        	{
        		okLogger.Error(ex, "Unknown error during RSA decryption.");
        		throw new XPException(ex);
        	}
        }
        else
        {
        	//Either plain-text or an unknown encryption type
        	okLogger.Warn("Unknown Credential Vault encryption type.  Password returned as plain-text.");
            return sPassword;
        }
    }
    
    //These are driven by the values set via the setters below:
    private String progSetUsernameParam = null;
    private String progSetPasswordParam = null;
    private XPSettingType progSetSettingType = null;
    private XPEncryptionType progSetEncryptionType = null;
    private String progSetPrivateKey = null;
    
    public void setCredentialSettingType(XPSettingType settingType)
    {
        progSetSettingType = settingType;
    }

    public void setUsernameParameterName(String usernameParam)
    {
        progSetUsernameParam = usernameParam;
    }

    public void setPasswordParameterName(String passwordParam)
    {
        progSetPasswordParam = passwordParam;
    }

    public void setCredentialEncryptionType(XPEncryptionType encryptionType)
    {
        progSetEncryptionType = encryptionType;
    }

    public void setPrivateKey(String privateKey)
    {
        progSetPrivateKey = privateKey;
    }
    /*
     * This is used to determine where the username information came from.
     * Table for Credential Sources
     * ---------------------------------------
     * CredentialVaultHeaders
     * ---------------------------------------
     * PreferenceHeaders
     * ---------------------------------------
     * BasicAuthHeaders
     * ---------------------------------------
     */
    public XPCredentialSource getCredentialSource()
    {
        String sUserName = portletRequest.getSettingValue(XPSettingType.UserInfo, XPCredentialManager.CRED_VAULT_USERNAME);
        if( sUserName == null )
        {
            if( portletRequest.hasBasicAuth() )
            {
                return XPCredentialSource.BASIC_AUTH_HEADERS;
            }
            else
                return XPCredentialSource.PREFERENCE_HEADERS;
        }
        else
        {
            return XPCredentialSource.CREDENTIAL_VAULT_HEADERS;
        }
    }
    
}
