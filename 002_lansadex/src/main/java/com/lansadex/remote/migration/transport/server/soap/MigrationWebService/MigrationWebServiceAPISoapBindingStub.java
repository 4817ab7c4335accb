package com.lansadex.remote.migration.transport.server.soap.MigrationWebService;

import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.description.OperationDesc;
import org.apache.axis.encoding.ser.ArrayDeserializerFactory;
import org.apache.axis.encoding.ser.ArraySerializerFactory;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Axis client stub of the migration web service, handed out by MigrationWebServiceAPILocator.
 * Each call is described by the skeleton's operation; a fault whose code names one of the
 * service's faults (Server.ServiceException, ...) is thrown as that exception.
 */
public class MigrationWebServiceAPISoapBindingStub extends org.apache.axis.client.Stub implements IMigrationWebServiceProcedures
{
    private static final String NS = "http://www.lansadex.com/xmlschemas/api/MigrationWebServiceAPI.wsdl";

    public MigrationWebServiceAPISoapBindingStub(URL endpointURL, javax.xml.rpc.Service service) throws AxisFault
    {
        super.service = service;
        super.cachedEndpoint = endpointURL;
    }

    public String exportPackage(NamedValue[] nvSettings, int[] classIDs, int[] objectIDs) throws RemoteException, UndeclaredBackEndException, TransportException, ServiceException
    {
        return (String) invoke("exportPackage", new Object[] {nvSettings, classIDs, objectIDs});
    }

    public int getStatus() throws RemoteException, UndeclaredBackEndException, TransportException
    {
        return ((Integer) invoke("getStatus", new Object[0])).intValue();
    }

    public int importPackage(NamedValue[] nvSettings, String strPackageData) throws RemoteException, UndeclaredBackEndException, TransportException, ServiceException
    {
        return ((Integer) invoke("importPackage", new Object[] {nvSettings, strPackageData})).intValue();
    }

    private Object invoke(String operation, Object[] args) throws RemoteException
    {
        if (super.cachedEndpoint == null)
            throw new org.apache.axis.NoEndPointException();
        Call call;
        try
        {
            call = (Call) super._createCall();
        }
        catch (javax.xml.rpc.ServiceException e)
        {
            throw new AxisFault("Failure trying to get the Call object", e);
        }
        call.setTargetEndpointAddress(super.cachedEndpoint);
        call.registerTypeMapping(NamedValue.class, new QName(NS, "NamedValue"), BeanSerializerFactory.class, BeanDeserializerFactory.class);
        call.registerTypeMapping(NamedValue[].class, new QName(NS, "ArrayOfNamedValue"), ArraySerializerFactory.class, ArrayDeserializerFactory.class);
        call.registerTypeMapping(int[].class, new QName(NS, "ArrayOf_xsd_int"), ArraySerializerFactory.class, ArrayDeserializerFactory.class);
        call.setOperation((OperationDesc) MigrationWebServiceAPISoapBindingSkeleton.getOperationDescByName(operation).get(0));
        call.setUseSOAPAction(true);
        call.setSOAPActionURI(operation);
        call.setOperationName(new QName(NS, operation));
        setRequestHeaders(call);
        setAttachments(call);
        try
        {
            Object result = call.invoke(args);
            extractAttachments(call);
            return result;
        }
        catch (AxisFault fault)
        {
            throw declaredFault(fault);
        }
    }

    /**
     * The service's fault named by the fault code, with the fault's code and string, or the fault
     * itself when its code names none of them.
     */
    private static AxisFault declaredFault(AxisFault fault)
    {
        String code = fault.getFaultCode().getLocalPart();
        AxisFault declared;
        if ("Server.ServiceException".equals(code))
            declared = new ServiceException();
        else if ("Server.UndeclaredBackEndException".equals(code))
            declared = new UndeclaredBackEndException();
        else if ("Server.TransportException".equals(code))
            declared = new TransportException();
        else
            return fault;
        declared.setFaultCode(fault.getFaultCode());
        declared.setFaultString(fault.getFaultString());
        return declared;
    }
}
