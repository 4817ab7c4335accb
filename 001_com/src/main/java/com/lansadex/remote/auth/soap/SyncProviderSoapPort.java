package com.lansadex.remote.auth.soap;

/**
 * Remote port contract. The binding reports every provider failure, including configuration
 * errors, as RemoteException.
 */
public interface SyncProviderSoapPort extends java.rmi.Remote {

    /**
     * Return an array of the group names available at the root
     * of the synchronization source hierarchy
     */
    public String[] GetGroups() throws java.rmi.RemoteException;

    /**
     * Return an array of usernames available at the root
     * of the synchronization source hierarchy
     */
    public String[] GetUsers() throws java.rmi.RemoteException;

    /**
     * Return an array of the direct child user or group unique names
     * of the group named by the GroupID input parameter
     */
    public String[] GetMembers(String groupID) throws java.rmi.RemoteException;

    /**
     * Consume initialization settings as an array of
     * name-value pairs
     */
    public int Initialize(NamedValue[] nameValuePairs) throws java.rmi.RemoteException;

    /**
     * Shuts down the sync provider implementation.
     */
    public void Shutdown() throws java.rmi.RemoteException;
}
