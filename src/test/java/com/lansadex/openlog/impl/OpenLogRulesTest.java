package com.lansadex.openlog.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

import com.lansadex.openkernel.log.IOKLogLevel;
import com.lansadex.openkernel.log.OKLogLevels;
import com.lansadex.openlog.impl.messages.FilterMessageUtilities;
import com.lansadex.openlog.impl.messages.OpenLogMessageImpl;
import com.lansadex.openlog.impl.metadata.OLMetadata;
import com.lansadex.openlog.impl.receiver.OLReceiveManager;
import com.lansadex.openlog.impl.sender.OLSendManager;

/**
 * The rules the logging jobs rest on: level IDs, lease expiry, the log message format and the
 * filter messages between receivers and senders (applied here without the bus).
 */
public class OpenLogRulesTest
{
    @Test
    public void standardLevelIdsAreTheirIndexAndCustomFlagsComeAfterThem()
    {
        IOKLogLevel[] levels = OKLogLevels.GetLevels();
        String[] names = { "DEBUG", "INFO", "WARN", "ERROR", "FATAL", "ACTION", "FUNCTION", "PERFORMANCE" };
        assertEquals(names.length, levels.length);
        for (int i = 0; i < levels.length; i++)
        {
            assertEquals(i, levels[i].GetID());
            assertEquals(names[i], levels[i].GetName());
        }

        SenderApplication application = OLReceiveManager.getDisabledApplicationInstance();
        assertEquals(OKLogLevels.WARN, application.defineFlag("WARN"));
        IOKLogLevel audit = application.defineFlag("AUDIT");
        IOKLogLevel trace = application.defineFlag("TRACE");
        assertEquals(levels.length, audit.GetID());
        assertEquals(levels.length + 1, trace.GetID());
        assertEquals(audit, application.defineFlag("AUDIT"));

        OLComponent component = application.defineComponent("Component");
        component.Enable("AUDIT", true);
        assertTrue(component.IsEnabled("AUDIT"));
        assertFalse(component.IsEnabled("TRACE"));
    }

    @Test
    public void senderFlagsOlderThanTheLeaseAreCleared() throws Exception
    {
        SenderApplication application = OLSendManager.getDisabledApplicationInstance();
        assertTrue(application.doFlagsExpire());
        assertFalse(OLReceiveManager.getDisabledApplicationInstance().doFlagsExpire());

        OLComponent component = application.defineComponent("Component");
        component.EnableInfo(true);
        Thread.sleep(1100);
        component.EnableWarn(true);
        assertEquals(1, application.clearExpiredFlags(1));
        assertFalse(component.IsInfoEnabled());
        assertTrue(component.IsWarnEnabled());
    }

    @Test
    public void logMessageSurvivesSerializeAndExtract() throws Exception
    {
        SenderApplication application = OLSendManager.getDisabledApplicationInstance();
        OLComponent component = application.defineComponent("Component");
        OpenLogMessageImpl message = new OpenLogMessageImpl(OKLogLevels.WARN, component, "Location", "text with spaces");

        byte[] bytes = message.Serialize();
        assertEquals('1', bytes[0]);
        OpenLogMessageImpl extracted = OpenLogMessageImpl.Extract(bytes);
        assertEquals(application.GetName(), extracted.GetServer());
        assertEquals(message.GetDate(), extracted.GetDate());
        assertEquals(message.GetTime(), extracted.GetTime());
        assertEquals(Thread.currentThread().getName(), extracted.GetThreadName());
        assertEquals("Location", extracted.GetLocation());
        assertEquals("Component", extracted.GetComponent());
        assertEquals("WARN", extracted.GetLevel());
        assertEquals("text with spaces", extracted.GetMessage());
        assertNull(extracted.GetMetadata());

        OLMetadata metadata = new OLMetadata(2);
        metadata.SetProperty("user", "a&b=c\td");
        message.addMetadata(metadata);
        bytes = message.Serialize();
        assertEquals('2', bytes[0]);
        extracted = OpenLogMessageImpl.Extract(bytes);
        assertEquals("a&b=c\td", extracted.GetMetadata().GetProperty("user"));
        assertEquals("text with spaces", extracted.GetMessage());

        assertNull(OpenLogMessageImpl.Extract("1server\tdate\ttime".getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void filterMessagesCarryGroupsAndLevelsFromReceiverToSender() throws Exception
    {
        SenderApplication sender = OLSendManager.getDisabledApplicationInstance();
        OLGroup senderGroup = sender.defineGroup("Group");
        OLGroup senderSubgroup = sender.defineGroup("Subgroup");
        senderGroup.addComponent(sender.defineComponent("One"));
        senderGroup.addGroup(senderSubgroup);
        senderSubgroup.addComponent(sender.defineComponent("Two"));

        // GET GROUP from the receiver, answered by DEFINE GROUP from the sender
        SenderApplication receiver = OLReceiveManager.getDisabledApplicationInstance();
        byte[][] reply = FilterMessageUtilities.processMessage(sender, FilterMessageUtilities.constructGetGroupMessage(receiver.defineGroup("Group")));
        assertEquals(1, reply.length);
        assertNull(FilterMessageUtilities.processMessage(receiver, reply[0]));
        OLGroup receiverGroup = receiver.defineGroup("Group");
        assertEquals(1, receiverGroup.getComponentArray().length);
        assertEquals("One", receiverGroup.getComponentArray()[0].GetName());
        assertEquals("Subgroup", receiverGroup.getGroupArray()[0].GetName());

        // SET COMPONENT with the receiver's enabled levels, a custom one among them
        OLComponent receiverOne = receiver.defineComponent("One");
        receiverOne.enableLoggingLevel(OKLogLevels.INFO, true);
        receiverOne.enableLoggingLevel(receiver.defineFlag("AUDIT"), true);
        assertNull(FilterMessageUtilities.processMessage(sender, FilterMessageUtilities.constructSetAllFlagsMessage(receiver)));
        OLComponent senderOne = sender.defineComponent("One");
        assertTrue(senderOne.IsInfoEnabled());
        assertTrue(senderOne.IsEnabled("AUDIT"));
        assertFalse(senderOne.IsDebugEnabled());

        // SET GROUP reaches the components of the group and of its subgroups
        receiver.defineGroup("Subgroup");
        assertNull(FilterMessageUtilities.processMessage(sender, FilterMessageUtilities.constructSetFlagMessage(receiverGroup, OKLogLevels.WARN)));
        assertTrue(senderOne.IsWarnEnabled());
        assertTrue(sender.defineComponent("Two").IsWarnEnabled());
        assertNotEquals(senderOne, sender.defineComponent("Two"));
    }
}
