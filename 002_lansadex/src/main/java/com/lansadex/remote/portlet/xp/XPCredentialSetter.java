package com.lansadex.remote.portlet.xp;

import com.lansadex.openfoundation.extension.ConfigurationHelper;
import com.lansadex.openfoundation.security.IXPCrypto;
import com.lansadex.openfoundation.security.XPCrypto;
import com.lansadex.openfoundation.security.XPCryptoType;
import com.lansadex.openfoundation.util.XPBase64Coder;
import com.lansadex.openfoundation.util.XPException;
import com.lansadex.openfoundation.util.XPStringUtility;
import com.lansadex.openkernel.log.IOKLogger;

/**
 * Allows a developer to set the credentials that the portlet should use to gain access to the
 * application on behalf of the current user.
 */
public class XPCredentialSetter
	implements
		IXPCredentialSetter
{
	private String
		progSetUsernameParam = null,
		progSetPasswordParam = null;

	private XPSettingType 
		progSetSettingType = null;

	private XPEncryptionType
		progSetEncryptionType = null;

	private String
		progSetPrivateKey = null;

	private IXPPortletResponse portletResponse;
	private IOKLogger okLogger;

	/**
	 * Constructs an XPCredentialSetter instance.
	 *
	 * @param response the portlet response for the current portlet context
	 */
	public XPCredentialSetter(IXPPortletResponse response)
	{
		portletResponse = response;
		okLogger = XPPortletContext.GetLogger("ICredentialSetter");
	}

	/**
	 * Sets the username, writing it to the response using the setting type and parameter
	 * name from the config file, or else those set programmatically.
	 *
	 * @param username The user's username
	 */
	public void setUsername(String username)
	{
		okLogger.Debug("SetUsername called.");
				
		// First, try to take the context information from the config file;
		// then, try to take from any info set programmatically.
		if (useConfigFileToSetUsername(username))
		{
			okLogger.Debug("Wrote username to response headers based on config file.");
			return;
		}
		else if (useCodeSettingsToSetName(username))
			okLogger.Debug("Wrote username to response headers based on settings in code.");
		else
		{
			okLogger.Error("No settings for writing response headers.");
			throw new XPException("No settings for writing response headers.");
		}
	}

	private boolean useCodeSettingsToSetName(String username)
	{
		if (progSetSettingType == null)
		{
			okLogger.Warn("CredentialSettingType not set programmatically.");
			return false;
		}
		if ((progSetUsernameParam==null)||(progSetUsernameParam.length()==0))
		{
			okLogger.Warn("UsernameParameterName not set programmatically.");
			return false;
		}
		okLogger.Debug("Writing username to '"+progSetSettingType+"' header, parameter '"+progSetUsernameParam+"'.");
		portletResponse.setSettingValue(progSetSettingType, progSetUsernameParam, username);
		return true;
	}


	private boolean useConfigFileToSetUsername(String username)
	{
		ConfigurationHelper config = new ConfigurationHelper();
		String settingTypeString = config.GetStringValue("CredentialSettingType");
		if ((settingTypeString == null) || (settingTypeString.length()==0))
		{
			okLogger.Warn("CredentialSettingType not found in config file.");
			return false;
		}
		String usernameParamName = config.GetStringValue("UsernameParameterName");
		if ((usernameParamName == null) || (usernameParamName.length()==0))
		{
			okLogger.Warn("UsernameParameterName not found in config file.");
			return false;
		}

		XPSettingType settingType = XPCredentialManager.fromString(settingTypeString);
		if (settingType == null)
		{
			okLogger.Warn("CredentialSettingType '"+settingTypeString+"' not a known type."); 
			return false;
		}
		okLogger.Debug("Writing username to '"+settingType+"' header, parameter '"+usernameParamName+"'.");			
		portletResponse.setSettingValue(settingType, usernameParamName, username);
		return true;
	}

	/**
	 * Sets the password, encrypting it with the configured encryption type and writing it
	 * to the response using the setting type and parameter name from the config file, or
	 * else those set programmatically.
	 *
	 * @param plaintextPassword The user's password
	 */
	public void setPassword(String plaintextPassword)
	{
		okLogger.Debug("SetPassword called.");
		
		String encrypted = encryptPassword(plaintextPassword);
		if (encrypted==null)
		{
			okLogger.Error("No settings for encrypting password");
			throw new XPException("No settings for encrypting password");
		}

		// First, try to take the context information from the config file;
		// then, try to take from any info set programmatically.
		if (useConfigFileToSetPassword(encrypted))
			okLogger.Debug("Wrote password to response headers based on config file.");
		else if (useCodeSettingsToSetPassword(encrypted))
			okLogger.Debug("Wrote password to response headers based on settings in code.");
		else
		{
			okLogger.Error("No settings for writing response headers.");
			throw new XPException("No settings for writing response headers.");
		}
	}

	private String encryptPassword(String password)
	{
		ConfigurationHelper config = new ConfigurationHelper();
		
		String encryption = config.GetStringValue("CredentialEncryptionType");
		if ((encryption == null)||(encryption.length() == 0))
		{
			if (progSetEncryptionType == null)
			{
				okLogger.Warn("CredentialEncryptionType setting not found.");
				return null;
			}
			encryption = progSetEncryptionType.name;
			okLogger.Debug("Encryption type '"+encryption+"' set programmatically.");
		}
		else okLogger.Debug("Encryption type '"+encryption+"' read from config file.");
		
		if (encryption.equalsIgnoreCase(XPEncryptionType.NONE.name))
		{
			okLogger.Debug("Setting password as plain-text.");
			return password;
		}
		else if (encryption.equalsIgnoreCase(XPEncryptionType.BASE64.name))
		{
			String enc = XPBase64Coder.Encode(XPStringUtility.GetBytes(password));
			okLogger.Debug("Setting password Base64 encoded.");
			return enc;
		}
		else if (encryption.equalsIgnoreCase(XPEncryptionType.RC2.name))
		{
			String key = config.GetStringValue("RC2PrivateKey");
			if ((key == null)||(key.length() == 0))
			{
				key = progSetPrivateKey;
				if ((key==null)||(key.length() == 0))
				{
					okLogger.Error("No private key found for RC2 encryption.");
					throw new XPException("No private key found for RC2 encryption.");
				}
				okLogger.Debug("RC2 private key set programmatically.");
			}
			else okLogger.Debug("RC2 private key read from config file.");
			IXPCrypto cryptoEngine = XPCrypto.GetInstance(XPCryptoType.RC2_40);
			okLogger.Debug("Setting password RC2 encrypted.");
			return cryptoEngine.Encrypt(password,key);
		}
		else if (encryption.equalsIgnoreCase(XPEncryptionType.AES.name))
		{
			String key = config.GetStringValue("AESPrivateKey");
			if ((key == null)||(key.length() == 0))
			{
				key = progSetPrivateKey;
				if ((key==null)||(key.length() == 0))
				{
					okLogger.Error("No private key found for AES encryption.");
					throw new XPException("No private key found for AES encryption.");
				}
				okLogger.Debug("AES private key set programmatically.");
			}
			else okLogger.Debug("AES private key read from config file.");
			IXPCrypto cryptoEngine = XPCrypto.GetInstance(XPCryptoType.AES_128);
			okLogger.Debug("Setting password AES encrypted.");
			return cryptoEngine.Encrypt(password,XPBase64Coder.Decode(key));
		}
		else
		{
			okLogger.Warn("Unknown encryption type.");
			return null;
		}
	}

	private boolean useCodeSettingsToSetPassword(String password)
	{
		if (progSetSettingType == null)
		{
			okLogger.Warn("CredentialSettingType not set programmatically.");
			return false;
		}
		if ((progSetPasswordParam==null) || (progSetPasswordParam.length()==0))
		{
			okLogger.Warn("PasswordParameterName not set programmatically.");
			return false;
		}
		okLogger.Debug("Writing password to '"+progSetSettingType+"' header, parameter '"+progSetPasswordParam+"'.");	
		portletResponse.setSettingValue(progSetSettingType, progSetPasswordParam, password);
		return true;
	}

	private boolean useConfigFileToSetPassword(String encryptedPassword)
	{
		ConfigurationHelper config = new ConfigurationHelper();
		String settingTypeString = config.GetStringValue("CredentialSettingType");
		if ((settingTypeString == null) || (settingTypeString.length()==0))
		{
			okLogger.Warn("CredentialSettingType not found in config file.");
			return false;
		}
		String passwordParamName = config.GetStringValue("PasswordParameterName");
		if ((passwordParamName == null) || (passwordParamName.length()==0))
		{
			okLogger.Warn("PasswordParameterName not found in config file.");
			return false;
		}

		XPSettingType settingType = XPCredentialManager.fromString(settingTypeString);
		if (settingType == null)
		{
			okLogger.Warn("CredentialSettingType '"+settingTypeString+"' not a known type."); 
			return false;
		}
		okLogger.Debug("Writing password to '"+settingType+"' header, parameter '"+passwordParamName+"'.");	

		portletResponse.setSettingValue(settingType,passwordParamName, encryptedPassword);
		return true;
	}


	/**
	 * Sets the settingType for the credential. Some possible types include: 
	 * <ul> 
	 *		<li>XPSettingType.UserInfo</li>
	 *		<li>XPSettingType.HostedPortletConsumerInfo</li>
	 * </ul>
	 * </p>
	 *
	 * @param type The settingsType for the credential
	 */
	public void setCredentialSettingType(XPSettingType type)
	{
		progSetSettingType = type;
	}

	/**
	 * Sets the name of the field corresponding to the username (e.g. &quot;Member_username&quot;).
	 *
	 * @param paramName The username field name
	 */
	public void setUsernameParameterName(String paramName)
	{
		progSetUsernameParam = paramName;
	}

	/**
	 * Sets the name of the field corresponding to the password (e.g. &quot;User_password&quot;.)
	 *
	 * @param paramName The password field name
	 */
	public void setPasswordParameterName(String paramName)
	{
		progSetPasswordParam = paramName;
	}

	/**
	 * Sets the applicable XPEncryptionType
	 * @param type The XPEncryptionType value to use for password.
	 */
	public void setCredentialEncryptionType(XPEncryptionType type)
	{
		progSetEncryptionType = type;
	} 

	/**
	 * Sets the private key used for encrypting the password when no key is found
	 * in the config file. For AES the key is given base64-encoded; for RC2 it is
	 * used as given.
	 * <br><br>
	 * Some modes of encryption require a private key to Encrypt/Decrypt credentials. These 
	 * modes include:
	 * <ul> 
	 *		<li>XPEncryptionType.AES</li> 
	 *		<li>XPEncryptionType.RC2</li>
	 * </ul>
	 * </p>
	 * @param key Private key for encrypting password
	 */
	public void setPrivateKey(String key)
	{
		progSetPrivateKey = key;
	}

}
