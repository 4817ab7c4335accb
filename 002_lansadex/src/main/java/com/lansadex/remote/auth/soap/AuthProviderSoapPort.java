/*
 * Remote contract that authenticates a username and password along with extra name-value pairs.
 */
package com.lansadex.remote.auth.soap;

public interface AuthProviderSoapPort extends java.rmi.Remote {
    public String Authenticate(String username, String password, NamedValue[] nameValuePairs) throws java.rmi.RemoteException;
}
