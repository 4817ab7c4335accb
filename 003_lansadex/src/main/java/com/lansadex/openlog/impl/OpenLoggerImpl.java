package com.lansadex.openlog.impl;

import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.openfoundation.util.XPSystem;
import com.lansadex.openkernel.log.IOKLogLevel;
import com.lansadex.openkernel.log.OKLogLevels;
import com.lansadex.openkernel.log.metadata.IOKLogMetadata;
import com.lansadex.openkernel.log.metadata.IOKLogMetadataCallback;
import com.lansadex.openkernel.log.synchronous.IOKLogSynchReceiver;
import com.lansadex.openlog.OpenLogger;
import com.lansadex.openlog.impl.messages.OpenLogMessageImpl;
import com.lansadex.openlog.impl.metadata.OLMetadata;
import com.lansadex.openlog.impl.sender.OLSendManager;
import com.lansadex.openlog.impl.util.LogLogger;
import com.lansadex.openlog.impl.util.StringUtils;
import com.lansadex.openlog.impl.util.XPUtils;

/**
 * A logger for one component and location. A message is formatted only if its level is enabled on
 * the component or a synchronous receiver wants every message. It is sent to the receivers while
 * the component's level is enabled, and handed to the synchronous receivers in this thread.
 * Logging never throws: failures go to the internal log.
 */
public class OpenLoggerImpl extends OLObject implements OpenLogger
{
    private OLComponent m_component;
    private XPArrayList m_synchronousReceivers = new XPArrayList(2);

    /**
     * The location is the logger's name. getComponent is not called here, because a subclass may
     * supply the component only after this constructor has run.
     */
    public OpenLoggerImpl(OLComponent component, String location)
    {
        m_component = component;
        m_objectName = location;
    }

    protected OLComponent getComponent()
    {
        return m_component;
    }

    public void AddSynchronousReceiver(IOKLogSynchReceiver receiver)
    {
        synchronized (m_synchronousReceivers)
        {
            if (!m_synchronousReceivers.Contains(receiver))
                m_synchronousReceivers.Add(receiver);
        }
    }

    public void removeSynchronousReceiver(IOKLogSynchReceiver receiver)
    {
        synchronized (m_synchronousReceivers)
        {
            m_synchronousReceivers.Remove(receiver);
        }
    }

    private IOKLogSynchReceiver[] getSynchronousReceivers()
    {
        synchronized (m_synchronousReceivers)
        {
            IOKLogSynchReceiver[] receivers = new IOKLogSynchReceiver[m_synchronousReceivers.GetSize()];
            for (int i = 0; i < receivers.length; i++)
            {
                receivers[i] = (IOKLogSynchReceiver) m_synchronousReceivers.GetElement(i);
            }
            return receivers;
        }
    }

    private boolean isWanted(IOKLogLevel level)
    {
        try
        {
            if (getComponent().IsEnabled(level))
                return true;
            IOKLogSynchReceiver[] receivers = getSynchronousReceivers();
            for (int i = 0; i < receivers.length; i++)
            {
                if (receivers[i].WantsAllMessages())
                    return true;
            }
        }
        catch (Throwable t)
        {
            LogLogger.printStackTrace(2, t);
        }
        return false;
    }

    private void log(IOKLogLevel level, String strMessage)
    {
        try
        {
            OLComponent component = getComponent();
            SenderApplication application = component.getOwningApplication();
            boolean enabled = component.IsEnabled(level);
            if (enabled)
            {
                OpenLogMessageImpl message = new OpenLogMessageImpl(level, component, m_objectName, strMessage);
                addMetadata(application, message);
                OLSendManager.sendLogMessage(application, message);
            }

            IOKLogSynchReceiver[] receivers = getSynchronousReceivers();
            for (int i = 0; i < receivers.length; i++)
            {
                if (enabled || receivers[i].WantsAllMessages())
                {
                    receivers[i].OnLogMessage(level, application.GetApplicationName(), component.GetName(), m_objectName, XPUtils.GetThreadName(), strMessage);
                }
            }
        }
        catch (Throwable t)
        {
            LogLogger.printStackTrace(2, t);
        }
    }

    /**
     * Collects the properties of every metadata callback of the application into one set.
     */
    private void addMetadata(SenderApplication application, OpenLogMessageImpl message)
    {
        IOKLogMetadataCallback[] callbacks = application.getMetadataCallbacks();
        if (0 == callbacks.length)
            return;
        OLMetadata allMetadata = new OLMetadata(10);
        for (int i = 0; i < callbacks.length; i++)
        {
            IOKLogMetadata metadata = callbacks[i].GetMetadata();
            if (metadata instanceof OLMetadata)
                allMetadata.Merge((OLMetadata) metadata);
        }
        message.addMetadata(allMetadata);
    }

    public boolean IsDebugEnabled()
    {
        return isWanted(OKLogLevels.DEBUG);
    }

    public boolean IsInfoEnabled()
    {
        return isWanted(OKLogLevels.INFO);
    }

    public boolean IsWarnEnabled()
    {
        return isWanted(OKLogLevels.WARN);
    }

    public boolean IsErrorEnabled()
    {
        return isWanted(OKLogLevels.ERROR);
    }

    public boolean IsFatalEnabled()
    {
        return isWanted(OKLogLevels.FATAL);
    }

    public boolean IsActionEnabled()
    {
        return isWanted(OKLogLevels.ACTION);
    }

    public boolean IsFunctionEnabled()
    {
        return isWanted(OKLogLevels.FUNCTION);
    }

    public boolean IsPerformanceEnabled()
    {
        return isWanted(OKLogLevels.PERFORMANCE);
    }

    public void Debug(String strMessage)
    {
        if (isWanted(OKLogLevels.DEBUG))
            log(OKLogLevels.DEBUG, strMessage);
    }

    public void Debug(Throwable e, String strMessage)
    {
        if (isWanted(OKLogLevels.DEBUG))
            log(OKLogLevels.DEBUG, StringUtils.FormatMessageWithException(e, strMessage));
    }

    public void Debug(String strMessage, Object one)
    {
        if (isWanted(OKLogLevels.DEBUG))
            log(OKLogLevels.DEBUG, StringUtils.FormatMessage(strMessage, one));
    }

    public void Debug(String strMessage, Object one, Object two)
    {
        if (isWanted(OKLogLevels.DEBUG))
            log(OKLogLevels.DEBUG, StringUtils.FormatMessage(strMessage, one, two));
    }

    public void Debug(String strMessage, Object one, Object two, Object three)
    {
        if (isWanted(OKLogLevels.DEBUG))
            log(OKLogLevels.DEBUG, StringUtils.FormatMessage(strMessage, one, two, three));
    }

    public void Debug(String strMessage, Object one, Object two, Object three, Object four)
    {
        if (isWanted(OKLogLevels.DEBUG))
            log(OKLogLevels.DEBUG, StringUtils.FormatMessage(strMessage, one, two, three, four));
    }

    public void Debug(String strMessage, Object one, Object two, Object three, Object four, Object five)
    {
        if (isWanted(OKLogLevels.DEBUG))
            log(OKLogLevels.DEBUG, StringUtils.FormatMessage(strMessage, one, two, three, four, five));
    }

    public void Debug(String strMessage, long one)
    {
        if (isWanted(OKLogLevels.DEBUG))
            log(OKLogLevels.DEBUG, StringUtils.FormatMessage(strMessage, one));
    }

    public void Debug(String strMessage, long one, Object two)
    {
        if (isWanted(OKLogLevels.DEBUG))
            log(OKLogLevels.DEBUG, StringUtils.FormatMessage(strMessage, one, two));
    }

    public void Debug(String strMessage, Object one, long two)
    {
        if (isWanted(OKLogLevels.DEBUG))
            log(OKLogLevels.DEBUG, StringUtils.FormatMessage(strMessage, one, two));
    }

    public void Debug(String strMessage, Object one, long two, long three)
    {
        if (isWanted(OKLogLevels.DEBUG))
            log(OKLogLevels.DEBUG, StringUtils.FormatMessage(strMessage, one, two, three));
    }

    public void Debug(String strMessage, long one, long two)
    {
        if (isWanted(OKLogLevels.DEBUG))
            log(OKLogLevels.DEBUG, StringUtils.FormatMessage(strMessage, one, two));
    }

    public void Debug(String strMessage, long one, long two, long three)
    {
        if (isWanted(OKLogLevels.DEBUG))
            log(OKLogLevels.DEBUG, StringUtils.FormatMessage(strMessage, one, two, three));
    }

    public void Debug(String strMessage, long one, long two, long three, long four)
    {
        if (isWanted(OKLogLevels.DEBUG))
            log(OKLogLevels.DEBUG, StringUtils.FormatMessage(strMessage, one, two, three, four));
    }

    public void Debug(String strMessage, long one, long two, long three, long four, long five)
    {
        if (isWanted(OKLogLevels.DEBUG))
            log(OKLogLevels.DEBUG, StringUtils.FormatMessage(strMessage, one, two, three, four, five));
    }

    public void Debug(String strMessage, long one, double two)
    {
        if (isWanted(OKLogLevels.DEBUG))
            log(OKLogLevels.DEBUG, StringUtils.FormatMessage(strMessage, one, two));
    }

    public void Debug(String strMessage, boolean one)
    {
        if (isWanted(OKLogLevels.DEBUG))
            log(OKLogLevels.DEBUG, StringUtils.FormatMessage(strMessage, one));
    }

    public void Debug(String strMessage, boolean one, Object two)
    {
        if (isWanted(OKLogLevels.DEBUG))
            log(OKLogLevels.DEBUG, StringUtils.FormatMessage(strMessage, one, two));
    }

    public void Debug(String strMessage, double one)
    {
        if (isWanted(OKLogLevels.DEBUG))
            log(OKLogLevels.DEBUG, StringUtils.FormatMessage(strMessage, one));
    }

    public void Debug(String strMessage, double one, Object two)
    {
        if (isWanted(OKLogLevels.DEBUG))
            log(OKLogLevels.DEBUG, StringUtils.FormatMessage(strMessage, one, two));
    }

    public void Debug(Throwable e, String strMessage, Object one)
    {
        if (isWanted(OKLogLevels.DEBUG))
            log(OKLogLevels.DEBUG, StringUtils.FormatMessageWithException(e, StringUtils.FormatMessage(strMessage, one)));
    }

    public void Debug(Throwable e, String strMessage, Object one, Object two)
    {
        if (isWanted(OKLogLevels.DEBUG))
            log(OKLogLevels.DEBUG, StringUtils.FormatMessageWithException(e, StringUtils.FormatMessage(strMessage, one, two)));
    }

    public void Debug(Throwable e, String strMessage, Object one, Object two, Object three)
    {
        if (isWanted(OKLogLevels.DEBUG))
            log(OKLogLevels.DEBUG, StringUtils.FormatMessageWithException(e, StringUtils.FormatMessage(strMessage, one, two, three)));
    }

    public void Info(String strMessage)
    {
        if (isWanted(OKLogLevels.INFO))
            log(OKLogLevels.INFO, strMessage);
    }

    public void Info(Throwable e, String strMessage)
    {
        if (isWanted(OKLogLevels.INFO))
            log(OKLogLevels.INFO, StringUtils.FormatMessageWithException(e, strMessage));
    }

    public void Info(String strMessage, Object one)
    {
        if (isWanted(OKLogLevels.INFO))
            log(OKLogLevels.INFO, StringUtils.FormatMessage(strMessage, one));
    }

    public void Info(String strMessage, Object one, Object two)
    {
        if (isWanted(OKLogLevels.INFO))
            log(OKLogLevels.INFO, StringUtils.FormatMessage(strMessage, one, two));
    }

    public void Info(String strMessage, Object one, Object two, Object three)
    {
        if (isWanted(OKLogLevels.INFO))
            log(OKLogLevels.INFO, StringUtils.FormatMessage(strMessage, one, two, three));
    }

    public void Info(String strMessage, Object one, Object two, Object three, Object four)
    {
        if (isWanted(OKLogLevels.INFO))
            log(OKLogLevels.INFO, StringUtils.FormatMessage(strMessage, one, two, three, four));
    }

    public void Info(String strMessage, Object one, Object two, Object three, Object four, Object five)
    {
        if (isWanted(OKLogLevels.INFO))
            log(OKLogLevels.INFO, StringUtils.FormatMessage(strMessage, one, two, three, four, five));
    }

    public void Info(String strMessage, long one)
    {
        if (isWanted(OKLogLevels.INFO))
            log(OKLogLevels.INFO, StringUtils.FormatMessage(strMessage, one));
    }

    public void Info(String strMessage, long one, Object two)
    {
        if (isWanted(OKLogLevels.INFO))
            log(OKLogLevels.INFO, StringUtils.FormatMessage(strMessage, one, two));
    }

    public void Info(String strMessage, Object one, long two)
    {
        if (isWanted(OKLogLevels.INFO))
            log(OKLogLevels.INFO, StringUtils.FormatMessage(strMessage, one, two));
    }

    public void Info(String strMessage, Object one, long two, long three)
    {
        if (isWanted(OKLogLevels.INFO))
            log(OKLogLevels.INFO, StringUtils.FormatMessage(strMessage, one, two, three));
    }

    public void Info(String strMessage, long one, long two)
    {
        if (isWanted(OKLogLevels.INFO))
            log(OKLogLevels.INFO, StringUtils.FormatMessage(strMessage, one, two));
    }

    public void Info(String strMessage, long one, long two, long three)
    {
        if (isWanted(OKLogLevels.INFO))
            log(OKLogLevels.INFO, StringUtils.FormatMessage(strMessage, one, two, three));
    }

    public void Info(String strMessage, long one, long two, long three, long four)
    {
        if (isWanted(OKLogLevels.INFO))
            log(OKLogLevels.INFO, StringUtils.FormatMessage(strMessage, one, two, three, four));
    }

    public void Info(String strMessage, long one, long two, long three, long four, long five)
    {
        if (isWanted(OKLogLevels.INFO))
            log(OKLogLevels.INFO, StringUtils.FormatMessage(strMessage, one, two, three, four, five));
    }

    public void Info(String strMessage, long one, double two)
    {
        if (isWanted(OKLogLevels.INFO))
            log(OKLogLevels.INFO, StringUtils.FormatMessage(strMessage, one, two));
    }

    public void Info(String strMessage, boolean one)
    {
        if (isWanted(OKLogLevels.INFO))
            log(OKLogLevels.INFO, StringUtils.FormatMessage(strMessage, one));
    }

    public void Info(String strMessage, boolean one, Object two)
    {
        if (isWanted(OKLogLevels.INFO))
            log(OKLogLevels.INFO, StringUtils.FormatMessage(strMessage, one, two));
    }

    public void Info(String strMessage, double one)
    {
        if (isWanted(OKLogLevels.INFO))
            log(OKLogLevels.INFO, StringUtils.FormatMessage(strMessage, one));
    }

    public void Info(String strMessage, double one, Object two)
    {
        if (isWanted(OKLogLevels.INFO))
            log(OKLogLevels.INFO, StringUtils.FormatMessage(strMessage, one, two));
    }

    public void Info(Throwable e, String strMessage, Object one)
    {
        if (isWanted(OKLogLevels.INFO))
            log(OKLogLevels.INFO, StringUtils.FormatMessageWithException(e, StringUtils.FormatMessage(strMessage, one)));
    }

    public void Info(Throwable e, String strMessage, Object one, Object two)
    {
        if (isWanted(OKLogLevels.INFO))
            log(OKLogLevels.INFO, StringUtils.FormatMessageWithException(e, StringUtils.FormatMessage(strMessage, one, two)));
    }

    public void Info(Throwable e, String strMessage, Object one, Object two, Object three)
    {
        if (isWanted(OKLogLevels.INFO))
            log(OKLogLevels.INFO, StringUtils.FormatMessageWithException(e, StringUtils.FormatMessage(strMessage, one, two, three)));
    }

    public void Warn(String strMessage)
    {
        if (isWanted(OKLogLevels.WARN))
            log(OKLogLevels.WARN, strMessage);
    }

    public void Warn(Throwable e, String strMessage)
    {
        if (isWanted(OKLogLevels.WARN))
            log(OKLogLevels.WARN, StringUtils.FormatMessageWithException(e, strMessage));
    }

    public void Warn(String strMessage, Object one)
    {
        if (isWanted(OKLogLevels.WARN))
            log(OKLogLevels.WARN, StringUtils.FormatMessage(strMessage, one));
    }

    public void Warn(String strMessage, Object one, Object two)
    {
        if (isWanted(OKLogLevels.WARN))
            log(OKLogLevels.WARN, StringUtils.FormatMessage(strMessage, one, two));
    }

    public void Warn(String strMessage, Object one, Object two, Object three)
    {
        if (isWanted(OKLogLevels.WARN))
            log(OKLogLevels.WARN, StringUtils.FormatMessage(strMessage, one, two, three));
    }

    public void Warn(String strMessage, Object one, Object two, Object three, Object four)
    {
        if (isWanted(OKLogLevels.WARN))
            log(OKLogLevels.WARN, StringUtils.FormatMessage(strMessage, one, two, three, four));
    }

    public void Warn(String strMessage, Object one, Object two, Object three, Object four, Object five)
    {
        if (isWanted(OKLogLevels.WARN))
            log(OKLogLevels.WARN, StringUtils.FormatMessage(strMessage, one, two, three, four, five));
    }

    public void Warn(String strMessage, long one)
    {
        if (isWanted(OKLogLevels.WARN))
            log(OKLogLevels.WARN, StringUtils.FormatMessage(strMessage, one));
    }

    public void Warn(String strMessage, long one, Object two)
    {
        if (isWanted(OKLogLevels.WARN))
            log(OKLogLevels.WARN, StringUtils.FormatMessage(strMessage, one, two));
    }

    public void Warn(String strMessage, Object one, long two)
    {
        if (isWanted(OKLogLevels.WARN))
            log(OKLogLevels.WARN, StringUtils.FormatMessage(strMessage, one, two));
    }

    public void Warn(String strMessage, Object one, long two, long three)
    {
        if (isWanted(OKLogLevels.WARN))
            log(OKLogLevels.WARN, StringUtils.FormatMessage(strMessage, one, two, three));
    }

    public void Warn(String strMessage, long one, long two)
    {
        if (isWanted(OKLogLevels.WARN))
            log(OKLogLevels.WARN, StringUtils.FormatMessage(strMessage, one, two));
    }

    public void Warn(String strMessage, long one, long two, long three)
    {
        if (isWanted(OKLogLevels.WARN))
            log(OKLogLevels.WARN, StringUtils.FormatMessage(strMessage, one, two, three));
    }

    public void Warn(String strMessage, long one, long two, long three, long four)
    {
        if (isWanted(OKLogLevels.WARN))
            log(OKLogLevels.WARN, StringUtils.FormatMessage(strMessage, one, two, three, four));
    }

    public void Warn(String strMessage, long one, long two, long three, long four, long five)
    {
        if (isWanted(OKLogLevels.WARN))
            log(OKLogLevels.WARN, StringUtils.FormatMessage(strMessage, one, two, three, four, five));
    }

    public void Warn(String strMessage, long one, double two)
    {
        if (isWanted(OKLogLevels.WARN))
            log(OKLogLevels.WARN, StringUtils.FormatMessage(strMessage, one, two));
    }

    public void Warn(String strMessage, boolean one)
    {
        if (isWanted(OKLogLevels.WARN))
            log(OKLogLevels.WARN, StringUtils.FormatMessage(strMessage, one));
    }

    public void Warn(String strMessage, boolean one, Object two)
    {
        if (isWanted(OKLogLevels.WARN))
            log(OKLogLevels.WARN, StringUtils.FormatMessage(strMessage, one, two));
    }

    public void Warn(String strMessage, double one)
    {
        if (isWanted(OKLogLevels.WARN))
            log(OKLogLevels.WARN, StringUtils.FormatMessage(strMessage, one));
    }

    public void Warn(String strMessage, double one, Object two)
    {
        if (isWanted(OKLogLevels.WARN))
            log(OKLogLevels.WARN, StringUtils.FormatMessage(strMessage, one, two));
    }

    public void Warn(Throwable e, String strMessage, Object one)
    {
        if (isWanted(OKLogLevels.WARN))
            log(OKLogLevels.WARN, StringUtils.FormatMessageWithException(e, StringUtils.FormatMessage(strMessage, one)));
    }

    public void Warn(Throwable e, String strMessage, Object one, Object two)
    {
        if (isWanted(OKLogLevels.WARN))
            log(OKLogLevels.WARN, StringUtils.FormatMessageWithException(e, StringUtils.FormatMessage(strMessage, one, two)));
    }

    public void Warn(Throwable e, String strMessage, Object one, Object two, Object three)
    {
        if (isWanted(OKLogLevels.WARN))
            log(OKLogLevels.WARN, StringUtils.FormatMessageWithException(e, StringUtils.FormatMessage(strMessage, one, two, three)));
    }

    public void Error(String strMessage)
    {
        if (isWanted(OKLogLevels.ERROR))
            log(OKLogLevels.ERROR, strMessage);
    }

    public void Error(Throwable e, String strMessage)
    {
        if (isWanted(OKLogLevels.ERROR))
            log(OKLogLevels.ERROR, StringUtils.FormatMessageWithException(e, strMessage));
    }

    public void Error(String strMessage, Object one)
    {
        if (isWanted(OKLogLevels.ERROR))
            log(OKLogLevels.ERROR, StringUtils.FormatMessage(strMessage, one));
    }

    public void Error(String strMessage, Object one, Object two)
    {
        if (isWanted(OKLogLevels.ERROR))
            log(OKLogLevels.ERROR, StringUtils.FormatMessage(strMessage, one, two));
    }

    public void Error(String strMessage, Object one, Object two, Object three)
    {
        if (isWanted(OKLogLevels.ERROR))
            log(OKLogLevels.ERROR, StringUtils.FormatMessage(strMessage, one, two, three));
    }

    public void Error(String strMessage, Object one, Object two, Object three, Object four)
    {
        if (isWanted(OKLogLevels.ERROR))
            log(OKLogLevels.ERROR, StringUtils.FormatMessage(strMessage, one, two, three, four));
    }

    public void Error(String strMessage, Object one, Object two, Object three, Object four, Object five)
    {
        if (isWanted(OKLogLevels.ERROR))
            log(OKLogLevels.ERROR, StringUtils.FormatMessage(strMessage, one, two, three, four, five));
    }

    public void Error(String strMessage, long one)
    {
        if (isWanted(OKLogLevels.ERROR))
            log(OKLogLevels.ERROR, StringUtils.FormatMessage(strMessage, one));
    }

    public void Error(String strMessage, long one, Object two)
    {
        if (isWanted(OKLogLevels.ERROR))
            log(OKLogLevels.ERROR, StringUtils.FormatMessage(strMessage, one, two));
    }

    public void Error(String strMessage, Object one, long two)
    {
        if (isWanted(OKLogLevels.ERROR))
            log(OKLogLevels.ERROR, StringUtils.FormatMessage(strMessage, one, two));
    }

    public void Error(String strMessage, Object one, long two, long three)
    {
        if (isWanted(OKLogLevels.ERROR))
            log(OKLogLevels.ERROR, StringUtils.FormatMessage(strMessage, one, two, three));
    }

    public void Error(String strMessage, long one, long two)
    {
        if (isWanted(OKLogLevels.ERROR))
            log(OKLogLevels.ERROR, StringUtils.FormatMessage(strMessage, one, two));
    }

    public void Error(String strMessage, long one, long two, long three)
    {
        if (isWanted(OKLogLevels.ERROR))
            log(OKLogLevels.ERROR, StringUtils.FormatMessage(strMessage, one, two, three));
    }

    public void Error(String strMessage, long one, long two, long three, long four)
    {
        if (isWanted(OKLogLevels.ERROR))
            log(OKLogLevels.ERROR, StringUtils.FormatMessage(strMessage, one, two, three, four));
    }

    public void Error(String strMessage, long one, long two, long three, long four, long five)
    {
        if (isWanted(OKLogLevels.ERROR))
            log(OKLogLevels.ERROR, StringUtils.FormatMessage(strMessage, one, two, three, four, five));
    }

    public void Error(String strMessage, long one, double two)
    {
        if (isWanted(OKLogLevels.ERROR))
            log(OKLogLevels.ERROR, StringUtils.FormatMessage(strMessage, one, two));
    }

    public void Error(String strMessage, boolean one)
    {
        if (isWanted(OKLogLevels.ERROR))
            log(OKLogLevels.ERROR, StringUtils.FormatMessage(strMessage, one));
    }

    public void Error(String strMessage, boolean one, Object two)
    {
        if (isWanted(OKLogLevels.ERROR))
            log(OKLogLevels.ERROR, StringUtils.FormatMessage(strMessage, one, two));
    }

    public void Error(String strMessage, double one)
    {
        if (isWanted(OKLogLevels.ERROR))
            log(OKLogLevels.ERROR, StringUtils.FormatMessage(strMessage, one));
    }

    public void Error(String strMessage, double one, Object two)
    {
        if (isWanted(OKLogLevels.ERROR))
            log(OKLogLevels.ERROR, StringUtils.FormatMessage(strMessage, one, two));
    }

    public void Error(Throwable e, String strMessage, Object one)
    {
        if (isWanted(OKLogLevels.ERROR))
            log(OKLogLevels.ERROR, StringUtils.FormatMessageWithException(e, StringUtils.FormatMessage(strMessage, one)));
    }

    public void Error(Throwable e, String strMessage, Object one, Object two)
    {
        if (isWanted(OKLogLevels.ERROR))
            log(OKLogLevels.ERROR, StringUtils.FormatMessageWithException(e, StringUtils.FormatMessage(strMessage, one, two)));
    }

    public void Error(Throwable e, String strMessage, Object one, Object two, Object three)
    {
        if (isWanted(OKLogLevels.ERROR))
            log(OKLogLevels.ERROR, StringUtils.FormatMessageWithException(e, StringUtils.FormatMessage(strMessage, one, two, three)));
    }

    public void Fatal(String strMessage)
    {
        if (isWanted(OKLogLevels.FATAL))
            log(OKLogLevels.FATAL, strMessage);
    }

    public void Fatal(Throwable e, String strMessage)
    {
        if (isWanted(OKLogLevels.FATAL))
            log(OKLogLevels.FATAL, StringUtils.FormatMessageWithException(e, strMessage));
    }

    public void Fatal(String strMessage, Object one)
    {
        if (isWanted(OKLogLevels.FATAL))
            log(OKLogLevels.FATAL, StringUtils.FormatMessage(strMessage, one));
    }

    public void Fatal(String strMessage, Object one, Object two)
    {
        if (isWanted(OKLogLevels.FATAL))
            log(OKLogLevels.FATAL, StringUtils.FormatMessage(strMessage, one, two));
    }

    public void Fatal(String strMessage, Object one, Object two, Object three)
    {
        if (isWanted(OKLogLevels.FATAL))
            log(OKLogLevels.FATAL, StringUtils.FormatMessage(strMessage, one, two, three));
    }

    public void Fatal(String strMessage, Object one, Object two, Object three, Object four)
    {
        if (isWanted(OKLogLevels.FATAL))
            log(OKLogLevels.FATAL, StringUtils.FormatMessage(strMessage, one, two, three, four));
    }

    public void Fatal(String strMessage, Object one, Object two, Object three, Object four, Object five)
    {
        if (isWanted(OKLogLevels.FATAL))
            log(OKLogLevels.FATAL, StringUtils.FormatMessage(strMessage, one, two, three, four, five));
    }

    public void Fatal(String strMessage, long one)
    {
        if (isWanted(OKLogLevels.FATAL))
            log(OKLogLevels.FATAL, StringUtils.FormatMessage(strMessage, one));
    }

    public void Fatal(String strMessage, long one, Object two)
    {
        if (isWanted(OKLogLevels.FATAL))
            log(OKLogLevels.FATAL, StringUtils.FormatMessage(strMessage, one, two));
    }

    public void Fatal(String strMessage, Object one, long two)
    {
        if (isWanted(OKLogLevels.FATAL))
            log(OKLogLevels.FATAL, StringUtils.FormatMessage(strMessage, one, two));
    }

    public void Fatal(String strMessage, Object one, long two, long three)
    {
        if (isWanted(OKLogLevels.FATAL))
            log(OKLogLevels.FATAL, StringUtils.FormatMessage(strMessage, one, two, three));
    }

    public void Fatal(String strMessage, long one, long two)
    {
        if (isWanted(OKLogLevels.FATAL))
            log(OKLogLevels.FATAL, StringUtils.FormatMessage(strMessage, one, two));
    }

    public void Fatal(String strMessage, long one, long two, long three)
    {
        if (isWanted(OKLogLevels.FATAL))
            log(OKLogLevels.FATAL, StringUtils.FormatMessage(strMessage, one, two, three));
    }

    public void Fatal(String strMessage, long one, long two, long three, long four)
    {
        if (isWanted(OKLogLevels.FATAL))
            log(OKLogLevels.FATAL, StringUtils.FormatMessage(strMessage, one, two, three, four));
    }

    public void Fatal(String strMessage, long one, long two, long three, long four, long five)
    {
        if (isWanted(OKLogLevels.FATAL))
            log(OKLogLevels.FATAL, StringUtils.FormatMessage(strMessage, one, two, three, four, five));
    }

    public void Fatal(String strMessage, long one, double two)
    {
        if (isWanted(OKLogLevels.FATAL))
            log(OKLogLevels.FATAL, StringUtils.FormatMessage(strMessage, one, two));
    }

    public void Fatal(String strMessage, boolean one)
    {
        if (isWanted(OKLogLevels.FATAL))
            log(OKLogLevels.FATAL, StringUtils.FormatMessage(strMessage, one));
    }

    public void Fatal(String strMessage, boolean one, Object two)
    {
        if (isWanted(OKLogLevels.FATAL))
            log(OKLogLevels.FATAL, StringUtils.FormatMessage(strMessage, one, two));
    }

    public void Fatal(String strMessage, double one)
    {
        if (isWanted(OKLogLevels.FATAL))
            log(OKLogLevels.FATAL, StringUtils.FormatMessage(strMessage, one));
    }

    public void Fatal(String strMessage, double one, Object two)
    {
        if (isWanted(OKLogLevels.FATAL))
            log(OKLogLevels.FATAL, StringUtils.FormatMessage(strMessage, one, two));
    }

    public void Fatal(Throwable e, String strMessage, Object one)
    {
        if (isWanted(OKLogLevels.FATAL))
            log(OKLogLevels.FATAL, StringUtils.FormatMessageWithException(e, StringUtils.FormatMessage(strMessage, one)));
    }

    public void Fatal(Throwable e, String strMessage, Object one, Object two)
    {
        if (isWanted(OKLogLevels.FATAL))
            log(OKLogLevels.FATAL, StringUtils.FormatMessageWithException(e, StringUtils.FormatMessage(strMessage, one, two)));
    }

    public void Fatal(Throwable e, String strMessage, Object one, Object two, Object three)
    {
        if (isWanted(OKLogLevels.FATAL))
            log(OKLogLevels.FATAL, StringUtils.FormatMessageWithException(e, StringUtils.FormatMessage(strMessage, one, two, three)));
    }

    public void Action(String strMessage)
    {
        if (isWanted(OKLogLevels.ACTION))
            log(OKLogLevels.ACTION, strMessage);
    }

    public void FunctionBegin(String strFunctionName)
    {
        if (isWanted(OKLogLevels.FUNCTION))
            log(OKLogLevels.FUNCTION, "Entering " + strFunctionName);
    }

    public void FunctionEnd(String strFunctionName)
    {
        if (isWanted(OKLogLevels.FUNCTION))
            log(OKLogLevels.FUNCTION, "Leaving " + strFunctionName);
    }

    public long PerformanceBegin()
    {
        return XPSystem.GetCurrentTimeMilliSec();
    }

    public void PerformanceEnd(String strActionName, long startTime)
    {
        if (isWanted(OKLogLevels.PERFORMANCE))
            log(OKLogLevels.PERFORMANCE, StringUtils.FormatMessage("{0} took {1} ms", strActionName, XPSystem.GetCurrentTimeMilliSec() - startTime));
    }
}
