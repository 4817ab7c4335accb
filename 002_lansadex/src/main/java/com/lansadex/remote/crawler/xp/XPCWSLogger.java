package com.lansadex.remote.crawler.xp;

import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.openkernel.log.IOKLogger;
import com.lansadex.remote.util.xp.OpenLogHelper;

public class XPCWSLogger {
    private XPArrayList m_log = new XPArrayList();
    /**
     * Every message that is logged is also repeated to this shared logger at Info level.
     */
    private IOKLogger logRepeater = OpenLogHelper.GetLogger("EDK Crawler Web Services", "CWSLogger");

    public XPCWSLogger() {
    }

    /**
     * Constructs a instance from the specified messages.
     *
     * @param messages a list of messages
     */
    public XPCWSLogger(String[] messages) {
        this();
        // A null messages array throws NullPointerException. Each entry goes through Log, so the
        // same filtering applies.
        for (int i = 0; i < messages.length; i++) {
            Log(messages[i]);
        }
    }

    /**
     * Adds a message to the buffer.
     *
     * @param strMessage the message to add to the buffer
     */
    public void Log(String strMessage) {
        // A null message is ignored completely. An empty message is not buffered but is still
        // repeated to logRepeater.
        if (strMessage != null) {
            if (strMessage.length() > 0) {
                m_log.Add(strMessage);
            }
            logRepeater.Info(strMessage);
        }
    }

    /**
     * Clears all messages.
     *
     */
    public void Clear() {
        m_log.Clear();
    }

    /**
     * Returns all the list of messages.
     *
     * @return the list of messages in the buffer
     */
    public String[] GetAllMessages() {
        // Only non-null strings are ever buffered, so toString cannot fail here.
        String[] ret = new String[m_log.GetSize()];
        Object[] obj = m_log.ToArray();
        for (int i = 0; i < obj.length; i++) {
            ret[i] = obj[i].toString();
        }
        return ret;
    }

}
