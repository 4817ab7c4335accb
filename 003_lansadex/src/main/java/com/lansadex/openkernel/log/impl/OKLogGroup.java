/*
 * Wraps a named OLGroup from the service's current SenderApplication, rebuilding it by name
 * through getUnderlyingGroup whenever the service's application reference changes. Unlike the
 * component wrapper, failures in the add and Enable(IOKLogLevel)/EnableAllLevels methods are
 * rethrown, with OKLogException passing through and any other Throwable wrapped in one. Only
 * GetName swallows errors. initialize is protected and is called from the constructor, so a
 * subclass override decides how the group is obtained, both at construction and on every rebuild.
 */
package com.lansadex.openkernel.log.impl;

import com.lansadex.openkernel.log.IOKLogComponent;
import com.lansadex.openkernel.log.IOKLogGroup;
import com.lansadex.openkernel.log.IOKLogLevel;
import com.lansadex.openkernel.log.OKLogBadParameterException;
import com.lansadex.openkernel.log.OKLogException;
import com.lansadex.openlog.OpenLogGroup;
import com.lansadex.openlog.impl.OLGroup;
import com.lansadex.openlog.impl.OLObject;
import com.lansadex.openlog.impl.SenderApplication;
import com.lansadex.openlog.impl.util.LogLogger;

public class OKLogGroup extends OLObject implements OpenLogGroup
{
    /**
     * These fields are protected so a subclass's initialize override can set them.
     */
    protected OLGroup m_groupCached;
    protected SenderApplication m_applicationCached;
    protected OKLogService m_service;

    /**
     * Same reference check as the component wrapper: a different application object triggers a
     * rebuild using the old group's name.
     */
    public OLGroup getUnderlyingGroup()
    {

        // get latest service application . if different, recreate underlying group
        SenderApplication currentApp = m_service.getApplication();
        boolean reInitOccurred = m_applicationCached != currentApp;
        if (reInitOccurred)
        {
            // What the name argument means is up to initialize; an override may ignore it.
            initialize(currentApp, m_groupCached.GetName());
        }
        return m_groupCached;
    }

    /**
     * Runs from the constructor, so an override executes before the subclass constructor body
     * does.
     */
    protected void initialize(SenderApplication application, String groupName)
    {
        m_applicationCached = application;
        m_groupCached = m_applicationCached.defineGroup(groupName);
    }

    public OKLogGroup(OKLogService service, String groupName)
    {
        m_service = service;
        initialize(service.getApplication(), groupName);

    }
    
    public String GetName()
    {
        try
        {
            return getUnderlyingGroup().GetName();
        }
        catch (Throwable e)
        {
            LogLogger.printStackTrace(2, e);
            return "EXCEPTION OCURRED";
        }
    }

    /**
     * A null argument is rejected before the try, so it reaches the caller directly. The cast
     * requires an OKLogComponent. Any other implementation raises ClassCastException, which is
     * wrapped in OKLogException. The component is refreshed for the current application before it
     * is added.
     */
    public boolean AddComponent(IOKLogComponent component)
    {
        if (null == component)
            throw new OKLogBadParameterException("component is null");

        try
        {
            OKLogComponent componentImpl = (OKLogComponent) component;
            return getUnderlyingGroup().addComponent(componentImpl.getUnderlyingComponent());
        }
        catch (OKLogException e)
        {
            // OKLogException is rethrown unchanged so it is not wrapped a second time; anything
            // else becomes the cause of a new OKLogException.
            throw e;
        }
        catch (Throwable t)
        {
            throw new OKLogException(t);
        }

    }

    public boolean AddComponents(IOKLogComponent[] components)
    {
        if (null == components)
            throw new OKLogBadParameterException("components is null");

        try
        {
            // Unlike AddComponent, the array of wrappers is handed on as is, without unwrapping
            // each element.
            return getUnderlyingGroup().addComponents(components);
        }
        catch (OKLogException e)
        {
            throw e;
        }
        catch (Throwable t)
        {
            throw new OKLogException(t);
        }
    }

    public boolean AddGroup(IOKLogGroup group)
    {
        if (null == group)
            throw new OKLogBadParameterException("group is null");
        try
        {
            // Same cast requirement as AddComponent: only OKLogGroup instances, including the root
            // group, can be added.
            OKLogGroup groupImpl = (OKLogGroup) group;
            return getUnderlyingGroup().addGroup(groupImpl.getUnderlyingGroup());
        }
        catch (OKLogException e)
        {
            throw e;
        }
        catch (Throwable t)
        {
            throw new OKLogException(t);
        }
    }

    public boolean AddGroups(IOKLogGroup[] groups)
    {
        if (null == groups)
            throw new OKLogBadParameterException("groups is null");
        try
        {
            return getUnderlyingGroup().addGroups(groups);
        }
        catch (OKLogException e)
        {
            throw e;
        }
        catch (Throwable t)
        {
            throw new OKLogException(t);
        }
    }

    /**
     * Errors propagate wrapped, whereas the component wrapper prints them and continues.
     */
    public void Enable(IOKLogLevel level, boolean enable)
    {
        try
        {
            getUnderlyingGroup().Enable(level, enable);
        }
        catch (OKLogException e)
        {
            throw e;
        }
        catch (Throwable t)
        {
            throw new OKLogException(t);
        }
    }

    public void EnableAllLevels(boolean enable)
    {
        try
        {
            getUnderlyingGroup().EnableAllLevels(enable);
        }
        catch (OKLogException e)
        {
            throw e;
        }
        catch (Throwable t)
        {
            throw new OKLogException(t);
        }
    }

    /**
     * No catch here or in the following Enable methods, so raw exceptions reach the caller.
     */
    public void EnableDebug(boolean bEnable)
    {
        getUnderlyingGroup().EnableDebug(bEnable);
    }

    public void EnableInfo(boolean bEnable)
    {
        getUnderlyingGroup().EnableInfo(bEnable);
    }

    public void EnableWarn(boolean bEnable)
    {
        getUnderlyingGroup().EnableWarn(bEnable);
    }

    public void EnableError(boolean bEnable)
    {
        getUnderlyingGroup().EnableError(bEnable);
    }

    public void EnableFatal(boolean bEnable)
    {
        getUnderlyingGroup().EnableFatal(bEnable);
    }



    public void EnableAction(boolean bEnable)
    {
        getUnderlyingGroup().EnableAction(bEnable);
    }

    public void EnableFunction(boolean bEnable)
    {
        getUnderlyingGroup().EnableFunction(bEnable);
    }

    public void EnablePerformance(boolean bEnable)
    {
        getUnderlyingGroup().EnablePerformance(bEnable);
    }

    public void Enable(String strTraceLevel, boolean bEnable)
    {
        getUnderlyingGroup().Enable(strTraceLevel, bEnable);
    }
}
