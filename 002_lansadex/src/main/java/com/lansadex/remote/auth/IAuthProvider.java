package com.lansadex.remote.auth;

import com.lansadex.remote.AccessDeniedException;
import com.lansadex.remote.ServiceException;

/**
 * An <code>IAuthProvider</code> is a java class that can be plugged into the portal as an authentication provider.
 * Implementation in this interface will specify how the plugin will deal with authenticating a user.
 * 
 * An <code>IAuthProvider</code> may use an <code>AuthInfo</code> object to further refine the authentication.  
 * For an example of how an <code>AuthInfo</code> is used, see the <code>AuthInfo</code> class.
 * 
 * @see com.lansadex.remote.auth.AuthInfo
 */
public interface IAuthProvider
{
  /**
   * authenticate is called when a user is attempting to log in.  
   * The plugin will specify how the authentication itself takes place.
   * 
   * @param userName   The user name.
   * @param password   The password for the user.
   * @param authInfo   An AuthInfo object with additional authentication information.
   * 
   * @throws AccessDeniedException  Occurs when the authentication was denied.
   *                                  
   * @throws ServiceException       Occurs when an error occurs while attempting to authenticate the user.
   * 
   * @see com.lansadex.remote.auth.AuthInfo
   * 
   */
   public void authenticate(String userName, String password, AuthInfo authInfo) throws AccessDeniedException, ServiceException;   
}
