package com.bea.alui.proxy;

import java.util.Enumeration;

/**
*  Referenced from IProxyRequest.
*/
public interface IProxyUser{
    /** Returns the user identifier. */
    public int getUserID();
    /** Returns the canonical user name. */
    public String getUserName();
    /** Returns the names of the roles that this user is in. */
    public Enumeration getRoles();
    /** Indicates whether the user is in the specified role. */
    public boolean isUserInRole(String role);
    /** Indicates whether the request is an anonymous request. */
    public boolean isAnonymous();
}
