package com.lansadex.openlog.impl.receiver;

import java.io.File;

import com.lansadex.openfoundation.util.IXPRunnable;
import com.lansadex.openfoundation.util.XPThread;
import com.lansadex.openlog.impl.util.LogLogger;

/**
 * Loads a receiver settings file again each time its modification time changes.
 */
public class FileMonitoringThread implements IXPRunnable
{
    private static final int CHECK_INTERVAL_MILLIS = 2000;

    private String m_fileName;
    private long m_lastModified;

    /**
     * The file is taken as loaded as it is now; only later changes reload it.
     */
    public FileMonitoringThread(String fileName)
    {
        setFile(fileName);
    }

    public synchronized void setFile(String fileName)
    {
        m_fileName = fileName;
        m_lastModified = new File(fileName).lastModified();
    }

    public void run()
    {
        while (true)
        {
            XPThread.Sleep(CHECK_INTERVAL_MILLIS);
            String fileName;
            boolean changed;
            synchronized (this)
            {
                long lastModified = new File(m_fileName).lastModified();
                changed = (lastModified != m_lastModified);
                m_lastModified = lastModified;
                fileName = m_fileName;
            }
            if (changed)
            {
                LogLogger.logMessage(2, "Settings file changed, loading it again: ", fileName);
                try
                {
                    ReceiverConfigFile.loadFromConfigFile(fileName);
                }
                catch (Exception e)
                {
                    LogLogger.printStackTrace(2, e);
                }
            }
        }
    }
}
