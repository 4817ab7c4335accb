/*
 * Maps applications onto groups in a PMB application and sends or subscribes to byte messages on
 * them. A group name is the application name plus "2S" for traffic to senders or "2C" for traffic
 * to receivers, and the categories are "FilterMsg" and "LogMsg". One shared PMB application in the
 * "OpenLog" namespace is either set through SetPMB or created lazily by GetPMB, both under the
 * class lock. Sends are dropped when messaging is disabled on the application, or, on the receiver
 * side, when receiving is globally disabled.
 */
package com.lansadex.openlog.impl.transport;

import com.lansadex.openkernel.factory.OKPmbFactory;
import com.lansadex.openkernel.pmb.IOKPmbApplication;
import com.lansadex.openkernel.pmb.IOKPmbService;
import com.lansadex.openlog.impl.OpenLogException;
import com.lansadex.openlog.impl.SenderApplication;
import com.lansadex.openlog.impl.messages.FilterMessageHandler;
import com.lansadex.openlog.impl.messages.IMessageHandler;
import com.lansadex.openlog.impl.messages.LogMessageHandler;
import com.lansadex.openlog.impl.receiver.OLReceiveManager;
import com.lansadex.openlog.impl.util.LogLogger;
import com.lansadex.openlog.impl.util.XPUtils;
import com.lansadex.pmb.impl.Channel;

public class MessageTransport
{
    private static final String STR_OPENLOG_NAMESPACE = "OpenLog";
	private static final String PMB_MACHINE_NAME_TOKEN = "*";
	/**
	 * Appended to the "*" machine token for local-only sends, giving "*|ttl=0".
	 */
	private static final String PMB_TTL_RESTRICTION_TOKEN = "|ttl=0";

	/**
	 * Suffix for groups that receivers listen on. For example, app "Foo" uses "Foo2C".
	 */
	private static final String MESSAGE_SUFFIX_TO_RECEIVER = "2C";
    private static final String MESSAGE_SUFFIX_TO_SENDER = "2S";
    
    /**
     * Shared by all callers and guarded by the class lock. It stays null until a creation
     * succeeds.
     */
    private static IOKPmbApplication m_pmb;

    
    public static void SetPMB(IOKPmbService pmbserv) 
    {
    	synchronized (MessageTransport.class)
     	{
    		try
			{
     	    	// If createApplication throws, the previous value of m_pmb is kept and only a log
     	    	// line is written.
     	    	m_pmb = pmbserv.createApplication(STR_OPENLOG_NAMESPACE);
			}
			catch (Exception e)
			{
				LogLogger.logMessage(2,"Error while creating PMB instance.", e);
			}
			
     	}
    }


    private static IOKPmbApplication GetPMB() 
    {
    	synchronized (MessageTransport.class)
     	{
    		// A failed creation leaves m_pmb null and returns null; the next call tries again.
    		if (null == m_pmb)
    		{
		    	IOKPmbService pmbserv = (OKPmbFactory.getInstance());
				try
				{
					m_pmb = pmbserv.createApplication(STR_OPENLOG_NAMESPACE); 
				}
				catch (Exception e)
				{
					LogLogger.logMessage(2,"Error while creating PMB instance.", e);
				}
			}
			return (m_pmb);
     	}
    }    
    
    public static void registerForFilterMessages(SenderApplication application, FilterMessageHandler handler) throws OpenLogException
    {
    	// A sender application listens on its own "2S" group, for example "Foo2S", for filter
    	// messages from receivers.
    	boolean toSender = application.isRunningOnSender();
    	String messageCategory = 
    		"FilterMsg";
    	registerForMessages(application, handler, toSender, messageCategory);
    }

    public static void registerForLogMessages(SenderApplication application, LogMessageHandler handler) throws OpenLogException
    {
    	// Log messages are always received on the "2C" group, whatever side the application is on.
    	boolean toSender = false;
    	String messageCategory = 
    		"LogMsg";
    	registerForMessages(application, handler, toSender, messageCategory);
    }
    
    private static void registerForMessages(SenderApplication application, IMessageHandler handler, 
    		boolean toSender, String messageCategory) throws OpenLogException
    {
    	String appName = application.GetApplicationName();
    	String suffix = toSender ? MESSAGE_SUFFIX_TO_SENDER : MESSAGE_SUFFIX_TO_RECEIVER;
    	String extendedName = appName + suffix;
    	registerWithPMB(extendedName, handler, messageCategory);
    }
    
    public static void registerWithPMB(String groupName, IMessageHandler handler, String messageCategory)
    	throws OpenLogException
    {
    	// A null result means the join failed. The failure is logged and the method returns
    	// without registering a handler and without throwing.
    	Object returnValue = GetPMB().Join(groupName);
        if (null == returnValue)
        {
        	//Did not join
            Exception e = new Exception("pmb.join() failed for group name: " + groupName);
            LogLogger.printStackTrace(2, e);
            return;
        }
        else
        {
        	if (LogLogger.isDebugEnabled())
            {
        		String pmbChannelName = Channel.ReceiverChannel(STR_OPENLOG_NAMESPACE, groupName);
            	LogLogger.logMessage(4, "Joined PMB channel: ", pmbChannelName);
            }
        }
        // With a null handler the group is joined but no listener is attached.
        if (null != handler)
        {
			PmbListener2OpenLogHandler pmbHandler = new PmbListener2OpenLogHandler(handler);
        	// The listener is keyed by both group and category, so filter and log handlers on the
        	// same group are kept separate.
        	GetPMB().RegisterHandler(groupName, messageCategory, pmbHandler);
	        if (LogLogger.isDebugEnabled())
            {
            	LogLogger.logMessage(4, "Registered PMB handler. Key=" + groupName + "." + messageCategory + " handler=" + handler.toString());
            }
        }
    }

    public static void unregisterForMessages(SenderApplication application)
    {
		String appName = application.GetApplicationName();
		// Uses the same name derivation as registerForFilterMessages, so a sender leaves the "2S"
		// group it joined.
		boolean toSender = application.isRunningOnSender();
    	String suffix = toSender ? MESSAGE_SUFFIX_TO_SENDER : MESSAGE_SUFFIX_TO_RECEIVER;
    	String extendedName = appName + suffix;
    	GetPMB().Leave(extendedName);
    	if (LogLogger.isDebugEnabled())
        {
        	String pmbChannelName = Channel.ReceiverChannel(STR_OPENLOG_NAMESPACE, extendedName);
        	LogLogger.logMessage(4, "Leaving PMB group: ", pmbChannelName);
        }
    }
    
    public static void sendFilterMessage(SenderApplication application, byte[] messageBytes, boolean restrictToLocalHost) throws OpenLogException
    {
    	// The direction is inverted. A sender sends filter messages to "Foo2C" (receivers), and a
    	// receiver sends them to "Foo2S" (senders).
    	boolean toSender = !application.isRunningOnSender();
    	String messageCategory = "FilterMsg";
    	sendMessage(application, toSender, messageCategory, messageBytes, restrictToLocalHost);
    }
    public static void sendLogMessage(SenderApplication application, byte[] messageBytes, boolean restrictToLocalHost) throws OpenLogException
    {
    	// Log messages always go to the receiver group "2C".
    	boolean toSender = false;
    	String messageCategory = "LogMsg";
    	sendMessage(application, toSender, messageCategory, messageBytes, restrictToLocalHost);
    }
    
    private static void sendMessage(SenderApplication application, boolean toSender, String messageCategory, byte[] messageBytes, boolean restrictToLocalHost)
    {
    	String appName = application.GetApplicationName();
		String suffix = toSender ? MESSAGE_SUFFIX_TO_SENDER : MESSAGE_SUFFIX_TO_RECEIVER;
    	String destinationName = appName + suffix;

    	// Checked before anything reaches PMB. The message is dropped silently and only logged at
    	// debug level.
    	if (!application.isMessagingEnabled())
        {
            if (LogLogger.isDebugEnabled())
            {
                int numBytes = messageBytes.length;
                LogLogger.logMessage(4, "Messaging is disabled on application " + appName + ". NOT SENDING " + numBytes + " bytes to " + destinationName);
            }
            return;
        }

    	// Applies only on the receiver side and depends on the global switch in OLReceiveManager.
    	if (application.isRunningOnReceiver() && !OLReceiveManager.isGloballyEnabled())
        {
            if (LogLogger.isDebugEnabled())
            {
                int numBytes = messageBytes.length;
                LogLogger.logMessage(4, "Messaging is globally disabled on the receiver. NOT SENDING " + numBytes + " bytes to " + destinationName);
            }
            return;
        }

        sendOnPMB(destinationName, restrictToLocalHost, messageCategory, messageBytes);
    }

	public static void sendOnPMB(String destinationName, boolean restrictToLocalHost, String messageCategory, byte[] messageBytes)
	{
		// "*" addresses every machine. With the local restriction the token becomes "*|ttl=0".
		String machineName = PMB_MACHINE_NAME_TOKEN;
		if (restrictToLocalHost)
		{
			machineName += PMB_TTL_RESTRICTION_TOKEN;
		}

		GetPMB().SendToMachine(destinationName, machineName, messageCategory, messageBytes);
		
        if (LogLogger.isDebugEnabled())
        {
            int numBytes = messageBytes.length;
            // The Channel object is built only to render the channel name for the debug line.
            Channel channel = new Channel(STR_OPENLOG_NAMESPACE, destinationName, machineName, messageCategory);
            String pmbChannelName = channel.GetChannelName();
            String threadName = XPUtils.GetThreadName();
            String debugMsg = "(thread " + threadName + ") Sent " + numBytes + " bytes to " + pmbChannelName; 
            LogLogger.logMessage(4, debugMsg);
        }
	}
}
