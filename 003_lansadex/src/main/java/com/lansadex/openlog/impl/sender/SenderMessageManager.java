/*
 * A thin guard layer between OLSendManager and MessageTransport. Each method throws
 * OpenLogException for an application not running on a sender, and otherwise delegates to the
 * transport. Registration also creates a FilterMessageHandler for the application, subscribes it
 * to filter messages, and registers this process for discovery messages.
 */
package com.lansadex.openlog.impl.sender;

import com.lansadex.openlog.impl.OpenLogException;
import com.lansadex.openlog.impl.SenderApplication;
import com.lansadex.openlog.impl.messages.DiscoveryMessages;
import com.lansadex.openlog.impl.messages.FilterMessageHandler;
import com.lansadex.openlog.impl.transport.MessageTransport;
import com.lansadex.openlog.impl.util.LogLogger;

public class SenderMessageManager
{

	public static void registerSenderApplication(SenderApplication application)
	throws OpenLogException
	{
		if (!application.isRunningOnSender())
		{
			throw new OpenLogException("This method may only be called with an applicaiton that is running on a sender.");
		}

		//Start catching FILTER messages
		FilterMessageHandler handler = new FilterMessageHandler(application);
		// The filter handler is registered before discovery registration, so a filter message that
		// arrives in response to discovery already has a listener.
		MessageTransport.registerForFilterMessages(application, handler);

	    // Listen for registration messages and new receiver notification
		DiscoveryMessages.registerAsSender();
	    
		// Only used for the log line. It stays empty unless the application is restricted to the
		// local machine.
		String localMachineOnlyMode = "";
		if (application.isRestrictedToLocal())
		{
			localMachineOnlyMode += " (local machine only)";
		}

		LogLogger.logMessage(2, "Registered application name: ", application.GetApplicationName(), localMachineOnlyMode);
	
	}

	public static void unRegisterSenderApplication(SenderApplication application)
			throws OpenLogException
	{
		if (!application.isRunningOnSender())
		{
			throw new OpenLogException("This method may only be called with an applicaiton that is running on a sender.");
		}
		// Only the application's PMB group is left; no discovery call is made here.
		MessageTransport.unregisterForMessages(application);
	}
	
	public static void sendFilterMessage(SenderApplication application, byte[] messageBytes, boolean restrictToLocalMachine)
	throws OpenLogException
	{
		if (!application.isRunningOnSender())
		{
			throw new OpenLogException("This method may only be called with an applicaiton that is running on a sender.");
		}
		// The transport picks the receiver-bound group, because the application runs on a sender.
		MessageTransport.sendFilterMessage(application, messageBytes, restrictToLocalMachine);
	}

	public static void sendLogMessage(SenderApplication application, byte[] messageBytes, boolean restrictToLocalMachine)
			throws OpenLogException
	{
		if (!application.isRunningOnSender())
		{
			throw new OpenLogException("This method may only be called with an applicaiton that is running on a sender.");
		}
		MessageTransport.sendLogMessage(application, messageBytes, restrictToLocalMachine);
	}
}
