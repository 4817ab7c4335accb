package com.lansadex.openlog.impl.messages;

import com.lansadex.openfoundation.util.XPStringBuilder;
import com.lansadex.openkernel.log.IOKLogLevel;
import com.lansadex.openlog.impl.OLGroup;
import com.lansadex.openlog.impl.OpenLogException;
import com.lansadex.openlog.impl.SenderApplication;

/**
 * Message format is:
 *   1. Message title
 *   2. Message body:
 *      The info for a single group object, with the format:
 *      objectName\r[LoggingFlag0[\rLoggingFlag1\r...]
 *      or for instance: OpenRecServer.Publisher\rLOGNOTIFY\rLOGENTER\r
 * @see FilterMessages
 */
public class SetGroupMessages extends FilterMessages
{
    /**
     * This title is what tells a group message apart from a SET COMPONENT message.
     */
    private static final String MESSAGE_TITLE = "SET GROUP";

    private static final SetGroupMessages m_singletonInstance = new SetGroupMessages();
    
    public static SetGroupMessages instanceOf()
    {
        return m_singletonInstance;
    }
    
    private SetGroupMessages()
    {
        m_messageTitle = MESSAGE_TITLE;
    }

    /**
     * One group and one level. The level is listed without checking whether the group has it
     * enabled.
     */
    public static String constructMessage(OLGroup group, IOKLogLevel level)
    {
        XPStringBuilder toack = new XPStringBuilder(512);

        appendTitlePart(toack, MESSAGE_TITLE);
        
        IOKLogLevel[] someLevels = new IOKLogLevel[]{ level };
        IOKLogLevel[] someMoreLevels = null;
        boolean checkIfEnabled = false;
        
        // build info part of message
        String bodyPart = SetComponentMessages.constructObjectInfoPart(group, someLevels, someMoreLevels, checkIfEnabled);
        toack.Append(bodyPart);

        return toack.toString();
    }

    /**
     * The whole body is handled as one group info part and is not split into lines.
     */
    protected String processMessageBody(SenderApplication application, String messageBody) throws OpenLogException
    {
        // the body holds a single group
        SetComponentMessages.processGroupInfoPart(application, messageBody);
        return null;
    }
}
