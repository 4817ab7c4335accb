/*
 * JAX-RPC service contract that gives the default endpoint address and returns
 * IMigrationWebServiceProcedures stubs, for that address or for a caller-given URL.
 */
package com.lansadex.remote.migration.transport.server.soap.MigrationWebService;

import java.net.URL;

import javax.xml.rpc.Service;

public interface MigrationWebServiceAPI extends Service
{

    public String getMigrationWebServiceAPIAddress();

    public IMigrationWebServiceProcedures getMigrationWebServiceAPI() throws javax.xml.rpc.ServiceException;

    public IMigrationWebServiceProcedures getMigrationWebServiceAPI(URL portAddress) throws javax.xml.rpc.ServiceException;
}
