package com.lansadex.remote.auth.xp;

import com.lansadex.remote.util.xp.XPNamedValue;
import com.lansadex.remote.xp.XPServiceException;

/**
 * IXPOOAuthProvider interface<br><br>
 * All variables passed through the interface methods are guaranteed to be non-null 
 * (they will be set to the empty string, if need be).<br>
 * Please make sure of the following points:
 * <li> Authenticate should throw if the user name/password is wrong. XML spec file information is passed in
 *      as an array of string name/value pairs</li>
 **/
public interface IXPOOAuthProvider
{
    /**
     * Performs authentication.  
     * @param username the user name to authenticate.  This string never contains eol or tab characters.
     * @param password the password to authenticate.  This string never contains eol or tab characters.
     * @param nameValPairs information provided by the administrator, as configured in the Openscape Gateway console.
     * @throws XPServiceException if the authentication fails;  callers should adjust the
     * results in response to this exception--for example, clients should not count
     * authentication attempts that fail due to problems unrelated to whether the
     * user is authorized--also, if the exception's GetStatusCode is zero, authentication
     * should have failed due to interface issues, returning a status code other than zero
     * indicates what the specific problem was
     */
    public void Authenticate(String username, String password, XPNamedValue[] nameValPairs)
            throws XPServiceException;

}
