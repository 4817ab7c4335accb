package com.lansadex.remote.prc.content.transport.client;

import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Calls the content folder procedures of the portal's SOAP remote API (rpc/encoded) at its
 * endpoint.
 */
public class ContentFolderProceduresClient implements IXPContentFolderProcedures
{
    private static final String NAMESPACE = "urn:lansadex-com:RemoteAPI";

    private static final QName FOLDER = new QName(NAMESPACE, "Folder");

    private URL endpoint;

    public ContentFolderProceduresClient(URL endpoint)
    {
        this.endpoint = endpoint;
    }

    public XPFolder getRootFolder(String loginToken) throws RemoteException
    {
        return (XPFolder) call("getRootFolder").invoke(new Object[] {loginToken});
    }

    public XPFolder getFolder(String loginToken, String uuid) throws RemoteException
    {
        return (XPFolder) call("getFolder").invoke(new Object[] {loginToken, uuid});
    }

    public XPFolder storeFolder(String loginToken, XPFolder folder) throws RemoteException
    {
        return (XPFolder) call("storeFolder").invoke(new Object[] {loginToken, folder});
    }

    private Call call(String operation)
    {
        Call call = new Call(endpoint);
        call.setOperationName(new QName(NAMESPACE, operation));
        call.registerTypeMapping(XPFolder.class, FOLDER, BeanSerializerFactory.class, BeanDeserializerFactory.class);
        return call;
    }
}
