package com.lansadex.openlog.impl.messages;

import com.lansadex.openfoundation.util.XPHashtable;
import com.lansadex.openfoundation.util.XPStringBuilder;
import com.lansadex.openlog.impl.OpenLogException;
import com.lansadex.openlog.impl.SenderApplication;
import com.lansadex.openlog.impl.util.LogLogger;
import com.lansadex.openlog.impl.util.StringUtils;

/**
 * Utility class for handling the OpenLog internal messages related to groups,
 * components and filtering. Provides the ability to construct these messages, as well
 * as processing them.
 * <br><br>
 * 
 * <b>Filter messages</b><br>
 * A message starts with a message title followed by new-line delimited parts.<br>
 * The title part is separated from the body of the message with a new-line.<br>
 * Tabs are used to separate objects within a part.
 * 
 * ex.<br>
 * 
 * [Title]\n<br>
 * [Part 1]\n<br>
 * [Part 2 object 1]\t[Part 2 object 2]\t[...]\n<br>
 * [...]\n<br>
 * <br>
 * Each subclass defines the body of its own message type and registers under its title.
 */
public abstract class FilterMessages {

	// Constants
	
	protected static final String DELIMITER_TAB = "\t";
	/**
	 * TITLE_DELIMITER has the same value, so the title line and body parts share one separator.
	 */
	protected static final String DELIMITER_NEWLINE = "\n";
	protected static final String DELIMITER_CR = "\r";
	
	protected static final String TITLE_DELIMITER = "\n";
	
	/**
	 * Filled on the first processMessage call; only titles added in initializeMap are dispatched.
	 */
	static private volatile XPHashtable titleToHandlerMap = null;
	
	// Variables
	
	protected String m_messageTitle;
	
	
	// Public

	/**
	 * Checks to see if the titleToHandlerMap containing the <code>FilterMessages</code>
	 * handlers has been instantiated, if not, it initializes them and inserts them
	 * into the hash with the key value of the title.
	 * 
	 * Then it separates the title from the body, and calls the <code>FilterMessages</code>
	 * handler corresponding to the title and returns the result
	 * 
	 * @throws OpenLogException 
	 */
	public static String processMessage(SenderApplication application, String message) throws OpenLogException 
	{
		
		if (LogLogger.isDebugEnabled()) {
			LogLogger.logMessage(4,
					"Received filter message: '", StringUtils.encodeWhiteSpaceAsVisible(message), "'");
		}
		
		// Null and empty messages get no response.
		if ( null == message ) {
			return null;
		}
		if ( 0 == message.length() ) {
			return null;
		}
		
		String[] titleAndBody = extractTitlePart(message);
		String title = titleAndBody[0];
		String body = titleAndBody[1];
		
		// Lazy instantiation of the title to handler hash table.
		if (null == titleToHandlerMap) {
			initializeMap();
		}
		
		// An unknown title is logged and answered with null, not an exception.
		FilterMessages handler = (FilterMessages) titleToHandlerMap.GetElement(title);
		if (null == handler) {
			LogLogger.logMessage(4, "No handler found for filter message.");
			return null;
		}
		
		// Handlers return null if there is no response
		String response = handler.processMessageBody(application, body);
		if (LogLogger.isDebugEnabled()) {
			LogLogger.logMessage(4,
					"Response filter message: '", StringUtils.encodeWhiteSpaceAsVisible(response), "'");
		}
		
		return response;
	}

	
	
	// Private
	
	private static void initializeMap() 
	{
		// Holds the four handlers; each key is the handler's own getTitle value, which must equal
		// the title its constructMessage writes.
		XPHashtable map = new XPHashtable(20);
		
		GetGroupMessages getGroupMessages = GetGroupMessages.instanceOf();
		map.PutElement(getGroupMessages.getTitle(), getGroupMessages);
		
		DefineGroupMessages defineGroupMessages = DefineGroupMessages.instanceOf();
		map.PutElement(defineGroupMessages.getTitle(), defineGroupMessages);
		
		SetComponentMessages setComponentMessages = SetComponentMessages.instanceOf();
		map.PutElement(setComponentMessages.getTitle(), setComponentMessages);
		
		SetGroupMessages setGroupMessages = SetGroupMessages.instanceOf();
		map.PutElement(setGroupMessages.getTitle(), setGroupMessages);
		
		titleToHandlerMap = map;
	}
	
	/**
	* Separate the title from the message body
	* @param message The message to separate.
	* @return A string array of count 2. This array contains the title in array index 0
	*         and the body in array index 1.
	*/
	private static String[] extractTitlePart(String message) {
		
		// The title is separated from the rest of the message by a new line.
		String[] messageParts = StringUtils.splitOnOneDelimiter(message, TITLE_DELIMITER, false);
		
		String[] titleAndBody = new String[2];
		titleAndBody[0] = messageParts[0];
		// Only indexes 0 and 2 of the split result are read: the text before and after the first
		// newline.
		titleAndBody[1] = messageParts[2];
		
		return titleAndBody;
		
	}
	
	/**
	 * Construct the title of the filter method. This method can be used be the subclasses
	 * when they will be making filter messages.
	 * @param buffer The buffer to append to
	 * @param title The title of the subclasses message
	 */
	protected static void appendTitlePart(XPStringBuilder buffer, String title) {
		// Writes the title and one newline, for example "GET GROUP\n", which extractTitlePart
		// splits on.
		buffer.Append(new StringBuffer().append(title).append(DELIMITER_NEWLINE).toString() );
	}
	
	
	/**
	 * Returns the message title
	 */
	public String getTitle() {
		return m_messageTitle;
	}
	

	// Abstract
	
	/**
	 * Abstract method that will be implemented in the subclasses. The subclass needs to prcoess
	 * the message body correctly depending on their defined message structure.
	 * @param application
	 * @param messageBody Well formed message body
	 * @return the response message, or null if there is no response
	 */
	protected abstract String processMessageBody(SenderApplication application, String messageBody) throws OpenLogException;
	
	
}
