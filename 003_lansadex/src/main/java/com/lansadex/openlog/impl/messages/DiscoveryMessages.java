package com.lansadex.openlog.impl.messages;

import com.lansadex.openfoundation.util.IXPDictionaryEntry;
import com.lansadex.openfoundation.util.IXPDictionaryEnumerator;
import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.openfoundation.util.XPConvert;
import com.lansadex.openfoundation.util.XPEncoding;
import com.lansadex.openfoundation.util.XPHashtable;
import com.lansadex.openfoundation.util.XPStringBuilder;
import com.lansadex.openfoundation.util.XPStringUtility;
import com.lansadex.openfoundation.util.XPSystem;
import com.lansadex.openfoundation.util.XPThread;
import com.lansadex.openlog.impl.SenderApplication;
import com.lansadex.openlog.impl.sender.OLSendManager;
import com.lansadex.openlog.impl.transport.MessageTransport;
import com.lansadex.openlog.impl.util.LogLogger;
import com.lansadex.openlog.impl.util.StringUtils;

/** 
 * Holds information about discovery messages to look discover application names
 * available on senders throughout a network.
 */

public abstract class DiscoveryMessages {
	
	// Constants
	
	// The application name to register with the PMB for sender applications.
	private static final String DISCOVERY_APP_NAME_TO_SENDER		= "OpenLog.Name.Discovery.2s";
	
	// The application name to register with the PMB for receiver applications.
	private static final String DISCOVERY_APP_NAME_TO_RECEIVER		= "OpenLog.Name.Discovery.2r";
	
	// The message category to associate with the 'discovery' messages sent over the PMB.
	private static final String DISCOVERY_MESSAGE_CATEGORY = "DiscoveryMsg";	
	
	
	
	// Variables
	private static boolean registeredAsSender = false;
	/**
	 * Each flag is set only after its registration succeeds, so a failed registration is tried
	 * again on the next call.
	 */
	private static boolean registeredAsReceiver = false;
	
	/**
	 * Shared by every handler instance; the cache synchronizes its own map access.
	 */
	private static DiscoveredNameCache ms_discoveredNameCache = new DiscoveredNameCache();
	

	/**
	 * Incoming messages are matched against these titles with startsWith.
	 */
	private static String MESSAGE_GET_SENDERS = "GET SENDERS";
	private static String MESSAGE_ANNOUNCE_APPLICATION = "ANNOUNCE APPLICATION";
	
	private static final String TITLE_DELIMITER = "\n";
	private static final String DELIMITER_CR = "\r";
	
	
	
	// Public and package methods
	
	/**
	 * Broadcasts a 'get senders' message so that sender nodes announce their applications.
	 */
	public static void broadcastDiscoveryMessage() {
		
		// Make sure that the discovery name has been registered as a receiver
		registerAsReceiver();
		
		//String to registered app name
		String toAddress = DISCOVERY_APP_NAME_TO_SENDER;
		
		// The discovery request is not limited to the local host, so senders on other nodes can
		// answer.
		boolean restrictToLocalHost = false;
		
		// Build the unique message string
		String message = MESSAGE_GET_SENDERS;
		
		byte[] arrbMessage = XPEncoding.GetBytes(message, "UTF-8");
		
		// The category must match the one used at registration, or the discovery handlers do not
		// receive the message.
		MessageTransport.sendOnPMB(toAddress, restrictToLocalHost, DISCOVERY_MESSAGE_CATEGORY, arrbMessage);
	}
	
	
	/**
	 * Returns only names cached from earlier announcements, and an empty array rather than null
	 * when there are none. A negative allowedStaleMillis returns every cached name.
	 */
	public static String[] getDiscoveredNames(long allowedStaleMillis) {
		
		String[] aNames;
		XPArrayList applicationNames = ms_discoveredNameCache.getEntries(allowedStaleMillis);
		int numNames = (null == applicationNames) ? 0 : applicationNames.GetSize();
		aNames = new String[numNames];
		if (numNames > 0) {
			applicationNames.ToArray(aNames);
		}
		return aNames;
	}
	
	
	
	/**
	 * Register as a sender, so that other nodes can discover that this node
	 * is reachable.
	 */
	public static void registerAsSender()
	{
		// Don't bother registering a second time
		if (registeredAsSender) {
			return;
		}
		
		try {
			// The sender name carries the handler that answers GET SENDERS; the receiver name is
			// registered without a handler.
			MessageTransport.registerWithPMB(DISCOVERY_APP_NAME_TO_SENDER, new DiscoveryMessageHandler(), DISCOVERY_MESSAGE_CATEGORY);
			// Also register the receiver name without a handler
			MessageTransport.registerWithPMB(DISCOVERY_APP_NAME_TO_RECEIVER, null, null);
		} catch (Throwable ex) {
			// Failures are logged, not thrown; registeredAsSender stays false.
			LogLogger.logMessage(2, "Error while registering Discovery Message Handler", ex);
			return;
		}
		
		registeredAsSender = true;
	}
	
	
	
	// Private
	
	/**
	 * Register as a receiver, so that 'announce application' messages are handled.
	 */
	private static void registerAsReceiver()
	{
		// Don't bother registering a second time
		if (registeredAsReceiver) {
			return;
		}
		
		try {
			// Installs the handler that stores ANNOUNCE APPLICATION replies, so it has to run
			// before the broadcast goes out.
			MessageTransport.registerWithPMB(DISCOVERY_APP_NAME_TO_RECEIVER, new DiscoveryMessageHandler(), DISCOVERY_MESSAGE_CATEGORY);
		} catch (Throwable ex) {
			LogLogger.logMessage(2, "Error while registering Discovery Message Handler", ex);
			return;
		}
		
		registeredAsReceiver = true;
		
		// Give the registration a moment to take effect
		XPThread.Sleep(100);
	}
	
	
	/**
	 *
	 * This class handles 'discovery' messages.
	 * 
	 * Senders answer 'get senders' messages by announcing their applications; receivers
	 * store the announced application names, in order to service API invocations
	 * such as the one below:<br><br>
	 * 
	 * 		String[] getDiscoveredNames(long allowedStaleMillis): returns the list of sender applications
	 * 		that were announced at any point up until allowedStaleMillis milliseconds ago.
	 */
	private static class DiscoveryMessageHandler implements IMessageHandler {
		
		/**
		 * One handler class serves both names, so each message is dispatched by its title prefix;
		 * empty or undecodable messages are ignored.
		 */
		public void OnMessageReceived(byte[] arrbMessage, String sourceAddress) {
			
			String message = XPEncoding.GetString(arrbMessage, "UTF-8");
			if (null == message) {
				return;
			}
			
			if (0 == message.length() ) {
				return;
			}
			
			// Check for 'GET SENDERS' message
			
			if (message.startsWith(MESSAGE_GET_SENDERS)) {
				
				// A node that has not called registerAsSender never announces its applications.
				if (!registeredAsSender) {
					// Don't announce availability unless we have been registered to do so
					return;
				}
					
				// Iterate over all the applications sending back a 'ANNOUNCE_APPLICATION' for each one
				SenderApplication[] applications = OLSendManager.getApplications();
				int numApplications = (null == applications) ? 0 : applications.length;
				for (int i = 0; i < numApplications; i++) {
					sendAnnounceApplicationMessage(applications[i]);
				}
				return;
			}
			
			
			// Check for 'ANNOUNCE APPLICATION' message
			
			if (message.startsWith(MESSAGE_ANNOUNCE_APPLICATION)) {
				
				if (!registeredAsReceiver) {
					// Don't process these messages unless explicitly wanted
					return;
				}
				
				// Extract the application name required to cache the name into ms_discoveredNameCache
				
				int prefixLength = MESSAGE_ANNOUNCE_APPLICATION.length() + 1;
				if ( message.length() < (prefixLength + 1) ) {
					// Invalid message format
					return;
				}
				
				String startsWithApplicationName = 
							XPStringUtility.Substring(message, prefixLength);
				
				// The name ends at the "\r" written by sendAnnounceApplicationMessage.
				String[] parts = StringUtils.splitOnOneDelimiter(startsWithApplicationName, DELIMITER_CR, false);
				
				String applicationName = parts[0];
				ms_discoveredNameCache.add(applicationName);
				return;
			}
			
			return;
		}
	}
	
	
	
	/**
	 * Sends "ANNOUNCE APPLICATION\n<name>\r" for one application. It does nothing for null, for
	 * applications not running on the sender, or when messaging is disabled.
	 */
	private static void sendAnnounceApplicationMessage(SenderApplication application) {
		
		if (null == application) {
			return;
		}
		
		if (!application.isRunningOnSender()) {
			return;
		}
		
		if (! application.isMessagingEnabled() ) {
			return;
		}
		
		XPStringBuilder buffer = new XPStringBuilder(500);
		buffer.Append(MESSAGE_ANNOUNCE_APPLICATION);
		buffer.Append(TITLE_DELIMITER);
		buffer.Append(application.GetApplicationName());
		buffer.Append(DELIMITER_CR);
		
		String message = buffer.ToString();
		
		//String to registered app name
		String toAddress = DISCOVERY_APP_NAME_TO_RECEIVER;
		
		byte[] arrbMessage = XPEncoding.GetBytes(message, "UTF-8");
		// Each application's own local-only setting decides how far its announcement travels.
		boolean restrictToLocalHost = application.isRestrictedToLocal();
		MessageTransport.sendOnPMB(toAddress, restrictToLocalHost, DISCOVERY_MESSAGE_CATEGORY, arrbMessage);
	}
	
	
	
	
	/**
	 * Caches the announced application names together with the time they were last announced.
	 */
	private static class DiscoveredNameCache {
		/**
		 * Maps an application name to the Long time of its latest announcement; a repeated
		 * announcement overwrites the time.
		 */
		private XPHashtable m_map = new XPHashtable(100);
		
		public void add(String applicatioName) {
			// The time is read before taking the lock.
			long currentTime = XPSystem.GetCurrentTimeMilliSec();
			synchronized (this) {
				m_map.PutElement(applicatioName, new Long(currentTime));
			}
		}
		
		/**
		 * Returns the names announced within the last allowedStaleMillis milliseconds.
		 * A negative value returns all cached names.
		 * @param allowedStaleMillis the maximum age of an entry in milliseconds
		 * @return the list of application names
		 */
		public XPArrayList getEntries(long allowedStaleMillis) {
			
			// Compute the current time
			long currentTime = XPSystem.GetCurrentTimeMilliSec();
			
			// Compute the 'cutoff time'
			long cutoff = currentTime - allowedStaleMillis;
			
			// The lock is held for the whole enumeration so add cannot change the map
			// mid-iteration.
			synchronized (this) {
				
				// Create an array list to hold the names 
				int totalNumEntries = m_map.GetSize();
				XPArrayList list = new XPArrayList(totalNumEntries);
				
				for (IXPDictionaryEnumerator enumerator = 
						m_map.GetEnumerator(); enumerator.MoveNext(); ) {
					
					// Get the 'name/time' entry
					IXPDictionaryEntry entry = enumerator.GetCurrentDictionaryEntry();
					String applicationName = (String)entry.GetKey();
					Object timeObject = entry.GetValue();
					long time = XPConvert.ToLong(timeObject);
					
					// Skip 'stale' entries
					boolean addToList = (allowedStaleMillis < 0) || (time >= cutoff);
					if (!addToList) {
						continue;
					}
					
					// Add the entry to the list
					list.Add(applicationName);
				}
			
				// Return the list
				return list;
			}
		}
		
	}
	
}
