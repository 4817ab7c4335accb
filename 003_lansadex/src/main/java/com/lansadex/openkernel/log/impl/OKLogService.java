/*
 * Hands out logging components, groups and loggers through caches and holds the single
 * SenderApplication they all bind to. It starts on a disabled application. Every init overload and
 * Reconfigure runs configure, which replaces the application, moves callbacks registered here onto
 * the new one and optionally installs a PMB transport. Wrappers notice the new application by
 * reference comparison the next time they are used. Console output uses one shared
 * DebugSynchronousReceiver, attached to the cached loggers and to each newly created logger, with
 * changes guarded by this object's monitor.
 */
package com.lansadex.openkernel.log.impl;

import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.openfoundation.util.XPConvert;
import com.lansadex.openkernel.config.IOKComponent;
import com.lansadex.openkernel.config.IOKSetting;
import com.lansadex.openkernel.log.IOKLogComponent;
import com.lansadex.openkernel.log.IOKLogGroup;
import com.lansadex.openkernel.log.IOKLogService;
import com.lansadex.openkernel.log.IOKLogger;
import com.lansadex.openkernel.log.OKLogBadParameterException;
import com.lansadex.openkernel.log.OKLogException;
import com.lansadex.openkernel.log.OKLogInvalidNameException;
import com.lansadex.openkernel.log.impl.cache.OKLogComponentCache;
import com.lansadex.openkernel.log.impl.cache.OKLogGroupCache;
import com.lansadex.openkernel.log.impl.cache.OKLoggerCache;
import com.lansadex.openkernel.log.metadata.IOKLogMetadata;
import com.lansadex.openkernel.log.metadata.IOKLogMetadataCallback;
import com.lansadex.openkernel.log.synchronous.IOKLogSynchReceiver;
import com.lansadex.openkernel.pmb.IOKPmbService;
import com.lansadex.openlog.impl.SenderApplication;
import com.lansadex.openlog.impl.metadata.OLMetadata;
import com.lansadex.openlog.impl.sender.DebugSynchronousReceiver;
import com.lansadex.openlog.impl.sender.OLSendManager;
import com.lansadex.openlog.impl.transport.MessageTransport;
import com.lansadex.openlog.impl.util.EnvironmentUtil;
import com.lansadex.openlog.impl.util.LogLogger;
import com.lansadex.openlog.impl.util.cache.ObjectBooleanPair;

public class OKLogService implements IOKLogService
{
    /**
     * This key is required only when the configuring component has at least one setting.
     */
    public static String SETTING_APPLICATION_NAME = "logging:server-name";
    /**
     * Boolean setting key, required under the same condition as the name.
     */
    public static String SETTING_RESTRICT_TO_LOCAL = "logging:local-only";

    /**
     * Replaced by configure; wrappers compare against this reference to decide when to rebuild.
     */
    private SenderApplication m_application;
    /**
     * Created on the first GetRootGroup call.
     */
    private OKLogRootGroup m_rootGroup;
    private OKLogComponentCache m_componentCache;
    private OKLogGroupCache m_groupCache;
    private OKLoggerCache m_loggerCache;
    /**
     * Callbacks registered through this service, kept so configure can move them to a new
     * application.
     */
    private XPArrayList m_metadataCallbackList;
    /**
     * Null means console logging is off. It is read and written only while holding this object's
     * monitor.
     */
    private IOKLogSynchReceiver m_consoleReceiver = null;

    public SenderApplication getApplication()
    {
        return m_application;

    }

    public OKLogService()
    {
        // Starting on the disabled instance gives wrappers created before any init call an
        // application to bind to.
        m_application = OLSendManager.getDisabledApplicationInstance();

        m_componentCache = new OKLogComponentCache(50, this);
        m_groupCache = new OKLogGroupCache(50, this);
        m_loggerCache = new OKLoggerCache(200, this);
        m_metadataCallbackList = new XPArrayList(10);

        // A positive debugging mode from the environment switches console logging on at that mode
        // right away.
        int debuggingMode = EnvironmentUtil.getDebuggingMode();
        if (debuggingMode > 0)
            EnableConsoleLogging(true, debuggingMode);

    }

    public void initAsDoNothing()
    {
    }

    /**
     * Settings are enforced only when the component reports any. Example: querySettings returns
     * null, so numSettings is 0, the name stays null and restriction stays false; configure then
     * substitutes the default application name.
     */
    public void init(IOKComponent component, IOKPmbService pmb)
    {
        if (null == component)
            throw new OKLogBadParameterException("component is null");

        IOKSetting[] aAllSettings = component.querySettings();
        int numSettings = (null == aAllSettings) ? 0 : aAllSettings.length;

        String applicationName = null;
        boolean restrictToLocalHost = false;
        if (numSettings > 0)
        {
            IOKSetting applicationNameSetting = component.getSetting(SETTING_APPLICATION_NAME);
            if (null == applicationNameSetting)
            {
                throw new OKLogBadParameterException("missing setting: " + SETTING_APPLICATION_NAME);
            }

            applicationName = applicationNameSetting.getStringValue();

            IOKSetting restrictToLocalSetting = component.getSetting(SETTING_RESTRICT_TO_LOCAL);
            if (null == restrictToLocalSetting)
            {
                throw new OKLogBadParameterException("missing setting: " + SETTING_RESTRICT_TO_LOCAL);
            }

            restrictToLocalHost = restrictToLocalSetting.getBooleanValue();
        }

        configure(applicationName, restrictToLocalHost, pmb);
    }

    /**
     * Messaging is always requested as enabled. A null or empty name becomes the default
     * application name before the application is defined.
     */
    private void configure(String applicationName, boolean restrictToLocalHost, IOKPmbService pmb) throws OKLogInvalidNameException
    {
        boolean enableMessaging = true;
        if ((null == applicationName) || applicationName.equals(""))
            applicationName = SenderApplication.getDefaultApplicationName();
        SenderApplication previousApp = m_application;
        m_application = OLSendManager.defineApplication(applicationName, enableMessaging, restrictToLocalHost);
        m_application.setRestrictedToLocal(restrictToLocalHost);

        // Callbacks move only when a different application object came back and at least one
        // callback is registered.
        boolean changedApps = previousApp != m_application;
        if (changedApps && m_metadataCallbackList.GetSize() > 0)
        {

            transferMetadataCallbacks(previousApp);
        }

        // A null pmb leaves the transport's PMB untouched.
        if (null != pmb)
        {
            MessageTransport.SetPMB(pmb);
        }
    }

    public void init(String applicationName, Boolean restrictToLocalHost) throws OKLogInvalidNameException
    {
        configure(applicationName, XPConvert.ToBoolean(restrictToLocalHost), null);
    }

    public void init(String applicationName, Boolean restrictToLocalHost, IOKPmbService pmb) throws OKLogInvalidNameException
    {
        configure(applicationName, XPConvert.ToBoolean(restrictToLocalHost), pmb);
    }

    /**
     * NOTE: this throws only runtime exceptions, so no need to worry about throws in the signature.
     */
    public void Reconfigure(String newName, boolean restrictToLocalHost)
    {
        // The two OKLog exception types are rethrown as they are; any other Throwable is wrapped
        // in OKLogException.
        try
        {
            configure(newName, restrictToLocalHost, null);
        }
        catch (OKLogInvalidNameException e)
        {
            throw e;
        }
        catch (OKLogException ex)
        {
            throw ex;
        }
        catch (Throwable t)
        {
            throw new OKLogException(t);
        }
    }

    public IOKLogComponent GetComponent(String name) throws OKLogInvalidNameException
    {
        // Null or empty names are rejected. Otherwise the cache returns the wrapper for that name,
        // defining it if needed.
        if ((null == name) || "".equals(name))
            throw new OKLogInvalidNameException("name is null");


        try
        {
            return m_componentCache.defineComponent(name);
        }
        catch (OKLogInvalidNameException e)
        {
            throw e;
        }
        catch (OKLogException ex)
        {
            throw ex;
        }
        catch (Throwable t)
        {
            throw new OKLogException(t);
        }
    }

    public IOKLogGroup GetGroup(String name) throws OKLogInvalidNameException
    {
        // Unlike GetComponent, a null or empty name is not an error; it selects the root group.
        if ((null == name) || "".equals(name))
            return GetRootGroup();
        try
        {
            return m_groupCache.defineGroup(name);
        }
        catch (OKLogInvalidNameException e)
        {
            throw e;
        }
        catch (OKLogException ex)
        {
            throw ex;
        }
        catch (Throwable t)
        {
            throw new OKLogException(t);
        }
    }


    public IOKLogGroup GetRootGroup()
    {
        try
        {
            // The root wrapper is built once and reused. It follows application changes on its
            // own, so it never needs replacing.
            if (null == m_rootGroup)
                m_rootGroup = new OKLogRootGroup(this);
            return m_rootGroup;
        }
        catch (Throwable e)
        {
            throw new OKLogException(e);
        }
    }


    public IOKLogger GetLogger(IOKLogComponent component, java.lang.Class location)
    {
        if (null == location)
            throw new OKLogBadParameterException("location is null");
        // The location is the class's fully qualified name from getName.
        return GetLogger(component, location.getName());
    }

    public IOKLogger GetLogger(IOKLogComponent component, String location)
    {
        if (null == component)
            throw new OKLogBadParameterException("component is null");
        if (null == location)
            throw new OKLogBadParameterException("location is null");


        try
        {
            // Loggers are keyed by component name and location. The pair's boolean marks whether
            // this call created the logger.
            ObjectBooleanPair retVal = m_loggerCache.defineLogger(component.GetName(), location);
            IOKLogger logger = (IOKLogger) retVal.getObject();
            boolean createdNew = retVal.getBoolean();
            if (createdNew)
            {
                // Attaching the receiver to a logger created after console logging was switched
                // on. The lock keeps m_consoleReceiver from changing between the null check and
                // the add.
                synchronized (this)
                {
                    if (null != m_consoleReceiver)
                    {
                        logger.AddSynchronousReceiver(m_consoleReceiver);
                    }
                }
            }
            return logger;
        }
        catch (OKLogException ex)
        {
            throw ex;
        }
        catch (Throwable t)
        {
            throw new OKLogException(t);
        }
    }


    public String GetName()
    {
        return m_application.GetName();
    }

    public boolean IsRestrictedToLocalHost()
    {
        return m_application.isRestrictedToLocal();
    }

    public void EnableConsoleLogging(boolean enable)
    {
        // The single-argument form enables at mode 3.
        int verbosityAll = 3;
        EnableConsoleLogging(enable, verbosityAll);
    }

    /**
     * A mode below 1 forces disabling. Example: (true, 0) removes an existing receiver. An
     * existing receiver's mode is only raised: current 3 with request 1 stays 3, while current 1
     * with request 2 becomes 2. Errors are printed at level 4 and not thrown.
     */
    public void EnableConsoleLogging(boolean enable, int debuggingMode)
    {
        if (debuggingMode < 1)
        {
            enable = false;
        }

        try
        {
            synchronized (this)
            {

                if (enable)
                {
                    if (null != m_consoleReceiver)
                    {
                        DebugSynchronousReceiver dbsr = null;
                        try
                        {
                            // If the cast fails, dbsr stays null and the existing receiver's mode
                            // is left unchanged.
                            dbsr = (DebugSynchronousReceiver) m_consoleReceiver;
                        }
                        catch (Throwable t2)
                        {
                            // ignore if exception occurs, just don't change settings of debugging mode
                        }
                        if (null != dbsr)
                        {
                            int currentDebuggingMode = dbsr.getDebuggingMode();
                            if (debuggingMode > currentDebuggingMode)
                            {
                                dbsr.setDebuggingMode(debuggingMode);
                            }
                        }
                    }
                    else
                    {
                        // A new receiver is created with a null first argument, set full, and
                        // added to every logger the cache currently holds.
                        DebugSynchronousReceiver dbsr = new DebugSynchronousReceiver(null, debuggingMode);
                        dbsr.setFull(true);
                        m_consoleReceiver = dbsr;
                        m_loggerCache.addSynchronousReceiver(m_consoleReceiver);
                    }
                }
                else
                {
                    if (null != m_consoleReceiver)
                    {
                        // The receiver is detached from cached loggers before the field is
                        // cleared, so GetLogger stops attaching it.
                        m_loggerCache.removeSynchronousReceiver(m_consoleReceiver);
                        m_consoleReceiver = null;
                    }
                }
            }//end synchronized block
        }
        catch (Throwable t)
        {
            LogLogger.printStackTrace(4, t);
        }
    }

    /**
     * Registers the callback on the current application and remembers it, so configure can move it
     * to a later application.
     */
    public void AddMetadataCallback(IOKLogMetadataCallback callback)
    {
        if (null == callback)
            throw new OKLogBadParameterException("callback is null");

        m_application.addMetadataCallback(callback);
        m_metadataCallbackList.Add(callback);
    }

    public void RemoveMetadataCallback(IOKLogMetadataCallback callback)
    {
        if (null == callback)
            throw new OKLogBadParameterException("callback is null");
        m_application.removeMetadataCallback(callback);
        m_metadataCallbackList.Remove(callback);
    }


    /**
     * Runs after m_application already points at the new application. Each callback is removed
     * from the previous application and added to the new one.
     */
    private void transferMetadataCallbacks(SenderApplication previousApp)
    {
        int numCallbacks = m_metadataCallbackList.GetSize();
        for (int i = 0; i < numCallbacks; i++)
        {
            IOKLogMetadataCallback callback = (IOKLogMetadataCallback) m_metadataCallbackList.GetElement(i);
            previousApp.removeMetadataCallback(callback);
            m_application.addMetadataCallback(callback);
        }
    }

    public IOKLogMetadata GetMetadataInstance(int initialCapacity)
    {
        // Returns a fresh metadata object on each call.
        return new OLMetadata(initialCapacity);
    }

    public int getNumCachedLoggers()
    {
        return m_loggerCache.getCacheSize();
    }

}
