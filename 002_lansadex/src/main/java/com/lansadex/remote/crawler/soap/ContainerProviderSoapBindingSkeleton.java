/*
 * Exposes the container provider service to Apache Axis as a skeleton. A static initializer builds
 * one OperationDesc per SOAP operation, recording parameter names, XML schema types, Java classes,
 * return type, element QName and SOAP action. Each description is stored in both a flat collection
 * and a name-keyed map of lists, which the two static getters hand out. Each instance method
 * passes its call unchanged to a ContainerProviderSoapPort delegate fixed at construction. The
 * descriptions are built once when the class loads and are shared by every instance, while the
 * delegate belongs to one instance.
 */
package com.lansadex.remote.crawler.soap;

import java.rmi.RemoteException;

public class ContainerProviderSoapBindingSkeleton implements com.lansadex.remote.crawler.soap.ContainerProviderSoapPort, org.apache.axis.wsdl.Skeleton {
    /**
     * Target of every forwarded call; assigned only by the constructors and never replaced
     * afterwards.
     */
    private com.lansadex.remote.crawler.soap.ContainerProviderSoapPort impl;
    /**
     * Maps an operation name to a List of OperationDesc objects. A list allows several
     * descriptions under one name, although the static block registers exactly one per name.
     * Hashtable rejects null keys and values and synchronizes each call.
     */
    private static java.util.Map _myOperations = new java.util.Hashtable();
    /**
     * Holds every description in registration order; these are the same objects the map holds, not
     * copies.
     */
    private static java.util.Collection _myOperationsList = new java.util.ArrayList();

    /**
     * Returns List of OperationDesc objects with this name
     */
    public static java.util.List getOperationDescByName(java.lang.String methodName) {
        // Returns null for a name that was never registered, as Map.get does. A known name yields
        // the live list from the map, so anything a caller adds to it changes later lookups.
        return (java.util.List)_myOperations.get(methodName);
    }

    /**
     * Returns Collection of OperationDescs
     */
    public static java.util.Collection getOperationDescs() {
        // Hands out the shared collection itself, so changes made by a caller are visible to every
        // later caller.
        return _myOperationsList;
    }

    static {
        org.apache.axis.description.OperationDesc _oper;
        org.apache.axis.description.ParameterDesc [] _params;
        // Every block that follows reuses _params and _oper in one fixed order: build the IN
        // parameters, create the OperationDesc with a return QName (null when the operation
        // returns nothing), set element QName and SOAP action, then register it in both
        // collections. Each ParameterDesc pairs an XML name and schema type with a Java class.
        // Here both DataSourceInfo and CrawlInfo are xui ArrayOfNamedValue bound to NamedValue[],
        // matching the two arguments of Initialize.
        _params = new org.apache.axis.description.ParameterDesc [] {
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "DataSourceInfo"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.lansadex.com/xmlschemas/xui/", "ArrayOfNamedValue"), NamedValue[].class, false, false), 
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "CrawlInfo"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.lansadex.com/xmlschemas/xui/", "ArrayOfNamedValue"), NamedValue[].class, false, false), 
        };
        // A null return QName marks Initialize as producing no return element.
        _oper = new org.apache.axis.description.OperationDesc("Initialize", _params, null);
        _oper.setElementQName(new javax.xml.namespace.QName("urn:lansadex-com:ContainerProvider", "Initialize"));
        _oper.setSoapAction("urn:lansadex-com:ContainerProvider.Initialize");
        _myOperationsList.add(_oper);
        // Creates the list the first time a name appears, so the add below always has a target. A
        // second registration under the same name would append to the list, not replace it.
        if (_myOperations.get("Initialize") == null) {
            _myOperations.put("Initialize", new java.util.ArrayList());
        }
        ((java.util.List)_myOperations.get("Initialize")).add(_oper);
        // Parameter order must match AttachToContainer's Java signature: location string, locale
        // string, then the int hint.
        _params = new org.apache.axis.description.ParameterDesc [] {
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "ContainerLocation"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), String.class, false, false), 
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "Locale"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), String.class, false, false), 
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "ChildRequestHint"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "int"), int.class, false, false), 
        };
        // The result goes in an element named "return" with type xsd:int, matching the int the
        // Java method returns.
        _oper = new org.apache.axis.description.OperationDesc("AttachToContainer", _params, new javax.xml.namespace.QName("", "return"));
        _oper.setReturnType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "int"));
        _oper.setElementQName(new javax.xml.namespace.QName("urn:lansadex-com:ContainerProvider", "AttachToContainer"));
        _oper.setSoapAction("urn:lansadex-com:ContainerProvider.AttachToContainer");
        _myOperationsList.add(_oper);
        if (_myOperations.get("AttachToContainer") == null) {
            _myOperations.put("AttachToContainer", new java.util.ArrayList());
        }
        ((java.util.List)_myOperations.get("AttachToContainer")).add(_oper);
        // An empty array gives Shutdown a request element with no children.
        _params = new org.apache.axis.description.ParameterDesc [] {
        };
        _oper = new org.apache.axis.description.OperationDesc("Shutdown", _params, null);
        _oper.setElementQName(new javax.xml.namespace.QName("urn:lansadex-com:ContainerProvider", "Shutdown"));
        _oper.setSoapAction("urn:lansadex-com:ContainerProvider.Shutdown");
        _myOperationsList.add(_oper);
        if (_myOperations.get("Shutdown") == null) {
            _myOperations.put("Shutdown", new java.util.ArrayList());
        }
        ((java.util.List)_myOperations.get("Shutdown")).add(_oper);
        _params = new org.apache.axis.description.ParameterDesc [] {
        };
        _oper = new org.apache.axis.description.OperationDesc("GetLogEntries", _params, new javax.xml.namespace.QName("", "return"));
        // The cws ArrayOfstring type carries the String[] that GetLogEntries returns.
        _oper.setReturnType(new javax.xml.namespace.QName("http://www.lansadex.com/xmlschemas/cws/", "ArrayOfstring"));
        _oper.setElementQName(new javax.xml.namespace.QName("urn:lansadex-com:ContainerProvider", "GetLogEntries"));
        _oper.setSoapAction("urn:lansadex-com:ContainerProvider.GetLogEntries");
        _myOperationsList.add(_oper);
        if (_myOperations.get("GetLogEntries") == null) {
            _myOperations.put("GetLogEntries", new java.util.ArrayList());
        }
        ((java.util.List)_myOperations.get("GetLogEntries")).add(_oper);
        // ListUsers takes a single xsd:int and returns the cws ArrayOfACLEntry type, mapped to
        // ACLEntry[].
        _params = new org.apache.axis.description.ParameterDesc [] {
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "MaxUsers"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "int"), int.class, false, false), 
        };
        _oper = new org.apache.axis.description.OperationDesc("ListUsers", _params, new javax.xml.namespace.QName("", "return"));
        _oper.setReturnType(new javax.xml.namespace.QName("http://www.lansadex.com/xmlschemas/cws/", "ArrayOfACLEntry"));
        _oper.setElementQName(new javax.xml.namespace.QName("urn:lansadex-com:ContainerProvider", "ListUsers"));
        _oper.setSoapAction("urn:lansadex-com:ContainerProvider.ListUsers");
        _myOperationsList.add(_oper);
        if (_myOperations.get("ListUsers") == null) {
            _myOperations.put("ListUsers", new java.util.ArrayList());
        }
        ((java.util.List)_myOperations.get("ListUsers")).add(_oper);
        // Same shape as ListUsers, under the name ListGroups with a MaxGroups parameter.
        _params = new org.apache.axis.description.ParameterDesc [] {
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "MaxGroups"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "int"), int.class, false, false), 
        };
        _oper = new org.apache.axis.description.OperationDesc("ListGroups", _params, new javax.xml.namespace.QName("", "return"));
        _oper.setReturnType(new javax.xml.namespace.QName("http://www.lansadex.com/xmlschemas/cws/", "ArrayOfACLEntry"));
        _oper.setElementQName(new javax.xml.namespace.QName("urn:lansadex-com:ContainerProvider", "ListGroups"));
        _oper.setSoapAction("urn:lansadex-com:ContainerProvider.ListGroups");
        _myOperationsList.add(_oper);
        if (_myOperations.get("ListGroups") == null) {
            _myOperations.put("ListGroups", new java.util.ArrayList());
        }
        ((java.util.List)_myOperations.get("ListGroups")).add(_oper);
        // A single int parameter; the reply is ArrayOfChildContainer, matching ChildContainer[].
        _params = new org.apache.axis.description.ParameterDesc [] {
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "MaxContainers"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "int"), int.class, false, false), 
        };
        _oper = new org.apache.axis.description.OperationDesc("GetChildContainers", _params, new javax.xml.namespace.QName("", "return"));
        _oper.setReturnType(new javax.xml.namespace.QName("http://www.lansadex.com/xmlschemas/cws/", "ArrayOfChildContainer"));
        _oper.setElementQName(new javax.xml.namespace.QName("urn:lansadex-com:ContainerProvider", "GetChildContainers"));
        _oper.setSoapAction("urn:lansadex-com:ContainerProvider.GetChildContainers");
        _myOperationsList.add(_oper);
        if (_myOperations.get("GetChildContainers") == null) {
            _myOperations.put("GetChildContainers", new java.util.ArrayList());
        }
        ((java.util.List)_myOperations.get("GetChildContainers")).add(_oper);
        // A single int parameter; the reply is ArrayOfChildDocument, matching ChildDocument[].
        _params = new org.apache.axis.description.ParameterDesc [] {
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "MaxDocuments"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "int"), int.class, false, false), 
        };
        _oper = new org.apache.axis.description.OperationDesc("GetChildDocuments", _params, new javax.xml.namespace.QName("", "return"));
        _oper.setReturnType(new javax.xml.namespace.QName("http://www.lansadex.com/xmlschemas/cws/", "ArrayOfChildDocument"));
        _oper.setElementQName(new javax.xml.namespace.QName("urn:lansadex-com:ContainerProvider", "GetChildDocuments"));
        _oper.setSoapAction("urn:lansadex-com:ContainerProvider.GetChildDocuments");
        _myOperationsList.add(_oper);
        if (_myOperations.get("GetChildDocuments") == null) {
            _myOperations.put("GetChildDocuments", new java.util.ArrayList());
        }
        ((java.util.List)_myOperations.get("GetChildDocuments")).add(_oper);
        // NamesFilter is a cws ArrayOfstring bound to String[]. The reply uses the same xui
        // ArrayOfNamedValue type that Initialize takes as input.
        _params = new org.apache.axis.description.ParameterDesc [] {
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "NamesFilter"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.lansadex.com/xmlschemas/cws/", "ArrayOfstring"), String[].class, false, false), 
        };
        _oper = new org.apache.axis.description.OperationDesc("GetMetaData", _params, new javax.xml.namespace.QName("", "return"));
        _oper.setReturnType(new javax.xml.namespace.QName("http://www.lansadex.com/xmlschemas/xui/", "ArrayOfNamedValue"));
        _oper.setElementQName(new javax.xml.namespace.QName("urn:lansadex-com:ContainerProvider", "GetMetaData"));
        _oper.setSoapAction("urn:lansadex-com:ContainerProvider.GetMetaData");
        _myOperationsList.add(_oper);
        if (_myOperations.get("GetMetaData") == null) {
            _myOperations.put("GetMetaData", new java.util.ArrayList());
        }
        ((java.util.List)_myOperations.get("GetMetaData")).add(_oper);
    }

    /**
     * Builds a ContainerProviderSoapBindingImpl as the delegate. The constructor declares
     * RemoteException so that a failure to create the delegate reaches the caller.
     */
    public ContainerProviderSoapBindingSkeleton() throws RemoteException {
        this.impl = new com.lansadex.remote.crawler.soap.ContainerProviderSoapBindingImpl();
    }

    /**
     * Accepts any port implementation and stores it as given. If it is null, every forwarded call
     * throws NullPointerException.
     */
    public ContainerProviderSoapBindingSkeleton(com.lansadex.remote.crawler.soap.ContainerProviderSoapPort impl) {
        this.impl = impl;
    }
    public void Initialize(com.lansadex.remote.crawler.soap.NamedValue[] dataSourceInfo, com.lansadex.remote.crawler.soap.NamedValue[] crawlInfo) throws java.rmi.RemoteException
    {
        // Returns nothing and adds no handling; any RemoteException from the delegate reaches Axis
        // unchanged.
        impl.Initialize(dataSourceInfo, crawlInfo);
    }

    public int AttachToContainer(java.lang.String containerLocation, java.lang.String locale, int childRequestHint) throws java.rmi.RemoteException
    {
        // The int comes straight from the delegate; the skeleton neither checks nor maps it.
        int ret = impl.AttachToContainer(containerLocation, locale, childRequestHint);
        return ret;
    }

    public void Shutdown() throws java.rmi.RemoteException
    {
        impl.Shutdown();
    }

    public java.lang.String[] GetLogEntries() throws java.rmi.RemoteException
    {
        // The delegate's array is returned as it is, including a null or empty one.
        java.lang.String[] ret = impl.GetLogEntries();
        return ret;
    }

    public com.lansadex.remote.crawler.soap.ACLEntry[] ListUsers(int maxUsers) throws java.rmi.RemoteException
    {
        // The skeleton passes maxUsers through unchecked, so any range rule belongs to the
        // delegate.
        com.lansadex.remote.crawler.soap.ACLEntry[] ret = impl.ListUsers(maxUsers);
        return ret;
    }

    public com.lansadex.remote.crawler.soap.ACLEntry[] ListGroups(int maxGroups) throws java.rmi.RemoteException
    {
        com.lansadex.remote.crawler.soap.ACLEntry[] ret = impl.ListGroups(maxGroups);
        return ret;
    }

    public com.lansadex.remote.crawler.soap.ChildContainer[] GetChildContainers(int maxContainers) throws java.rmi.RemoteException
    {
        // Passes the argument through and returns the delegate's array, with no conversion and no
        // checks.
        com.lansadex.remote.crawler.soap.ChildContainer[] ret = impl.GetChildContainers(maxContainers);
        return ret;
    }

    public com.lansadex.remote.crawler.soap.ChildDocument[] GetChildDocuments(int maxDocuments) throws java.rmi.RemoteException
    {
        com.lansadex.remote.crawler.soap.ChildDocument[] ret = impl.GetChildDocuments(maxDocuments);
        return ret;
    }

    public com.lansadex.remote.crawler.soap.NamedValue[] GetMetaData(java.lang.String[] namesFilter) throws java.rmi.RemoteException
    {
        // The filter array, even if null, reaches the delegate as it came in.
        com.lansadex.remote.crawler.soap.NamedValue[] ret = impl.GetMetaData(namesFilter);
        return ret;
    }


}
