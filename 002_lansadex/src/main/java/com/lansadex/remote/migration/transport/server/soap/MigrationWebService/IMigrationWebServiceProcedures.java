/*
 * Declares the remote migration operations: export selected classes and objects to a string,
 * import package data, and read an int status, each able to fail with SOAP faults.
 */
package com.lansadex.remote.migration.transport.server.soap.MigrationWebService;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface IMigrationWebServiceProcedures extends Remote
{


    public String exportPackage(NamedValue[] nvSettings, int[] classIDs, int[] objectIDs) throws RemoteException, UndeclaredBackEndException, TransportException, ServiceException;

    public int getStatus() throws RemoteException, UndeclaredBackEndException, TransportException;

    public int importPackage(NamedValue[] nvSettings, String strPackageData) throws RemoteException, UndeclaredBackEndException, TransportException, ServiceException;


}
