package com.lansadex.remote.portlet.xp;

/**
 * Interface which portlets can use to retrieve login credentials that a user
 * has provided. This allows your portlet to use a CredentialCollector control
 * to retrieve the user's portal login information directly from the portal.
 * Portlets obtain objects implementing this interface by calling 
 * {@link IXPPortletContext#getCredentialProvider()}.
 * <p>
 * The CredentialProvider needs to be configured via the methods provided in this
 * interface. It can then return a CredentialSource object which contains the 
 * login information requested by the Portlet.
 * <p>
 * <b>Example</b>
 *      <pre>
 *      public class MyPortlet implements IXPPortlet
 *      {
 *          public void initialize(IXPPortletContext context)
 *          {
 *              this.context = context;
 *          }
 *          
 *          public void processAction()
 *          {
 *                  IXPCredentialProvider credentialProvider = 
 *                          context.getCredentialProvider();
 *                  
 *                  credentialProvider.setUsernameParameterName("user");
 *                  credentialProvider.setPasswordParameterName("password");
 *                  credentialProvider.setCredentialEncryptionType(
 *                          XPEncryptionType.RCS);
 *                  credentialProvider.setCredentialSettingType(
 *                          XPSettingType.Portlet);
 *                  
 *                  XPCredentialSource source = 
 *                          credentialProvider.getCredentialSource();
 *          }
 *          public void render( ... )
 *          {
 *              ...
 *          }
 *          private IXPPortletContext context;
 *      </pre>
 * <p>
 * @see IXPCredentialSetter
 * @see IXPPortletContext#getCredentialProvider()
 * @see IXPPortletContext#getCredentialSetter()
 */

public interface IXPCredentialProvider
{

    /**
     * Get the username from the CredentialSource.
     * @return username
     */
    String getUsername();

    /**
     * Get the password from the CredentialSource.
     * @return password
     */
    String getPassword();


    /**
     * Set the SettingType containing the credentials
     * @param settingType The setting type.
     */
    void setCredentialSettingType(XPSettingType settingType);


    /**
     * Specify the name to be used to identify the username 
     * in the Administration Service.
     * @param paramName The username parameter name.
     */
    void setUsernameParameterName(String paramName);


    /**
     * Specify the name to be used to identify the password 
     * in the Administration Service.
     * @param paramName The password parameter name.
     */
    void setPasswordParameterName(String paramName);


    /**
     * The EncryptionType applied when the credentials are stored.
     * @param encryptionType Encryption type.
     */
    void setCredentialEncryptionType(XPEncryptionType encryptionType);


    /**
     * The Private Key to be used to retrieve the original value of the
     * encrypted credentials.
     * @param key The private key.
     */
    void setPrivateKey(String key);


    /**
     * Retrieve the CredentialSource. The CredentialSource is retrieved securely
     * from the Administration Service.
     * @return CredentialSource object which retrieves the password.
     */
    XPCredentialSource getCredentialSource();

}
