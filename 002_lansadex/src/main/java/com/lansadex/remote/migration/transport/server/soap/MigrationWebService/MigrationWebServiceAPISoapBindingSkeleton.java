/*
 * Publishes the migration web service to Apache Axis. A static block builds one OperationDesc per
 * remote call (exportPackage, getStatus, importPackage) with its parameters, return type, SOAP
 * action and declared faults. Each OperationDesc is registered both in a collection kept in
 * registration order and in a map keyed by name, and both are exposed through the two static
 * getters. Each instance holds a delegate that implements the same procedures interface. Every
 * service method forwards its arguments to that delegate and returns the delegate's result
 * unchanged, so all real behaviour and any thrown faults come from the delegate.
 */
package com.lansadex.remote.migration.transport.server.soap.MigrationWebService;

public class MigrationWebServiceAPISoapBindingSkeleton implements com.lansadex.remote.migration.transport.server.soap.MigrationWebService.IMigrationWebServiceProcedures, org.apache.axis.wsdl.Skeleton {
    /**
     * Receives every forwarded call; set once by a constructor and never reassigned in this class.
     */
    private com.lansadex.remote.migration.transport.server.soap.MigrationWebService.IMigrationWebServiceProcedures impl;
    /**
     * Maps an operation name to a List of OperationDesc under that name, so overloaded names could
     * share one key; each name registered here maps to a one-element list. Being a Hashtable, it
     * rejects null keys.
     */
    private static java.util.Map _myOperations = new java.util.Hashtable();
    /**
     * Every OperationDesc in registration order: exportPackage, getStatus, importPackage.
     */
    private static java.util.Collection _myOperationsList = new java.util.ArrayList();


    /**
    * Returns List of OperationDesc objects with this name
    */
    public static java.util.List getOperationDescByName(java.lang.String methodName) {
        // Returns the shared list itself, or null for a name that was never registered; a null
        // name throws NullPointerException because the map is a Hashtable.
        return (java.util.List)_myOperations.get(methodName);
    }

    /**
    * Returns Collection of OperationDescs
    */
    public static java.util.Collection getOperationDescs() {
        // Returns the live static collection rather than a copy, so anything a caller changes is
        // seen by every later reader.
        return _myOperationsList;
    }

    static {
        // These locals are reused for each operation in turn; faults are attached after an
        // operation is registered, which still reaches the registry because the list and map hold
        // the same object.
        org.apache.axis.description.OperationDesc _oper;
        org.apache.axis.description.FaultDesc _fault;
        org.apache.axis.description.ParameterDesc [] _params;
        // The order here must match exportPackage(in0, in1, in2) below. in1 and in2 share the
        // ArrayOf_xsd_int type and the int[] class.
        _params = new org.apache.axis.description.ParameterDesc [] {
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "in0"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.lansadex.com/xmlschemas/api/MigrationWebServiceAPI.wsdl", "ArrayOfNamedValue"), NamedValue[].class, false, false), 
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "in1"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.lansadex.com/xmlschemas/api/MigrationWebServiceAPI.wsdl", "ArrayOf_xsd_int"), int[].class, false, false), 
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "in2"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.lansadex.com/xmlschemas/api/MigrationWebServiceAPI.wsdl", "ArrayOf_xsd_int"), int[].class, false, false), 
        };
        // The return value goes out as the unqualified element exportPackageReturn; the element
        // QName and SOAP action set next both reuse the operation name.
        _oper = new org.apache.axis.description.OperationDesc("exportPackage", _params, new javax.xml.namespace.QName("", "exportPackageReturn"));
        _oper.setReturnType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        _oper.setElementQName(new javax.xml.namespace.QName("http://www.lansadex.com/xmlschemas/api/MigrationWebServiceAPI.wsdl", "exportPackage"));
        _oper.setSoapAction("exportPackage");
        _myOperationsList.add(_oper);
        // The per-name list is created only on first use, so a second registration under the same
        // name appends to it instead of replacing the first.
        if (_myOperations.get("exportPackage") == null) {
            _myOperations.put("exportPackage", new java.util.ArrayList());
        }
        ((java.util.List)_myOperations.get("exportPackage")).add(_oper);
        // exportPackage declares three faults that share one fault element QName and are told
        // apart by XML type and Java class name.
        _fault = new org.apache.axis.description.FaultDesc();
        _fault.setName("UndeclaredBackEndException");
        _fault.setQName(new javax.xml.namespace.QName("http://www.lansadex.com/xmlschemas/api/MigrationWebServiceAPI.wsdl", "fault"));
        _fault.setClassName("com.lansadex.remote.migration.transport.server.soap.MigrationWebService.UndeclaredBackEndException");
        _fault.setXmlType(new javax.xml.namespace.QName("http://www.lansadex.com/xmlschemas/api/MigrationWebServiceAPI.wsdl", "UndeclaredBackEndException"));
        _oper.addFault(_fault);
        _fault = new org.apache.axis.description.FaultDesc();
        _fault.setName("TransportException");
        _fault.setQName(new javax.xml.namespace.QName("http://www.lansadex.com/xmlschemas/api/MigrationWebServiceAPI.wsdl", "fault"));
        _fault.setClassName("com.lansadex.remote.migration.transport.server.soap.MigrationWebService.TransportException");
        _fault.setXmlType(new javax.xml.namespace.QName("http://www.lansadex.com/xmlschemas/api/MigrationWebServiceAPI.wsdl", "TransportException"));
        _oper.addFault(_fault);
        _fault = new org.apache.axis.description.FaultDesc();
        _fault.setName("ServiceException");
        _fault.setQName(new javax.xml.namespace.QName("http://www.lansadex.com/xmlschemas/api/MigrationWebServiceAPI.wsdl", "fault"));
        _fault.setClassName("com.lansadex.remote.migration.transport.server.soap.MigrationWebService.ServiceException");
        // ServiceException is typed xsd:anyType, matching the untyped Object payload that class
        // carries.
        _fault.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "anyType"));
        _oper.addFault(_fault);
        // getStatus takes no parameters and returns xsd:int under getStatusReturn.
        _params = new org.apache.axis.description.ParameterDesc [] {
        };
        _oper = new org.apache.axis.description.OperationDesc("getStatus", _params, new javax.xml.namespace.QName("", "getStatusReturn"));
        _oper.setReturnType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "int"));
        _oper.setElementQName(new javax.xml.namespace.QName("http://www.lansadex.com/xmlschemas/api/MigrationWebServiceAPI.wsdl", "getStatus"));
        _oper.setSoapAction("getStatus");
        _myOperationsList.add(_oper);
        if (_myOperations.get("getStatus") == null) {
            _myOperations.put("getStatus", new java.util.ArrayList());
        }
        ((java.util.List)_myOperations.get("getStatus")).add(_oper);
        // getStatus declares only the back-end and transport faults, with no ServiceException,
        // matching its Java throws clause.
        _fault = new org.apache.axis.description.FaultDesc();
        _fault.setName("UndeclaredBackEndException");
        _fault.setQName(new javax.xml.namespace.QName("http://www.lansadex.com/xmlschemas/api/MigrationWebServiceAPI.wsdl", "fault"));
        _fault.setClassName("com.lansadex.remote.migration.transport.server.soap.MigrationWebService.UndeclaredBackEndException");
        _fault.setXmlType(new javax.xml.namespace.QName("http://www.lansadex.com/xmlschemas/api/MigrationWebServiceAPI.wsdl", "UndeclaredBackEndException"));
        _oper.addFault(_fault);
        _fault = new org.apache.axis.description.FaultDesc();
        _fault.setName("TransportException");
        _fault.setQName(new javax.xml.namespace.QName("http://www.lansadex.com/xmlschemas/api/MigrationWebServiceAPI.wsdl", "fault"));
        _fault.setClassName("com.lansadex.remote.migration.transport.server.soap.MigrationWebService.TransportException");
        _fault.setXmlType(new javax.xml.namespace.QName("http://www.lansadex.com/xmlschemas/api/MigrationWebServiceAPI.wsdl", "TransportException"));
        _oper.addFault(_fault);
        // importPackage takes the same NamedValue array as in0 followed by an xsd:string in1, in
        // the order of importPackage(in0, in1).
        _params = new org.apache.axis.description.ParameterDesc [] {
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "in0"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.lansadex.com/xmlschemas/api/MigrationWebServiceAPI.wsdl", "ArrayOfNamedValue"), NamedValue[].class, false, false), 
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "in1"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), String.class, false, false), 
        };
        // Returns xsd:int under the unqualified element importPackageReturn.
        _oper = new org.apache.axis.description.OperationDesc("importPackage", _params, new javax.xml.namespace.QName("", "importPackageReturn"));
        _oper.setReturnType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "int"));
        _oper.setElementQName(new javax.xml.namespace.QName("http://www.lansadex.com/xmlschemas/api/MigrationWebServiceAPI.wsdl", "importPackage"));
        _oper.setSoapAction("importPackage");
        _myOperationsList.add(_oper);
        if (_myOperations.get("importPackage") == null) {
            _myOperations.put("importPackage", new java.util.ArrayList());
        }
        ((java.util.List)_myOperations.get("importPackage")).add(_oper);
        _fault = new org.apache.axis.description.FaultDesc();
        _fault.setName("UndeclaredBackEndException");
        _fault.setQName(new javax.xml.namespace.QName("http://www.lansadex.com/xmlschemas/api/MigrationWebServiceAPI.wsdl", "fault"));
        _fault.setClassName("com.lansadex.remote.migration.transport.server.soap.MigrationWebService.UndeclaredBackEndException");
        _fault.setXmlType(new javax.xml.namespace.QName("http://www.lansadex.com/xmlschemas/api/MigrationWebServiceAPI.wsdl", "UndeclaredBackEndException"));
        _oper.addFault(_fault);
        _fault = new org.apache.axis.description.FaultDesc();
        _fault.setName("TransportException");
        _fault.setQName(new javax.xml.namespace.QName("http://www.lansadex.com/xmlschemas/api/MigrationWebServiceAPI.wsdl", "fault"));
        _fault.setClassName("com.lansadex.remote.migration.transport.server.soap.MigrationWebService.TransportException");
        _fault.setXmlType(new javax.xml.namespace.QName("http://www.lansadex.com/xmlschemas/api/MigrationWebServiceAPI.wsdl", "TransportException"));
        _oper.addFault(_fault);
        // Same three faults as exportPackage, including the anyType ServiceException.
        _fault = new org.apache.axis.description.FaultDesc();
        _fault.setName("ServiceException");
        _fault.setQName(new javax.xml.namespace.QName("http://www.lansadex.com/xmlschemas/api/MigrationWebServiceAPI.wsdl", "fault"));
        _fault.setClassName("com.lansadex.remote.migration.transport.server.soap.MigrationWebService.ServiceException");
        _fault.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "anyType"));
        _oper.addFault(_fault);
    }

    /**
     * Creates a fresh MigrationWebServiceAPISoapBindingImpl as the delegate, one per skeleton
     * instance.
     */
    public MigrationWebServiceAPISoapBindingSkeleton() {
        this.impl = new com.lansadex.remote.migration.transport.server.soap.MigrationWebService.MigrationWebServiceAPISoapBindingImpl();
    }

    /**
     * Takes the given delegate as is; a null delegate is accepted here and fails only when a
     * service method is called.
     */
    public MigrationWebServiceAPISoapBindingSkeleton(com.lansadex.remote.migration.transport.server.soap.MigrationWebService.IMigrationWebServiceProcedures impl) {
        this.impl = impl;
    }
    public java.lang.String exportPackage(NamedValue[] in0, int[] in1, int[] in2) throws java.rmi.RemoteException, com.lansadex.remote.migration.transport.server.soap.MigrationWebService.UndeclaredBackEndException, com.lansadex.remote.migration.transport.server.soap.MigrationWebService.TransportException, com.lansadex.remote.migration.transport.server.soap.MigrationWebService.ServiceException
    {
        // Arguments, return value and thrown faults pass through without checks or conversion.
        java.lang.String ret = impl.exportPackage(in0, in1, in2);
        return ret;
    }

    public int getStatus() throws java.rmi.RemoteException, com.lansadex.remote.migration.transport.server.soap.MigrationWebService.UndeclaredBackEndException, com.lansadex.remote.migration.transport.server.soap.MigrationWebService.TransportException
    {
        // Returns the delegate's status code unchanged.
        int ret = impl.getStatus();
        return ret;
    }

    public int importPackage(NamedValue[] in0, java.lang.String in1) throws java.rmi.RemoteException, com.lansadex.remote.migration.transport.server.soap.MigrationWebService.UndeclaredBackEndException, com.lansadex.remote.migration.transport.server.soap.MigrationWebService.TransportException, com.lansadex.remote.migration.transport.server.soap.MigrationWebService.ServiceException
    {
        // Forwards both arguments and returns the delegate's int result unchanged.
        int ret = impl.importPackage(in0, in1);
        return ret;
    }

}
