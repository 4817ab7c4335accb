package com.lansadex.openlog.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.lansadex.openfoundation.util.IXPList;
import com.lansadex.openfoundation.xml.dom.XPBuilder;
import com.lansadex.openfoundation.xml.dom.XPElement;
import com.lansadex.openkernel.factory.OKLogFactory;
import com.lansadex.openkernel.log.IOKLogService;
import com.lansadex.openkernel.log.IOKLogger;
import com.lansadex.openlog.impl.util.XMLUtils;

/**
 * Job 5: a receiver's settings file sets its filters, is loaded again when it changes, and is
 * written back by SaveSettings.
 */
public class ReceiverSettingsTest
{
    private static final String APP = "J5 App";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static String settings(boolean info)
    {
        return "<configuration>\n"
            + "  <filters server=\"" + APP + "\" enabled=\"true\" restrict-to-local=\"true\">\n"
            + "    <component name=\"J5 Component\">\n"
            + "      <level value=\"INFO\" enabled=\"" + info + "\"/>\n"
            + "      <level value=\"WARN\" enabled=\"true\"/>\n"
            + "    </component>\n"
            + "  </filters>\n"
            + "</configuration>\n";
    }

    @Test(timeout = 30000)
    public void settingsFileSetsTheFiltersIsReloadedAndIsSaved() throws Exception
    {
        File file = folder.newFile("openlog-receiver.xml");
        Files.write(file.toPath(), settings(false).getBytes(StandardCharsets.UTF_8));
        MessageCollector received = new MessageCollector(APP);
        OpenLogClientService.SetReceiverInterface(received);
        try
        {
            assertTrue(OpenLogClientService.LoadSettings(file.getPath(), true));
            OpenLogServer server = null;
            for (OpenLogServer defined : OpenLogClientService.GetServers())
            {
                if (APP.equals(defined.GetName()))
                    server = defined;
            }
            OpenLogServerComponent component = server.GetServerComponent("J5 Component");
            assertTrue(component.IsWarnEnabled());
            assertFalse(component.IsInfoEnabled());

            IOKLogService sender = OKLogFactory.getDisabledInstance();
            sender.Reconfigure(APP, true);
            IOKLogger logger = sender.GetLogger(sender.GetComponent("J5 Component"), "J5Location");
            logger.Info("info");
            logger.Warn("warn");
            assertTrue(MessageCollector.waitFor(() -> received.messages.size() >= 1, 5000));
            Thread.sleep(300);
            assertEquals("WARN warn\n", received.levelsAndTexts());

            Thread.sleep(1100);
            Files.write(file.toPath(), settings(true).getBytes(StandardCharsets.UTF_8));
            assertTrue("not reloaded", MessageCollector.waitFor(() -> component.IsInfoEnabled(), 8000));

            File saved = new File(folder.getRoot(), "saved.xml");
            OpenLogClientService.SaveSettings(saved.getPath());
            XPElement filters = null;
            IXPList allFilters = XMLUtils.FindAllElements("filters", XPBuilder.LoadDocument(saved.getPath()).GetDocumentElement());
            for (int i = 0; i < allFilters.GetSize(); i++)
            {
                XPElement next = (XPElement) allFilters.GetElement(i);
                if (APP.equals(next.GetAttribute("server")))
                    filters = next;
            }
            OpenLogServerComponent reloaded = OpenLogClientService.constructDisabledServerInstance(filters).GetServerComponent("J5 Component");
            assertTrue(reloaded.IsInfoEnabled());
            assertTrue(reloaded.IsWarnEnabled());
            assertFalse(reloaded.IsDebugEnabled());
        }
        finally
        {
            OpenLogClientService.RemoveServer(APP);
        }
    }

    @Test(timeout = 30000)
    public void aServerTheFileLeftDisabledReceivesOnceItIsAdded() throws Exception
    {
        String app = "J5 Later";
        File file = folder.newFile("later.xml");
        Files.write(file.toPath(), settings(false).replace(APP + "\" enabled=\"true", app + "\" enabled=\"false")
            .getBytes(StandardCharsets.UTF_8));
        MessageCollector received = new MessageCollector(app);
        OpenLogClientService.SetReceiverInterface(received);
        try
        {
            assertTrue(OpenLogClientService.LoadSettings(file.getPath(), false));
            OpenLogClientService.AddServer(app);
            IOKLogService sender = OKLogFactory.getDisabledInstance();
            sender.Reconfigure(app, true);
            sender.GetLogger(sender.GetComponent("J5 Component"), "J5Location").Warn("warn");
            assertTrue(MessageCollector.waitFor(() -> received.messages.size() >= 1, 5000));
        }
        finally
        {
            OpenLogClientService.RemoveServer(app);
        }
    }
}
