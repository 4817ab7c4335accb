/*
 * JAX-RPC service that gives the binding's endpoint address and returns SCIService ports, either
 * at that address or a caller-given URL.
 */
package com.lansadex.remote.sci.soap;

import java.net.URL;

public interface SCIServiceService extends javax.xml.rpc.Service {
    public String getSciProviderSoapBindingAddress();

    public SCIService getSciProviderSoapBinding() throws javax.xml.rpc.ServiceException;

    public SCIService getSciProviderSoapBinding(URL portAddress) throws javax.xml.rpc.ServiceException;
}
