/*
 * Serves the SyncProviderSoapPort operations to Apache Axis as a skeleton: a static initializer
 * describes each of the five operations once per class load, and every instance forwards calls to
 * a delegate port. The descriptions are kept twice, in a list of all operations and in a map from
 * operation name to a list of descriptions, and the two static accessors hand them out. The
 * no-argument constructor builds the delegate as SyncProviderSoapBindingImpl, so a failure to load
 * the configured provider surfaces there as RemoteException.
 */
package com.lansadex.remote.auth.soap;

public class SyncProviderSoapBindingSkeleton implements SyncProviderSoapPort, org.apache.axis.wsdl.Skeleton {
    private SyncProviderSoapPort impl;
    /**
     * Keyed by operation name; each value is a list so several descriptions could share one name.
     * Hashtable methods are synchronized.
     */
    private static java.util.Map _myOperations = new java.util.Hashtable();
    /**
     * Holds every description in the order the static block adds them: GetGroups, GetUsers,
     * GetMembers, Initialize, Shutdown.
     */
    private static java.util.Collection _myOperationsList = new java.util.ArrayList();

    /**
    * Returns List of OperationDesc objects with this name
    */
    public static java.util.List getOperationDescByName(java.lang.String methodName) {
        // Returns null for a name that was never registered, since the map holds only the five
        // names added below.
        return (java.util.List)_myOperations.get(methodName);
    }

    /**
    * Returns Collection of OperationDescs
    */
    public static java.util.Collection getOperationDescs() {
        // Returns the shared collection itself, so a change made by one caller is seen by all
        // later callers.
        return _myOperationsList;
    }

    static {
        org.apache.axis.description.OperationDesc _oper;
        org.apache.axis.description.ParameterDesc[] _params;
        // Operations without parameters get an empty array; the result element is named return and
        // typed as the encoded ArrayOfString.
        _params = new org.apache.axis.description.ParameterDesc [] {
        };
        _oper = new org.apache.axis.description.OperationDesc("GetGroups", _params, new javax.xml.namespace.QName("", "return"));
        _oper.setReturnType(new javax.xml.namespace.QName("urn:rap-synch-v1/encodedTypes", "ArrayOfString"));
        // Element name and SOAPAction are both built from the service namespace plus the operation
        // name, e.g. urn:lansadex-com:AWService.GetGroups.
        _oper.setElementQName(new javax.xml.namespace.QName("urn:lansadex-com:AWService", "GetGroups"));
        _oper.setSoapAction("urn:lansadex-com:AWService.GetGroups");
        _myOperationsList.add(_oper);
        // Creates the per-name list on first use, then appends; with distinct names each list ends
        // up holding one description.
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
        // GetMembers takes one IN parameter, GroupID, an XML Schema string mapped to
        // java.lang.String; the two false flags are ParameterDesc's inHeader and outHeader
        // settings.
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
        // Initialize accepts an ArrayOfNamedValue from the xui schema, mapped to the soap
        // NamedValue array, and returns an XML Schema int.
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
        _params = new org.apache.axis.description.ParameterDesc [] {
        };
        // Shutdown passes null as the return QName since it returns nothing, and unlike the others
        // sets no return type.
        _oper = new org.apache.axis.description.OperationDesc("Shutdown", _params, null);
        _oper.setElementQName(new javax.xml.namespace.QName("urn:lansadex-com:AWService", "Shutdown"));
        _oper.setSoapAction("urn:lansadex-com:AWService.Shutdown");
        _myOperationsList.add(_oper);
        if (_myOperations.get("Shutdown") == null) {
            _myOperations.put("Shutdown", new java.util.ArrayList());
        }
        ((java.util.List)_myOperations.get("Shutdown")).add(_oper);
    }

    public SyncProviderSoapBindingSkeleton() throws java.rmi.RemoteException {
        // Building the impl runs its provider lookup, so construction can throw RemoteException.
        this.impl = new com.lansadex.remote.auth.soap.SyncProviderSoapBindingImpl();
    }

    /**
     * Lets a caller supply any port implementation, bypassing the configured lookup.
     */
    public SyncProviderSoapBindingSkeleton(SyncProviderSoapPort impl) {
        this.impl = impl;
    }
    /**
     * Each operation delegates to impl and returns its result unchanged; a RemoteException from
     * the delegate propagates as thrown.
     */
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
        // The array is passed to the delegate as given, with no conversion here.
        int ret = impl.Initialize(nameValuePairs);
        return ret;
    }

    public void Shutdown() throws java.rmi.RemoteException
    {
        impl.Shutdown();
    }

}
