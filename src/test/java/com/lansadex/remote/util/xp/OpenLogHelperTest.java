package com.lansadex.remote.util.xp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import com.lansadex.openlog.receiver.MessageCollector;
import com.lansadex.openlog.receiver.OpenLogClientService;
import com.lansadex.openlog.receiver.OpenLogMessage;
import com.lansadex.remote.logging.LogFactory;

/**
 * Job 1 without code: the ptedk system properties configure logging on the first GetLogger call,
 * and the messages go out to the network.
 */
public class OpenLogHelperTest
{
    private static final String APP = "J1c App";

    @Test(timeout = 20000)
    public void systemPropertiesConfigureLoggingOnTheFirstGetLogger() throws Exception
    {
        MessageCollector received = new MessageCollector(APP);
        OpenLogClientService.SetReceiverInterface(received);
        OpenLogClientService.AddServer(APP).GetServerComponent(OpenLogHelper.Components.EDK_LOGGING).EnableInfo(true);

        System.setProperty("ptedk.LoggingApplicationName", APP);
        System.setProperty("ptedk.LogToNetwork", "true");
        System.setProperty("ptedk.VerboseLogging", "true");
        try
        {
            OpenLogHelper.ClearLoggingConfigurationForUnitTests();
            OpenLogHelper.GetLogger(OpenLogHelper.Components.PORTLET_API, OpenLogHelperTest.class);

            assertEquals(APP, LogFactory.getApplicationName());
            assertTrue(LogFactory.isLoggingToNetwork());
            assertTrue(OpenLogHelper.IsVerboseLogging());
            assertTrue(MessageCollector.waitFor(() -> received.messages.size() > 0, 5000));
            OpenLogMessage first = received.messages.get(0);
            assertEquals("INFO", first.GetLevel());
            assertEquals("EDK", first.GetComponent());
            assertTrue(first.GetMessage(), first.GetMessage().startsWith("EDK version "));

            try
            {
                LogFactory.initialize("Another App", true);
                fail("logging was initialized again with other values");
            }
            catch (IllegalStateException expected)
            {
            }
        }
        finally
        {
            System.clearProperty("ptedk.LoggingApplicationName");
            System.clearProperty("ptedk.LogToNetwork");
            System.clearProperty("ptedk.VerboseLogging");
            OpenLogHelper.ClearLoggingConfigurationForUnitTests();
            OpenLogClientService.RemoveServer(APP);
        }
    }
}
