/*
 * Wraps one named OLComponent from the service's current SenderApplication, so callers keep a
 * single handle even after the service switches applications. Every call goes through
 * getUnderlyingComponent. It compares the cached application by reference with the service's
 * current one and, when they differ, defines a component with the same name on the new application
 * before delegating. The name-, level-object- and IsXxxEnabled methods catch any Throwable, print
 * its stack trace at level 2 and return a fallback. IsEnabled(String) and all other Enable methods
 * let exceptions reach the caller.
 */
package com.lansadex.openkernel.log.impl;

import com.lansadex.openkernel.log.IOKLogLevel;
import com.lansadex.openlog.OpenLogComponent;
import com.lansadex.openlog.impl.OLComponent;
import com.lansadex.openlog.impl.OLObject;
import com.lansadex.openlog.impl.SenderApplication;
import com.lansadex.openlog.impl.util.LogLogger;

public class OKLogComponent extends OLObject implements OpenLogComponent
{
    /**
     * Current underlying component. Its name is the only stored copy of the component name and is
     * reused on every rebuild, so it must be set once construction finishes.
     */
    private OLComponent m_componentCached;
    /**
     * Application the cached component was defined on. It is compared by reference, not equals, to
     * detect that the service switched applications.
     */
    private SenderApplication m_applicationCached;
    /**
     * Consulted on every call for the application currently in use.
     */
    private OKLogService m_service;

    /**
     * Rebuilds lazily. Example: created while the service held application A, then the service is
     * reconfigured to B. The next call sees A != B, defines the component on B and caches B, and
     * later calls find B == B and skip the rebuild.
     */
    public OLComponent getUnderlyingComponent()
    {

        // get latest service application . if different, recreate underlying component
        SenderApplication currentApp = m_service.getApplication();
        boolean reInitOccurred = m_applicationCached != currentApp;
        if (reInitOccurred)
        {
            // The name is read from the old component before initialize replaces it.
            initialize(currentApp, m_componentCached.GetName());
        }
        return m_componentCached;
    }


    /**
     * The application field is assigned first because defineComponent is then called on that
     * field.
     */
    private void initialize(SenderApplication application, String componentName)
    {
        m_applicationCached = application;
        m_componentCached = m_applicationCached.defineComponent(componentName);
    }

    /**
     * Binds to whatever application the service holds now; a later switch is picked up on the next
     * use, not pushed here.
     */
    public OKLogComponent(OKLogService service, String componentName)
    {
        m_service = service;
        initialize(service.getApplication(), componentName);


    }

    /**
     * On failure this returns a fixed marker text instead of throwing, so a caller formatting the
     * name never sees an exception.
     */
    public String GetName()
    {
        try
        {
            return getUnderlyingComponent().GetName();
        }
        catch (Throwable e)
        {
            LogLogger.printStackTrace(2, e);
            return "EXCEPTION OCURRED";
        }
    }


    /**
     * Any failure, including during a rebuild, is printed and reported as disabled. The next seven
     * query methods follow the same pattern.
     */
    public boolean IsDebugEnabled()
    {
        try
        {
            return getUnderlyingComponent().IsDebugEnabled();
        }
        catch (Throwable e)
        {
            LogLogger.printStackTrace(2, e);
            return false;
        }
    }

    public boolean IsInfoEnabled()
    {
        try
        {
            return getUnderlyingComponent().IsInfoEnabled();
        }
        catch (Throwable e)
        {
            LogLogger.printStackTrace(2, e);
            return false;
        }
    }

    public boolean IsWarnEnabled()
    {
        try
        {
            return getUnderlyingComponent().IsWarnEnabled();
        }
        catch (Throwable e)
        {
            LogLogger.printStackTrace(2, e);
            return false;
        }
    }

    public boolean IsErrorEnabled()
    {
        try
        {
            return getUnderlyingComponent().IsErrorEnabled();
        }
        catch (Throwable e)
        {
            LogLogger.printStackTrace(2, e);
            return false;
        }
    }

    public boolean IsFatalEnabled()
    {
        try
        {
            return getUnderlyingComponent().IsFatalEnabled();
        }
        catch (Throwable e)
        {
            LogLogger.printStackTrace(2, e);
            return false;
        }
    }
    
    public boolean IsActionEnabled()
    {
        try
        {
            return getUnderlyingComponent().IsActionEnabled();
        }
        catch (Throwable e)
        {
            LogLogger.printStackTrace(2, e);
            return false;
        }
    }  
    
    public boolean IsFunctionEnabled()
    {
        try
        {
            return getUnderlyingComponent().IsFunctionEnabled();
        }
        catch (Throwable e)
        {
            LogLogger.printStackTrace(2, e);
            return false;
        }
    }  
    
    public boolean IsPerformanceEnabled()
    {
        try
        {
            return getUnderlyingComponent().IsPerformanceEnabled();
        }
        catch (Throwable e)
        {
            LogLogger.printStackTrace(2, e);
            return false;
        }
    }

    public boolean IsEnabled(IOKLogLevel level)
    {
        try
        {
            return getUnderlyingComponent().IsEnabled(level);
        }
        catch (Throwable e)
        {
            LogLogger.printStackTrace(2, e);
            return false;
        }
    }

    /**
     * Failures are only printed, so the caller cannot tell whether the level actually changed.
     */
    public void Enable(IOKLogLevel level, boolean enable)
    {
        try
        {
            getUnderlyingComponent().Enable(level, enable);
        }
        catch (Throwable e)
        {
            LogLogger.printStackTrace(2, e);
        }
    }

    public void EnableAllLevels(boolean enable)
    {
        try
        {
            getUnderlyingComponent().EnableAllLevels(enable);
        }
        catch (Throwable e)
        {
            LogLogger.printStackTrace(2, e);
        }
    }

    /**
     * Unlike the IOKLogLevel overload, there is no catch here, so any exception from the rebuild
     * or the lookup reaches the caller.
     */
    public boolean IsEnabled(String strTraceLevel)
    {
        return getUnderlyingComponent().IsEnabled(strTraceLevel);
    }

    /**
     * Plain delegation without a catch, as in every per-level and string-keyed Enable method
     * below.
     */
    public void EnableDebug(boolean bEnable)
    {
        getUnderlyingComponent().EnableDebug(bEnable);
    }

    public void EnableInfo(boolean bEnable)
    {
        getUnderlyingComponent().EnableInfo(bEnable);
    }

    public void EnableWarn(boolean bEnable)
    {
        getUnderlyingComponent().EnableWarn(bEnable);
    }

    public void EnableError(boolean bEnable)
    {
        getUnderlyingComponent().EnableError(bEnable);
    }

    public void EnableFatal(boolean bEnable)
    {
        getUnderlyingComponent().EnableFatal(bEnable);
    }
    public void EnableAction(boolean bEnable)
    {
        getUnderlyingComponent().EnableAction(bEnable);
    }
    
    public void EnableFunction(boolean bEnable)
    {
        getUnderlyingComponent().EnableFunction(bEnable);
    }
    
    public void EnablePerformance(boolean bEnable)
    {
        getUnderlyingComponent().EnablePerformance(bEnable);
    }

    public void Enable(String strTraceLevel, boolean bEnable)
    {
        getUnderlyingComponent().Enable(strTraceLevel, bEnable);
    }
}
