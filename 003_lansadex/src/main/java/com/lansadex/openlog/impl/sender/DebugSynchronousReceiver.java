package com.lansadex.openlog.impl.sender;

import com.lansadex.openfoundation.io.XPOutputStreamWriter;
import com.lansadex.openfoundation.util.XPStringBuilder;
import com.lansadex.openfoundation.util.XPSystem;
import com.lansadex.openkernel.log.IOKLogLevel;
import com.lansadex.openkernel.log.synchronous.IOKLogSynchReceiver;
import com.lansadex.openlog.impl.util.OLCalendar;
import com.lansadex.openlog.impl.util.StringUtils;
import com.lansadex.openlog.impl.util.XPUtils;

/**
 * Console logging: writes each message as one line. The debugging mode sets how much of the
 * message the line shows: 1 the level and text, 2 also the component and location, 3 also the
 * date, time, application and thread.
 */
public class DebugSynchronousReceiver implements IOKLogSynchReceiver
{
    private XPOutputStreamWriter m_writer;
    private int m_debuggingMode;
    private boolean m_full = false;

    /**
     * @param writer where the lines go, or null for the standard output.
     */
    public DebugSynchronousReceiver(XPOutputStreamWriter writer, int debuggingMode)
    {
        m_writer = writer;
        m_debuggingMode = debuggingMode;
    }

    public int getDebuggingMode()
    {
        return m_debuggingMode;
    }

    public void setDebuggingMode(int debuggingMode)
    {
        m_debuggingMode = debuggingMode;
    }

    /**
     * @param full true to receive every message, whatever levels the components have enabled.
     */
    public void setFull(boolean full)
    {
        m_full = full;
    }

    public boolean WantsAllMessages()
    {
        return m_full;
    }

    public void OnLogMessage(IOKLogLevel level, String applicationName, String componentName, String location, String threadName, String message)
    {
        XPStringBuilder line = new XPStringBuilder(256);
        if (m_debuggingMode >= 3)
        {
            OLCalendar now = XPUtils.getNow();
            line.Append(StringUtils.buildDateString(now));
            line.Append(' ');
            line.Append(StringUtils.buildTimeString(now));
            line.Append(' ');
            line.Append(applicationName);
            line.Append(" [");
            line.Append(threadName);
            line.Append("] ");
        }
        line.Append(level.GetName());
        if (m_debuggingMode >= 2)
        {
            line.Append(' ');
            line.Append(componentName);
            line.Append(" (");
            line.Append(location);
            line.Append(')');
        }
        line.Append(": ");
        line.Append(message);

        synchronized (this)
        {
            if (null == m_writer)
            {
                XPSystem.Out.WriteLine(line.ToString());
            }
            else
            {
                m_writer.WriteLine(line.ToString());
                m_writer.Flush();
            }
        }
    }
}
