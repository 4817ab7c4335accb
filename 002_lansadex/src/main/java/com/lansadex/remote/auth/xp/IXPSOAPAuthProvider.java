package com.lansadex.remote.auth.xp;

import com.lansadex.remote.util.xp.XPNamedValue;
import com.lansadex.remote.xp.XPServiceException;

/**
 * Common interface for all Auth implementations enabled with SOAP
 * <p>
 */
public interface IXPSOAPAuthProvider {

  /**
   * Performs authentication.  On success returns XML <code>&lt;UserInfo><FullName>[displayName]</FullName></UserInfo></code>
   * where [displayName] is optional name information to display instead of simply the username.<br>
   * On authentication failure, returns
   * <code>&lt;Fault&gt;[failureCode]&lt;/Fault&gt</code> where [failureCode]
   * indicates the specific kind of failure encountered.
   *
   * @param username the username to authenticate
   * @param password the password to authenticate
   * @param nameValuePairs information provided by the administrator, as configured in the Openscape Gateway console.
   * @return authentication result XML
   * @throws com.lansadex.remote.xp.XPServiceException
   */
  public String Authenticate(String username, String password, XPNamedValue nameValuePairs[]) throws XPServiceException;
}
