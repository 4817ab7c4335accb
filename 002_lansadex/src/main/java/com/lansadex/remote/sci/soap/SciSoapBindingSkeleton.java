/*
 * Axis skeleton for the SCI SOAP binding. A static block builds one OperationDesc per SCIService
 * method, holding parameter names and XML types, return types, element QNames and SOAPActions. It
 * stores them in a flat list and in a name-to-list map, which the two static getters expose to the
 * engine. Each instance passes every call straight to an SCIService delegate, either one supplied
 * by the caller or a new SciSoapBindingImpl, so all behaviour and exceptions come from that
 * delegate.
 */
package com.lansadex.remote.sci.soap;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;
import org.apache.axis.wsdl.Skeleton;

public class SciSoapBindingSkeleton implements SCIService, Skeleton
{
    /**
     * Delegate that receives each call; set once in a constructor.
     */
    private SCIService impl;
    /**
     * Static and shared by all instances. Keys are operation names and values are Lists of
     * OperationDesc, so one name could hold several descriptors. Filled only by the static
     * initializer.
     */
    private static Map _myOperations = new Hashtable();
    /**
     * Holds the same OperationDesc objects as the map, in registration order: Initialize,
     * GetPages, GetPageContent, Validate, Finalize, Shutdown.
     */
    private static Collection _myOperationsList = new ArrayList();

    /**
    * Returns List of OperationDesc objects with this name
    */
    public static List getOperationDescByName(String methodName)
    {
        // Returns null for a name that was never registered, such as "Foo"; otherwise it returns
        // the shared List itself.
        return (List)_myOperations.get(methodName);
    }

    /**
    * Returns Collection of OperationDescs
    */
    public static Collection getOperationDescs()
    {
        // Returns the shared collection itself, not a copy, so a caller that changes it changes
        // what every later caller sees.
        return _myOperationsList;
    }

    static {
        // Each operation registers its parameters in wire order, plus its element QName and
        // SOAPAction under urn:lansadex-com:XUIService. It is added to both the flat list and its
        // per-name list. Names must match the SCIService methods the engine invokes.
        ParameterDesc [] _params;
        // Parameters for Initialize, in the Java signature's order (locale, namespace,
        // parentInfo); the last one is the xui ArrayOfNamedValue type, bound to NamedValue[].
        _params = new ParameterDesc [] {
            new ParameterDesc(new javax.xml.namespace.QName("", "locale"), ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), String.class, false, false), 
            new ParameterDesc(new javax.xml.namespace.QName("", "namespace"), ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), String.class, false, false), 
            new ParameterDesc(new javax.xml.namespace.QName("", "parentInfo"), ParameterDesc.IN, new javax.xml.namespace.QName("http://www.lansadex.com/xmlschemas/xui/", "ArrayOfNamedValue"), NamedValue[].class, false, false), 
        };
        // A null return QName means Initialize returns nothing on the wire.
        OperationDesc _oper = new OperationDesc("Initialize", _params, null);
        _oper.setElementQName(new javax.xml.namespace.QName("urn:lansadex-com:XUIService", "Initialize"));
        _oper.setSoapAction("urn:lansadex-com:XUIService.Initialize");
        _myOperationsList.add(_oper);
        // The list for a name is created on first use; since each name is registered once here,
        // each list ends up with exactly one descriptor.
        if (_myOperations.get("Initialize") == null) {
            _myOperations.put("Initialize", new ArrayList());
        }
        ((List)_myOperations.get("Initialize")).add(_oper);
        // GetPages takes no parameters; its result is the xui ArrayOfXUIPage type, which carries
        // the SCIPage[] the delegate returns.
        _params = new ParameterDesc [] {
        };
        _oper = new OperationDesc("GetPages", _params, new javax.xml.namespace.QName("", "return"));
        _oper.setReturnType(new javax.xml.namespace.QName("http://www.lansadex.com/xmlschemas/xui/", "ArrayOfXUIPage"));
        _oper.setElementQName(new javax.xml.namespace.QName("urn:lansadex-com:XUIService", "GetPages"));
        _oper.setSoapAction("urn:lansadex-com:XUIService.GetPages");
        _myOperationsList.add(_oper);
        if (_myOperations.get("GetPages") == null) {
            _myOperations.put("GetPages", new ArrayList());
        }
        ((List)_myOperations.get("GetPages")).add(_oper);
        _params = new ParameterDesc [] {
            new ParameterDesc(new javax.xml.namespace.QName("", "pageNumber"), ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "int"), int.class, false, false), 
            new ParameterDesc(new javax.xml.namespace.QName("", "pageInfo"), ParameterDesc.IN, new javax.xml.namespace.QName("http://www.lansadex.com/xmlschemas/xui/", "ArrayOfNamedValue"), NamedValue[].class, false, false), 
            new ParameterDesc(new javax.xml.namespace.QName("", "errorCode"), ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "int"), int.class, false, false), 
        };
        // pageNumber, pageInfo and errorCode above match the order of GetPageContent's Java
        // parameters.
        _oper = new OperationDesc("GetPageContent", _params, new javax.xml.namespace.QName("", "return"));
        // Page content travels as a raw DOM Element, typed with the Apache xml-soap Element QName.
        _oper.setReturnType(new javax.xml.namespace.QName("http://xml.apache.org/xml-soap", "Element"));
        _oper.setElementQName(new javax.xml.namespace.QName("urn:lansadex-com:XUIService", "GetPageContent"));
        _oper.setSoapAction("urn:lansadex-com:XUIService.GetPageContent");
        _myOperationsList.add(_oper);
        if (_myOperations.get("GetPageContent") == null) {
            _myOperations.put("GetPageContent", new ArrayList());
        }
        ((List)_myOperations.get("GetPageContent")).add(_oper);
        _params = new ParameterDesc [] {
            new ParameterDesc(new javax.xml.namespace.QName("", "pageNumber"), ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "int"), int.class, false, false), 
            new ParameterDesc(new javax.xml.namespace.QName("", "pageInfo"), ParameterDesc.IN, new javax.xml.namespace.QName("http://www.lansadex.com/xmlschemas/xui/", "ArrayOfNamedValue"), NamedValue[].class, false, false), 
        };
        // Validate takes the page number and its named values and returns an xsd:int.
        _oper = new OperationDesc("Validate", _params, new javax.xml.namespace.QName("", "return"));
        _oper.setReturnType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "int"));
        _oper.setElementQName(new javax.xml.namespace.QName("urn:lansadex-com:XUIService", "Validate"));
        _oper.setSoapAction("urn:lansadex-com:XUIService.Validate");
        _myOperationsList.add(_oper);
        if (_myOperations.get("Validate") == null) {
            _myOperations.put("Validate", new ArrayList());
        }
        ((List)_myOperations.get("Validate")).add(_oper);
        _params = new ParameterDesc [] {
            new ParameterDesc(new javax.xml.namespace.QName("", "pageInfo"), ParameterDesc.IN, new javax.xml.namespace.QName("http://www.lansadex.com/xmlschemas/xui/", "ArrayOfNamedValue"), NamedValue[].class, false, false), 
        };
        // Finalize both takes and returns the xui ArrayOfNamedValue type.
        _oper = new OperationDesc("Finalize", _params, new javax.xml.namespace.QName("", "return"));
        _oper.setReturnType(new javax.xml.namespace.QName("http://www.lansadex.com/xmlschemas/xui/", "ArrayOfNamedValue"));
        _oper.setElementQName(new javax.xml.namespace.QName("urn:lansadex-com:XUIService", "Finalize"));
        _oper.setSoapAction("urn:lansadex-com:XUIService.Finallize");
        _myOperationsList.add(_oper);
        if (_myOperations.get("Finalize") == null) {
            _myOperations.put("Finalize", new ArrayList());
        }
        ((List)_myOperations.get("Finalize")).add(_oper);
        _params = new ParameterDesc [] {
        };
        // Shutdown has no parameters and, with a null return QName, no return value.
        _oper = new OperationDesc("Shutdown", _params, null);
        _oper.setElementQName(new javax.xml.namespace.QName("urn:lansadex-com:XUIService", "Shutdown"));
        _oper.setSoapAction("urn:lansadex-com:XUIService.Shutdown");
        _myOperationsList.add(_oper);
        if (_myOperations.get("Shutdown") == null) {
            _myOperations.put("Shutdown", new ArrayList());
        }
        ((List)_myOperations.get("Shutdown")).add(_oper);
    }

    /**
     * Builds the default delegate; a RemoteException from SciSoapBindingImpl's class lookup
     * propagates, so construction never finishes without a delegate.
     */
    public SciSoapBindingSkeleton() throws RemoteException
    {
        this.impl = new SciSoapBindingImpl();
    }

    /**
     * Uses the given delegate as is, so a caller can supply any SCIService.
     */
    public SciSoapBindingSkeleton(SCIService impl) {
        this.impl = impl;
    }
    /**
     * This and each method below pass their arguments on unchanged and return the delegate's
     * result; exceptions pass through untouched.
     */
    public void Initialize(String locale, String namespace, NamedValue[] parentInfo) throws RemoteException
    {
        impl.Initialize(locale, namespace, parentInfo);
    }

    public SCIPage[] GetPages() throws RemoteException
    {
        SCIPage[] ret = impl.GetPages();
        return ret;
    }

    public org.w3c.dom.Element GetPageContent(int pageNumber, NamedValue[] pageInfo, int errorCode) throws RemoteException
    {
        org.w3c.dom.Element ret = impl.GetPageContent(pageNumber, pageInfo, errorCode);
        return ret;
    }

    public int Validate(int pageNumber, NamedValue[] pageInfo) throws RemoteException
    {
        int ret = impl.Validate(pageNumber, pageInfo);
        return ret;
    }

    public NamedValue[] Finalize(NamedValue[] pageInfo) throws RemoteException
    {
        NamedValue[] ret = impl.Finalize(pageInfo);
        return ret;
    }

    public void Shutdown() throws RemoteException
    {
        impl.Shutdown();
    }


}
