package com.lansadex.openlog.impl;

import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.openfoundation.util.XPHashtable;
import com.lansadex.openkernel.log.IOKLogLevel;
import com.lansadex.openkernel.log.OKLogInvalidNameException;
import com.lansadex.openkernel.log.OKLogLevels;
import com.lansadex.openkernel.log.metadata.IOKLogMetadataCallback;
import com.lansadex.openlog.impl.sender.OLSendManager;
import com.lansadex.openlog.impl.util.StringUtils;
import com.lansadex.openlog.impl.util.cache.ObjectBooleanPair;
import com.lansadex.openlog.impl.util.cache.SortedComponentCache;
import com.lansadex.openlog.impl.util.cache.SortedFlagCache;
import com.lansadex.openlog.impl.util.cache.SortedGroupCache;
import com.lansadex.openlog.receiver.OpenLogServer;
import com.lansadex.openlog.receiver.OpenLogServerComponent;
import com.lansadex.openlog.receiver.OpenLogServerGroup;

/**
 * One named application, either on a sender (held by OLSendManager) or on a receiver (held by
 * OLReceiveManager), as its manager handle says. It owns the application's components, its groups
 * with the root group "", and its custom flags.
 */
public class SenderApplication extends OLObject implements OpenLogServer, IApplicationHandle
{
    private static final String DEFAULT_APPLICATION_NAME = "OpenLogApplication";

    private IAppManagerHandle m_managerHandle;
    private boolean m_messagingEnabled = true;
    private boolean m_restrictedToLocal = false;
    private SortedComponentCache m_componentCache;
    private SortedGroupCache m_groupCache;
    private SortedFlagCache m_flagCache;
    private OLGroup m_rootGroup;
    private XPArrayList m_metadataCallbacks = new XPArrayList(2);

    public SenderApplication(String applicationName, IAppManagerHandle managerHandle) throws OKLogInvalidNameException
    {
        boolean allowBlank = false;
        StringUtils.validateOpenLogName(applicationName, allowBlank);
        m_objectName = applicationName;
        m_managerHandle = managerHandle;
        // The caches hand this application to the components and groups they create.
        m_componentCache = new SortedComponentCache(100, this);
        m_groupCache = new SortedGroupCache(50, this);
        m_flagCache = new SortedFlagCache(10);
        m_rootGroup = defineGroup(SortedGroupCache.ROOT_GROUP_NAME);
    }

    public static String getDefaultApplicationName()
    {
        return DEFAULT_APPLICATION_NAME;
    }

    public SenderApplication getApplication()
    {
        return this;
    }

    public String GetApplicationName()
    {
        return m_objectName;
    }

    public boolean isRunningOnSender()
    {
        return m_managerHandle.isRunningOnSender();
    }

    public boolean isRunningOnReceiver()
    {
        return !m_managerHandle.isRunningOnSender();
    }

    public boolean isMessagingEnabled()
    {
        return m_messagingEnabled;
    }

    public void setMessagingEnabled(boolean messagingEnabled)
    {
        m_messagingEnabled = messagingEnabled;
    }

    public boolean IsEnabled()
    {
        return m_messagingEnabled;
    }

    public boolean isRestrictedToLocal()
    {
        return m_restrictedToLocal;
    }

    public void setRestrictedToLocal(boolean restrictedToLocal)
    {
        m_restrictedToLocal = restrictedToLocal;
    }

    /**
     * Only a sender's flags expire; receivers renew them.
     */
    public boolean doFlagsExpire()
    {
        return isRunningOnSender();
    }

    public OLComponent defineComponent(String componentName) throws OKLogInvalidNameException
    {
        ObjectBooleanPair result = m_componentCache.defineComponent(componentName);
        OLComponent component = (OLComponent) result.getObject();
        if (result.getBoolean() && isRunningOnSender())
        {
            OLSendManager.onComponentCreated(component);
        }
        return component;
    }

    public OLGroup defineGroup(String groupName)
    {
        ObjectBooleanPair result = m_groupCache.defineGroup(groupName);
        OLGroup group = (OLGroup) result.getObject();
        if (result.getBoolean() && isRunningOnSender())
        {
            OLSendManager.onGroupCreated(group);
        }
        return group;
    }

    /**
     * A standard level name gives that level; any other name a custom flag of this application.
     */
    public IOKLogLevel defineFlag(String flagName) throws OKLogInvalidNameException
    {
        IOKLogLevel[] standardLevels = OKLogLevels.GetLevels();
        for (int i = 0; i < standardLevels.length; i++)
        {
            if (standardLevels[i].GetName().equals(flagName))
                return standardLevels[i];
        }
        return (IOKLogLevel) m_flagCache.defineFlag(GetApplicationName(), flagName).getObject();
    }

    public OLGroup getRootGroup()
    {
        return m_rootGroup;
    }

    public OLComponent[] getAllComponents()
    {
        return m_componentCache.getcomponents();
    }

    public OLGroup[] getAllNonRootGroups()
    {
        return m_groupCache.getGroups();
    }

    public OLComponent[] getComponentSubset(XPHashtable setOfIDs)
    {
        return m_componentCache.getComponentSubset(setOfIDs);
    }

    public OLGroup[] getGroupSubset(XPHashtable setOfIDs)
    {
        return m_groupCache.getGroupSubset(setOfIDs);
    }

    public IOKLogLevel[] getCustomFlags()
    {
        return m_flagCache.getFlags();
    }

    /**
     * @return the number of flags cleared in all components.
     */
    public int clearExpiredFlags(int expiredSeconds)
    {
        OLComponent[] components = getAllComponents();
        int numFlagsCleared = 0;
        for (int i = 0; i < components.length; i++)
        {
            numFlagsCleared += components[i].clearExpiredFlags(expiredSeconds);
        }
        return numFlagsCleared;
    }

    public void addMetadataCallback(IOKLogMetadataCallback callback)
    {
        synchronized (m_metadataCallbacks)
        {
            m_metadataCallbacks.Add(callback);
        }
    }

    public void removeMetadataCallback(IOKLogMetadataCallback callback)
    {
        synchronized (m_metadataCallbacks)
        {
            m_metadataCallbacks.Remove(callback);
        }
    }

    public IOKLogMetadataCallback[] getMetadataCallbacks()
    {
        synchronized (m_metadataCallbacks)
        {
            IOKLogMetadataCallback[] callbacks = new IOKLogMetadataCallback[m_metadataCallbacks.GetSize()];
            for (int i = 0; i < callbacks.length; i++)
            {
                callbacks[i] = (IOKLogMetadataCallback) m_metadataCallbacks.GetElement(i);
            }
            return callbacks;
        }
    }

    //--------------------------
    //  OpenLogServer
    //--------------------------

    public OpenLogServerComponent[] GetComponents()
    {
        return getAllComponents();
    }

    /**
     * Defines the component if it is not known yet, so that filters can be set before the sender
     * has announced it.
     */
    public OpenLogServerComponent GetServerComponent(String componentName)
    {
        return defineComponent(componentName);
    }

    public OpenLogServerGroup GetRootGroup()
    {
        return m_rootGroup;
    }
}
