package com.lansadex.remote.portlet.xp;

/**
 * Interface which portlets can use to set login credentials that will be used
 * to log a user into a remote user store.
 * Portlets obtain objects implementing this interface by calling 
 * {@link IXPPortletContext#getCredentialSetter()}.
 * <p>
 * The CredentialSetter needs to be configured via the methods provided in this
 * interface.
 * Setting the credentials requires setting the username and password.
 * <p>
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
 *                  IXPCredentialSetter credentialSetter = 
 *                          context.getCredentialSetter();
 *                  
 *                  credentialSetter.setUsernameParameterName("user");
 *                  credentialSetter.setPasswordParameterName("password");
 *                  credentialSetter.setCredentialEncryptionType(
 *                          XPEncryptionType.RCS);
 *                  credentialSetter.setCredentialSettingType(
 *                          XPSettingType.Portlet);
 *                  
 *                  credentialSetter.setUsername("foo");
 *                  credentialSetter.setPassword("pass");
 *                  
 *          }
 *          public void render( ... )
 *          {
 *              ...
 *          }
 *          private IXPPortletContext context;
 *      </pre>
 * <p>
 * @see IXPCredentialProvider
 * @see IXPPortletContext#getCredentialProvider()
 * @see IXPPortletContext#getCredentialSetter()
 */

public interface IXPCredentialSetter
{
    
    /*
     * Set the username
     * @param username Username to store
     */
    void setUsername(String username);


    /**
     * Set the password
     * @param password Password to store
     */
    void setPassword(String password);


    /**
     * Set the SettingType in which the credentials are stored.
     * @param settingType The setting type.
     */
    void setCredentialSettingType(XPSettingType settingType);


    /**
     * Specify the name that will be used to identify the username
     * in the Administration Service.
     * @param paramName Username parameter name
     */
    void setUsernameParameterName(String paramName);


    /**
     * Specify the name that will be used to identify the password
     * in the Administration Service.
     * @param paramName Password parameter name
     */
    void setPasswordParameterName(String paramName);


    /**
     * Store the credentials with the encryption specified
     * @param encryptionType Encryption type.
     */
    void setCredentialEncryptionType(XPEncryptionType encryptionType);


    /**
     * Provide a key with which to encrypt the password.
     * @param key The private key.
     */
    void setPrivateKey(String key);

}
