package com.lansadex.openlog;

import com.lansadex.openkernel.config.IOKComponent;
import com.lansadex.openkernel.config.IOKContext;
import com.lansadex.openkernel.exceptions.OKConfigItemNotFoundException;
import com.lansadex.openkernel.factory.OKConfigFactory;
import com.lansadex.openkernel.factory.OKLogFactory;
import com.lansadex.openkernel.factory.OKPmbFactory;
import com.lansadex.openkernel.log.IOKLogService;
import com.lansadex.openkernel.log.OKLogInvalidNameException;
import com.lansadex.openkernel.log.impl.OKLogService;
import com.lansadex.openkernel.pmb.IOKPmbService;
import com.lansadex.openlog.impl.util.LogLogger;

/**
 * This is the main interface for OpenLog, the logging, tracing, and failure facility of OpenKernel.
 */
public abstract class OpenLogService
{
	/**
	 * Single shared service behind all the static methods. It stays null until initialize,
	 * deprecatedInitialize or the first lazy lookup creates it.
	 */
	private static IOKLogService m_serviceInstance;


	/**
	 * If nothing initialized the service first, the first lookup falls back to the do-nothing
	 * default configuration.
	 */
	private static synchronized IOKLogService getServiceInstance()
	{
		if (null == m_serviceInstance)
		{
			defaultConfigureServiceInstance();
		}
		return m_serviceInstance;
	}

	private static void defaultConfigureServiceInstance() {
		
		// Failures are only printed, not rethrown, so getServiceInstance can return null when
		// default configuration throws.
		try
		{
			configureServiceInstance(null);
		}
		catch (Exception e)
		{
			
			LogLogger.printStackTrace(2, e);
		}
	}
	
    /**
     * Responsible for configuring the service class before it is used by the
     * OpenLogFactory.
     * @param context Configuration object from which initialization
     * parameters can be retrieved.  It can be null, in which case the default
     * settings should be applied.
     */
    private static void configureServiceInstance(IOKContext context)
    	throws OKLogInvalidNameException
      {
           // First configuration. A context builds the service through OKLogFactory; a null
           // context builds a do-nothing OKLogService.
           if (null == m_serviceInstance )
          {
               if ( null != context )
               {
                       m_serviceInstance = OKLogFactory.getInstance(context);
               }
               else
               {
                   OKLogService logServiceImpl = new OKLogService();
                   // The field is assigned before initAsDoNothing runs, so it stays set even if
                   // that call throws.
                   m_serviceInstance = logServiceImpl;
                   logServiceImpl.initAsDoNothing();
               }
          }
          else
          {
          // Reconfiguration keeps the existing instance and reinitializes it in place, so
          // references already handed out stay valid. A null context with an existing instance
          // changes nothing.
          if ( null != context )
          {
              try
              {
                  IOKComponent component = context.getComponentByType("http://www.lansadex.com/config/component/types/openlog");
                  // This cast requires the existing instance to be an OKLogService. Any other
                  // IOKLogService type here throws ClassCastException.
                  OKLogService logServiceImpl = (OKLogService)m_serviceInstance;
                  IOKPmbService pmbserv = OKPmbFactory.getInstance(context);
                  logServiceImpl.init(component, pmbserv);
              }
              catch (OKConfigItemNotFoundException exc)
              {
                  // With the instance already set, a null context does nothing. A context lacking
                  // the OpenLog component therefore leaves the current configuration as it was.
                  configureServiceInstance(null);                                                   
              }
          }
               
          }
          
      }

    /**
     * If the OpenLog service instance has not yet been created, this method responsible for configuring
     * it as appropriate for a deprecated OpenLog initialization.
     * @param appName Name of application to which the service will be connected
     * @param machineOnly Flag indicating whether the service will connect to OpenLog only on the local machine
     */
    private static void deprecatedConfigureServiceInstance(String appName, boolean machineOnly) throws OKLogInvalidNameException
    {
    	// The first call builds the service with an empty context just to obtain a PMB service.
    	// Later calls only reconfigure the existing instance with the new name and flag.
    	if (null == m_serviceInstance)
    	{
            OKLogService serviceInstance = new OKLogService();
    		
            //We need to create a context object.
            IOKContext context = OKConfigFactory.createEmptyInstance("*Empty Context For OpenLogService*");
            IOKPmbService pmbserv = OKPmbFactory.getInstance(context);
    	    serviceInstance.init(appName, new Boolean(machineOnly), pmbserv);
    		
    		// Assigned only after init returns, so an init that throws leaves the field null and
    		// the next call tries again.
    		m_serviceInstance = serviceInstance;
    	}
    	else
    	{
    		m_serviceInstance.Reconfigure(appName, machineOnly);
    	}
    }
    
    /**
     * Method to be used for testing only.
     */
    public static void forTestingOnlyRemoveServiceInstance()
    {
        // The next lookup recreates the service with default settings.
        m_serviceInstance = null;
    }
	
    
    /**
     * This method initializes the OpenLog service from the given configuration context.
     * @param context Configuration data for the OpenLog service
     */
    public static void initialize(IOKContext context)
    {
    	// OKLogInvalidNameException is not declared here, so it must be unchecked and reaches the
    	// caller as is.
    	configureServiceInstance(context);
    }

	/**
	 * This method sets up the OpenLog service for the given application
	 * name, using the deprecated initialization.
	 * 
	 * @param applicationName
	 *            Name of application to which the service will be connected
	 * @param localMachineOnly
	 *            If true, the OpenLog library will communicate with the OpenLog
	 *            service only on the local machine
	 */
	public static void deprecatedInitialize(String applicationName, boolean localMachineOnly)
	{
		deprecatedConfigureServiceInstance(applicationName, localMachineOnly);
	}

	/**
	 * This method will look for the named component in the namespace. If the
	 * name is invalid, the error is logged and null is returned.
	 * 
	 * @param componentName
	 *            Component Name
	 * @return OpenLogComponent object named as specified, or null.
	 */
	public static OpenLogComponent GetComponent(String componentName)
	{
        OpenLogComponent retVal = null;

		try
		{
			// On an invalid name the exception is printed and null is returned. The String
			// overloads of GetLogger then pass that null component on.
			retVal = (OpenLogComponent)getServiceInstance().GetComponent(componentName);
		}
		catch (OKLogInvalidNameException e)
		{
            LogLogger.printStackTrace(2, e);
		}

		return retVal;
	}

	/**
	 * This method will look for the named group in the namespace. If the
	 * name is invalid, the error is logged and null is returned.
	 * 
	 * @param groupName
	 *            Group Name
	 * @return OpenLogGroup object named as specified, or null.
	 */
	public static OpenLogGroup GetGroup(String groupName)
	{
        OpenLogGroup retVal = null;

		try
		{
			retVal = (OpenLogGroup)getServiceInstance().GetGroup(groupName);
		}
		catch (OKLogInvalidNameException e)
		{
            LogLogger.printStackTrace(2, e);
		}

		return retVal;
	}

	/**
	 * Method to retrieve the OpenLog root group that maintains a list of the
	 * groups under it.
	 * 
	 * @return OpenLogGroup root group object.
	 */
	public static OpenLogGroup GetRootGroup()
	{
		return (OpenLogGroup)getServiceInstance().GetRootGroup();
	}

	/**
	 * This method is used to return an OpenLogger element, and adds the
	 * specified tree to the name space. The identifier can be any unique
	 * string.
	 * 
	 * @param component
	 *            OpenLog component under which the logger is to be created
	 * @param strLocation
	 *            Identifier for the new logger object.
	 * @return OpenLogger object.
	 */
	public static OpenLogger GetLogger(OpenLogComponent component, String strLocation)
	{
		return (OpenLogger)getServiceInstance().GetLogger(component, strLocation);
    }

	/**
	 * This method is used to return an OpenLogger element, and adds the
	 * specified tree to the name space. The identifier can be any unique
	 * string.
	 * 
	 * @param strComponentName
	 *            Name of OpenLog component under which the logger is to be
	 *            created
	 * @param strLocation
	 *            Identifier for the new logger object.
	 * @return OpenLogger object.
	 */
	public static OpenLogger GetLogger(String strComponentName, String strLocation)
	{
		return GetLogger(GetComponent(strComponentName), strLocation);
	}

	/**
	 * This method is used to return an OpenLogger element, and adds the
	 * specified tree to the name space. For the identifier, this method
	 * automatically uses the fully qualified class name.
	 * 
	 * @param component
	 *            OpenLog component under which the logger is to be created
	 * @param classLocation
	 *            Class object whose fully qualified name is to be used to
	 *            identifier for the new logger object.
	 * @return OpenLogger object.
	 */
	public static OpenLogger GetLogger(OpenLogComponent component, Class classLocation)
	{
		// A null classLocation throws NullPointerException here, before the service is reached.
		return GetLogger(component, classLocation.getName());
	}

	/**
	 * This method is used to return an OpenLogger element, and adds the
	 * specified tree to the name space. For the identifier, this method
	 * automatically uses the fully qualified class name.
	 * 
	 * @param strComponentName
	 *            Name of OpenLog component under which the logger is to be
	 *            created
	 * @param classLocation
	 *            Class object whose fully qualified name is to be used to
	 *            identifier for the new logger object.
	 * @return OpenLogger object.
	 */
	public static OpenLogger GetLogger(String strComponentName, Class classLocation)
	{
		return GetLogger(GetComponent(strComponentName), classLocation.getName());
    }
	
	/**
	 * This method is for internal use only and is not meant to be part of the
	 * cross-product interface.
	 * 
	 * @return the underlying service associated with this facade.
	 */
	public static IOKLogService GetInternalInstance()
	{
		return getServiceInstance();
	}
}
