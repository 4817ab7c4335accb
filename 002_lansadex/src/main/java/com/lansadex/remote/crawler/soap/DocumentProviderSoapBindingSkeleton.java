/*
 * Describes a SOAP document-provider service to the Apache Axis runtime and forwards its calls. A
 * static initializer runs once at class load and builds one OperationDesc for each of the nine
 * operations. Each descriptor records parameter names, XML schema types, the return type, the body
 * element QName and the SOAPAction, and is added both to a flat list and to a map keyed by
 * operation name. Each instance method hands its arguments unchanged to the wrapped port
 * implementation and returns that result.
 */
package com.lansadex.remote.crawler.soap;

public class DocumentProviderSoapBindingSkeleton implements com.lansadex.remote.crawler.soap.DocumentProviderSoapPort, org.apache.axis.wsdl.Skeleton {
    /**
     * Target of every call. Either constructor sets it and nothing reassigns it. Each operation
     * calls through it directly, so it must be set before any request arrives.
     */
    private com.lansadex.remote.crawler.soap.DocumentProviderSoapPort impl;
    /**
     * Static and shared by all instances. Maps an operation name to a List of descriptors, so one
     * name could hold several overloads. Hashtable is synchronized for concurrent lookups.
     */
    private static java.util.Map _myOperations = new java.util.Hashtable();
    /**
     * Holds every descriptor in registration order, from Initialize through GetDocument.
     */
    private static java.util.Collection _myOperationsList = new java.util.ArrayList();


    /**
    * Returns List of OperationDesc objects with this name
    */
    public static java.util.List getOperationDescByName(java.lang.String methodName) {
        // Lookup is case-sensitive and returns null for unknown names: "Initialize" gives a
        // one-element list, while "initialize" gives null. The registry's own list is returned, so
        // changes to it alter later lookups.
        return (java.util.List)_myOperations.get(methodName);
    }

    /**
    * Returns Collection of OperationDescs
    */
    public static java.util.Collection getOperationDescs() {
        // Returns the shared static collection itself, not a copy.
        return _myOperationsList;
    }

    static {
        // The same two local variables are reused for every operation. Each section must assign a
        // new array and descriptor before registering, or it would re-add the previous operation.
        org.apache.axis.description.OperationDesc _oper;
        org.apache.axis.description.ParameterDesc [] _params;
        // Each ParameterDesc takes an unqualified element name (empty namespace), IN mode, the
        // schema type, the Java class it maps to, and two false flags meaning the value is carried
        // in neither the request nor the response header.
        _params = new org.apache.axis.description.ParameterDesc [] {
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "DataSourceInfo"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.lansadex.com/xmlschemas/xui/", "ArrayOfNamedValue"), NamedValue[].class, false, false), 
        };
        // A null return QName declares a void operation with no response value.
        _oper = new org.apache.axis.description.OperationDesc("Initialize", _params, null);
        // Binds the operation to a body element named Initialize in the DocumentProvider URN
        // namespace.
        _oper.setElementQName(new javax.xml.namespace.QName("urn:lansadex-com:DocumentProvider", "Initialize"));
        _oper.setSoapAction("urn:lansadex-com:DocumentProvider.Initialize");
        _myOperationsList.add(_oper);
        // Creates the name's list on first registration only. A later descriptor with the same
        // name is appended rather than replacing the earlier one.
        if (_myOperations.get("Initialize") == null) {
            _myOperations.put("Initialize", new java.util.ArrayList());
        }
        ((java.util.List)_myOperations.get("Initialize")).add(_oper);
        _params = new org.apache.axis.description.ParameterDesc [] {
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "DocumentLocation"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), String.class, false, false), 
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "Locale"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), String.class, false, false), 
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "Signature"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), String.class, false, false), 
        };
        // The result travels in an unqualified element named "return". Its schema type is set
        // separately on the next line, here xsd:int to match the Java int return.
        _oper = new org.apache.axis.description.OperationDesc("AttachToDocument", _params, new javax.xml.namespace.QName("", "return"));
        _oper.setReturnType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "int"));
        _oper.setElementQName(new javax.xml.namespace.QName("urn:lansadex-com:DocumentProvider", "AttachToDocument"));
        _oper.setSoapAction("urn:lansadex-com:DocumentProvider.AttachToDocument");
        _myOperationsList.add(_oper);
        if (_myOperations.get("AttachToDocument") == null) {
            _myOperations.put("AttachToDocument", new java.util.ArrayList());
        }
        ((java.util.List)_myOperations.get("AttachToDocument")).add(_oper);
        // An empty array gives Shutdown zero parameters.
        _params = new org.apache.axis.description.ParameterDesc [] {
        };
        _oper = new org.apache.axis.description.OperationDesc("Shutdown", _params, null);
        _oper.setElementQName(new javax.xml.namespace.QName("urn:lansadex-com:DocumentProvider", "Shutdown"));
        _oper.setSoapAction("urn:lansadex-com:DocumentProvider.Shutdown");
        _myOperationsList.add(_oper);
        if (_myOperations.get("Shutdown") == null) {
            _myOperations.put("Shutdown", new java.util.ArrayList());
        }
        ((java.util.List)_myOperations.get("Shutdown")).add(_oper);
        _params = new org.apache.axis.description.ParameterDesc [] {
        };
        _oper = new org.apache.axis.description.OperationDesc("GetLogEntries", _params, new javax.xml.namespace.QName("", "return"));
        // An ArrayOfstring in the cws namespace is returned, which the Java method exposes as
        // String[].
        _oper.setReturnType(new javax.xml.namespace.QName("http://www.lansadex.com/xmlschemas/cws/", "ArrayOfstring"));
        _oper.setElementQName(new javax.xml.namespace.QName("urn:lansadex-com:DocumentProvider", "GetLogEntries"));
        _oper.setSoapAction("urn:lansadex-com:DocumentProvider.GetLogEntries");
        _myOperationsList.add(_oper);
        if (_myOperations.get("GetLogEntries") == null) {
            _myOperations.put("GetLogEntries", new java.util.ArrayList());
        }
        ((java.util.List)_myOperations.get("GetLogEntries")).add(_oper);
        // Integer.TYPE maps the xsd:int to a primitive int, matching ListUsers(int).
        _params = new org.apache.axis.description.ParameterDesc [] {
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "MaxUsers"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "int"), java.lang.Integer.TYPE, false, false), 
        };
        _oper = new org.apache.axis.description.OperationDesc("ListUsers", _params, new javax.xml.namespace.QName("", "return"));
        _oper.setReturnType(new javax.xml.namespace.QName("http://www.lansadex.com/xmlschemas/cws/", "ArrayOfACLEntry"));
        _oper.setElementQName(new javax.xml.namespace.QName("urn:lansadex-com:DocumentProvider", "ListUsers"));
        _oper.setSoapAction("urn:lansadex-com:DocumentProvider.ListUsers");
        _myOperationsList.add(_oper);
        if (_myOperations.get("ListUsers") == null) {
            _myOperations.put("ListUsers", new java.util.ArrayList());
        }
        ((java.util.List)_myOperations.get("ListUsers")).add(_oper);
        _params = new org.apache.axis.description.ParameterDesc [] {
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "MaxGroups"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "int"), java.lang.Integer.TYPE, false, false), 
        };
        _oper = new org.apache.axis.description.OperationDesc("ListGroups", _params, new javax.xml.namespace.QName("", "return"));
        _oper.setReturnType(new javax.xml.namespace.QName("http://www.lansadex.com/xmlschemas/cws/", "ArrayOfACLEntry"));
        _oper.setElementQName(new javax.xml.namespace.QName("urn:lansadex-com:DocumentProvider", "ListGroups"));
        _oper.setSoapAction("urn:lansadex-com:DocumentProvider.ListGroups");
        _myOperationsList.add(_oper);
        if (_myOperations.get("ListGroups") == null) {
            _myOperations.put("ListGroups", new java.util.ArrayList());
        }
        ((java.util.List)_myOperations.get("ListGroups")).add(_oper);
        _params = new org.apache.axis.description.ParameterDesc [] {
        };
        // GetDocumentSignature takes no arguments and returns an xsd:string.
        _oper = new org.apache.axis.description.OperationDesc("GetDocumentSignature", _params, new javax.xml.namespace.QName("", "return"));
        _oper.setReturnType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        _oper.setElementQName(new javax.xml.namespace.QName("urn:lansadex-com:DocumentProvider", "GetDocumentSignature"));
        _oper.setSoapAction("urn:lansadex-com:DocumentProvider.GetDocumentSignature");
        _myOperationsList.add(_oper);
        if (_myOperations.get("GetDocumentSignature") == null) {
            _myOperations.put("GetDocumentSignature", new java.util.ArrayList());
        }
        ((java.util.List)_myOperations.get("GetDocumentSignature")).add(_oper);
        // The filter is declared as an ArrayOfstring mapped to String[], and the result is an
        // ArrayOfNamedValue mapped to NamedValue[].
        _params = new org.apache.axis.description.ParameterDesc [] {
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "NamesFilter"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.lansadex.com/xmlschemas/cws/", "ArrayOfstring"), String[].class, false, false), 
        };
        _oper = new org.apache.axis.description.OperationDesc("GetMetaData", _params, new javax.xml.namespace.QName("", "return"));
        _oper.setReturnType(new javax.xml.namespace.QName("http://www.lansadex.com/xmlschemas/xui/", "ArrayOfNamedValue"));
        _oper.setElementQName(new javax.xml.namespace.QName("urn:lansadex-com:DocumentProvider", "GetMetaData"));
        _oper.setSoapAction("urn:lansadex-com:DocumentProvider.GetMetaData");
        _myOperationsList.add(_oper);
        if (_myOperations.get("GetMetaData") == null) {
            _myOperations.put("GetMetaData", new java.util.ArrayList());
        }
        ((java.util.List)_myOperations.get("GetMetaData")).add(_oper);
        // Format is a primitive int, like the max-count parameters of ListUsers and ListGroups.
        _params = new org.apache.axis.description.ParameterDesc [] {
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "Format"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "int"), java.lang.Integer.TYPE, false, false), 
        };
        _oper = new org.apache.axis.description.OperationDesc("GetDocument", _params, new javax.xml.namespace.QName("", "return"));
        _oper.setReturnType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        _oper.setElementQName(new javax.xml.namespace.QName("urn:lansadex-com:DocumentProvider", "GetDocument"));
        _oper.setSoapAction("urn:lansadex-com:DocumentProvider.GetDocument");
        _myOperationsList.add(_oper);
        if (_myOperations.get("GetDocument") == null) {
            _myOperations.put("GetDocument", new java.util.ArrayList());
        }
        ((java.util.List)_myOperations.get("GetDocument")).add(_oper);
    }

    /**
     * The no-argument form creates DocumentProviderSoapBindingImpl as the delegate. It declares
     * RemoteException, so callers must handle it.
     */
    public DocumentProviderSoapBindingSkeleton() throws java.rmi.RemoteException {
        this.impl = new com.lansadex.remote.crawler.soap.DocumentProviderSoapBindingImpl();
    }

    /**
     * Wraps any supplied DocumentProviderSoapPort. The value is stored as given, with no check.
     */
    public DocumentProviderSoapBindingSkeleton(com.lansadex.remote.crawler.soap.DocumentProviderSoapPort impl) {
        this.impl = impl;
    }
    /**
     * Like every method below, this forwards directly, so any RemoteException from the delegate
     * propagates to the caller unchanged.
     */
    public void Initialize(com.lansadex.remote.crawler.soap.NamedValue[] dataSourceInfo) throws java.rmi.RemoteException
    {
        impl.Initialize(dataSourceInfo);
    }

    public int AttachToDocument(java.lang.String documentLocation, java.lang.String locale, java.lang.String signature) throws java.rmi.RemoteException
    {
        // The int from the delegate is returned as is, with no checking or mapping.
        int ret = impl.AttachToDocument(documentLocation, locale, signature);
        return ret;
    }

    public void Shutdown() throws java.rmi.RemoteException
    {
        impl.Shutdown();
    }

    public java.lang.String[] GetLogEntries() throws java.rmi.RemoteException
    {
        java.lang.String[] ret = impl.GetLogEntries();
        return ret;
    }

    /**
     * maxUsers reaches the delegate as given: zero or negative values are neither clamped nor
     * rejected here.
     */
    public com.lansadex.remote.crawler.soap.ACLEntry[] ListUsers(int maxUsers) throws java.rmi.RemoteException
    {
        com.lansadex.remote.crawler.soap.ACLEntry[] ret = impl.ListUsers(maxUsers);
        return ret;
    }

    public com.lansadex.remote.crawler.soap.ACLEntry[] ListGroups(int maxGroups) throws java.rmi.RemoteException
    {
        com.lansadex.remote.crawler.soap.ACLEntry[] ret = impl.ListGroups(maxGroups);
        return ret;
    }

    public java.lang.String GetDocumentSignature() throws java.rmi.RemoteException
    {
        java.lang.String ret = impl.GetDocumentSignature();
        return ret;
    }

    /**
     * The filter passes through untouched, whether null, empty or populated. Any filtering happens
     * in the delegate.
     */
    public com.lansadex.remote.crawler.soap.NamedValue[] GetMetaData(java.lang.String[] namesFilter) throws java.rmi.RemoteException
    {
        com.lansadex.remote.crawler.soap.NamedValue[] ret = impl.GetMetaData(namesFilter);
        return ret;
    }

    /**
     * format is forwarded unchanged, and the returned string is the delegate's own.
     */
    public java.lang.String GetDocument(int format) throws java.rmi.RemoteException
    {
        java.lang.String ret = impl.GetDocument(format);
        return ret;
    }

}
