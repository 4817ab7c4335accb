package com.lansadex.remote.auth.soap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.encoding.ser.ArrayDeserializerFactory;
import org.apache.axis.encoding.ser.ArraySerializerFactory;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.handler.ContextHandlerCollection;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.lansadex.remote.XPConstants;

/**
 * The portal's calls to the auth and sync services of the web app (src/main/webapp, in an
 * embedded Jetty), answered by the example providers that server-config.wsdd names.
 */
public class AuthSyncServicesTest
{
    private static final String AWS = "urn:lansadex-com:AWService";
    private static final QName NAMED_VALUE = new QName("http://www.lansadex.com/xmlschemas/xui/", "NamedValue");
    private static final QName ARRAY_OF_STRING = new QName("urn:rap-synch-v1/encodedTypes", "ArrayOfString");
    private static final String USER_INFO = "<UserInfo><FullName></FullName></UserInfo>";

    private static Server server;
    private static String base;

    @BeforeClass
    public static void startWebApp() throws Exception
    {
        // a second copy of the web app whose wsdd names a provider class that does not exist
        File broken = new File("target/broken-webapp");
        File webInf = new File(broken, "WEB-INF");
        webInf.mkdirs();
        Files.copy(new File("src/main/webapp/WEB-INF/web.xml").toPath(), new File(webInf, "web.xml").toPath(),
            StandardCopyOption.REPLACE_EXISTING);
        String wsdd = new String(Files.readAllBytes(new File("src/main/webapp/WEB-INF/server-config.wsdd").toPath()), "UTF-8");
        Files.write(new File(webInf, "server-config.wsdd").toPath(),
            wsdd.replace("example.auth.SampleAuthProvider", "no.such.AuthProvider").getBytes("UTF-8"));

        ContextHandlerCollection contexts = new ContextHandlerCollection();
        contexts.addHandler(webApp("src/main/webapp", "/"));
        contexts.addHandler(webApp(broken.getPath(), "/broken"));
        server = new Server(new InetSocketAddress("localhost", 0));
        server.setHandler(contexts);
        server.start();
        base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
    }

    private static WebAppContext webApp(String dir, String contextPath)
    {
        WebAppContext webApp = new WebAppContext(dir, contextPath);
        webApp.setParentLoaderPriority(true);
        return webApp;
    }

    @AfterClass
    public static void stopWebApp() throws Exception
    {
        server.stop();
    }

    private static Call call(Service service, String path, String operation) throws Exception
    {
        Call call = (Call) service.createCall();
        call.setTargetEndpointAddress(new URL(base + path));
        call.setOperationName(new QName(AWS, operation));
        call.registerTypeMapping(NamedValue.class, NAMED_VALUE, BeanSerializerFactory.class, BeanDeserializerFactory.class);
        call.registerTypeMapping(String[].class, ARRAY_OF_STRING, ArraySerializerFactory.class, ArrayDeserializerFactory.class);
        return call;
    }

    private static String authenticate(String path, String user, String password) throws Exception
    {
        NamedValue[] settings = { new NamedValue("Domain", "example") };
        return (String) call(new Service(), path, "Authenticate").invoke(new Object[] { user, password, settings });
    }

    private static int initialize(Service session, NamedValue[] settings) throws Exception
    {
        return ((Integer) call(session, "/services/SyncProvider", "Initialize").invoke(new Object[] { settings })).intValue();
    }

    private static String[] page(Service session, String operation, Object[] args) throws Exception
    {
        return (String[]) call(session, "/services/SyncProvider", operation).invoke(args);
    }

    /** Calls the operation until it answers an empty array; all the pages' strings. */
    private static List<String> all(Service session, String operation, Object[] args) throws Exception
    {
        List<String> result = new ArrayList<String>();
        for (int calls = 0; calls < 20; calls++)
        {
            String[] page = page(session, operation, args);
            if (page.length == 0)
                return result;
            result.addAll(Arrays.asList(page));
        }
        throw new AssertionError(operation + " never answered an empty array");
    }

    private static String user(String name, String authName)
    {
        return "<SecureObject Name=\"" + name + "\" AuthName=\"" + authName + "\" UniqueName=\"uid=" + authName + "\"/>";
    }

    private static String member(String name, String authName)
    {
        return "<SecureObject Name=\"" + name + "\" AuthName=\"" + authName + "\" UniqueName=\"uid=" + authName + "\" GroupUniqueName=\"\"/>";
    }

    @Test
    public void authenticatesAUser() throws Exception
    {
        assertEquals(USER_INFO, authenticate("/services/AuthProvider", "alice", "wonderland"));
    }

    @Test
    public void aRefusalOrAProviderErrorIsAnsweredAsAFaultWithItsStatusCode() throws Exception
    {
        assertEquals("<Fault>-102</Fault>", authenticate("/services/AuthProvider", "alice", "wrong"));
        assertEquals("<Fault>-108</Fault>", authenticate("/services/AuthProvider", "carol", "christmas"));
    }

    @Test
    public void anUnknownProviderClassFallsBackToTheWsddAndFailsThere() throws Exception
    {
        System.setProperty("AuthProviderImpl", "no.such.ConfiguredProvider");
        try
        {
            assertEquals(USER_INFO, authenticate("/services/AuthProvider", "alice", "wonderland"));
        }
        finally
        {
            System.clearProperty("AuthProviderImpl");
        }
        try
        {
            authenticate("/broken/services/AuthProvider", "alice", "wonderland");
            fail("answered without a provider");
        }
        catch (AxisFault fault)
        {
            assertTrue(fault.getFaultString(), fault.getFaultString().contains("no.such.AuthProvider"));
        }
    }

    @Test
    public void syncsUsersGroupsAndFlattenedMembers() throws Exception
    {
        Service session = new Service();
        session.setMaintainSession(true);
        assertEquals(1, initialize(session, new NamedValue[0]));
        assertEquals(Arrays.asList(user("Alice Archer", "alice"), user("Bob Baker", "bob"), user("Carol Cole", "carol"),
            user("Dave Dunn", "dave"), user("Eve Evans", "eve")), all(session, "GetUsers", new Object[0]));
        assertEquals(Arrays.asList(
            "<SecureObject Name=\"Staff\" AuthName=\"Staff\" UniqueName=\"cn=staff\"/>",
            "<SecureObject Name=\"Engineering\" AuthName=\"Engineering\" UniqueName=\"cn=engineering\"/>",
            "<SecureObject Name=\"QA\" AuthName=\"QA\" UniqueName=\"cn=qa\"/>",
            "<SecureObject Name=\"Sales\" AuthName=\"Sales\" UniqueName=\"cn=sales\"/>"),
            all(session, "GetGroups", new Object[0]));
        // breadth first through Staff's subgroups: Engineering, Sales, then Engineering's QA
        assertEquals(Arrays.asList(member("Alice Archer", "alice"), member("Bob Baker", "bob"), member("Carol Cole", "carol"),
            member("Eve Evans", "eve"), member("Dave Dunn", "dave")), all(session, "GetMembers", new Object[] { "cn=staff" }));
        // another group asked for before the walk of the first has ended starts a walk of its own
        page(session, "GetMembers", new Object[] { "cn=staff" });
        assertEquals(Arrays.asList(member("Carol Cole", "carol"), member("Eve Evans", "eve")),
            all(session, "GetMembers", new Object[] { "cn=sales" }));
        call(session, "/services/SyncProvider", "Shutdown").invoke(new Object[0]);
    }

    @Test
    public void pagesKeepTheirPlaceWithinTheSessionAndUnflattenedGroupsListChildGroups() throws Exception
    {
        Service session = new Service();
        session.setMaintainSession(true);
        assertEquals(2, initialize(session, new NamedValue[] { new NamedValue(XPConstants.FLATTEN_GROUPS, "0") }));
        assertEquals(2, page(session, "GetUsers", new Object[0]).length);
        assertEquals(2, page(session, "GetUsers", new Object[0]).length);
        assertEquals(1, page(session, "GetUsers", new Object[0]).length);
        assertEquals(0, page(session, "GetUsers", new Object[0]).length);

        Object[] engineering = { "cn=engineering" };
        assertEquals(Arrays.asList(member("Alice Archer", "alice"), member("Bob Baker", "bob")),
            Arrays.asList(page(session, "GetMembers", engineering)));
        assertEquals(Arrays.asList("<SecureObject Name=\"\" AuthName=\"\" UniqueName=\"\" GroupUniqueName=\"cn=qa\"/>"),
            Arrays.asList(page(session, "GetMembers", engineering)));
        assertEquals(0, page(session, "GetMembers", engineering).length);
    }
}
