package com.lansadex.remote.util.xp;

import com.lansadex.openfoundation.extension.ConfigurationHelper;
import com.lansadex.openfoundation.util.XPException;
import com.lansadex.openfoundation.util.XPIllegalArgumentException;
import com.lansadex.openfoundation.util.XPIllegalStateException;
import com.lansadex.openfoundation.util.XPStringBuilder;
import com.lansadex.openfoundation.util.XPStringUtility;
import com.lansadex.openfoundation.util.XPSystem;
import com.lansadex.openkernel.factory.OKLogFactory;
import com.lansadex.openkernel.log.IOKLogComponent;
import com.lansadex.openkernel.log.IOKLogService;
import com.lansadex.openkernel.log.IOKLogger;
import com.lansadex.openkernel.log.OKLogBadParameterException;
import com.lansadex.openkernel.log.OKLogInvalidNameException;
import com.lansadex.remote.XPVersion;

/**
 * This class provides access to the EDK log service obtained from
 * OKLogFactory and initializes it when needed, as well as
 * providing the constants for logging components used in the EDK.
 */

public class OpenLogHelper
{
    /** Log component constants. */
    public static class Components
    {
      public static final String EDK_LOGGING = "EDK";
      public static final String PORTLET_API = "EDK Portlet API";
      public static final String AUTH = "EDK Auth Web Services";
      public static final String CRAWLER = "EDK Crawler Web Services";
      public static final String MIGRATION = "EDK Migration Web Services";
      public static final String PROFILE = "EDK Profile Web Services";
      public static final String SEARCHWS = "EDK Search Web Services";
      public static final String SCI = "EDK SCI Web Services";
      public static final String PRC_PORTAL = "EDK Portal API";
      public static final String PRC_SEARCH = "EDK Search API";
      public static final String PRC_COLLAB = "EDK Collaboration API";
      public static final String PRC_CONTENT = "EDK Content API";

      private Components() { }
    }

    //
    // Private flags and state for configuration.
    private static boolean _hasBeenInitialized = false;
    /**
     * Decides which source AssertNewConfigMatchesOld names in its error message.
     */
    private static boolean _initializedFromConfig = false;
    private static boolean _isVerboseLogging = false;
    private static boolean _isLoggingToNetwork = false;
    private static String _loggingApplicationName = "";

    /** The instance of the log service that is used to write log messages. */
    private static IOKLogService edkLogService = OKLogFactory.getDisabledInstance();
    
    /**
     * Runs under the class lock and returns at once if already initialized, so concurrent first
     * calls reconfigure only once. Without ptedk.LoggingApplicationName it only caches the verbose
     * flag and leaves logging uninitialized, so configuration is read again on every later call.
     */
    private static void InitializeFromConfig(String edkLoggingComponentName, String loggingLocation)
    {
      synchronized (OpenLogHelper.class)
      {
          if (_hasBeenInitialized)
            return;

          // Load configuration settings, override default if not defined
          ConfigurationHelper configHelper = new ConfigurationHelper();
          String appName = configHelper.GetStringValue("ptedk.LoggingApplicationName");
          boolean logToNetwork = configHelper.IsTrue("ptedk.LogToNetwork");
          _isVerboseLogging = configHelper.IsTrue("ptedk.VerboseLogging");

          // If there is no appname, don't turn on logging based on config.
          if (appName == null || appName.equals(""))
            return;

          try
          {
              boolean trueIsInitFromConfig = true;
              InitializeOpenLog(appName, logToNetwork, edkLoggingComponentName, loggingLocation, trueIsInitFromConfig);
              _initializedFromConfig = true;
          }
          catch (XPException xpe)
          {
              // XPException passes through unchanged; any other failure is wrapped in one with its
              // cause kept.
              throw xpe;
          }
          catch (Exception e)
          {
              throw XPException.GetInstance(
                  "Unexpected Failure initializing logging channel: " + e.getMessage(), e);
          }
      }
    }

    /**
     * Strips the package, so "com.lansadex.remote.util.xp.OpenLogHelper" gives "OpenLogHelper". A
     * name with no period is returned whole.
     */
    private static String ShortNameFor(Class logClass)
    {
      String shortClassLocationName = logClass.getName();
      int lastPeriod = XPStringUtility.LastIndexOf(shortClassLocationName, '.');
      if (lastPeriod > 0)
        shortClassLocationName = XPStringUtility.Substring(shortClassLocationName, lastPeriod + 1);
      return shortClassLocationName;
    }

    /**
     * Get the logger for this log component and location.
     *
     * The location is the class name without its package.
     *
     * @param loggingClass The class this logger is requested from, used to determine location
     */
    public static IOKLogger GetLogger(String componentName, Class loggingClass)
    {
      String shortName = ShortNameFor(loggingClass);
      return GetLogger(componentName, shortName);
    }


    public static IOKLogger GetLogger(String componentName, String loggingLocation)
    {
        // This check runs without the lock; InitializeFromConfig tests the flag again under the
        // lock.
        if (!_hasBeenInitialized)
          InitializeFromConfig(componentName, loggingLocation);
        return edkLogService.GetLogger(edkLogService.GetComponent(componentName), loggingLocation);
    }


    public static boolean IsVerboseLogging()
    {
      // Before initialization, the setting is read from configuration on each call rather than
      // cached.
      if (!_hasBeenInitialized)
        return new ConfigurationHelper().IsTrue("ptedk.VerboseLogging");
      return _isVerboseLogging;
    }

    /**
     * Initializes OpenLog for this product, using the specified options.
     *
     * Note:  This method can only be called once. A second
     * call will throw an IllegalStateException, UNLESS the
     * same values were originally specified.  Calling
     * initialize with the same arguments will be ignored.
     *
     * @param loggingApplicationName Name of the application
     * within the log.
     *
     * @param logToNetwork Whether messages from other network
     * machines are logged, rather than only the local machine.
     */
    public static void Initialize(String loggingApplicationName, boolean logToNetwork, String location)
        throws XPIllegalStateException, XPIllegalArgumentException
    {
      // Configuration takes precedence: if it names an application, that setup stands and these
      // arguments must match it. A bad name in configuration is ignored so the API values can
      // still apply.
      synchronized (OpenLogHelper.class)
      {
          // Check for config file override to properly initialize 
          InitializeFromConfigIgnoreBadName(location);

          if (IsInitialized())
          {
            // Repeating the call with the same name and network flag does nothing; any difference
            // throws XPIllegalStateException.
            AssertNewConfigMatchesOld(loggingApplicationName, logToNetwork);
            return;
          }

          // Initialize from API
          if (!IsInitialized())
          {
            boolean falseIsInitFromAPI = false;
            InitializeOpenLog(loggingApplicationName, logToNetwork, Components.EDK_LOGGING, location, falseIsInitFromAPI);
          }
      }
    }

    /**
     * This asserts that for the previous configuration done,
     * the new logging name and network settings are the same.
     * If not, throw an XPIllegalStateException with details.
     */
    private static void AssertNewConfigMatchesOld(String newName, boolean newLogToNetwork)
    {
      boolean nameMismatch = false, netMismatch = false;
      synchronized (OpenLogHelper.class)
      {
        // A null newName always counts as a mismatch.
        nameMismatch = !_loggingApplicationName.equals(newName);
        netMismatch = (_isLoggingToNetwork != newLogToNetwork);
      }

      if (!nameMismatch && !netMismatch)
        return;

      // If either are computing true, produce the error message
      XPStringBuilder msgBuf = new XPStringBuilder();
      if (nameMismatch)
      {
        msgBuf.Append("Logging application name may not be changed after it is set. \n");
        msgBuf.Append("Previous name set to \"");
        msgBuf.Append(_loggingApplicationName);
        msgBuf.Append("\", new name \"");
        msgBuf.Append(newName);
        msgBuf.Append("\". \n");
      }
      if (netMismatch)
      {
        msgBuf.Append("Logging to network or local machine may not be changed after it is set. \n");
        msgBuf.Append("Previous logging to network set to \"");
        msgBuf.Append( _isLoggingToNetwork);
        msgBuf.Append("\", new value \"");
        msgBuf.Append(newLogToNetwork);
        msgBuf.Append("\". \n");
      }

      msgBuf.Append("Cannot override log settings already ");
      // Tells the caller where the earlier settings came from: web.xml on Java, Web.config on
      // .NET, or otherwise the API.
      if (_initializedFromConfig)
      {
        msgBuf.Append("configured from ");
        msgBuf.Append(XPSystem.IsRunningInDotNet() ? "Web.config" : "web.xml");
      }
      else
        msgBuf.Append("set via LogFactory");

      throw new XPIllegalStateException(msgBuf.ToString());
    }


    /**
     * Reconfigures the log service with the given settings and
     * logs the EDK version.
     */
    private static void InitializeOpenLog(String loggingApplicationName, boolean logToNetwork, String componentName, String location, boolean initFromConfig)
    {
      // Now initialize based on boolean logToNetwork being reversed -
      // note -logToNetwork vs. restrictToLocalMachine
      boolean restrictToLocalMachine = !logToNetwork;
      try
      {
        synchronized (OpenLogHelper.class)
        {
            // State changes only after Reconfigure returns. A rejected name leaves the fields as
            // they were and surfaces as XPIllegalArgumentException.
            edkLogService.Reconfigure(loggingApplicationName, restrictToLocalMachine);

            // If we get here, log was reconfigured.
            _loggingApplicationName = loggingApplicationName;
            _hasBeenInitialized = true;
            _isLoggingToNetwork = logToNetwork;
            _initializedFromConfig = initFromConfig;
        }
      }
      catch (OKLogInvalidNameException invalidName)
      {
        throw new XPIllegalArgumentException(invalidName.GetMessage(), invalidName);
      }
      catch (OKLogBadParameterException badParam)
      {
        throw new XPIllegalArgumentException(badParam.GetMessage(), badParam);
      }

      // Use EDK log to print out the version.
      IOKLogger logger = edkLogService.GetLogger(edkLogService.GetComponent(Components.EDK_LOGGING), location);
      // The version line is written outside the lock, once the new state is set, on both the
      // configuration and API paths.
      XPVersion version = XPVersion.getEDKVersion();
      logger.Info("EDK version {0} initiating logging on behalf of {1}: {2}.",
          version.toString(), componentName, location);
      // _hasBeenInitialized is now true, so this returns the cached _isVerboseLogging rather than
      // reading configuration again.
      if (IsVerboseLogging())
      {
        logger.Warn("Caution: Verbose logging of internal EDK classes enabled in " +
          "configuration.  Sensitive request parameters will be logged in cleartext.");
        _isVerboseLogging = true;
      }
      else
        logger.Info("Verbose logging of internal EDK classes is off.  It may " +
          "be enabled by setting ptedk.VerboseLogging=\"true\" .");
    }


    /**
     * Did this EDK initialize OpenLog already?
     */
    private static boolean IsInitialized()
    {
      return _hasBeenInitialized;
    }

    /**
     * Is this unit logging messages from network machines?
     */
    private static boolean IsLoggingToNetwork()
    { return _isLoggingToNetwork; }


    /**
     * Return the unit's logging application name.
     */
    private static String GetApplicationName()
    { return _loggingApplicationName; }



    /**
     * For test cases that need to play while modifying the
     * logging service configuration, clear out last call made
     * to re-initialize the logging service.  Set _hasBeenInitialized to false
     * and reset the log service to the disabled instance.
     */
    public static void ClearLoggingConfigurationForUnitTests()
    {
      // Resets every field and the service together, so the next call starts from an uninitialized
      // state.
      synchronized (OpenLogHelper.class)
      {
        _hasBeenInitialized = false;
        _initializedFromConfig = false;
        _isVerboseLogging = false;
        _isLoggingToNetwork = false;
        _loggingApplicationName = "";
        edkLogService = OKLogFactory.getDisabledInstance();
      }
    }

    /**
     * Get the logging component, given its component name and
     * logging location.
     *
     * In most cases, the public GetLogger(.) call is used instead.
     */

    public static IOKLogComponent GetComponent(String componentName, String location)
    {
        InitializeFromConfigIgnoreBadName(location);
        return edkLogService.GetComponent(componentName);
    }

    /**
     * For a given log location, returns the results of
     * IsInitialized, aka whether or not logging was initialized.
     *
     * This may be used internally or externally.
     */
    public static boolean IsInitialized(String location)
    {
      // Each of these queries first tries configuration-based setup, so the answer reflects
      // configured settings.
      InitializeFromConfigIgnoreBadName(location);
      return IsInitialized();
    }

    /**
     * For a given log location, returns the results of
     * IsLoggingToNetwork, aka whether or not
     * this reports messages generated on the local machine
     * only or from all network machines.
     *
     * This may be used internally or externally.
     */
    public static boolean IsLoggingToNetwork(String location)
    {
      InitializeFromConfigIgnoreBadName(location);
      return IsLoggingToNetwork();
    }

    /**
     * For a given log location, returns the results of
     * GetApplicationName, aka the logging application name.
     *
     * This may be used internally or externally.
     */
    public static String GetApplicationName(String location)
    {
      InitializeFromConfigIgnoreBadName(location);
      return GetApplicationName();
    }






    ////////////// NEW ALTERNATE PUBLIC API METHODS ////////////////////

    /**
       * Public API: This method will return this an IOKLogger implementation for the given log component and
       * location identified by the class that uses the logger.
       *
       * @param componentName
       *   - the name of the log component to get a logger from.  See Components for the
       *     set of internal components.
       * @param loggingClass
       *   - the class requesting the logger, used to determine the logging location
     */
    public static IOKLogger GetLoggerPublicAPI(String componentName, java.lang.Class loggingClass)
    {
      return GetLoggerPublicAPI(componentName, ShortNameFor(loggingClass));
    }

    /**
       * Public API: This method will return this an IOKLogger implementation for the given log component and
       * location (a name identifying the application unit that is using this logger).
       *
       * @param componentName
       *   - the name of the log component to get a logger from.  See Components for the
       *     set of internal components.
       * @param loggingLocation
       *   - the string-typed source of the log message, typically the class name or the method.
     */
    public static IOKLogger GetLoggerPublicAPI(String componentName, String loggingLocation)
    {
      InitializeFromConfigIgnoreBadName(loggingLocation);
      return GetLogger(componentName, loggingLocation);
    }
    
    /**
     * Only a rejected name is swallowed; other failures propagate. Logging then stays
     * uninitialized, and the next call tries configuration again.
     */
    private static void InitializeFromConfigIgnoreBadName(String loggingLocation)
    {
      try
      { InitializeFromConfig(Components.EDK_LOGGING, loggingLocation); }
      catch (XPIllegalArgumentException xpe)
      {
        // A bad logging application name leaves edkLogService disabled.
      }
    }
}
