package com.lansadex.remote.migration.transport.server.soap.MigrationWebService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.InetSocketAddress;
import java.net.URL;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A Java caller's calls to the migration service of the web app (src/main/webapp, in an embedded
 * Jetty with JNDI, so that web.xml's env-entry names the example provider), through the Locator.
 */
public class MigrationServiceTest
{
    private static final NamedValue[] SETTINGS = { new NamedValue("Overwrite", "true") };

    private static Server server;
    private static IMigrationWebServiceProcedures api;

    @BeforeClass
    public static void startWebApp() throws Exception
    {
        server = new Server(new InetSocketAddress("localhost", 0));
        Configuration.ClassList.setServerDefault(server).addAfter("org.eclipse.jetty.webapp.FragmentConfiguration",
            "org.eclipse.jetty.plus.webapp.EnvConfiguration", "org.eclipse.jetty.plus.webapp.PlusConfiguration");
        WebAppContext webApp = new WebAppContext("src/main/webapp", "/");
        webApp.setParentLoaderPriority(true);
        server.setHandler(webApp);
        server.start();
        api = new MigrationWebServiceAPILocator().getMigrationWebServiceAPI(new URL("http://localhost:"
            + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/services/MigrationWebServiceAPI"));
    }

    @AfterClass
    public static void stopWebApp() throws Exception
    {
        server.stop();
    }

    @Test
    public void exportsObjectsAndImportsThemBack() throws Exception
    {
        String exported = api.exportPackage(SETTINGS, new int[] {1, 3}, new int[] {201, 5});
        assertEquals("PACKAGE 2\n1 201 alice\n3 5 News Portlet\n", exported);
        assertEquals(1, api.getStatus());
        assertEquals(2, api.importPackage(SETTINGS, exported));

        // no settings at all reach the provider as none
        assertEquals(1, api.importPackage(null, "PACKAGE 1\n1 203 carol\n"));
        assertEquals(1, api.getStatus());
        assertEquals("PACKAGE 1\n1 203 carol\n", api.exportPackage(SETTINGS, new int[] {1}, new int[] {203}));
    }

    @Test
    public void aProviderErrorIsTheServiceExceptionFaultAndFailsTheStatus() throws Exception
    {
        try
        {
            api.exportPackage(SETTINGS, new int[] {1}, new int[] {999});
            fail("exported an unknown object");
        }
        catch (ServiceException fault)
        {
            assertEquals("No object 999 of class 1", fault.getFaultString());
        }
        assertEquals(2, api.getStatus());
        try
        {
            api.importPackage(SETTINGS, "not a package");
            fail("imported a text that is no package");
        }
        catch (ServiceException fault)
        {
            assertTrue(fault.getFaultString(), fault.getFaultString().startsWith("Not a package"));
        }
    }

    @Test
    public void anUnexpectedProviderErrorIsTheUndeclaredBackEndFault() throws Exception
    {
        try
        {
            // fewer class IDs than object IDs: the example provider fails with an index error
            api.exportPackage(SETTINGS, new int[0], new int[] {201});
            fail("exported an object without its class");
        }
        catch (UndeclaredBackEndException fault)
        {
            assertEquals("Index 0 out of bounds for length 0", fault.getFaultString());
        }
    }
}
