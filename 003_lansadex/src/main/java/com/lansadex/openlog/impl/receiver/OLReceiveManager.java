package com.lansadex.openlog.impl.receiver;

import com.lansadex.openfoundation.util.IXPRunnable;
import com.lansadex.openfoundation.util.XPStringUtility;
import com.lansadex.openfoundation.util.XPSystem;
import com.lansadex.openfoundation.util.XPThread;
import com.lansadex.openfoundation.util.XPThreadPriority;
import com.lansadex.openkernel.log.OKLogInvalidNameException;
import com.lansadex.openlog.impl.IAppManagerHandle;
import com.lansadex.openlog.impl.OpenLogException;
import com.lansadex.openlog.impl.SenderApplication;
import com.lansadex.openlog.impl.messages.FilterMessageHandler;
import com.lansadex.openlog.impl.messages.FilterMessageUtilities;
import com.lansadex.openlog.impl.messages.LogMessageHandler;
import com.lansadex.openlog.impl.transport.MessageTransport;
import com.lansadex.openlog.impl.util.LogLogger;
import com.lansadex.openlog.impl.util.StringUtils;
import com.lansadex.openlog.impl.util.cache.ObjectBooleanPair;
import com.lansadex.openlog.impl.util.cache.SortedApplicationCache;
import com.lansadex.openlog.receiver.OpenLogMessage;
import com.lansadex.openlog.receiver.OpenLogReceiverInterface;

/**
 * Receiver-side registry of the applications whose messages this process receives; the mirror of
 * OLSendManager. The filters a receiver sets are leases on the sender, so a background thread
 * sends every application's enabled flags to its sender again at intervals well inside the
 * sender's 22-second expiry.
 */
public class OLReceiveManager
{
    private static final int FILTER_RENEWAL_INTERVAL_MILLIS = 10 * 1000;

    /**
     * Every application in this cache is built with a ReceiveManagerHandle, so it reports itself
     * as running on a receiver.
     */
    private static SortedApplicationCache m_applicationCache = new SortedApplicationCache(50, new ReceiveManagerHandle());

    private static OpenLogReceiverInterfaceHolder m_receiver = new OpenLogReceiverInterfaceHolder();

    private static boolean m_globallyEnabled = true;

    private static XPThread m_renewalThread = null;

    /**
     * The log message handlers of all applications forward to this receiver, so it may be set
     * before or after the applications are defined.
     */
    public static void setReceiverInterface(OpenLogReceiverInterface receiver) throws OpenLogException
    {
        m_receiver.m_receiverInterface = receiver;
    }

    /**
     * Returns the cached application for the name, creating it if needed. Slashes become dots, as
     * on the sender. An application whose messaging becomes enabled, new or defined before with
     * messaging disabled, joins its receiver group and asks its sender for the components it has.
     */
    public static SenderApplication defineApplication(String applicationName, boolean messagingEnabled, boolean restrictedToLocal) throws OKLogInvalidNameException
    {
        if (-1 != XPStringUtility.IndexOf(applicationName, '/'))
        {
            applicationName = StringUtils.replaceChar(applicationName, '/', '.');
        }
        ObjectBooleanPair result = m_applicationCache.defineApplication(applicationName);
        SenderApplication application = (SenderApplication) result.getObject();
        boolean wasEnabled = !result.getBoolean() && application.isMessagingEnabled();
        application.setMessagingEnabled(messagingEnabled);
        application.setRestrictedToLocal(restrictedToLocal);

        if (!wasEnabled && messagingEnabled)
        {
            try
            {
                registerApplication(application);
            }
            catch (Exception e)
            {
                LogLogger.printStackTrace(2, e);
            }
        }
        return application;
    }

    private static void registerApplication(SenderApplication application) throws OpenLogException
    {
        MessageTransport.registerForFilterMessages(application, new FilterMessageHandler(application));
        MessageTransport.registerForLogMessages(application, new LogMessageHandler(m_receiver));
        startFilterRenewalThread();
        FilterMessageUtilities.sendGetGroupMessageToSender(application.getRootGroup());
        LogLogger.logMessage(2, "Receiving from application name: ", application.GetApplicationName());
    }

    public static void removeApplication(String applicationName)
    {
        SenderApplication application = m_applicationCache.removeApplication(applicationName);
        if (null != application)
        {
            MessageTransport.unregisterForMessages(application);
        }
    }

    public static void removeAllApplications()
    {
        SenderApplication[] applications = getApplications();
        for (int i = 0; i < applications.length; i++)
        {
            removeApplication(applications[i].GetName());
        }
    }

    public static SenderApplication getApplication(String applicationName)
    {
        return m_applicationCache.getApplication(applicationName);
    }

    public static SenderApplication[] getApplications()
    {
        return m_applicationCache.getApplications();
    }

    /**
     * An application that is never cached or registered, for reading settings into.
     */
    public static SenderApplication getDisabledApplicationInstance()
    {
        SenderApplication application = new SenderApplication("Disabled-" + XPSystem.GetCurrentTimeMilliSec(), new ReceiveManagerHandle());
        application.setMessagingEnabled(false);
        return application;
    }

    public static void saveToConfigFile(String fileName)
    {
        ReceiverConfigFile.saveToConfigFile(fileName);
    }

    /**
     * With monitorForChanges set, the file is loaded again whenever it changes.
     */
    public static boolean loadFromConfigFile(String fileName, boolean monitorForChanges)
    {
        boolean loaded = ReceiverConfigFile.loadFromConfigFile(fileName);
        if (monitorForChanges)
        {
            ReceiverConfigFile.startFileMonitoringThread(fileName);
        }
        return loaded;
    }

    /**
     * While disabled, the receiver sends no filters, so its leases on the senders lapse, and
     * passes on no log messages.
     */
    public static void globalOverrideEnable(boolean enable)
    {
        m_globallyEnabled = enable;
    }

    public static boolean isGloballyEnabled()
    {
        return m_globallyEnabled;
    }

    public static void sendFilterMessageToSender(SenderApplication application, byte[] messageBytes)
    {
        try
        {
            MessageTransport.sendFilterMessage(application, messageBytes, application.isRestrictedToLocal());
        }
        catch (OpenLogException e)
        {
            LogLogger.printStackTrace(4, e);
        }
    }

    private static synchronized void startFilterRenewalThread()
    {
        if (null == m_renewalThread)
        {
            m_renewalThread = new XPThread(new FilterRenewalThread());
            m_renewalThread.SetBackground(true);
            m_renewalThread.SetName("OpenLog filter renewal thread");
            m_renewalThread.SetPriority(XPThreadPriority.BELOW_NORMAL);
            m_renewalThread.Start();
        }
    }

    private static class FilterRenewalThread implements IXPRunnable
    {
        public void run()
        {
            while (true)
            {
                XPThread.Sleep(FILTER_RENEWAL_INTERVAL_MILLIS);
                try
                {
                    SenderApplication[] applications = getApplications();
                    for (int i = 0; i < applications.length; i++)
                    {
                        FilterMessageUtilities.sendAllFlagsMessageToSender(applications[i]);
                    }
                }
                catch (Exception e)
                {
                    LogLogger.printStackTrace(4, e);
                }
            }
        }
    }

    /**
     * Passes each message to the current receiver interface.
     */
    private static class OpenLogReceiverInterfaceHolder implements OpenLogReceiverInterface
    {
        volatile OpenLogReceiverInterface m_receiverInterface;

        public void OnMessageReceived(OpenLogMessage message)
        {
            OpenLogReceiverInterface receiver = m_receiverInterface;
            if (null != receiver && m_globallyEnabled)
            {
                receiver.OnMessageReceived(message);
            }
        }
    }

    private static class ReceiveManagerHandle implements IAppManagerHandle
    {
        public boolean isRunningOnSender()
        {
            return false;
        }
    }
}
