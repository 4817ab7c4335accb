/*
 * SOAP binding implementation whose three operations each delegate directly to
 * MigrationWebServiceAPISkeletonAdapter, which does the conversion and fault mapping.
 */
package com.lansadex.remote.migration.transport.server.soap.MigrationWebService;

import java.rmi.RemoteException;

public class MigrationWebServiceAPISoapBindingImpl implements IMigrationWebServiceProcedures
{

    
    /**
     * The throws clauses leave out the interface's TransportException, which Java permits for an
     * implementing method.
     */
    public String exportPackage(NamedValue[] nvSettings, int[] classIDs, int[] objectIDs) throws RemoteException, ServiceException, UndeclaredBackEndException
    {
        return MigrationWebServiceAPISkeletonAdapter.exportPackage(nvSettings, classIDs, objectIDs);
    }

    
    public int importPackage(NamedValue[] nvSettings, String strPackageData) throws RemoteException, ServiceException, UndeclaredBackEndException
    {
        return MigrationWebServiceAPISkeletonAdapter.importPackage(nvSettings, strPackageData);
    }

    
    public int getStatus() throws RemoteException, UndeclaredBackEndException
    {
        return MigrationWebServiceAPISkeletonAdapter.getStatus();
    }
}
