package com.lansadex.openlog.impl.messages;

import com.lansadex.openlog.impl.OpenLogException;
import com.lansadex.openlog.impl.SenderApplication;
import com.lansadex.openlog.impl.receiver.OLReceiveManager;
import com.lansadex.openlog.impl.sender.OLSendManager;
import com.lansadex.openlog.impl.util.LogLogger;

/**
 * Applies the filter messages that reach one application and sends each reply back the other
 * way: from a sender to the receivers, from a receiver to the sender.
 */
public class FilterMessageHandler implements IMessageHandler
{
    private SenderApplication m_application;

    public FilterMessageHandler(SenderApplication application)
    {
        m_application = application;
    }

    public void OnMessageReceived(byte[] arrbMessage, String sourceAddress)
    {
        byte[][] replies;
        try
        {
            replies = FilterMessageUtilities.processMessage(m_application, arrbMessage);
        }
        catch (OpenLogException e)
        {
            LogLogger.logMessage(2, "Error while processing filter message.", e);
            return;
        }

        int numReplies = (null == replies) ? 0 : replies.length;
        for (int i = 0; i < numReplies; i++)
        {
            if (m_application.isRunningOnSender())
                OLSendManager.sendFilterMessageToReceivers(m_application, replies[i]);
            else
                OLReceiveManager.sendFilterMessageToSender(m_application, replies[i]);
        }
    }

    public String toString()
    {
        return "FilterMessageHandler for " + m_application.GetName();
    }
}
