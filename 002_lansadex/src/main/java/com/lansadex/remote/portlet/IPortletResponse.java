package com.lansadex.remote.portlet;

import com.lansadex.remote.util.CryptoException;

/**
* Information to be delivered to the portal in the response object from the portlet
*/
public interface IPortletResponse {
	/**
	* Change the portlet's hosted display mode.
	*/
	void setHostedDisplayMode(HostedDisplayMode displayMode);
	/**
	* Changes the portlet title. 
	*/
	void setTitle(String newPortletTitle);
	/**
	* Instructs the portal to return to the portal page which hosts
	* the portlet currently being generated.
	*/
	void returnToPortal();
	
    /**
	* Sets a setting value of the given type, to be delivered to the portal in the response.
	*/
	void setSettingValue(SettingType type, String settingName, String settingValue);
	/**
	 * Same as setSettingValue, but the value is passed through the given cipher first; a failed
	 * encryption surfaces as CryptoException.
	 */
	void setEncryptedSettingValue(SettingType type, String settingName, String settingValue, javax.crypto.Cipher encrypter) throws CryptoException;
	/**
	 * Removes the one setting with this name from the given setting type.
	 */
	void removeSettingValue(SettingType type, String settingName);
    /**
     * Removes every setting of the given type, not just one name.
     */
    void removeAllSettingValues(SettingType type);
}
