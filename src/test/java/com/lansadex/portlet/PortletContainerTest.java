package com.lansadex.portlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.lansadex.portlet.impl.PortletConfigImpl;
import com.lansadex.portlet.tests.PortalLogin;
import com.lansadex.portlet.util.PortletApplicationLoader;
import com.lansadex.portlet.util.PortletManager;
import com.lansadex.portlet.util.PortletResourceBundle;
import com.lansadex.remote.portlet.Gateway;
import com.lansadex.remote.portlet.Gateway.Reply;

import example.portlet.SamplePortlet;
import stubs.portal.PortalServer;

/**
 * The JSR-168 container in the web app, driven as the portal's gateway drives it: the sample
 * portlet "sample" of WEB-INF/portlet.xml through /pt_action, /pt_render and /portlet/sample.
 */
public class PortletContainerTest
{
    private static final String SAMPLE = "javax.portlet.PT_PORTLET_NAME_KEY=sample";

    @BeforeClass
    public static void start() throws Exception
    {
        Gateway.start();
    }

    @AfterClass
    public static void stop() throws Exception
    {
        Gateway.stop();
    }

    /** The gateway's headers for user ann (201) on portlet 12, and more headers. */
    private static String[] gateway(String... more)
    {
        List<String> all = new ArrayList<String>(Arrays.asList("CSP-Gateway-Type", "Portlet",
            "CSP-Protocol-Version", "1.3", "CSP-Gateway-Specific-Config",
            "PT-Gadget-ID=12,PT-User-Name=ann,PT-User-ID=201,PT-Return-URI=http%3A%2F%2Flocalhost%2Fportal%2Freturn"));
        all.addAll(Arrays.asList(more));
        return all.toArray(new String[0]);
    }

    /** The headers with the session cookie that the reply set. */
    private static String[] inSession(Reply reply, String[] headers)
    {
        for (String setCookie : reply.header("Set-Cookie"))
            if (setCookie.startsWith("JSESSIONID="))
            {
                List<String> all = new ArrayList<String>(Arrays.asList(headers));
                all.addAll(Arrays.asList("Cookie", setCookie.substring(0, setCookie.indexOf(';'))));
                return all.toArray(new String[0]);
            }
        throw new AssertionError("no session cookie in " + reply.header("Set-Cookie"));
    }

    private static Reply get(String path, String[] headers) throws Exception
    {
        return Gateway.send("GET", path, null, null, headers, null);
    }

    private static Reply post(String path, String form, String[] headers) throws Exception
    {
        return Gateway.send("POST", path, "application/x-www-form-urlencoded",
            form.getBytes(StandardCharsets.UTF_8), headers, null);
    }

    private static void assertContains(String expected, Reply reply)
    {
        assertTrue(reply.body, reply.body.contains(expected));
    }

    // ---------------------------------------------------------------- the jobs

    @Test
    public void actionAndMaximizedRenderThroughTheGateway() throws Exception
    {
        Reply maximized = post("/pt_action?" + SAMPLE + "&state=maximized", "color=green", gateway());
        assertEquals(200, maximized.status);
        assertEquals(Arrays.asList("color=green"), maximized.header("CSP-Set-Gadget-Realm-User-Pref"));
        assertEquals(Arrays.asList("Hosted"), maximized.header("CSP-Display-Mode"));
        assertContains("Parameters {color=[green], saved=[green], state=[maximized]}", maximized);

        Reply normal = post("/pt_action?" + SAMPLE, "color=teal", gateway());
        assertEquals(302, normal.status);
        assertEquals(Arrays.asList("http://localhost/portal/return"), normal.header("Location"));
        assertEquals(Arrays.asList("color=teal"), normal.header("CSP-Set-Gadget-Realm-User-Pref"));

        Reply guest = post("/pt_action?" + SAMPLE + "&state=maximized", "color=red", new String[] {
            "CSP-Gateway-Type", "Portlet", "CSP-Protocol-Version", "1.3", "CSP-Gateway-Specific-Config",
            "PT-Gadget-ID=12,PT-User-ID=2"});
        assertTrue(guest.body, guest.body.startsWith("Your session has timed out."));
        assertEquals(Arrays.asList(), guest.header("CSP-Set-Gadget-Realm-User-Pref"));

        Reply unknown = get("/pt_render?javax.portlet.PT_PORTLET_NAME_KEY=nope&state=maximized", gateway());
        assertContains("An error has occured<BR>\nNo portlet found in portlet.xml for nope", unknown);
    }

    @Test
    public void aPortalPageRendersWhatTheActionLeft() throws Exception
    {
        Reply action = post("/pt_action?" + SAMPLE, "color=teal", gateway());
        String[] session = inSession(action, gateway());
        assertContains("Parameters {saved=[teal]}", get("/portlet/sample/mode/view", session));

        Reply edit = post("/pt_action?" + SAMPLE + "&mode=edit", "color=olive", session);
        assertEquals(302, edit.status);
        String page = new URL(edit.header("Location").get(0)).getPath();
        assertEquals("/portlet/sample/mode/edit", page);
        Reply editPage = get(page, session);
        assertContains("<p>Saved color olive</p>", editPage);
        // the form's action URL keeps the edit mode
        assertContains("/pt_action?javax.portlet.PT_PORTLET_NAME_KEY=sample&mode=edit\"", editPage);

        // markup in a parameter or a preference is shown as text
        String[] marked = gateway("CSP-Gadget-Realm-User-Pref", "color=%3Cs%3E");
        assertContains("<p>Parameters {color=[&lt;i&gt;], saved=[&lt;i&gt;], state=[maximized]}</p>\n<p>Preferences {color=[&lt;s&gt;]",
            post("/pt_action?" + SAMPLE + "&state=maximized", "color=%3Ci%3E", marked));
        post("/pt_action?" + SAMPLE + "&mode=edit", "color=%3Cb%3E", session);
        assertContains("<p>Saved color &lt;b&gt;</p>\n<p>Color &lt;s&gt;</p>", get(page, inSession(action, marked)));
    }

    @Test
    public void aLocalesBundleIsMergedIntoACopyOfThePortletInfo()
    {
        PortletResourceBundle info = new PortletResourceBundle();
        info.addPair("javax.portlet.title", "Sample");
        PortletResourceBundle french = new PortletResourceBundle();
        french.addPair("javax.portlet.title", "Exemple");
        PortletConfigImpl config = new PortletConfigImpl("sample", new Properties(),
            Collections.singletonMap(Locale.FRENCH, french), info);
        assertEquals("Exemple", config.getResourceBundle(Locale.FRANCE).getString("javax.portlet.title"));
        assertEquals("Sample", config.getResourceBundle(Locale.GERMAN).getString("javax.portlet.title"));
    }

    @Test
    public void preferencesUserInfoAndRolesComeFromThePortal() throws Exception
    {
        Reply reply = get("/pt_render?" + SAMPLE + "&state=maximized", gateway(
            "CSP-Gadget-Realm-User-Pref", "color=red,site=elsewhere",
            "CSP-User-Info", "FirstName=Ann,Email=ann%40example.com,Phone=555",
            "CSP-Activity-Rights", "3451, 3126"));
        assertContains("User ann, editor true,", reply);
        // the read-only preference keeps the value of portlet.xml
        assertContains("Preferences {color=[red], site=[lansadex]}", reply);
        assertContains("User info {user.home-info.online.email=ann@example.com, user.name.given=Ann}", reply);

        Reply plain = get("/pt_render?" + SAMPLE + "&state=maximized", gateway("CSP-Activity-Rights", "3451"));
        assertContains("User ann, editor false,", plain);
        assertContains("Preferences {color=[blue], site=[lansadex]}", plain);
        assertContains("User info {user.home-info.online.email=null, user.name.given=null}", plain);
    }

    @Test
    public void portletUrlsIncludeAndPortletSession() throws Exception
    {
        Reply first = get("/pt_render?" + SAMPLE + "&state=maximized", gateway());
        assertContains("namespace PT__12, render 1 of this session", first);
        assertContains("<p>Action URL http://localhost:", first);
        assertContains("/pt_action?" + SAMPLE + "&mode=view&color=green</p>", first);
        assertContains("/pt_render?" + SAMPLE + "&mode=view&page=2</p>", first);
        assertContains("</p>\ninclude me\n", first);

        // the render URL in a normal window: its parameters wait in the session for the page
        String[] session = inSession(first, gateway());
        String renderUrl = first.body.replaceAll("(?s).*Render URL http://[^/]*(\\S*)</p>.*", "$1");
        Reply render = get(renderUrl, session);
        assertEquals(Arrays.asList("http://localhost/portal/return"), render.header("Location"));
        Reply page = get("/portlet/sample", session);
        assertContains("Parameters {mode=[view], page=[2]}", page);
        assertContains("render 2 of this session", page);
    }

    @Test
    public void undeployDestroysThePortlets() throws Exception
    {
        get("/pt_render?" + SAMPLE + "&state=maximized", gateway());
        final List<String> logged = new ArrayList<String>();
        Logger logger = Logger.getLogger(SamplePortlet.class);
        logger.setLevel(Level.INFO);
        logger.addAppender(new AppenderSkeleton()
        {
            protected void append(LoggingEvent event)
            {
                logged.add(event.getRenderedMessage());
            }

            public void close()
            {
            }

            public boolean requiresLayout()
            {
                return false;
            }
        });
        Gateway.stop();
        try
        {
            assertEquals(Arrays.asList("Sample portlet sample destroyed"), logged);
            assertEquals(0, PortletManager.getInstance().getPortletStateMap("Lansadex EDK").size());
        }
        finally
        {
            logger.removeAllAppenders();
            Gateway.start();
        }
    }

    @Test
    public void theContainerLogsWhereThePortalHomeSays() throws Exception
    {
        // PT_HOME's pthome.xml names the config path of ptjsr168 1.2, whose log4j.properties
        // sends the container's log to target/ptjsr168.log
        String name = "unknown" + System.nanoTime();
        get("/portlet/" + name, gateway());
        String log = new String(Files.readAllBytes(Paths.get("target/ptjsr168.log")), StandardCharsets.UTF_8);
        assertTrue(log, log.contains("INFO com.lansadex.portlet.servlet.BaseServlet - BaseServlet.getPortletName: " + name));
    }

    @Test
    public void testKitHelpers() throws Exception
    {
        // TestLoaderServlet: the web app's web.xml goes to the log, the TCK's portlet is not there
        Reply loader = get("/testloader?webApp=/", new String[0]);
        assertEquals(200, loader.status);
        assertTrue(loader.body, loader.body.startsWith("<root>\njava.lang.ClassNotFoundException: "
            + "com.sun.ts.tests.portlet.common.portlet.RefreshPortlet"));

        // WriteResults reads the file of the name it gives from its working folder
        Path folder = Files.createTempDirectory("tck");
        Files.write(folder.resolve("D:\\portlettck\\bin\\portletTCKTestCases.xml"), ("<tests><test_case>"
            + "<test_name>ModeTest</test_name></test_case><test_case><test_name>StateTest</test_name></test_case>"
            + "<other><test_name>Skipped</test_name></other></tests>").getBytes(StandardCharsets.UTF_8));
        Process java = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
            System.getProperty("java.class.path"), "com.lansadex.portlet.tests.WriteResults")
            .directory(folder.toFile()).redirectErrorStream(true).start();
        String out = new String(java.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        String url = "</test_name><test_url>http://localhost:9999/portal/server.pt?space=MyPage&amp;cached=true"
            + "&amp;parentname=MyPage&amp;parentid=3&amp;userid=239&amp;control=SetPage&amp;PageID=220</test_url></test_case_url>";
        assertEquals("<test_case_url><test_name>ModeTest" + url + "\n<test_case_url><test_name>StateTest" + url + "\n", out);
        for (File file : folder.toFile().listFiles())
            file.delete();
        folder.toFile().delete();
    }

    @Test
    public void portalLoginHandsBackThePortalsSessionCookie() throws Exception
    {
        PortalServer portal = new PortalServer(0);
        portal.start();
        // portallogin.properties of the test classes (before the main one) points at the stand-in
        File properties = new File("target/test-classes/portallogin.properties");
        Files.write(properties.toPath(), ("host=localhost\nport=" + new URL(portal.getBaseURL()).getPort() + "\n")
            .getBytes(StandardCharsets.UTF_8));
        try
        {
            // each login hands back only the cookie the portal set during it
            new PortalLogin().authenticate("tckuser", "tckuser");
            String cookies = new PortalLogin().authenticate("tckuser", "tckuser");
            assertTrue(cookies, cookies.matches("portalsession=[-0-9a-f]{36}; "));
            assertTrue(portal.isValidToken(cookies.substring("portalsession=".length(), cookies.length() - 2)));
            // a wrong password: the portal sets no cookie
            assertEquals("", new PortalLogin().authenticate("tckuser", "wrong"));
        }
        finally
        {
            properties.delete();
            portal.stop();
        }
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void aPreferenceTheValidatorRefusesIsNotStored() throws Exception
    {
        // in a normal window the action's response is the error page
        Reply normal = post("/pt_action?" + SAMPLE, "color=chartreuse-green", gateway());
        assertContains("Names and values may have 10 characters at most.", normal);
        assertEquals(Arrays.asList(), normal.header("CSP-Set-Gadget-Realm-User-Pref"));

        // in a maximized window it goes back to the portal, and the page shows the error once
        Reply maximized = post("/pt_action?" + SAMPLE + "&state=maximized", "color=chartreuse-green", gateway());
        assertEquals(Arrays.asList("http://localhost/portal/return"), maximized.header("Location"));
        String[] session = inSession(maximized, gateway());
        assertContains("Names and values may have 10 characters at most.", get("/portlet/sample", session));
        assertContains("Preferences {color=[blue]", get("/portlet/sample", session));
    }

    @Test
    public void aPortletApplicationThatCannotLoadSaysWhyInTheContainersLog() throws Exception
    {
        // a web app with no portal.xml: log4j is not configured yet, so the reason goes to the container
        final List<String> logged = new ArrayList<String>();
        ServletContext context = (ServletContext) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] {ServletContext.class}, (proxy, method, args) -> {
                if (method.getName().equals("log"))
                    logged.add(args[0] + " / " + args[1]);
                return method.getName().equals("getServletContextName") ? "broken" : null;
            });
        new PortletApplicationLoader().contextInitialized(new ServletContextEvent(context));
        assertEquals(1, logged.size());
        assertTrue(logged.get(0), logged.get(0).startsWith("Cannot load the portlet application broken / org.apache.commons.digester.xmlrules.XmlLoadException"));
    }

    @Test
    public void pageRequestsWithoutAKnownPortletGetTheErrorPage() throws Exception
    {
        assertContains("No portlet included in url", get("/portlet", gateway()));
        assertContains("No portlet found in portlet.xml for nope", get("/portlet/nope/mode/view", gateway()));
        assertContains("No portlet included in url", get("/pt_render", gateway()));
    }
}
