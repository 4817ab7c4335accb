/*
 * Builds and answers "GET GROUP" filter messages. The constructed message is the title line
 * followed by one group name line. When one is received, the named group is defined in the
 * application and the reply is a DEFINE GROUP message listing that group's subgroups and
 * components.
 */
package com.lansadex.openlog.impl.messages;

import com.lansadex.openfoundation.util.XPStringBuilder;
import com.lansadex.openlog.impl.OLGroup;
import com.lansadex.openlog.impl.SenderApplication;
import com.lansadex.openlog.impl.util.StringUtils;

/**
 * This class implements processing of the 'get group' messages.
 */
public class GetGroupMessages extends FilterMessages {

	
	private static final String MESSAGE_TITLE	= "GET GROUP";
	private static final GetGroupMessages m_singletonInstance = new GetGroupMessages();

	
	private GetGroupMessages() {
		super();
		m_messageTitle = MESSAGE_TITLE;
	}


	public static GetGroupMessages instanceOf() {
		return m_singletonInstance;
	}

	
	public static String constructMessage(String groupName) {
		
		// Estimate the length of the message to be constructed.
		int messageLength = MESSAGE_TITLE.length() + groupName.length() + 10;
		// Capacity is title length plus name length plus 10 spare characters for the delimiters,
		// e.g. "GET GROUP" (9) + "Core" (4) + 10 = 23.
		XPStringBuilder buffer = new XPStringBuilder(messageLength);
		
		// Append the title part
		appendTitlePart(buffer, MESSAGE_TITLE);
		
		// Append the group name
		buffer.Append(groupName);
		buffer.Append(DELIMITER_NEWLINE);
		
		String message = buffer.toString();
		
		return message;
	}

	
	protected String processMessageBody(SenderApplication application, String messageBody) {
		
		// The body is "name\n", so the first part is the group name; with no parts, the empty name
		// is used.
		String[] bodyParts = StringUtils.split(messageBody, DELIMITER_NEWLINE, 0);
		int numParts = (null == bodyParts) ? 0 : bodyParts.length;
		String groupName;
		if (numParts < 1) {
			groupName = "";
		} else {
			groupName = bodyParts[0];
		}
		
		OLGroup theGroup = application.defineGroup(groupName);
		// This reply travels back to the requester, which applies it through
		// DefineGroupMessages.processMessageBody.
		String responseMessage = DefineGroupMessages.constructMessage(theGroup);
		return responseMessage;
		
	}
	
}
