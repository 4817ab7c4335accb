/*
 * Remote contract of the sync service: it lists groups, users and a group's members as string
 * arrays, and initializes from name-value pairs.
 */
package com.lansadex.remote.auth.soap;

public interface SyncProviderSoapPort extends java.rmi.Remote {
    public java.lang.String[] GetGroups() throws java.rmi.RemoteException;
    public java.lang.String[] GetUsers() throws java.rmi.RemoteException;
    public java.lang.String[] GetMembers(java.lang.String groupID) throws java.rmi.RemoteException;
    public int Initialize(com.lansadex.remote.auth.soap.NamedValue[] nameValuePairs) throws java.rmi.RemoteException;
}
