/*
 * Exposes the sync provider as a SOAP endpoint. A static block builds one Axis operation
 * description for each remote method, stored both in an ordered collection and in a map keyed by
 * operation name, and the two static getters return them. Each instance forwards every call
 * unchanged to a SyncProviderSoapPort delegate, so any RemoteException raised there reaches the
 * client as it is.
 */
package com.lansadex.remote.auth.soap;

public class SyncProviderSoapBindingSkeleton implements com.lansadex.remote.auth.soap.SyncProviderSoapPort, org.apache.axis.wsdl.Skeleton {
    /**
     * Target of every call, set once by a constructor.
     */
    private com.lansadex.remote.auth.soap.SyncProviderSoapPort impl;
    /**
     * Maps an operation name to a List of OperationDesc; it is a Hashtable, so concurrent lookups
     * are synchronized.
     */
    private static java.util.Map _myOperations = new java.util.Hashtable();
    /**
     * Holds all descriptions in registration order: GetGroups, GetUsers, GetMembers, Initialize.
     */
    private static java.util.Collection _myOperationsList = new java.util.ArrayList();

    /**
    * Returns List of OperationDesc objects with this name
    */
    public static java.util.List getOperationDescByName(java.lang.String methodName) {
        // Returns null for an unregistered name; each of the four names maps to a list of exactly
        // one description.
        return (java.util.List)_myOperations.get(methodName);
    }

    /**
    * Returns Collection of OperationDescs
    */
    public static java.util.Collection getOperationDescs() {
        // Returns the shared collection itself, so changes a caller makes are seen by later
        // callers.
        return _myOperationsList;
    }

    static {
        org.apache.axis.description.OperationDesc _oper;
        org.apache.axis.description.ParameterDesc [] _params;
        _params = new org.apache.axis.description.ParameterDesc [] {
        };
        // Every operation follows one pattern: the result element is named return, and the SOAP
        // action is the service namespace, a dot, then the name, e.g.
        // urn:lansadex-com:AWService.GetGroups.
        _oper = new org.apache.axis.description.OperationDesc("GetGroups", _params, new javax.xml.namespace.QName("", "return"));
        _oper.setReturnType(new javax.xml.namespace.QName("urn:rap-synch-v1/encodedTypes", "ArrayOfString"));
        _oper.setElementQName(new javax.xml.namespace.QName("urn:lansadex-com:AWService", "GetGroups"));
        _oper.setSoapAction("urn:lansadex-com:AWService.GetGroups");
        _myOperationsList.add(_oper);
        // Creates a name's list only on first use, so a second description under the same name
        // would be appended, not replace the first.
        if (_myOperations.get("GetGroups") == null) {
            _myOperations.put("GetGroups", new java.util.ArrayList());
        }
        ((java.util.List)_myOperations.get("GetGroups")).add(_oper);
        _params = new org.apache.axis.description.ParameterDesc [] {
        };
        _oper = new org.apache.axis.description.OperationDesc("GetUsers", _params, new javax.xml.namespace.QName("", "return"));
        _oper.setReturnType(new javax.xml.namespace.QName("urn:rap-synch-v1/encodedTypes", "ArrayOfString"));
        _oper.setElementQName(new javax.xml.namespace.QName("urn:lansadex-com:AWService", "GetUsers"));
        _oper.setSoapAction("urn:lansadex-com:AWService.GetUsers");
        _myOperationsList.add(_oper);
        if (_myOperations.get("GetUsers") == null) {
            _myOperations.put("GetUsers", new java.util.ArrayList());
        }
        ((java.util.List)_myOperations.get("GetUsers")).add(_oper);
        // GroupID is a single in-mode xsd:string carried in the body, not a header, because both
        // trailing flags are false.
        _params = new org.apache.axis.description.ParameterDesc [] {
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "GroupID"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false), 
        };
        _oper = new org.apache.axis.description.OperationDesc("GetMembers", _params, new javax.xml.namespace.QName("", "return"));
        _oper.setReturnType(new javax.xml.namespace.QName("urn:rap-synch-v1/encodedTypes", "ArrayOfString"));
        _oper.setElementQName(new javax.xml.namespace.QName("urn:lansadex-com:AWService", "GetMembers"));
        _oper.setSoapAction("urn:lansadex-com:AWService.GetMembers");
        _myOperationsList.add(_oper);
        if (_myOperations.get("GetMembers") == null) {
            _myOperations.put("GetMembers", new java.util.ArrayList());
        }
        ((java.util.List)_myOperations.get("GetMembers")).add(_oper);
        // Initialize takes all pairs as one ArrayOfNamedValue argument and, unlike the lookups,
        // returns an xsd:int.
        _params = new org.apache.axis.description.ParameterDesc [] {
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "NameValuePairs"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.lansadex.com/xmlschemas/xui/", "ArrayOfNamedValue"), com.lansadex.remote.auth.soap.NamedValue[].class, false, false), 
        };
        _oper = new org.apache.axis.description.OperationDesc("Initialize", _params, new javax.xml.namespace.QName("", "return"));
        _oper.setReturnType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "int"));
        _oper.setElementQName(new javax.xml.namespace.QName("urn:lansadex-com:AWService", "Initialize"));
        _oper.setSoapAction("urn:lansadex-com:AWService.Initialize");
        _myOperationsList.add(_oper);
        if (_myOperations.get("Initialize") == null) {
            _myOperations.put("Initialize", new java.util.ArrayList());
        }
        ((java.util.List)_myOperations.get("Initialize")).add(_oper);
    }

    /**
     * SyncProviderSoapBindingImpl loads the provider class from configuration and throws
     * RemoteException if that fails.
     */
    public SyncProviderSoapBindingSkeleton() throws java.rmi.RemoteException {
        this.impl = new com.lansadex.remote.auth.soap.SyncProviderSoapBindingImpl();
    }

    /**
     * A null argument is stored as given and fails only on the first call.
     */
    public SyncProviderSoapBindingSkeleton(com.lansadex.remote.auth.soap.SyncProviderSoapPort impl) {
        this.impl = impl;
    }
    public java.lang.String[] GetGroups() throws java.rmi.RemoteException
    {
        java.lang.String[] ret = impl.GetGroups();
        return ret;
    }

    public java.lang.String[] GetUsers() throws java.rmi.RemoteException
    {
        java.lang.String[] ret = impl.GetUsers();
        return ret;
    }

    public java.lang.String[] GetMembers(java.lang.String groupID) throws java.rmi.RemoteException
    {
        java.lang.String[] ret = impl.GetMembers(groupID);
        return ret;
    }

    public int Initialize(com.lansadex.remote.auth.soap.NamedValue[] nameValuePairs) throws java.rmi.RemoteException
    {
        // The array is passed on as received, with no conversion here.
        int ret = impl.Initialize(nameValuePairs);
        return ret;
    }

}
