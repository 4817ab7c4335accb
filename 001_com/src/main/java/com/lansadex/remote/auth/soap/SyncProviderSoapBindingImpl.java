package com.lansadex.remote.auth.soap;

import com.lansadex.openfoundation.extension.ConfigurationHelper;
import com.lansadex.openfoundation.util.XPClassNotFoundException;
import com.lansadex.openfoundation.util.XPDynamicDiscovery;
import com.lansadex.openkernel.log.IOKLogger;
import com.lansadex.remote.auth.xp.XPSyncProvider;
import com.lansadex.remote.util.xp.OpenLogHelper;
import com.lansadex.remote.util.xp.XPNamedValue;
import com.lansadex.remote.xp.XPServiceException;

import org.apache.axis.MessageContext;

/**
 * Finds the ISyncProvider class name in web.xml first and in the service's WSDD option second,
 * then wraps the instance in XPSyncProvider.
 */
public class SyncProviderSoapBindingImpl implements SyncProviderSoapPort{
	
	XPSyncProvider impl;
	
	/**Lazy Loaded Logger*/
	private IOKLogger _logger;

	/*Lazy loaded logger accessor*/
	private IOKLogger GetLogger(){
		// The logger is created on first use.
		if ( _logger == null )
			_logger = OpenLogHelper.GetLogger("EDK Auth Web Services","SyncProviderSoapBindingImpl");
		
		return _logger;
	}
	
	public SyncProviderSoapBindingImpl()throws java.rmi.RemoteException{
		if(impl == null) {
			// Both configuration sources are read under this same key.
			String key = "SyncProviderImpl";
			Object oUserImpl = null;
			boolean bWSDD = false;
			String key2 = "SyncProviderSoapBindingImpl";
			ConfigurationHelper ch = new ConfigurationHelper();
            String classname = ch.GetStringValue(key);
            
            if (OpenLogHelper.IsVerboseLogging())
            {
            	String msg = "Class name key of {0} from web.xml = {1}";
            	GetLogger().Debug(msg, key, classname);
            }
            
            // A missing or blank name from web.xml goes straight to the WSDD lookup.
            if ((null == classname) || (classname.trim().equals(""))) {
            	//do nothing because we will drop down to the wsdd section
            } else {
            	//try to instantiate the configured class. If successful, set oUserImpl to it.
                try {
					// Only a class-not-found failure is caught and logged as a warning. A class of
					// the wrong type fails below, where XPSyncProvider checks the type.
					oUserImpl = XPDynamicDiscovery.GetObject(classname, null);
                }
                catch (XPClassNotFoundException cnfe) {
                	// log...we could not create the class based on the class name given.
    	            // However, in this case we are not quite done...we still have the WSDD to 
    	            // rely on (yet).
    	            String msg = "Unable to instantiate ISyncProvider implementation of "  + 
                	"{0} from key of {1} in web.xml; " + 
                	"error class  is {2} and error message is {3}";
                	GetLogger().Warn(msg,
                					 classname,
                					 key,
                					 cnfe.getClass().getName(),
                					 cnfe.getMessage());
                    
                }
            }
			
			//If we weren't able to create the object instance in the above 
			//steps, try to grab the classname from the WSDD
			if (( oUserImpl == null) ) {
				// Records which source supplied the name, so the cast-failure log below names the
				// right file.
				bWSDD = true;
					// This needs a current Axis MessageContext, so the fallback works only when
					// the binding is built while a request is being handled.
					MessageContext mc = MessageContext.getCurrentContext();
					classname = (String)mc.getService().getOption(key);
					if (OpenLogHelper.IsVerboseLogging())
					{
						String msg = "Class name key of {0} from server-config.wsdd = {1}";
						GetLogger().Debug(msg, key, classname);
					}

					try{
						// Needs an accessible no-argument constructor. Any failure, including a
						// null name, is logged as fatal, and only its message is passed on in the
						// RemoteException.
						Class c = Class.forName(classname);
						oUserImpl = c.newInstance();
					}
					catch(Exception e) {
						String msg = "Unable to instantiate ISyncProvider implementation of " + 
									 "{0} from key of {1} in server-config.wsdd; error class " + 
									 " is {2} and error message is {3}";
															 
						GetLogger().Fatal(msg,
										  classname, 
										  key, 
										  e.getClass().getName(), 
										  e.getMessage());

						//rethrow the exception as a RMI exception
						throw new java.rmi.RemoteException(e.getMessage());
					}
				}

			/* cast oUserImpl to (ISyncProvider) */
			try {
				// XPSyncProvider does the interface check. Its failure is logged against whichever
				// source supplied the class name.
				impl = new XPSyncProvider(oUserImpl);
		
			} catch (XPServiceException e) {
		                
				/*log the class name of the object we tried to cast */
				if (bWSDD) {
			                String msg = "Unable to cast ISyncProvider implementation of " + 
						         "{0} from key of {1} in server-config.wsdd to interface ISyncProvider; " +
							 "error class  is {2} and error message is {3}";
															 
					GetLogger().Fatal(msg,
									classname,
									key,
									e.getClass().getName(),
									e.getMessage());
				}

				else {
					String msg = "Unable to cast ISyncProvider implementation of " + 
						 "{0} from key of {1} in web.xml to interface ISyncProvider; "   +
						 "error class  is {2} and error message is {3}";
						
                	GetLogger().Fatal(msg,
						  classname,
						  key,
						  e.getClass().getName(),
						  e.getMessage());
				}
		 
				//rethrow the exception as a RMI exception
				throw new java.rmi.RemoteException(e.getMessage());
			}
		} // end if null
	}
	
	public String[] GetGroups() throws java.rmi.RemoteException {
		try {
			return impl.GetGroups();
		} catch (XPServiceException wse) {
	          // The remote caller receives only the message text.
	          throw new java.rmi.RemoteException(wse.getMessage());
		}
	}

	public String[] GetUsers() throws java.rmi.RemoteException {
		try {
			return impl.GetUsers();
		} catch (XPServiceException wse) {
	          throw new java.rmi.RemoteException(wse.getMessage());
		}
	}

	public String[] GetMembers(String groupID) throws java.rmi.RemoteException {
		try {
			return impl.GetMembers(groupID);
		} catch (XPServiceException wse) {
	          throw new java.rmi.RemoteException(wse.getMessage());
		}
	}

	/**
	 * The conversion runs before the try. A null array throws NullPointerException, not
	 * RemoteException.
	 */
	public int Initialize(NamedValue[] nameValuePairs) throws java.rmi.RemoteException {
		XPNamedValue[] aNV = new XPNamedValue[nameValuePairs.length];
		for (int i=0; i < aNV.length; i++) {
			aNV[i] = new XPNamedValue(nameValuePairs[i].getName(), nameValuePairs[i].getValue());
		}
		try {
			return impl.Initialize(aNV);
		} catch (XPServiceException wse) {
	          throw new java.rmi.RemoteException(wse.getMessage());
		}
	}

	public void Shutdown() throws java.rmi.RemoteException {
		try {
			impl.Shutdown();
		} catch (XPServiceException iwse) {
	          throw new java.rmi.RemoteException(iwse.getMessage());
		}
	}

}
