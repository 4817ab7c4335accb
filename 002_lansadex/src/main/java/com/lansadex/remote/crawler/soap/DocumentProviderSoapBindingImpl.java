/*
 * Serves document provider SOAP calls by forwarding each one to an XPDocumentProvider that wraps a
 * provider object created by reflection. The constructor reads that object's class name and three
 * settings from ConfigurationHelper. If no object results, it rereads all four from options of the
 * current Axis service and throws RemoteException if that attempt fails too. Each operation
 * converts SOAP NamedValue and ACLEntry arrays to or from their XP counterparts. An
 * XPServiceException becomes a RemoteException that carries only the message. A lazily created
 * logger records configuration details and failures.
 */
package com.lansadex.remote.crawler.soap;

import com.lansadex.openfoundation.extension.ConfigurationHelper;
import com.lansadex.openfoundation.util.XPClassNotFoundException;
import com.lansadex.openfoundation.util.XPDynamicDiscovery;
import com.lansadex.openkernel.log.IOKLogger;
import com.lansadex.remote.crawler.xp.XPACLEntry;
import com.lansadex.remote.crawler.xp.XPDocumentProvider;
import com.lansadex.remote.util.xp.OpenLogHelper;
import com.lansadex.remote.util.xp.XPNamedValue;
import com.lansadex.remote.xp.XPServiceException;

import java.rmi.RemoteException;

import org.apache.axis.MessageContext;

/**
 * SOAP binding that forwards document provider calls to an XPDocumentProvider
 * wrapping the configured IDocumentProvider implementation.
 */
public class DocumentProviderSoapBindingImpl implements com.lansadex.remote.crawler.soap.DocumentProviderSoapPort {
    /**
     * Package-private delegate; it is set only in the constructor, which throws rather than leave
     * it null.
     */
    XPDocumentProvider impl;
   
    /**
     * Created on the first GetLogger call rather than at construction.
     */
    private IOKLogger _logger;
	
    private IOKLogger GetLogger()
    {
        if (null == _logger) {
		    // The logger is named after the component and this class, so every message from here
		    // carries that source.
		    _logger = OpenLogHelper.GetLogger("EDK Crawler Web Services", "DocumentProviderSoapBindingImpl"); //$NON-NLS-1$
        }
        return _logger;
    }

    public DocumentProviderSoapBindingImpl() throws java.rmi.RemoteException {
        // The field has no initializer, so it is always null in a new instance and this block
        // always runs.
        if (null == impl) {
            // try to first instantiate IDocumentProvider implementing class based on 
            // a property from web.xml.  If that fails, fall back to pulling the
            // property from wsdd
            String classNameKey = "DocumentProviderImpl"; //$NON-NLS-1$
            String docFetchURLKey = "DocFetchURL"; //$NON-NLS-1$
            String indexFilePathKey = "IndexFilePath"; //$NON-NLS-1$
            String indexURLPrefixKey = "IndexURLPrefix"; //$NON-NLS-1$

            Object oUserImpl = null;
            boolean useWsdd = false;
            
            String methodName = "DocumentProviderSoapBindingImpl"; //$NON-NLS-1$
            
            ConfigurationHelper config = new ConfigurationHelper();
            
            // Any of these four values may come back null; only the class name is checked before
            // use.
            String fqClassName = config.GetStringValue(classNameKey);
            String docFetchURL = config.GetStringValue(docFetchURLKey);
            String indexFilePath = config.GetStringValue(indexFilePathKey);
            String indexURLPrefix = config.GetStringValue(indexURLPrefixKey);

            // log details of name value pairs retrieved from web.xml
            if (OpenLogHelper.IsVerboseLogging()) {
                GetLogger().Debug("Class name key of {0} from web.xml = {1}", classNameKey, fqClassName); //$NON-NLS-1$
                GetLogger().Debug("Doc Fetch URL key of {0} from web.xml = {1}", docFetchURLKey, docFetchURL); //$NON-NLS-1$
                GetLogger().Debug("Doc Fetch Index File Path key of {0} from web.xml = {1}", indexFilePathKey, indexFilePath); //$NON-NLS-1$
                GetLogger().Debug("Doc Fetch Index Prefix URL key of {0} from web.xml = {1}", indexURLPrefixKey, indexURLPrefix); //$NON-NLS-1$
            }
            // Skips the first attempt when the name is null or blank; for example, "  " trims to
            // "" and goes straight to the fallback.
            if (null != fqClassName && !fqClassName.trim().equals("")) //$NON-NLS-1$
            {
                try {
                    // Only XPClassNotFoundException is caught, and it is just logged as a warning.
                    // Any other exception thrown here escapes the constructor.
                    oUserImpl = XPDynamicDiscovery.GetObject(fqClassName, null);
                }
                catch(XPClassNotFoundException e){
                    GetLogger().Warn("Unable to instantiate IDocumentProvider implementation of {0} from key of {1} in web.xml; error class  is {2} and error message is {3}", fqClassName, classNameKey, e.getClass().getName(), e.getMessage());
                }
            }
            // This branch runs when no name was set, the class was not found, or GetObject
            // returned null. All four values read above are then discarded in favour of the
            // service options, even ones that were set.
            if (null == oUserImpl) {
                // data comes from wsdd rather than web.xml, so log a diff message
                useWsdd = true;
                
                // Axis gives a MessageContext only to a thread that is handling a request. Outside
                // one, getCurrentContext returns null and the calls below throw
                // NullPointerException.
                MessageContext msgContext = MessageContext.getCurrentContext(); 
                // Options are cast to String, so an option that is not a String throws
                // ClassCastException.
                fqClassName = (String)(msgContext.getService().getOption(classNameKey)); 
                docFetchURL = (String)(msgContext.getService().getOption(docFetchURLKey)); 
                indexFilePath = (String)(msgContext.getService().getOption(indexFilePathKey)); 
                indexURLPrefix = (String)(msgContext.getService().getOption(indexURLPrefixKey)); 
             
                // log details of name value pairs retrieved from wsdd
                if (OpenLogHelper.IsVerboseLogging()) {
                    GetLogger().Debug("Class name key of {0} from server-config.wsdd = {1}", classNameKey, fqClassName); //$NON-NLS-1$
                    GetLogger().Debug("Doc Fetch URL key of {0} from server-config.wsdd = {1}", docFetchURLKey, docFetchURL); //$NON-NLS-1$
                    GetLogger().Debug("Doc Fetch Index File Path key of {0} from server-config.wsdd = {1}", indexFilePathKey, indexFilePath); //$NON-NLS-1$
                    GetLogger().Debug("Doc Fetch Index Prefix URL key of {0} from server-config.wsdd = {1}", indexURLPrefixKey, indexURLPrefix); //$NON-NLS-1$
                }

                try {
                    // This path needs a public no-argument constructor. A null name fails in
                    // Class.forName, and the broad catch turns that failure, like any other, into
                    // a fatal RemoteException.
                    oUserImpl = Class.forName(fqClassName).newInstance();
                }
                catch(Exception e){
                    GetLogger().Fatal("Unable to instantiate IDocumentProvider implementation of {0} from key of {1} in server-config.wsdd; error class  is {2} and error message is {3}", fqClassName, classNameKey, e.getClass().getName(), e.getMessage());
                    // this is fatal, so throw an error
                    throw new RemoteException(e.getMessage());
                }
            }
            try {
                // XPDocumentProvider receives the object together with the three settings. The log
                // text treats an XPServiceException here as the object failing to be an
                // IDocumentProvider.
                impl = new com.lansadex.remote.crawler.xp.XPDocumentProvider(oUserImpl, docFetchURL, indexFilePath, indexURLPrefix);
            }
            catch (XPServiceException e)
            {
				// useWsdd decides only which configuration source the fatal message names.
				if (useWsdd) {
                    GetLogger().Fatal("Unable to cast IDocumentProvider implementation of {0} from key of {1} in server-config.wsdd to interface IDocumentProvider; error class  is {2} and error message is {3}", fqClassName, classNameKey, e.getClass().getName(), e.getMessage());
				} else {
                    GetLogger().Fatal("Unable to cast IDocumentProvider implementation of {0} from key of {1} in web.xml to interface IDocumentProvider; error class  is {2} and error message is {3}", fqClassName, classNameKey, e.getClass().getName(), e.getMessage());
				}
                // this is fatal, so throw an error
                throw new java.rmi.RemoteException(e.getMessage());
            }
        }
    }

    public void Initialize(com.lansadex.remote.crawler.soap.NamedValue[] dataSourceInfo) throws java.rmi.RemoteException {
        try
        {
            NamedValue[] noDI = dataSourceInfo;
            // Copies the SOAP name/value pairs into XPNamedValue objects, keeping their order; two
            // entries in give two entries out. A null array or a null element throws
            // NullPointerException, which this catch does not handle.
            XPNamedValue[] nvDI = new XPNamedValue[noDI.length];
            for (int i=0; i<nvDI.length; i++) {
                nvDI[i] = new XPNamedValue(noDI[i].getName(), noDI[i].getValue());
            }
            impl.Initialize(nvDI);
        }			
        catch (XPServiceException iwse)
        {
            // Only the message survives; the original exception type and stack trace are lost.
            throw new java.rmi.RemoteException(iwse.getMessage());
        }
    }

    public int AttachToDocument(java.lang.String documentLocation, java.lang.String locale, java.lang.String signature) throws java.rmi.RemoteException {
        try
        {
            // The int the delegate returns is passed back unchanged.
            return impl.AttachToDocument(documentLocation, locale, signature);
        }
        catch (XPServiceException iwse)
        {
            throw new java.rmi.RemoteException(iwse.getMessage());
        }
    }

    public void Shutdown() throws java.rmi.RemoteException {
        try
        {
            impl.Shutdown();
        }
        catch (XPServiceException iwse)
        {
            throw new java.rmi.RemoteException(iwse.getMessage());
        }
    }

    public java.lang.String[] GetLogEntries() throws java.rmi.RemoteException {
        try
        {
            return impl.GetLogEntries();
        }
        catch (XPServiceException iwse)
        {
            throw new java.rmi.RemoteException(iwse.getMessage());
        }
    }

    public com.lansadex.remote.crawler.soap.ACLEntry[] ListUsers(int maxUsers) throws java.rmi.RemoteException {
        try
        {
            XPACLEntry[] aACL = impl.ListUsers(maxUsers);
            // The result array is sized from the delegate's array, and each entry is a new
            // ACLEntry holding the same domain and name. An empty result gives an empty array,
            // while a null result throws NullPointerException.
            ACLEntry[] returnArray = new ACLEntry[aACL.length];
            for (int i=0; i<returnArray.length; i++) {
                returnArray[i] = new ACLEntry();
                returnArray[i].setDomain(aACL[i].getDomain());
                returnArray[i].setName(aACL[i].getName());
            }
            return returnArray;
        }
        catch (XPServiceException iwse)
        {
            throw new java.rmi.RemoteException(iwse.getMessage());
        }
    }

    public com.lansadex.remote.crawler.soap.ACLEntry[] ListGroups(int maxGroups) throws java.rmi.RemoteException {
        try
        {
            XPACLEntry[] aACL = impl.ListGroups(maxGroups);
            // Same conversion as ListUsers, applied to the group entries.
            ACLEntry[] returnArray = new ACLEntry[aACL.length];
            for (int i=0; i<returnArray.length; i++) {
                returnArray[i] = new ACLEntry();
                returnArray[i].setDomain(aACL[i].getDomain());
                returnArray[i].setName(aACL[i].getName());
            }
            return returnArray;
        }			
        catch (XPServiceException iwse)
        {
            throw new java.rmi.RemoteException(iwse.getMessage());
        }
    }

    public java.lang.String GetDocumentSignature() throws java.rmi.RemoteException {
        try
        {
            // The signature string is passed through unchanged from the delegate.
            return impl.GetDocumentSignature();
        }
        catch (XPServiceException iwse)
        {
            throw new java.rmi.RemoteException(iwse.getMessage());
        }		
    }

    public com.lansadex.remote.crawler.soap.NamedValue[] GetMetaData(java.lang.String[] namesFilter) throws java.rmi.RemoteException {
        try
        {
            XPNamedValue[] aNV = impl.GetMetaData(namesFilter);
            // Each XPNamedValue becomes a new SOAP NamedValue with the same name and value, in the
            // same order; the filter array is handed to the delegate as it came in.
            NamedValue[] returnArray = new NamedValue[aNV.length];
            for (int i=0; i<returnArray.length; i++) {
                returnArray[i] = new NamedValue();
                returnArray[i].setName(aNV[i].getName());
                returnArray[i].setValue(aNV[i].getValue());
            }
            return returnArray;
        }
        catch (XPServiceException iwse)
        {
            throw new java.rmi.RemoteException(iwse.getMessage());
        }		
    }

    public java.lang.String GetDocument(int format) throws java.rmi.RemoteException {

        try {
            // Returns whatever string the delegate produces for the document currently attached.
            return impl.GetDocument();
        }
        catch (XPServiceException e)  {
            throw new RemoteException(e.getMessage());
        }			
    }
}
