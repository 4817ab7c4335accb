package com.lansadex.openlog.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import com.lansadex.openkernel.factory.OKLogFactory;
import com.lansadex.openkernel.log.IOKLogComponent;
import com.lansadex.openkernel.log.IOKLogService;
import com.lansadex.openkernel.log.IOKLogger;
import com.lansadex.openlog.impl.SenderApplication;
import com.lansadex.openlog.impl.sender.OLSendManager;

/**
 * Job 4: a receiver discovers a sender over the loopback message bus, learns its components, and
 * gets its messages at the levels it enabled and no others. Its filters are leases on the sender
 * that it renews, and that lapse once it is gone. (The sender's clean-up thread clears flags older
 * than 22 seconds; the test clears them with a 1-second lease instead of waiting.)
 */
public class OpenLogClientServiceTest
{
    private static final String APP = "J4 App";

    @Test(timeout = 60000)
    public void receiverGetsTheLevelsItEnabledWhileItRenewsItsLeases() throws Exception
    {
        IOKLogService sender = OKLogFactory.getDisabledInstance();
        sender.Reconfigure(APP, true);
        IOKLogger logger = sender.GetLogger(sender.GetComponent("J4 Component"), "J4Location");
        IOKLogComponent senderComponent = sender.GetComponent("J4 Component");
        SenderApplication senderApplication = OLSendManager.getApplication(APP);

        OpenLogClientService.BroadcastDiscoveryMessage();
        assertTrue(MessageCollector.waitFor(() -> Arrays.asList(OpenLogClientService.GetDiscoveredNames(60000)).contains(APP), 5000));

        MessageCollector received = new MessageCollector(APP);
        OpenLogClientService.SetReceiverInterface(received);
        OpenLogServer server = OpenLogClientService.AddServer(APP);
        try
        {
            assertTrue(MessageCollector.waitFor(() -> server.GetComponents().length == 1, 5000));
            OpenLogServerComponent component = server.GetComponents()[0];
            assertEquals("J4 Component", component.GetName());

            // Sent under the sender's initial lease on all levels, dropped by the receiver.
            logger.Error("not enabled on the receiver");

            Thread.sleep(1100);
            senderApplication.clearExpiredFlags(1);
            assertFalse(senderComponent.IsErrorEnabled());

            component.EnableInfo(true);
            component.EnableWarn(true);
            assertTrue(MessageCollector.waitFor(() -> senderComponent.IsInfoEnabled() && senderComponent.IsWarnEnabled(), 5000));
            assertFalse(senderComponent.IsDebugEnabled());

            logger.Debug("debug");
            logger.Info("info {0}", "one");
            logger.Warn("warn {0}", 2L);
            logger.Error("error");
            assertTrue(MessageCollector.waitFor(() -> received.messages.size() >= 2, 5000));
            Thread.sleep(300);
            assertEquals("INFO info one\nWARN warn 2\n", received.levelsAndTexts());
            assertEquals("J4Location", received.messages.get(0).GetLocation());

            // Only the receiver's renewal sets the level again once its lease has lapsed.
            Thread.sleep(1100);
            senderApplication.clearExpiredFlags(1);
            assertTrue(MessageCollector.waitFor(() -> senderComponent.IsInfoEnabled(), 12000));
        }
        finally
        {
            OpenLogClientService.RemoveServer(APP);
        }

        Thread.sleep(1100);
        senderApplication.clearExpiredFlags(1);
        assertFalse(senderComponent.IsInfoEnabled());
        Thread.sleep(11000);
        assertFalse("a receiver that is gone renewed its lease", senderComponent.IsInfoEnabled());
    }
}
