/*
 * Receives serialized OpenLog log messages and decodes each one into an OpenLogMessageImpl. A
 * message reaches the receiver interface passed to the constructor only if three checks pass. The
 * application named by the message's server field must be known to OLReceiveManager and must have
 * messaging enabled. That application's server component must also enable the message's level.
 * Every other message is dropped, with debug logging showing why.
 */
package com.lansadex.openlog.impl.messages;

import com.lansadex.openfoundation.util.XPConvert;
import com.lansadex.openlog.impl.OpenLogException;
import com.lansadex.openlog.impl.SenderApplication;
import com.lansadex.openlog.impl.receiver.OLReceiveManager;
import com.lansadex.openlog.impl.util.LogLogger;
import com.lansadex.openlog.receiver.OpenLogReceiverInterface;
import com.lansadex.openlog.receiver.OpenLogServerComponent;

/*
* Handles Openlog log messages coming from other systems.
*/
public class LogMessageHandler implements IMessageHandler {
	
	/**
	 * Transport category under which log messages are exchanged.
	 */
	public static final String LOG_MESSAGE_CATEGORY = "LogMsg";
	
	private OpenLogReceiverInterface m_logMessageReceiver;
	
	// Unused
	@SuppressWarnings("unused")
	private LogMessageHandler() { };
	
	public LogMessageHandler(OpenLogReceiverInterface logMsgHandler) {
		m_logMessageReceiver = logMsgHandler;
	}
	
	public void OnMessageReceived(byte[] arrbMessage, String sourceAddress) {
		
		if (null == arrbMessage) {
			OpenLogException e = new OpenLogException("");
			LogLogger.logMessage(4, "Received null log message", e);
			return;
		}
		
		// The message carries its own server, component and level fields, which drive the
		// filtering below.
		OpenLogMessageImpl logMsg = OpenLogMessageImpl.Extract(arrbMessage);
		
		if (IsEnabled(logMsg)) {
			m_logMessageReceiver.OnMessageReceived(logMsg);
		}
	}
	
	private boolean IsEnabled(OpenLogMessageImpl message) {
		boolean bEnabled = false;
		String strApplication = message.GetServer();
		// The message's server name is the key for finding the receiver-side application.
		SenderApplication app = OLReceiveManager.getApplication(strApplication);
		String strComponent = message.GetComponent();
		String strLevel = message.GetLevel();
		if (LogLogger.isDebugEnabled()) {
			LogLogger.logMessage(4,
				new StringBuffer().append("Received log message for ").append(strApplication).append(" / ").append(strComponent).append(" / ").append(strLevel).toString() );
			LogLogger.logMessage(4, "Received message: ", message.GetMessage());
		}
		if (app != null) {
			if (!app.isMessagingEnabled()) {
				bEnabled = false;
				if (LogLogger.isDebugEnabled()) {
					LogLogger.logMessage(4, strLevel,
							"Rejecting incoming log message because the corresponding app is currently not enabled.");
				}
			}
			else {
				OpenLogServerComponent component = app.GetServerComponent(strComponent);
				// The component decides from the level string whether this message passes its
				// filter.
				bEnabled = component.IsEnabled(strLevel);
				if (LogLogger.isDebugEnabled()) {
				LogLogger.logMessage(4,
						strLevel, " enabled= ", XPConvert.ToString(bEnabled));
				}
			}
		} else {	
			LogLogger.logMessage(4, "Application ", strApplication,
				" not found.");
		}
		// Stays false for an unknown application or disabled messaging, so those messages are
		// discarded.
		return bEnabled;
	}
	
	
	public String toString() {
		return new StringBuffer().append("LogMessageHandler for ").append(m_logMessageReceiver).toString();
	}
}
