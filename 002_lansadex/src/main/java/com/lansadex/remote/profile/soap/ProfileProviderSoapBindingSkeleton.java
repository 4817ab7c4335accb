/*
 * Describes the six profile-provider SOAP operations for Apache Axis and forwards each call to a
 * ProfileProviderSoapPort delegate. A static initializer builds one OperationDesc per operation,
 * holding its parameters, return type, element QName and SOAP action. It records each one both in
 * a list and in a name-keyed map, and the two static lookups expose these. The instance methods
 * add no logic: each passes its arguments to the delegate chosen at construction and returns its
 * result unchanged, so any RemoteException comes straight from the delegate.
 */
package com.lansadex.remote.profile.soap;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;
import org.apache.axis.wsdl.Skeleton;

public class ProfileProviderSoapBindingSkeleton
    implements ProfileProviderSoapPort, Skeleton
{
    /**
     * Delegate that receives every operation call; only the constructors set it.
     */
    private ProfileProviderSoapPort impl;
    /**
     * Maps an operation name to a List of OperationDesc so that several descriptions could share
     * one name; each name registered below gets exactly one entry.
     */
    private static Map _myOperations = new Hashtable();
    /**
     * Every OperationDesc in the order the static block adds them: Initialize, GetGlobalSignature,
     * AttachToUser, GetUserSignature, GetUserProperties, Shutdown.
     */
    private static Collection _myOperationsList = new ArrayList();

    static
    {
        // Initialize takes a string array and two named-value arrays, each typed by a schema QName
        // and mapped to its Java array class.
        ParameterDesc _params[] = {
            new ParameterDesc(new QName("", "propertyList"), (byte)1, new QName("http://www.lansadex.com/soap/pws/", "ArrayOfString"), String[].class, false, false), new ParameterDesc(new QName("", "profileSourceInfo"), (byte)1, new QName("http://www.lansadex.com/xmlschemas/xui/", "ArrayOfNamedValue"), NamedValue[].class, false, false), new ParameterDesc(new QName("", "authSourceInfo"), (byte)1, new QName("http://www.lansadex.com/xmlschemas/xui/", "ArrayOfNamedValue"), NamedValue[].class, false, false)
        };
        // A null return QName gives Initialize no return value, as with Shutdown below.
        OperationDesc _oper = new OperationDesc("Initialize", _params, null);
        _oper.setElementQName(new QName("urn:lansadex-com:ProfileSourceProvider", "Initialize"));
        // Element QName and SOAP action are both built from the provider namespace plus the
        // operation name, the pattern every operation below repeats.
        _oper.setSoapAction("urn:lansadex-com:ProfileSourceProvider.Initialize");
        _myOperationsList.add(_oper);
        // The list is created on first use of a name, so registering a name again would append to
        // it rather than overwrite it.
        if(_myOperations.get("Initialize") == null)
            _myOperations.put("Initialize", new ArrayList());
        ((List)_myOperations.get("Initialize")).add(_oper);
        _params = (new ParameterDesc[] {
});
        _oper = new OperationDesc("GetGlobalSignature", _params, new QName("", "return"));
        // Operations that return a value declare its schema type here and name the result element
        // return.
        _oper.setReturnType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        _oper.setElementQName(new QName("urn:lansadex-com:ProfileSourceProvider", "GetGlobalSignature"));
        _oper.setSoapAction("urn:lansadex-com:ProfileSourceProvider.GetGlobalSignature");
        _myOperationsList.add(_oper);
        if(_myOperations.get("GetGlobalSignature") == null)
            _myOperations.put("GetGlobalSignature", new ArrayList());
        ((List)_myOperations.get("GetGlobalSignature")).add(_oper);
        // AttachToUser has four inputs, an int user ID and three strings, and returns an xsd int.
        _params = (new ParameterDesc[] {
            new ParameterDesc(new QName("", "userID"), (byte)1, new QName("http://www.w3.org/2001/XMLSchema", "int"), Integer.TYPE, false, false), new ParameterDesc(new QName("", "loginName"), (byte)1, new QName("http://www.w3.org/2001/XMLSchema", "string"), String.class, false, false), new ParameterDesc(new QName("", "uniqueName"), (byte)1, new QName("http://www.w3.org/2001/XMLSchema", "string"), String.class, false, false), new ParameterDesc(new QName("", "lastSignature"), (byte)1, new QName("http://www.w3.org/2001/XMLSchema", "string"), String.class, false, false)
        });
        _oper = new OperationDesc("AttachToUser", _params, new QName("", "return"));
        _oper.setReturnType(new QName("http://www.w3.org/2001/XMLSchema", "int"));
        _oper.setElementQName(new QName("urn:lansadex-com:ProfileSourceProvider", "AttachToUser"));
        _oper.setSoapAction("urn:lansadex-com:ProfileSourceProvider.AttachToUser");
        _myOperationsList.add(_oper);
        if(_myOperations.get("AttachToUser") == null)
            _myOperations.put("AttachToUser", new ArrayList());
        ((List)_myOperations.get("AttachToUser")).add(_oper);
        _params = (new ParameterDesc[] {
});
        _oper = new OperationDesc("GetUserSignature", _params, new QName("", "return"));
        _oper.setReturnType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        _oper.setElementQName(new QName("urn:lansadex-com:ProfileSourceProvider", "GetUserSignature"));
        _oper.setSoapAction("urn:lansadex-com:ProfileSourceProvider.GetUserSignature");
        _myOperationsList.add(_oper);
        if(_myOperations.get("GetUserSignature") == null)
            _myOperations.put("GetUserSignature", new ArrayList());
        ((List)_myOperations.get("GetUserSignature")).add(_oper);
        _params = (new ParameterDesc[] {
});
        _oper = new OperationDesc("GetUserProperties", _params, new QName("", "return"));
        _oper.setReturnType(new QName("http://www.lansadex.com/xmlschemas/xui/", "ArrayOfNamedValue"));
        _oper.setElementQName(new QName("urn:lansadex-com:ProfileSourceProvider", "GetUserProperties"));
        _oper.setSoapAction("urn:lansadex-com:ProfileSourceProvider.GetUserProperties");
        _myOperationsList.add(_oper);
        if(_myOperations.get("GetUserProperties") == null)
            _myOperations.put("GetUserProperties", new ArrayList());
        ((List)_myOperations.get("GetUserProperties")).add(_oper);
        _params = (new ParameterDesc[] {
});
        _oper = new OperationDesc("Shutdown", _params, null);
        _oper.setElementQName(new QName("urn:lansadex-com:ProfileSourceProvider", "Shutdown"));
        _oper.setSoapAction("urn:lansadex-com:ProfileSourceProvider.Shutdown");
        _myOperationsList.add(_oper);
        if(_myOperations.get("Shutdown") == null)
            _myOperations.put("Shutdown", new ArrayList());
        ((List)_myOperations.get("Shutdown")).add(_oper);
    }

    /**
     * Returns the descriptions registered under methodName, or null for a name the static block
     * never added.
     */
    public static List getOperationDescByName(String methodName)
    {
        return (List)_myOperations.get(methodName);
    }

    /**
     * Returns the shared list itself, holding all six descriptions in registration order.
     */
    public static Collection getOperationDescs()
    {
        return _myOperationsList;
    }

    /**
     * Builds its own ProfileProviderSoapBindingImpl as the delegate.
     */
    public ProfileProviderSoapBindingSkeleton()
        throws RemoteException
    {
        impl = new ProfileProviderSoapBindingImpl();
    }

    /**
     * Stores the given port as the delegate; a null port is accepted here and fails only when an
     * operation is called.
     */
    public ProfileProviderSoapBindingSkeleton(ProfileProviderSoapPort impl)
    {
        this.impl = impl;
    }

    /**
     * Each operation method passes its arguments straight to the delegate and returns what it
     * returns, with no checks or conversion.
     */
    public void Initialize(String propertyList[], NamedValue profileSourceInfo[], NamedValue authSourceInfo[])
        throws RemoteException
    {
        impl.Initialize(propertyList, profileSourceInfo, authSourceInfo);
    }

    public String GetGlobalSignature()
        throws RemoteException
    {
        String ret = impl.GetGlobalSignature();
        return ret;
    }

    public int AttachToUser(int userID, String loginName, String uniqueName, String lastSignature)
        throws RemoteException
    {
        int ret = impl.AttachToUser(userID, loginName, uniqueName, lastSignature);
        return ret;
    }

    public String GetUserSignature()
        throws RemoteException
    {
        String ret = impl.GetUserSignature();
        return ret;
    }

    public NamedValue[] GetUserProperties()
        throws RemoteException
    {
        NamedValue ret[] = impl.GetUserProperties();
        return ret;
    }

    public void Shutdown()
        throws RemoteException
    {
        impl.Shutdown();
    }

}
