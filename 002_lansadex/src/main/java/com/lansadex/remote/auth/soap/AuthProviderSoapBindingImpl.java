package com.lansadex.remote.auth.soap;

import com.lansadex.openfoundation.extension.ConfigurationHelper;
import com.lansadex.openfoundation.util.XPClassNotFoundException;
import com.lansadex.openfoundation.util.XPDynamicDiscovery;
import com.lansadex.openkernel.log.IOKLogger;
import com.lansadex.remote.auth.xp.XPAuthProvider;
import com.lansadex.remote.util.xp.OpenLogHelper;
import com.lansadex.remote.util.xp.XPNamedValue;
import com.lansadex.remote.xp.XPServiceException;

import org.apache.axis.MessageContext;

/**
 * SOAP endpoint that finds an IAuthProvider class by name and forwards Authenticate calls to it
 * through an XPAuthProvider.
 */
public class AuthProviderSoapBindingImpl implements com.lansadex.remote.auth.soap.AuthProviderSoapPort {

    XPAuthProvider impl;

	private IOKLogger _logger;
	
	/**
	 * Creates the logger on first use and keeps it for later calls.
	 */
	private IOKLogger GetLogger(){
		if(_logger == null){
			_logger = OpenLogHelper.GetLogger("EDK Auth Web Services", "AuthProviderSoapBindingImpl");
		}
		return _logger;
	}

    public AuthProviderSoapBindingImpl() throws java.rmi.RemoteException {
    	if (impl == null) {
	    	String classNameKey = "AuthProviderImpl";
	    	Object oUserImpl = null;
	    	boolean useWsdd = false;
	    	final String methodName = "AuthProviderSoapBindingImpl";
	    	
	    	// get the implementing class name from web.xml
	    	ConfigurationHelper config = new ConfigurationHelper();
	    	// The web.xml entry wins; a null or blank value goes straight to the
	    	// server-config.wsdd lookup without any message.
	    	String fqClassName = config.GetStringValue(classNameKey);
			if (OpenLogHelper.IsVerboseLogging()) {
				GetLogger().Debug("Class name key of {0} from web.xml = {1}",classNameKey,fqClassName);
			}
			
	    	// get the object instance from a class file in the classpath
			if (null == fqClassName || fqClassName.trim().equals("")) {
				// nothing to do...don't produce any message
			} else {
		        // Only a class-not-found failure is caught and logged as a warning, so the wsdd
		        // lookup can try; any other exception ends construction.
		        try {
		        	oUserImpl = XPDynamicDiscovery.GetObject(fqClassName, null);
		        }
		        catch (XPClassNotFoundException cnfex) {
					GetLogger().Warn("Unable to instantiate IAuthProvider implementation of {0} from key of {1} in web.xml; error class  is {2} and error message is {3}",fqClassName,classNameKey,cnfex.getClass().getName(),cnfex.getMessage());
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
					GetLogger().Debug("Class name key of {0} from server-config.wsdd = {1}",classNameKey,fqClassName);
				}
				
				// get the actual instance via the class path
			    try {
					// A missing wsdd option gives a null name, which fails here like a bad name:
					// logged as fatal and rethrown, so construction fails.
					oUserImpl = Class.forName(fqClassName).newInstance();
			    } catch (Exception ex) {
					GetLogger().Fatal("Unable to instantiate IAuthProvider implementation of {0} from key of {1} in server-config.wsdd; error class  is {2} and error message is {3}",fqClassName,classNameKey,ex.getClass().getName(),ex.getMessage());
					throw new java.rmi.RemoteException(ex.getMessage());
			    }
	        }
	
	    	// cast object instance to an IAuthProvider
			try {
				// If wrapping the instance throws, the log names whichever file supplied the class
				// name, and construction fails with a RemoteException.
				impl = new com.lansadex.remote.auth.xp.XPAuthProvider(oUserImpl);
			}
			catch (com.lansadex.remote.xp.XPServiceException cex) {
				if (useWsdd) {
					GetLogger().Fatal("Unable to cast IAuthProvider implementation of {0} from key of {1} in server-config.wsdd to interface IAuthProvider; error class  is {2} and error message is {3}",fqClassName,classNameKey,cex.getClass().getName(),cex.getMessage());
				} else{
					GetLogger().Fatal("Unable to cast IAuthProvider implementation of {0} from key of {1} in web.xml to interface IAuthProvider; error class  is {2} and error message is {3}",fqClassName,classNameKey,cex.getClass().getName(),cex.getMessage());
				}
				throw new java.rmi.RemoteException (cex.getMessage());
			}
    	}
    }

	/**
	 * nameValuePairs must be non-null with no null entries; an empty array is passed on as an
	 * empty one.
	 */
	public String Authenticate(String username, String password, NamedValue[] nameValuePairs) throws java.rmi.RemoteException {

		// convert the array of NamedValue objects to an array of XPNamedValue objects
		XPNamedValue[] aNV = new XPNamedValue[nameValuePairs.length];
		for (int i = 0; i < aNV.length; i++) {
			aNV[i] = new XPNamedValue(nameValuePairs[i].getName(),nameValuePairs[i].getValue());
		}

		// try the actual call
		try {
	        // Service errors come back as a RemoteException carrying only the message text.
	        return impl.Authenticate(username, password, aNV);
		}
		catch (XPServiceException wse) {
			throw new java.rmi.RemoteException(wse.getMessage());
		}
	}
}
