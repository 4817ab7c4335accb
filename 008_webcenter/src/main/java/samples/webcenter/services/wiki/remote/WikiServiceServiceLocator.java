/*
 * Creates client stubs for the wiki's single remote port on top of the Axis client Service base
 * class. It keeps a default endpoint address and a port name in mutable fields, which are read at
 * the moment a stub is built, so changing them affects only stubs created afterwards.
 * setEndpointAddress rejects port names other than WikiRemoteService, and getPort(Class) rejects
 * interfaces that are not WikiService or a subtype of it.
 */
package samples.webcenter.services.wiki.remote;

public class WikiServiceServiceLocator extends org.apache.axis.client.Service implements WikiServiceService {

    public WikiServiceServiceLocator() {
    }


    public WikiServiceServiceLocator(org.apache.axis.EngineConfiguration config) {
        super(config);
    }

    public WikiServiceServiceLocator(java.lang.String wsdlLoc, javax.xml.namespace.QName sName) throws javax.xml.rpc.ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for WikiRemoteService
    private java.lang.String WikiRemoteService_address = "http://localhost:7001/owc_wiki/services/WikiRemoteService";

    public java.lang.String getWikiRemoteServiceAddress() {
        return WikiRemoteService_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String WikiRemoteServiceWSDDServiceName = "WikiRemoteService";

    public java.lang.String getWikiRemoteServiceWSDDServiceName() {
        return WikiRemoteServiceWSDDServiceName;
    }

    public void setWikiRemoteServiceWSDDServiceName(java.lang.String name) {
        WikiRemoteServiceWSDDServiceName = name;
    }

    /**
     * Parses the stored address into a URL, wrapping MalformedURLException in ServiceException,
     * then hands off to the URL overload.
     */
    public WikiService getWikiRemoteService() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(WikiRemoteService_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getWikiRemoteService(endpoint);
    }

    /**
     * Passes this locator to the stub and names its port. An AxisFault during construction yields
     * null instead of an exception, so callers such as WikiServiceProxy must check for null.
     */
    public WikiService getWikiRemoteService(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            WikiRemoteServiceSoapBindingStub _stub = new WikiRemoteServiceSoapBindingStub(portAddress, this);
            _stub.setPortName(getWikiRemoteServiceWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            return null;
        }
    }

    public void setWikiRemoteServiceEndpointAddress(java.lang.String address) {
        WikiRemoteService_address = address;
    }


    // Use to get a proxy class for WikiRemoteService
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // Accepts WikiService or any subinterface of it. Any Throwable raised while building
            // the stub, including a malformed address, is rethrown as ServiceException; an
            // unrelated interface falls through to the error below.
            if (WikiService.class.isAssignableFrom(serviceEndpointInterface)) {
                WikiRemoteServiceSoapBindingStub _stub = new WikiRemoteServiceSoapBindingStub(new java.net.URL(WikiRemoteService_address), this);
                _stub.setPortName(getWikiRemoteServiceWSDDServiceName());
                return _stub;
            }
        }
        catch (java.lang.Throwable t) {
            throw new javax.xml.rpc.ServiceException(t);
        }
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * A null port name falls back to matching by interface. The known port name returns the
     * default stub, which can be null; any other name gets a stub chosen by interface and renamed
     * to the given QName.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        java.lang.String inputPortName = portName.getLocalPart();
        if ("WikiRemoteService".equals(inputPortName)) {
            return getWikiRemoteService();
        }
        else  {
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("http://localhost:7001/owc_wiki/services/WikiRemoteService", "WikiServiceService");
    }

    /**
     * Built on the first getPorts call and reused afterwards; it holds a single QName.
     */
    private java.util.HashSet ports = null;

    public java.util.Iterator getPorts() {
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("http://localhost:7001/owc_wiki/services/WikiRemoteService", "WikiRemoteService"));
        }
        return ports.iterator();
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(java.lang.String portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        
// Only the exact string WikiRemoteService is accepted; the new address takes effect for stubs
// created after this call.
if ("WikiRemoteService".equals(portName)) {
            setWikiRemoteServiceEndpointAddress(address);
        }
        else 
{ // Unknown Port Name
            throw new javax.xml.rpc.ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(javax.xml.namespace.QName portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        // Only the local part of the QName is compared, so its namespace is ignored.
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
