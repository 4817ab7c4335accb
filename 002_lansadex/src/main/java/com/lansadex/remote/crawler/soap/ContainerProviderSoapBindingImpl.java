/*
 * Serves container-provider SOAP calls by delegating to an XPContainerProvider built around a user
 * implementation that is loaded when the binding is constructed. The constructor reads a class
 * name under the key "ContainerProviderImpl" from the web.xml configuration and instantiates it
 * through XPDynamicDiscovery. If that yields no object, it reads the same key from the Axis
 * service options of the current message context and uses Class.forName instead. Each service
 * method copies the SOAP NamedValue, ACLEntry, ChildContainer and ChildDocument beans to or from
 * their XP counterparts field by field. Any XPServiceException is turned into a RemoteException.
 */
package com.lansadex.remote.crawler.soap;

import com.lansadex.openfoundation.extension.ConfigurationHelper;
import com.lansadex.openfoundation.util.XPClassNotFoundException;
import com.lansadex.openfoundation.util.XPDynamicDiscovery;
import com.lansadex.openkernel.log.IOKLogger;
import com.lansadex.remote.crawler.xp.XPACLEntry;
import com.lansadex.remote.crawler.xp.XPChildContainer;
import com.lansadex.remote.crawler.xp.XPChildDocument;
import com.lansadex.remote.crawler.xp.XPContainerProvider;
import com.lansadex.remote.util.xp.OpenLogHelper;
import com.lansadex.remote.util.xp.XPNamedValue;
import com.lansadex.remote.xp.XPServiceException;

import java.rmi.RemoteException;

import org.apache.axis.MessageContext;

public class ContainerProviderSoapBindingImpl implements com.lansadex.remote.crawler.soap.ContainerProviderSoapPort
{
	// Intermediate class used when interacting with the user implementation
	XPContainerProvider impl;
	
	/*
	 * Logger is created lazily on first use.
	 */
	private IOKLogger _logger;
	/**
	 * Builds the logger on the first call and returns the same instance afterwards, so constructor
	 * failures and later messages share one logger.
	 */
	private IOKLogger GetLogger()
	{
		if (_logger == null)
		{
			_logger = OpenLogHelper.GetLogger("EDK Crawler Web Services", "ContainerProviderSoapBindingImpl");
		}

		return(_logger);
	}
	
	public ContainerProviderSoapBindingImpl() throws RemoteException
	{
		if (impl == null)
		{
			String 						classNameKey = "ContainerProviderImpl";
			Object                 		oUserImpl = null;
			boolean                     useWsdd = false;
			String                      methodName = "ContainerProviderSoapBindingImpl";
		
			// Load user implementation from web.xml
			String fqClassName;
			ConfigurationHelper config = new ConfigurationHelper();
			fqClassName = config.GetStringValue(classNameKey);				
        	
			if (OpenLogHelper.IsVerboseLogging()) 
			{
				GetLogger().Debug("Class name key of {0} from web.xml = {1}", classNameKey, fqClassName);
			}
		
			// A null, empty or whitespace-only name skips discovery entirely and falls through to
			// the wsdd lookup below.
			if (null != fqClassName && !fqClassName.trim().equals(""))
			{
				try
				{
					// A class that loads but does not implement IContainerProvider fails below,
					// where XPContainerProvider checks the type.
					oUserImpl = XPDynamicDiscovery.GetObject(fqClassName, null); 
				}
				catch (XPClassNotFoundException e)
				{
					// Discovery failure is only a warning because the wsdd configuration is still
					// tried; other exception types from discovery are not caught here.
					GetLogger().Warn("Unable to instantiate IContainerProvider implementation of {0} from key of {1} in web.xml; error class  is {2} and error message is {3}", fqClassName, classNameKey, e.getClass().getName(), e.getMessage());
				}
			}
		
			// The fallback runs both when discovery threw and when it returned null without
			// throwing. useWsdd records which source was used so the cast-failure log below names
			// it.
			if (null == oUserImpl)
			{
				useWsdd = true;
			
				// Now look in wsdd for key
				MessageContext msgContext = MessageContext.getCurrentContext();
				// A missing option makes fqClassName null. Class.forName(null) then throws
				// NullPointerException, which the catch below logs as fatal and rethrows as a
				// RemoteException.
				fqClassName = (String) msgContext.getService().getOption(classNameKey);
					
				if (OpenLogHelper.IsVerboseLogging()) 
				{
					GetLogger().Debug("Class name key of {0} from server-config.wsdd = {1}", classNameKey, fqClassName);
				}

				try
				{
					// Requires a public no-argument constructor; any failure to load or construct
					// the class aborts creation of the binding.
					oUserImpl = Class.forName(fqClassName).newInstance();
				}	
				catch (Exception e)
				{
					GetLogger().Fatal("Unable to instantiate IContainerProvider implementation of {0} from key of {1} in server-config.wsdd; error class  is {2} and error message is {3}", fqClassName, classNameKey, e.getClass().getName(), e.getMessage());
					throw new RemoteException(e.getMessage());
				}
			}
		
			try
			{
				impl = new XPContainerProvider(oUserImpl);
			}	
			catch (XPServiceException e)
			{
				if (useWsdd)
				{
					GetLogger().Fatal("Unable to cast IContainerProvider implementation of {0} from key of {1} in server-config.wsdd to interface IContainerProvider; error class  is {2} and error message is {3}", fqClassName, classNameKey, e.getClass().getName(), e.getMessage());
				}
				else
				{
					GetLogger().Fatal("Unable to cast IContainerProvider implementation of {0} from key of {1} in web.xml to interface IContainerProvider; error class  is {2} and error message is {3}", fqClassName, classNameKey, e.getClass().getName(), e.getMessage());
				}
			
				throw new RemoteException(e.getMessage());
			}
		}
	}
	
	public void Initialize(NamedValue[] dataSourceInfo, NamedValue[] crawlInfo) throws RemoteException
	{
		try
		{
			// Both arrays must be non-null; a null array throws NullPointerException, which is not
			// converted to a RemoteException.
			XPNamedValue[] nvDI = new XPNamedValue[dataSourceInfo.length];
			XPNamedValue[] nvCI = new XPNamedValue[crawlInfo.length];
		
			// Convert to  XP named values
			for (int i = 0; i < nvDI.length; i++)
			{
				nvDI[i] = new XPNamedValue(dataSourceInfo[i].getName(), dataSourceInfo[i].getValue());
			}
		
			for (int i = 0; i < nvCI.length; i++)
			{
				nvCI[i] = new XPNamedValue(crawlInfo[i].getName(), crawlInfo[i].getValue());
			}
		
			impl.Initialize(nvDI, nvCI);
		}
		catch (XPServiceException iwse)
		{
			// Only the message text reaches the SOAP caller; the RemoteException is built from the
			// message alone with no cause attached.
			throw new RemoteException(iwse.getMessage());
		}
	}

	public int AttachToContainer(String containerLocation, String locale, int childRequestHint) throws RemoteException
	{
		try
		{
			// The SOAP order (location, locale, hint) differs from the XP order (location, hint,
			// locale), so the last two arguments are swapped here.
			return impl.AttachToContainer(containerLocation, childRequestHint, locale);
		}
		catch (XPServiceException iwse)
		{
			throw new RemoteException(iwse.getMessage());
		}
	}

	public void Shutdown() throws RemoteException
	{
		try
		{
			impl.Shutdown();
		}
		catch (XPServiceException iwse)
		{
			throw new RemoteException(iwse.getMessage());
		}
	}

	public String[] GetLogEntries() throws RemoteException
	{
		try
		{
			return impl.GetLogEntries();
		}
		catch (XPServiceException iwse)
		{
			throw new RemoteException(iwse.getMessage());
		}
	}

	public ACLEntry[] ListUsers(int maxUsers) throws RemoteException
	{
		try
		{
			// The limit passes through unchanged. An empty XP result gives an empty array, but a
			// null result throws NullPointerException at the length read.
			XPACLEntry[] aACL = impl.ListUsers(maxUsers);
		
			// Convert to plain old class arrays
			ACLEntry[] returnArray = new ACLEntry[aACL.length];
		
			for (int i = 0; i < returnArray.length; i++)
			{
				returnArray[i] = new ACLEntry();
				returnArray[i].setDomain(aACL[i].getDomain());
				returnArray[i].setName(aACL[i].getName());
			}
		
			return returnArray;
		}
		catch (XPServiceException iwse)
		{
			throw new RemoteException(iwse.getMessage());
		}
	}

	public ACLEntry[] ListGroups(int maxGroups) throws RemoteException
	{
		try
		{
			XPACLEntry[] aACL = impl.ListGroups(maxGroups);
		
			// Convert to plain old class arrays
			ACLEntry[] returnArray = new ACLEntry[aACL.length];
		
			for (int i = 0; i < returnArray.length; i++)
			{
				returnArray[i] = new ACLEntry();
				returnArray[i].setDomain(aACL[i].getDomain());
				returnArray[i].setName(aACL[i].getName());
			}
		
			return returnArray;
		}
		catch (XPServiceException iwse)
		{
			throw new RemoteException(iwse.getMessage());
		}
	}

	public ChildContainer[] GetChildContainers(int maxContainers) throws RemoteException
	{
		try
		{
			// Only display name and location are copied for each child container.
			XPChildContainer[] aCC = impl.GetChildContainers(maxContainers);
		
			// Convert to plain old class arrays
			ChildContainer[] returnArray = new ChildContainer[aCC.length];
		
			for (int i = 0; i < returnArray.length; i++)
			{
				returnArray[i] = new ChildContainer();
				returnArray[i].setDisplayName(aCC[i].getDisplayName());
				returnArray[i].setLocation(aCC[i].getLocation());
			}
		
			return returnArray;
		}
		catch (XPServiceException iwse)
		{
			throw new RemoteException(iwse.getMessage());
		}
	}

	public ChildDocument[] GetChildDocuments(int maxDocuments) throws RemoteException
	{
		try
		{
			XPChildDocument[] aCD = impl.GetChildDocuments(maxDocuments);
		
			// Convert to plain old class arrays
			ChildDocument[] returnArray = new ChildDocument[aCD.length];
		
			for (int i = 0; i < returnArray.length; i++)
			{
				returnArray[i] = new ChildDocument();
				returnArray[i].setDisplayName(aCD[i].getDisplayName());
				returnArray[i].setLocation(aCD[i].getLocation());
				// Child documents also carry their type id and type namespace, which child
				// containers do not.
				returnArray[i].setTypeID(aCD[i].getTypeID());
				returnArray[i].setTypeNameSpace(aCD[i].getTypeNameSpace());
			}
		
			return returnArray;
		}
		catch (XPServiceException iwse)
		{
			throw new RemoteException(iwse.getMessage());
		}
	}

	public NamedValue[] GetMetaData(String[] namesFilter) throws RemoteException
	{
		try
		{
			// The names filter passes through unchanged; the XP layer decides how it is applied.
			XPNamedValue[] aNV = impl.GetMetaData(namesFilter);
		
			// Convert to plain old class arrays
			NamedValue[] returnArray = new NamedValue[aNV.length];
		
			for (int i = 0; i < returnArray.length; i++)
			{
				returnArray[i] = new NamedValue();
				returnArray[i].setName(aNV[i].getName());
				returnArray[i].setValue(aNV[i].getValue());
			}
		
			return returnArray;
		}
		catch (XPServiceException iwse)
		{
			throw new RemoteException(iwse.getMessage());
		}
	}
}
