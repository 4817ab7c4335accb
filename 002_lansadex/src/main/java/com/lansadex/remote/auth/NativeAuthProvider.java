package com.lansadex.remote.auth;

import com.lansadex.remote.ServiceException;
import com.lansadex.remote.auth.xp.IXPOOAuthProvider;
import com.lansadex.remote.util.NamedValue;
import com.lansadex.remote.util.xp.XPNamedValue;
import com.lansadex.remote.xp.XPServiceException;

public class NativeAuthProvider implements IXPOOAuthProvider
{
  /**
   * Constructor/ Initializer of the NativeAuthProvider
   * @param  oImpl	An Object that must implement the IAuthProvider interface
   */
  public NativeAuthProvider(Object oImpl)
  {
    try
    {
      // A failed cast is rethrown as XPServiceException naming the actual type of the supplied
      // object.
      m_impl = (IAuthProvider)oImpl;
    }
    catch (ClassCastException e)
    {
      String implName = oImpl.getClass().getName();      
      
      throw new XPServiceException("IAuthProvider interface not implemented.  Object is type " + implName + "\nInternal message = " + e.getMessage());
    }
  }
  
  /**
   * This method is used by the portal to Authenticate users
   * @param  userName	The String containing the Username
   * @param  password	The String containing the password
   * @param  authInfo	An Array of XPNamedValues containing information passed from the AuthService.
   */
  public void Authenticate(String userName, String password, XPNamedValue[] authInfo) throws XPServiceException
  {
    // authInfo must not be null, because its length sizes the converted array.
    NamedValue[] namedValues = new NamedValue[authInfo.length];
    
    for (int i=0; i<authInfo.length; i++)
    {
      namedValues[i] = new NamedValue(authInfo[i].getName(), authInfo[i].getValue());
    }
    
    AuthInfo oAI = new AuthInfo(namedValues);
    
    try
    {
      m_impl.authenticate(userName, password, oAI);
    }
    catch (ServiceException ex)
    {
      String message = ex.getMessage();
      String trace = ex.getStackTraceAsString();
      
      // The stack trace is appended only when it is non-null and non-empty; otherwise the message
      // stays bare.
      if (null != trace && !trace.equals(""))
      {
        message = message + "\n" + trace;
      }
      // Keeps the provider's status code on the rethrown exception.
      throw new XPServiceException(message, ex.getStatusCode());
    }
  }
  
  /**
   * The native implementation of the IAuthProvider object.
   */
  private IAuthProvider m_impl;  
}
