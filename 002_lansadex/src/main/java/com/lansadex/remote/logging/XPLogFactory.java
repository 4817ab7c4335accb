package com.lansadex.remote.logging;

import com.lansadex.openfoundation.util.XPIllegalArgumentException;
import com.lansadex.openfoundation.util.XPIllegalStateException;
import com.lansadex.remote.util.xp.OpenLogHelper;

/**
 * Used to obtain IXPLogger instances backed by OpenLogHelper.
 */
public class XPLogFactory {
	/**
	 * Every factory-level call passes this same location to OpenLogHelper, so Initialize and the
	 * queries below all use one location name.
	 */
	private static final String LOG_FACTORY_LOCATION = "LogFactory";
	
	/**
	 * Static access only.
	 */
	private XPLogFactory() {
    }

    /**
     * Returns an IXPLogger to be used for the loggingClass parameter.
     * @param componentName - The name of the logging component to be used.
     * @param loggingClass - Used to compute a log name to be associated with this logger.
     * @throws - XPIllegalArgumentException - if the arguments are rejected.
     */
    public static IXPLogger GetLogger(String componentName, Class loggingClass) {

        // Each call builds a new XPLogger around the helper's logger, so two calls never return
        // the same wrapper object.
        return (new XPLogger(OpenLogHelper.GetLogger(componentName,loggingClass)));
    }

    /**
     * Returns an IXPLogger associated with the specified location.
     * @param componentName - The name of the logging component to be used.
     * @param loggingLocation - The location name associated with this IXPLogger.
     * @throws - XPIllegalArgumentException - if the arguments are rejected.
     */
    public static IXPLogger GetLogger(String componentName, String loggingLocation) {
    	return (new XPLogger(OpenLogHelper.GetLogger(componentName,loggingLocation)));
    }

    /**
     * Initializes logging.
     * @param loggingApplicationName The default application name for components doing logging.
     * @param logToNetwork Whether log messages are sent over the network.
     * @throws XPIllegalArgumentException
     * @throws XPIllegalStateException
     */
    public static void Initialize(String loggingApplicationName, boolean logToNetwork)
            throws XPIllegalArgumentException, XPIllegalStateException {
        
    	// Exceptions from OpenLogHelper propagate unchanged here. LogFactory converts the argument
    	// and state exceptions to standard Java ones.
    	OpenLogHelper.Initialize(loggingApplicationName, logToNetwork, LOG_FACTORY_LOCATION);
    }

    /**
     * Determine whether logging has been initialized.
     */
    public static boolean IsInitialized() {
    	return (OpenLogHelper.IsInitialized(LOG_FACTORY_LOCATION));
    }

    /**
     * Determine whether this instance of the log factory is configured for sending log messages
     * over the network.
     *
     * @return True if log messages are sent over the network
     */
    public static boolean IsLoggingToNetwork() {
        return (OpenLogHelper.IsLoggingToNetwork(LOG_FACTORY_LOCATION));
    }

    /**
     * Returns the name of the default logging application (set in the initialize method).
     */
    public static String GetApplicationName() {
        return (OpenLogHelper.GetApplicationName(LOG_FACTORY_LOCATION));
    }

}
