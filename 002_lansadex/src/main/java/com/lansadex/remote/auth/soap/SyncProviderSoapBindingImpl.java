package com.lansadex.remote.auth.soap;

import com.lansadex.openfoundation.extension.ConfigurationHelper;
import com.lansadex.openfoundation.util.XPClassNotFoundException;
import com.lansadex.openfoundation.util.XPDynamicDiscovery;
import com.lansadex.openkernel.log.IOKLogger;
import com.lansadex.remote.auth.xp.XPSyncProvider;
import com.lansadex.remote.util.xp.OpenLogHelper;
import com.lansadex.remote.util.xp.XPNamedValue;

import org.apache.axis.MessageContext;

/**
 * SOAP endpoint that finds an ISyncProvider class by name and forwards group and user queries to
 * it through an XPSyncProvider.
 */
public class SyncProviderSoapBindingImpl implements com.lansadex.remote.auth.soap.SyncProviderSoapPort {

    XPSyncProvider impl;
  
	private IOKLogger _logger;
	
	/**
	 * Creates the logger on first use and keeps it for later calls.
	 */
	private IOKLogger GetLogger(){
		if(_logger == null){
			_logger = OpenLogHelper.GetLogger("EDK Auth Web Services", "SyncProviderSoapBindingImpl");
		}
		return _logger;
	}

    public SyncProviderSoapBindingImpl() throws java.rmi.RemoteException {
    	if (impl == null) {
	    	String classNameKey = "SyncProviderImpl";
	    	Object oUserImpl = null;
	    	boolean useWsdd = false;
	    	final String methodName = "SyncProviderSoapBindingImpl";
	    	
	    	// get the implementing class name from web.xml
	    	ConfigurationHelper config = new ConfigurationHelper();
	    	// The web.xml entry wins; a null or blank value goes straight to the
	    	// server-config.wsdd lookup without logging a warning.
	    	String fqClassName = config.GetStringValue(classNameKey);
			if (OpenLogHelper.IsVerboseLogging()) {
				GetLogger().Debug("Class name key of {0} from web.xml = {1}",classNameKey,fqClassName);
			}
			
	    	// get the object instance from a class file in the classpath
			if (null == fqClassName || fqClassName.trim().equals("")) {
				// nothing to do...don't produce any message
			} else {
		        // Only a class-not-found failure is caught, as a warning, so the wsdd lookup can
		        // try; any other exception ends construction.
		        try {
		        	oUserImpl = XPDynamicDiscovery.GetObject(fqClassName, null);
		        }
		        catch (XPClassNotFoundException cnfex) {
					GetLogger().Warn("Unable to instantiate ISyncProvider implementation of {0} from key of {1} in web.xml; error class  is {2} and error message is {3}", fqClassName, classNameKey, cnfex.getClass().getName(), cnfex.getMessage());
		        }
	    	}

	        // if we had no luck gettting the object instance via web.xml,
	    	// get the class name from the Axis server-config.wsdd file...the key is
	        // the same as the first, but the value may be different
	        if (null == oUserImpl){
	        	// set the flag that the web service is running off of the server-config.wsdd file
	        	// if there ends up being an error casting, we'll need to customize an error message
	        	useWsdd = true;
	
	    		// get the Axis online context
	    		MessageContext msgContext = MessageContext.getCurrentContext(); 
	    		
	    		// get the class name from the wsdd file
	    		fqClassName = (String) msgContext.getService().getOption(classNameKey);
				if (OpenLogHelper.IsVerboseLogging()) {
					GetLogger().Debug("Class name key of {0} from server-config.wsdd = {1}", classNameKey, fqClassName);
				}
				
				// get the actual instance via the class path
			    try {
					// The wsdd name is loaded with Class.forName and a no-argument constructor; a
					// missing option gives a null name, which also fails and is rethrown.
					oUserImpl = Class.forName(fqClassName).newInstance();
			    } catch (Exception ex) {
					GetLogger().Fatal("Unable to instantiate ISyncProvider implementation of {0} from key of {1} in server-config.wsdd; error class  is {2} and error message is {3}", fqClassName, classNameKey, ex.getClass().getName(), ex.getMessage());
					throw new java.rmi.RemoteException(ex.getMessage());
			    }
	        }
	
	    	// cast object instance to an ISyncProvider
			try {
				// useWsdd only selects which file the failure log names; either way construction
				// fails with a RemoteException.
				impl = new com.lansadex.remote.auth.xp.XPSyncProvider(oUserImpl);
			}
			catch (com.lansadex.remote.xp.XPServiceException cex) {
				if (useWsdd) {
					GetLogger().Fatal("Unable to cast ISyncProvider implementation of {0} from key of {1} in server-config.wsdd to interface ISyncProvider; error class  is {2} and error message is {3}", fqClassName, classNameKey, cex.getClass().getName(), cex.getMessage());
				} else{
					GetLogger().Fatal("Unable to cast ISyncProvider implementation of {0} from key of {1} in web.xml to interface ISyncProvider; error class  is {2} and error message is {3}", fqClassName, classNameKey, cex.getClass().getName(), cex.getMessage());
				}
				throw new java.rmi.RemoteException (cex.getMessage());
			}
    	}
    }

    public String[] GetGroups() throws java.rmi.RemoteException {
		// try the actual call
    	try {
	        // Each call keeps only the message of a service error in the RemoteException it
	        // throws.
	        return impl.GetGroups();
    	}
    	catch (com.lansadex.remote.xp.XPServiceException wse) {
    		throw new java.rmi.RemoteException(wse.getMessage());
    	}
    }

    public String[] GetUsers() throws java.rmi.RemoteException {

		// try the actual call
    	try {
	        return impl.GetUsers();
    	}
    	catch (com.lansadex.remote.xp.XPServiceException wse) {
    		throw new java.rmi.RemoteException(wse.getMessage());
    	}
    }

    public String[] GetMembers(String groupID) throws java.rmi.RemoteException {

		// try the actual call
    	try {
	        return impl.GetMembers(groupID);
    	}
    	catch (com.lansadex.remote.xp.XPServiceException wse) {
    		throw new java.rmi.RemoteException(wse.getMessage());
    	}
    }

    /**
     * nameValuePairs must be non-null with no null entries; each pair is copied by name and value
     * into the form the wrapper takes.
     */
    public int Initialize(NamedValue[] nameValuePairs) throws java.rmi.RemoteException {
		// convert the array of NamedValue objects to an array of XPNamedValue objects
		XPNamedValue[] aNV = new XPNamedValue[nameValuePairs.length];
		for (int i = 0; i < aNV.length; i++) {
			aNV[i] = new XPNamedValue(nameValuePairs[i].getName(),nameValuePairs[i].getValue());
		}

		// try the actual call
    	try {
	        return impl.Initialize(aNV);
    	}
    	catch (com.lansadex.remote.xp.XPServiceException wse) {
    		throw new java.rmi.RemoteException(wse.getMessage());
    	}
    }

}
