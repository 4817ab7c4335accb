package com.lansadex.remote.auth;

import com.lansadex.remote.util.NamedValue;
import com.lansadex.remote.util.NamedValueMap;

/**
 * An <code>AuthInfo</code> is an extension of a NamedValueMap. It is passed into 
 * the <code>authenticate</code> method of an <code>IAuthProvider</code> to carry 
 * additional information about the user.  Use the method getValue() to 
 * look up a specific value.
 * 
 * <p>Here is a example of this class in use: <pre><b>
 *    public void authenticate(String username, String password, AuthInfo authInfo)
 *    {    
 *       if(!"Utah".equals(authInfo.getValue("MyLocation")))
 *       {
 *          // Not appropriate place to login...
 *          throw new AccessDeniedException();
 *       }
 *    }
 *   </b></pre>
 */
public class AuthInfo extends NamedValueMap
{
    /**
     * Constructor.
     */
	public AuthInfo()
	{
	}
    
    /**
     * Constructor that fills itself with NamedValues in the passed array of NamedValues.
     * @param nvArray to add to the map.
     */
	public AuthInfo(NamedValue[] nvArray)
	{
		// NativeAuthProvider builds its AuthInfo through this constructor from the name/value
		// pairs the portal passes to Authenticate.
		super(nvArray);
	}
}
