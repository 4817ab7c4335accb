/*
 * Remote interface for the six profile-provider SOAP operations, each of which can throw
 * RemoteException; the Axis skeleton both implements it and forwards to another implementation of
 * it.
 */
package com.lansadex.remote.profile.soap;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ProfileProviderSoapPort
    extends Remote
{

    public abstract void Initialize(String propertyList[], NamedValue profileSourceInfo[], NamedValue authSourceInfo[])
        throws RemoteException;

    public abstract String GetGlobalSignature()
        throws RemoteException;

    /**
     * Returns an int result code rather than a user object.
     */
    public abstract int AttachToUser(int userID, String loginName, String uniqueName, String lastSignature)
        throws RemoteException;

    public abstract String GetUserSignature()
        throws RemoteException;

    public abstract NamedValue[] GetUserProperties()
        throws RemoteException;

    public abstract void Shutdown()
        throws RemoteException;
}
