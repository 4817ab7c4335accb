package com.lansadex.openlog.impl.messages;

import com.lansadex.openfoundation.util.XPStringBuilder;
import com.lansadex.openlog.impl.OLComponent;
import com.lansadex.openlog.impl.OLGroup;
import com.lansadex.openlog.impl.OpenLogException;
import com.lansadex.openlog.impl.SenderApplication;
import com.lansadex.openlog.impl.util.StringUtils;

/**
 * This class implements processing of the 'define group' messages.
 */
public class DefineGroupMessages extends FilterMessages  {

	
	// Constants
	private static final String MESSAGE_TITLE = "DEFINE GROUP";
	/**
	 * Created when the class loads; FilterMessages registers this one instance under its title, so
	 * processMessageBody must keep no per-message state.
	 */
	private static final DefineGroupMessages m_singletonInstance = new DefineGroupMessages();
	
	
	// Public
	public static DefineGroupMessages instanceOf() {
		return m_singletonInstance;
	}
	
	
	// Private
	private DefineGroupMessages() {
		super();
		m_messageTitle = MESSAGE_TITLE;
	}
	
	/**
	 * Builds the title, then three newline-separated parts: group name, subgroup names and
	 * component names. For group "A" with subgroups "B" and "C" and component "X" the result is
	 * "DEFINE GROUP\nA\nB\tC\t\nX\t".
	 */
	public static String constructMessage(OLGroup theGroup) {
		XPStringBuilder buffer = new XPStringBuilder(512);
		
		
		// Append the title part
		appendTitlePart(buffer, MESSAGE_TITLE);
		
		
		// Append the group name
		String groupName = theGroup.GetName();
		buffer.Append(groupName);
		buffer.Append(DELIMITER_NEWLINE);
		
		
		
		// Append the child groups (seperated by tabs)
		OLGroup[] subgroups = theGroup.getGroupArray();
		// A null array is treated as empty.
		int numSubgroups = (null == subgroups) ? 0 : subgroups.length;
		
		for (int i = 0; i < numSubgroups; i++) {
			OLGroup nextGroup = subgroups[i];
			buffer.Append(nextGroup.GetName());
			buffer.Append(DELIMITER_TAB);
		}
		// Written even when there are no subgroups, so the component list always lands in the
		// third part that processMessageBody expects.
		buffer.Append(DELIMITER_NEWLINE);
		
		
		
		// Append the component (seperated by tabs)
		OLComponent[] components = theGroup.getComponentArray();
		int numComponents = (null == components) ? 0 : components.length;
		for (int i = 0; i < numComponents; i++) {
			OLComponent nextComponent = components[i];
			buffer.Append(nextComponent.GetName());
			buffer.Append(DELIMITER_TAB);
		}
		
		String message = buffer.toString();
		return message;
		
	}
	
	
	/**
	 * Applies a DEFINE GROUP body to the application, creating the group, its subgroups and its
	 * components as needed. Returns null because this message gets no reply.
	 */
	protected String processMessageBody(SenderApplication application, String messageBody) throws OpenLogException {
		
		// Extract the information from this message
		
		// Input message look like this:
		//
		// Line 1:				Group Name
		// Line 2:				Child groups, if any, seperated by tabs
		// Line 3:				Components, if any, separated by tabs
		
		String[] messageParts = StringUtils.split(messageBody, DELIMITER_NEWLINE, 3);
		
		// Make sure there are three parts (even if they are empty)
		int numberOfParts = messageParts.length;
		// An empty subgroup or component list still counts as a part, so only a body without two
		// newlines is rejected.
		if (3 != numberOfParts) {
			throw new OpenLogException("Malformed message body. Number of parts =" + numberOfParts);
		}
		
		String groupName = messageParts[0];
		String subGroupPart = messageParts[1];
		String componentsPart = messageParts[2];
		
		
		// Create the group (if it doesn't already exist)
		OLGroup theGroup = application.defineGroup(groupName);
		
		
		// Extract the subgroup information
		int subGroupPartLength = (null == subGroupPart) ? 0 : subGroupPart.length();
		// An empty subgroup part is skipped, so no group is defined from an empty list.
		if (subGroupPartLength > 0) {
			String[] subGroupNames = StringUtils.split(subGroupPart, DELIMITER_TAB, 0);
			int numSubgroups = (null == subGroupNames) ? 0 : subGroupNames.length;
			
			for (int i = 0; i < numSubgroups; i++) {
				String nextSubgroupName = subGroupNames[i];
				
				// Create the subgroup (if it doesn't already exist)
				OLGroup nextGroup = application.defineGroup(nextSubgroupName);
				theGroup.addGroup(nextGroup);
			}
		}
		
		
		// Extract the component information
		int componentPartLength = (null == componentsPart) ? 0 : componentsPart.length();
		// An empty component part is skipped in the same way.
		if (componentPartLength > 0) {
			String[] componentNames = StringUtils.split(componentsPart, DELIMITER_TAB, 0);
			int numComponents = (null == componentNames) ? 0 : componentNames.length;
			
			for (int i = 0; i < numComponents; i++) {
				String nextComponentName = componentNames[i];
				
				// Create the component (if it doesn't already exist)
				OLComponent nextComponent = application.defineComponent(nextComponentName);
				theGroup.addComponent(nextComponent);
			}
		}
		
		
		// Null tells FilterMessages that no response is sent.
		return null;
		
	}

	
}
