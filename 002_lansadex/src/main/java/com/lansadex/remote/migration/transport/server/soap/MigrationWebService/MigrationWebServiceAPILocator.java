/*
 * Client-side locator that produces SOAP binding stubs for IMigrationWebServiceProcedures. Each
 * stub is built against either the fixed default address or a caller-given URL, and gets the
 * current WSDD service name as its port name. The getPort overloads and getPorts meet the JAX-RPC
 * Service contract using the same stub construction, and MigrationWebServiceAPI is the only port
 * name they recognise.
 */
package com.lansadex.remote.migration.transport.server.soap.MigrationWebService;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;

public class MigrationWebServiceAPILocator extends org.apache.axis.client.Service implements MigrationWebServiceAPI
{
    private final String MigrationWebServiceAPI_address = "http://tempuri.org";
    /**
     * Used as the port name of every stub created after it is set; stubs already handed out keep
     * their earlier name.
     */
    private String MigrationWebServiceAPIWSDDServiceName = "MigrationWebServiceAPI";
    private java.util.HashSet ports = null;

    
    public String getMigrationWebServiceAPIAddress()
    {
        return MigrationWebServiceAPI_address;
    }

    
    public String getMigrationWebServiceAPIWSDDServiceName()
    {
        return MigrationWebServiceAPIWSDDServiceName;
    }

    
    public void setMigrationWebServiceAPIWSDDServiceName(String name)
    {
        MigrationWebServiceAPIWSDDServiceName = name;
    }


    public IMigrationWebServiceProcedures getMigrationWebServiceAPI() throws javax.xml.rpc.ServiceException
    {
       URL endpoint;
        // A malformed default address is reported as a ServiceException rather than a
        // MalformedURLException, matching the declared throws clause.
        try {
            endpoint = new URL(MigrationWebServiceAPI_address);
        }
        catch (MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getMigrationWebServiceAPI(endpoint);
    }


    public IMigrationWebServiceProcedures getMigrationWebServiceAPI(URL portAddress) throws javax.xml.rpc.ServiceException
    {
        try {
            MigrationWebServiceAPISoapBindingStub _stub = new MigrationWebServiceAPISoapBindingStub(portAddress, this);
            _stub.setPortName(getMigrationWebServiceAPIWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            // A failure to build the stub yields null here rather than an exception, so callers
            // must check the result.
            return null;
        }
    }

    
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException
    {
        try {
            // Accepts IMigrationWebServiceProcedures itself or any interface extending it. A null
            // class makes isAssignableFrom throw, and the catch turns that, like any stub
            // construction failure, into a ServiceException.
            if (IMigrationWebServiceProcedures.class.isAssignableFrom(serviceEndpointInterface)){
                MigrationWebServiceAPISoapBindingStub _stub = new MigrationWebServiceAPISoapBindingStub(new URL(MigrationWebServiceAPI_address), this);
                _stub.setPortName(getMigrationWebServiceAPIWSDDServiceName());
                return _stub;
            }
        }
        catch (Throwable t) {
            throw new javax.xml.rpc.ServiceException(t);
        }
        // Unknown interface
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    
    public java.rmi.Remote getPort(QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException
    {
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        String inputPortName = portName.getLocalPart();
        // Only the local part is compared, so a QName in any namespace with local part
        // MigrationWebServiceAPI gets the default stub. Other names get a class-based stub whose
        // port name is set to the given QName.
        if ("MigrationWebServiceAPI".equals(inputPortName))
            return getMigrationWebServiceAPI();
        else  // Unknown Port Name
        {
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    
    public QName getServiceName()
    {
        return new QName("http://www.lansadex.com/xmlschemas/api/MigrationWebServiceAPI.wsdl", "MigrationWebServiceAPI");
    }


    
    public java.util.Iterator getPorts()
    {
    	// The port set is built lazily on the first call and reused afterwards.
    	if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new QName("MigrationWebServiceAPI"));
        }
        return ports.iterator();
    }
}
