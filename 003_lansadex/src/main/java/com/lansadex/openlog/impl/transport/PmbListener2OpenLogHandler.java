/*
 * Adapts the PMB listener callback to an OpenLog IMessageHandler: it takes the payload bytes and
 * the source name from each PMB message and forwards them to the wrapped handler. The constructor
 * rejects a null handler, so a built adapter always has a target.
 */
package com.lansadex.openlog.impl.transport;

import com.lansadex.openkernel.pmb.IOKPmbMessage;
import com.lansadex.openkernel.pmb.IOKPmbMessageListener;
import com.lansadex.openlog.impl.OpenLogException;
import com.lansadex.openlog.impl.messages.IMessageHandler;
import com.lansadex.openlog.impl.util.LogLogger;

class PmbListener2OpenLogHandler implements IOKPmbMessageListener
{
    private IMessageHandler m_openLogHandler;
    
    public PmbListener2OpenLogHandler(IMessageHandler openLogHandler) throws OpenLogException
    {
        // Rejected here so that OnMessageReceived never needs a null check.
        if (null == openLogHandler)
        {
            OpenLogException e = new OpenLogException("parameter openLogHandler is null");
            throw e;
        }
        m_openLogHandler = openLogHandler;
    }

    public void OnMessageReceived(IOKPmbMessage message)
    {
        byte[] messageBytes = message.GetMessage();
        // The source name is passed to the handler as its source address.
        String sourceAddress = message.GetSourceName();
    
        if (LogLogger.isDebugEnabled())
        {
            int numBytes = messageBytes.length;
            LogLogger.logMessage(4, "Received " + numBytes + " bytes for " + m_openLogHandler.toString() + " from source address " + sourceAddress);
        }
        
        // Runs on the calling PMB thread. Any exception from the handler propagates to that
        // caller.
        m_openLogHandler.OnMessageReceived(messageBytes, sourceAddress);
    }
}
