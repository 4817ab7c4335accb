package com.lansadex.remote.logging;

import com.lansadex.openfoundation.util.XPException;
import com.lansadex.openfoundation.util.XPIllegalArgumentException;
import com.lansadex.openfoundation.util.XPIllegalStateException;

/**
* LogFactory is a wrapper for XPLogFactory that converts its XP exceptions into standard Java exceptions.
*/

public class LogFactory {

    /**
     * Static access only; no instances.
     */
    private LogFactory() {
    }

    /**
     * Returns a logger to be used for the type of the loggingClass
     * @param componentName - The name of the logging component to be used.
     * @param loggingClass - Used to determine the type of the logger
     * @throws - IllegalArgumentException - if the underlying log factory rejects the arguments.
     */
    public static ILogger getLogger(String componentName, Class loggingClass) {

    	// Only XPIllegalArgumentException is converted here. Any other exception from the factory
    	// or the wrapper propagates unchanged.
    	try{
    		IXPLogger xpLogger = XPLogFactory.GetLogger(componentName, loggingClass);	
    		ILogger logger = new LoggerWrapper(xpLogger);
    		return(logger);
    	}
    	catch(XPIllegalArgumentException xpiae)
    	{
    		// The XP exception is not set as the cause, so only its string form reaches the
    		// caller.
    		throw new IllegalArgumentException(XPException.ExceptionToString(xpiae));
    	}
    }

    /**
     * Returns a logger associated with the specified location.
     * @param componentName - The name of the logging component to be used.
     * @param loggingLocation - Used to determine the location name of the logger
     * @throws - IllegalArgumentException - if the underlying log factory rejects the arguments.
     */
    public static ILogger getLogger(String componentName, String loggingLocation) {
    	try
    	{
    		// Same conversion as the Class overload.
    		IXPLogger xpLogger = XPLogFactory.GetLogger(componentName, loggingLocation);
    		ILogger logger = new LoggerWrapper(xpLogger);
    		return(logger);
    	}
    	catch(XPIllegalArgumentException xpiae)
    	{
    		throw new IllegalArgumentException(XPException.ExceptionToString(xpiae));
    	}
    }

    /**
     * Initializes logging.
     * @param loggingApplicationName The default application name for components doing logging.
     * @param logToNetwork Whether log messages are sent over the network.
     * @throws IllegalArgumentException
     * @throws IllegalStateException
     */
    public static void initialize(String loggingApplicationName, boolean logToNetwork)
            throws IllegalArgumentException, IllegalStateException {
        try {
        	XPLogFactory.Initialize(loggingApplicationName,logToNetwork);
        } catch (XPIllegalArgumentException ex) {
                // When the XP exception wraps another, the message and cause come from that inner
                // throwable, and the XP exception drops out of the chain. Otherwise the XP
                // exception itself becomes the cause.
                Throwable eInner = ex.getCause();
            IllegalArgumentException eNew = null;

            if (eInner != null) {
    			eNew = new IllegalArgumentException(eInner.getMessage());
    			eNew.initCause(eInner);
    		} else {
    			eNew = new IllegalArgumentException(ex.getMessage());
    			eNew.initCause(ex);
    		}

    		throw eNew;
        } catch (XPIllegalStateException ex) {
            // The state exception always keeps the XP exception as its cause, with no unwrapping.
            IllegalStateException eNew = new IllegalStateException(ex.getMessage());

            eNew.initCause(ex);

            throw eNew;
        }
    }

    /**
     * Determine whether logging has been initialized.
     *
     * @return True if log factory has been initialized
     */
    public static boolean isInitialized() {
        try {
            // Only the argument exception is converted here, the same way as in initialize.
            return(XPLogFactory.IsInitialized());
        } catch (XPIllegalArgumentException ex) {
                Throwable eInner = ex.getCause();
            IllegalArgumentException eNew = null;

            if (eInner != null) {
    			eNew = new IllegalArgumentException(eInner.getMessage());
    			eNew.initCause(eInner);
    		} else {
    			eNew = new IllegalArgumentException(ex.getMessage());
    			eNew.initCause(ex);
    		}

    		throw eNew;
        }
    }

    /**
     * Determine whether this instance of the log factory is configured for sending log messages
     * over the network.
     *
     * @return True if log messages are sent over the network
     */
    public static boolean isLoggingToNetwork() {
    	try
    	{
    		// Converted as in initialize.
    		return(XPLogFactory.IsLoggingToNetwork());
    	}
    	catch (XPIllegalArgumentException ex) {
                Throwable eInner = ex.getCause();
            IllegalArgumentException eNew = null;

            if (eInner != null) {
    			eNew = new IllegalArgumentException(eInner.getMessage());
    			eNew.initCause(eInner);
    		} else {
    			eNew = new IllegalArgumentException(ex.getMessage());
    			eNew.initCause(ex);
    		}

    		throw eNew;
        }
    }

    /**
     * Returns the name of the default logging application (set in the initialize method).
     */
    public static String getApplicationName() {
    	try 
    	{
    		// Converted as in initialize.
    		return(XPLogFactory.GetApplicationName());
    	}
    	catch (XPIllegalArgumentException ex) {
                Throwable eInner = ex.getCause();
            IllegalArgumentException eNew = null;

            if (eInner != null) {
        		eNew = new IllegalArgumentException(eInner.getMessage());
        		eNew.initCause(eInner);
        	} else {
        		eNew = new IllegalArgumentException(ex.getMessage());
        		eNew.initCause(ex);
        	}

        	throw eNew;
        }
    }

}
