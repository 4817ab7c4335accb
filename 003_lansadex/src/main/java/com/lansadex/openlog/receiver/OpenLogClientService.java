package com.lansadex.openlog.receiver;

import com.lansadex.openfoundation.xml.dom.XPElement;
import com.lansadex.openlog.impl.OpenLogException;
import com.lansadex.openlog.impl.SenderApplication;
import com.lansadex.openlog.impl.messages.DiscoveryMessages;
import com.lansadex.openlog.impl.receiver.OLReceiveManager;
import com.lansadex.openlog.impl.util.LogLogger;

/**
 * The OpenLogClientService class turns the OpenLog service on and off,
 * accepts new defined servers,
 * and queries and edits the current definitions
 */
public abstract class OpenLogClientService {
	public static void SetReceiverInterface(OpenLogReceiverInterface oliReceiver)
	{
		try{
			// An OpenLogException is only printed, so the caller cannot tell whether the receiver
			// was installed.
			OLReceiveManager.setReceiverInterface(oliReceiver);
			}catch(OpenLogException e) { LogLogger.printStackTrace(2,e); }
		
	}
	/**
	 * Add a server definition
	 * @param strOpenLogApplication Application name. If empty, the default name is used.
	 * @return the defined server, or null on failure.
	 */
	public static OpenLogServer AddServer(String strOpenLogApplication)
	{
		// A null or empty name falls back to the default application name, so it is never passed
		// on blank.
		if(strOpenLogApplication==null||strOpenLogApplication.equals(""))
			strOpenLogApplication=SenderApplication.getDefaultApplicationName();
		
		try{
			// Any exception is logged and turned into a null result, so callers must check for
			// null instead of catching.
			return OLReceiveManager.defineApplication(strOpenLogApplication, true, false);
		}catch(Exception e)
		{
			LogLogger.printStackTrace(2,e); 
			return null;
		}
	}
	
	/**
	 * Remove a single server definition.
	 * @param strOpenLogApplication Application name.
	 */
	public static void RemoveServer(String strOpenLogApplication)
	{
		// Unlike AddServer, the name is passed on unchanged, with no default applied.
		OLReceiveManager.removeApplication(strOpenLogApplication);
	}
	
	/**
	 * Remove all defined servers from the manager.
	 */
	public static void RemoveAllServers()
	{
		OLReceiveManager.removeAllApplications();
	}
	
	/**
	 * @return A list of defined servers.
	 */
	public static OpenLogServer[] GetServers()
	{
		// The cast only works if the manager hands back an array created as OpenLogServer[]; an
		// Object[] holding servers would still throw ClassCastException here.
		return (OpenLogServer[]) OLReceiveManager.getApplications();
	}
	
	/**
	 * Save the current server definitions to the specified file.
	 * @param strFileName relative or absolute.
	 */
	public static void SaveSettings(String strFileName)
	{
		try {
			// Save failures are logged and swallowed, so the caller gets no signal that the file
			// was not written.
			OLReceiveManager.saveToConfigFile(strFileName);
		} catch (Exception e) {
			LogLogger.logMessage(2, "Exception while saving settings.", e);
		}
	}
	
	/**
	 * Load the current server definitions from the specified file.
	 * @param strFileName relative or absolute.
	 * @param bMonitorForChanges True if periodic file modification checking is desired.
	 * @return the result reported by the manager.
	 */
	public static boolean LoadSettings(String strFileName, boolean bMonitorForChanges)
	{
		return OLReceiveManager.loadFromConfigFile(strFileName, bMonitorForChanges);
	}
	
	/**
	 * Turn the logging send/receive mechanism on or off.
	 * @param OnOff true or false
	 */
	public static void Enable(boolean OnOff)
	{
		OLReceiveManager.globalOverrideEnable(OnOff);
	}
	
	/**
	 * @return true if globally enabled.
	 */
	public static boolean IsEnabled()
	{
		return OLReceiveManager.isGloballyEnabled();
	}
	
	
	public static OpenLogServer constructDisabledServerInstance(XPElement elemFilters)
	{
		try{
			// On any failure this logs and falls through to return null.
			return com.lansadex.openlog.impl.receiver.ReceiverConfigFile.defineApplicationFromElement(elemFilters, false);
		}catch(Exception e)
		{LogLogger.logMessage(2, "Processing filters XML element", e);}
		return null;
	}
	
	//DISCOVERY methods
	public static void BroadcastDiscoveryMessage()
	{
		DiscoveryMessages.broadcastDiscoveryMessage();
	}
	
	/**
	 * Returns array of discovered names
	 *  
	 * @param intervalMillis allowed staleness in milliseconds
	 * @return array of names
	 */
	public static String[] GetDiscoveredNames(long intervalMillis)
	{
		return DiscoveryMessages.getDiscoveredNames(intervalMillis);
	}
	
	
	
}
