package com.lansadex.openlog.impl.messages;

import com.lansadex.openfoundation.util.XPEncoding;
import com.lansadex.openkernel.log.IOKLogLevel;
import com.lansadex.openlog.impl.OLComponent;
import com.lansadex.openlog.impl.OLGroup;
import com.lansadex.openlog.impl.OpenLogException;
import com.lansadex.openlog.impl.SenderApplication;
import com.lansadex.openlog.impl.receiver.OLReceiveManager;
import com.lansadex.openlog.impl.sender.OLSendManager;

/** Support methods used for sending and receive filter messages.
 */
public class FilterMessageUtilities 
{

	// Filter messages created outside the messages package should use these methods for sending messages
	// over the PMB
	
	public static void sendDefineGroupMessageToReceivers(OLGroup group) {
		// The message goes out through the application that owns the group.
		byte[] arrMessage = constructDefineGroupMessage(group);
		SenderApplication app = group.getOwningApplication();
		OLSendManager.sendFilterMessageToReceivers(app, arrMessage);
		
	}
	
	public static void sendGetGroupMessageToSender(OLGroup group) {
		byte[] arrMessage = constructGetGroupMessage(group);
		OLReceiveManager.sendFilterMessageToSender(group.getOwningApplication(), arrMessage);
	}
	
	public static void sendFlagSetMessageToSender(OLComponent component, IOKLogLevel level) {
		SenderApplication application = component.getOwningApplication();
		byte[] arrMessage = constructSetFlagMessage(component, level);
		
		OLReceiveManager.sendFilterMessageToSender(application, arrMessage);
		
	}
	
	public static void sendFlagSetMessageToSender(OLGroup group, IOKLogLevel level) {
		byte[] arrMessage = constructSetFlagMessage(group, level);
		OLReceiveManager.sendFilterMessageToSender(group.getOwningApplication(), arrMessage);
	}
	
	/**
	 * Sends every component's flags, split into messages of at most 100 components. Null or
	 * component-less applications send nothing.
	 */
	public static void sendAllFlagsMessageToSender( SenderApplication application ) 
	{
		if ( null == application ) 
		{
			return;
		}
		
		OLComponent[] components = application.getAllComponents();
		IOKLogLevel[] customFlags = application.getCustomFlags();
		
		int numComponents = (null == components) ? 0 : components.length;
		if (0 == numComponents) 
		{
			return;
		}
		
		int startIndex = 0;
		// endIndex is inclusive. With 250 components the batches are 0–99, 100–199 and 200–249.
		do {
			// At most 100 components per message
			int endIndex = startIndex + 99;
			if ( endIndex >= numComponents ) {
				endIndex = numComponents - 1;
			}
			
			byte[] arrbMessage = constructSetAllFlagsMessage( components, startIndex, endIndex, customFlags); 
			
			// Batches that produce no message text are not sent.
			if (null != arrbMessage && arrbMessage.length > 0) {
				
				// Send the message
				OLReceiveManager.sendFilterMessageToSender(application, arrbMessage);
			}
			
			// Get next starting position
			startIndex = endIndex + 1;
			
			// Continue if there are more components to send 
		} while (startIndex < numComponents);
		
	}
	
	public static byte[] constructDefineGroupMessage(OLGroup group) {
		group.getOwningApplication();
		String defineGroupMessage = DefineGroupMessages.constructMessage(group);
		byte[] arrMessage = FilterMessageUtilities.serialize(defineGroupMessage);
			
		return arrMessage;
		
	}
	   
	public static byte[] constructGetGroupMessage(OLGroup group) {
		group.getOwningApplication();
		String getGroupMessage = GetGroupMessages.constructMessage(group.GetName());
		byte[] arrMessage = FilterMessageUtilities.serialize(getGroupMessage);
		
		return arrMessage;
	}
	
	public static byte[] constructSetFlagMessage(OLComponent component, IOKLogLevel level) {
		String flagSetMessage = 
				SetComponentMessages.constructMessage(component, level);
		
		byte[] arrMessage = serialize(flagSetMessage);
		
		return arrMessage;	
	}

	public static byte[] constructSetFlagMessage(OLGroup group, IOKLogLevel level) {
		SenderApplication application = group.getOwningApplication();
		application.GetApplicationName();
		group.GetName();
		
		String flagSetMessage = SetGroupMessages.constructMessage(group, level);
		
		byte[] arrMessage = serialize(flagSetMessage);
			
		return arrMessage;
		
	}
	
	/**
	 * Creates a single message from all the OLComponents and flags in this application.  It is up to
	 * the caller to send the message over the network.
	 * 
	 * @pre application contains a non-empty set of OLComponents
	 * @return the serialized message, or an empty array if there was nothing to send.
	 */
	public static byte[] constructSetAllFlagsMessage(SenderApplication application) {
		
		OLComponent[] components = application.getAllComponents();
		IOKLogLevel[] customFlags = application.getCustomFlags();
		
		// With zero components the range is 0..-1, which is why the precondition requires a
		// non-empty set.
		return constructSetAllFlagsMessage(components, 0, components.length - 1, customFlags);
	}
	
	
	private static byte[] constructSetAllFlagsMessage(OLComponent[] components, int startIndex, int endIndex, IOKLogLevel[] customFlags) {
		
		String message = SetComponentMessages.constructMessage(components, startIndex, endIndex, customFlags);
		
		// Nothing to send yields a zero-length array rather than a lone terminator byte, so
		// callers can test the length.
		if (null == message || 0 == message.length()) {
			return new byte[0];
		}
		
		byte[] arrbMessage = FilterMessageUtilities.serialize(message);
		return arrbMessage;
	}
	
	
	/**
	 * Process the filter message received from the sender.
	 * @param application The application received the message
	 * @param arrbMessage Serialized message received from sender.
	 * @return A filter message to respond to the sender application, or null if there is no response.
	 * @throws OpenLogException
	 */
	public static byte[][] processMessage(SenderApplication application, byte[] arrbMessage) throws OpenLogException {
		
		// Convert the message to a String for processing
		String message = FilterMessageUtilities.deSerialize(arrbMessage);
		
		// A null response gives a null result, not an empty array.
		String response = FilterMessages.processMessage(application, message);
		byte[][] arrResult = null;
		if (null != response) {
			arrResult = new byte[1][];
			arrResult[0] = serialize(response);
		}
		return arrResult;
		
	}
	
	
	/**
	 * UTF-8 bytes plus one trailing zero byte; "abc" becomes 4 bytes ending in 0.
	 */
	private static byte[] serialize(String s) {
		
		// Convert the string to UTF8 and append a zero at the end
		byte[] message = XPEncoding.GetBytes(s, "UTF-8");
		int size = message.length;
		byte[] nullTerminatedMessage = new byte[size + 1];
		for (int i = 0; i < size; i++) {
			nullTerminatedMessage[i] = message[i];
		}
		nullTerminatedMessage[size] = 0;
		
		return nullTerminatedMessage;
		
	}
	
	
	private static String deSerialize(byte[] nullTerminatedMessageBytes) {
		
		if (null == nullTerminatedMessageBytes) {
			return null;
		}
		
		// Strip off the null at the end of the message.
		
		int size = nullTerminatedMessageBytes.length;
		// Handled separately because size - 1 would be -1 for an empty array.
		if (0 == size) {
			return "";
		}
		
		// Drops the last byte, taken to be the terminator that serialize appends. The new array
		// starts zero-filled, so += copies each byte unchanged.
		byte[] messageBytes = new byte[size-1];
		for (int i = 0; i < size-1; i++) {
			messageBytes[i] += nullTerminatedMessageBytes[i];
		}
		
		// Convert the message bytes to a String. Assume UTF8.
		String message = XPEncoding.GetString(messageBytes, "UTF-8");
		
		return message;
		
	}
	
}
