package com.lansadex.remote.crawler.soap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.lansadex.remote.XPConstants;
import com.lansadex.remote.docfetch.DocFetch;
import com.lansadex.remote.portlet.Gateway;

/**
 * The portal's crawl of a folder through the container and document services of the web app
 * (src/main/webapp, in an embedded Jetty), and the click-through to the DocFetch servlet, answered
 * by the example providers over a folder made here.
 */
public class CrawlerServicesTest
{
    private static final String CONTAINER = "urn:lansadex-com:ContainerProvider";
    private static final String DOCUMENT = "urn:lansadex-com:DocumentProvider";
    private static final String XUI = "http://www.lansadex.com/xmlschemas/xui/";
    private static final String CWS = "http://www.lansadex.com/xmlschemas/cws/";
    private static final String[] KEYS = {"DocumentProviderImpl", "DocFetchURL", "IndexFilePath", "IndexURLPrefix"};

    private static String base;
    private static File root;

    @BeforeClass
    public static void startWebApp() throws Exception
    {
        root = new File("target/crawled-folder").getCanonicalFile();
        new File(root, "sub").mkdirs();
        write("a.txt", "alpha");
        write("b.html", "<p>beta</p>");
        write("c.txt", "gamma");
        write("sub/d.txt", "delta");

        Gateway.start();
        base = Gateway.base();
        // the document service's settings as a deployer names them with -D, here for this port
        String[] values = {"example.crawler.FolderDocumentProvider", base + "/docfetch",
            "src/main/webapp/docfetch-index", base + "/docfetch-index"};
        for (int i = 0; i < KEYS.length; i++)
            System.setProperty(KEYS[i], values[i]);
    }

    private static void write(String name, String text) throws Exception
    {
        Files.write(new File(root, name).toPath(), text.getBytes("UTF-8"));
    }

    @AfterClass
    public static void stopWebApp() throws Exception
    {
        for (int i = 0; i < KEYS.length; i++)
            System.clearProperty(KEYS[i]);
        Gateway.stop();
    }

    private static Service session()
    {
        Service session = new Service();
        session.setMaintainSession(true);
        return session;
    }

    private static Object call(Service session, String ns, String operation, Object[] args) throws Exception
    {
        Call call = (Call) session.createCall();
        String service = ns == CONTAINER ? "ContainerProvider" : "DocumentProvider";
        call.setTargetEndpointAddress(new URL(base + "/services/" + service));
        call.setOperationName(new QName(ns, operation));
        call.registerTypeMapping(NamedValue.class, new QName(XUI, "NamedValue"), BeanSerializerFactory.class, BeanDeserializerFactory.class);
        call.registerTypeMapping(ACLEntry.class, new QName(CWS, "ACLEntry"), BeanSerializerFactory.class, BeanDeserializerFactory.class);
        call.registerTypeMapping(ChildContainer.class, new QName(CWS, "ChildContainer"), BeanSerializerFactory.class, BeanDeserializerFactory.class);
        call.registerTypeMapping(ChildDocument.class, new QName(CWS, "ChildDocument"), BeanSerializerFactory.class, BeanDeserializerFactory.class);
        return call.invoke(args);
    }

    private static NamedValue[] dataSource()
    {
        return new NamedValue[] {new NamedValue("RootFolder", root.getPath())};
    }

    private static Object[] max(int max)
    {
        return new Object[] {Integer.valueOf(max)};
    }

    /** The name and value pairs as "name=value" strings. */
    private static List<String> pairs(Object namedValues)
    {
        List<String> result = new ArrayList<String>();
        NamedValue[] array = (NamedValue[]) namedValues;
        for (int i = 0; i < array.length; i++)
            result.add(array[i].getName() + "=" + array[i].getValue());
        return result;
    }

    private static String aclName(Object entries)
    {
        ACLEntry[] array = (ACLEntry[]) entries;
        assertEquals(1, array.length);
        assertEquals("local", array[0].getDomain());
        return array[0].getName();
    }

    private static HttpURLConnection get(String url, boolean gatewayed) throws Exception
    {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (gatewayed)
        {
            connection.setRequestProperty("CSP-Gateway-Type", "Portlet");
            connection.setRequestProperty("CSP-Protocol-Version", "1.3");
            connection.setRequestProperty("CSP-Gateway-Specific-Config", "PT-Gadget-ID=12,PT-User-Name=ann,PT-User-ID=201");
            connection.setRequestProperty("CSP-Global-Gadget-Pref", "RootFolder=" + root.getPath());
        }
        return connection;
    }

    private static String body(HttpURLConnection connection) throws Exception
    {
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; )
            out.write(buffer, 0, n);
        in.close();
        return out.toString("UTF-8");
    }

    @Test
    public void crawlsAContainerPageByPage() throws Exception
    {
        Service session = session();
        call(session, CONTAINER, "Initialize", new Object[] {dataSource(), new NamedValue[0]});
        assertEquals(Integer.valueOf(XPConstants.CWS_STATUS_OK), call(session, CONTAINER, "AttachToContainer", new Object[] {"", "en", Integer.valueOf(1)}));

        ChildContainer[] folders = (ChildContainer[]) call(session, CONTAINER, "GetChildContainers", max(5));
        assertEquals(1, folders.length);
        assertEquals("sub", folders[0].getLocation());
        assertEquals(0, ((Object[]) call(session, CONTAINER, "GetChildContainers", max(5))).length);

        // two at a time until an empty page
        List<String> documents = new ArrayList<String>();
        List<Integer> sizes = new ArrayList<Integer>();
        ChildDocument[] page;
        do
        {
            page = (ChildDocument[]) call(session, CONTAINER, "GetChildDocuments", max(2));
            sizes.add(page.length);
            for (int i = 0; i < page.length; i++)
                documents.add(page[i].getLocation() + " " + page[i].getTypeNameSpace() + " " + page[i].getTypeID());
        }
        while (page.length > 0);
        assertEquals(Arrays.asList(2, 1, 0), sizes);
        assertEquals(Arrays.asList("a.txt " + XPConstants.DOCTYPE_MIME + " text/plain",
            "b.html " + XPConstants.DOCTYPE_MIME + " text/html", "c.txt " + XPConstants.DOCTYPE_MIME + " text/plain"), documents);

        assertEquals(Files.getOwner(root.toPath()).getName(), aclName(call(session, CONTAINER, "ListUsers", max(10))));
        assertEquals(0, ((Object[]) call(session, CONTAINER, "ListUsers", max(10))).length);
        aclName(call(session, CONTAINER, "ListGroups", max(10)));
        assertEquals(Arrays.asList("Name=crawled-folder", "Description=Folder " + root),
            pairs(call(session, CONTAINER, "GetMetaData", new Object[] {new String[0]})));
        assertArrayEquals(new String[] {"Crawling the folder " + root, "Attached to the folder " + root},
            (String[]) call(session, CONTAINER, "GetLogEntries", new Object[0]));
        call(session, CONTAINER, "Shutdown", new Object[0]);
    }

    @Test
    public void crawlsADocumentThroughDocFetch() throws Exception
    {
        File file = new File(root, "sub/d.txt");
        Service session = session();
        call(session, DOCUMENT, "Initialize", new Object[] {dataSource()});
        assertEquals(Integer.valueOf(XPConstants.CWS_STATUS_OK), call(session, DOCUMENT, "AttachToDocument", new Object[] {"sub/d.txt", "en", "s1"}));
        assertEquals(file.lastModified() + "-5", call(session, DOCUMENT, "GetDocumentSignature", new Object[0]));
        assertEquals(Arrays.asList("Name=d.txt", "Description=5 bytes", "File Name=d.txt", "Content Type=text/plain", "Use DocFetch=true",
            "URL=" + base + "/docfetch?path=sub%2Fd.txt&locale=en&contentType=text%2Fplain&signature=s1&IEFile=d.txt"),
            pairs(call(session, DOCUMENT, "GetMetaData", new Object[] {new String[0]})));

        String indexURL = (String) call(session, DOCUMENT, "GetDocument", max(0));
        assertTrue(indexURL, indexURL.matches(base.replace(".", "\\.") + "/docfetch-index/\\d{8}\\.bin\\?IEFile=d\\.txt"));
        assertEquals("delta", body(get(indexURL, false)));
        call(session, DOCUMENT, "Shutdown", new Object[0]);
        assertEquals(404, get(indexURL, false).getResponseCode());
    }

    @Test
    public void docFetchStreamsTheFileOrDumpsTheRequest() throws Exception
    {
        HttpURLConnection fetch = get(base + "/docfetch?path=sub%2Fd.txt&locale=en&contentType=text%2Fplain&signature=s1&IEFile=d.txt", true);
        assertEquals(200, fetch.getResponseCode());
        assertEquals("delta", body(fetch));
        assertEquals("inline; filename=d.txt", fetch.getHeaderField("Content-Disposition"));
        assertEquals("Yes", fetch.getHeaderField("PTGW-Streaming"));

        // without contentType and IEFile they come from the document's metadata
        fetch = get(base + "/docfetch?path=b.html", true);
        assertEquals("<p>beta</p>", body(fetch));
        assertEquals("text/html", fetch.getContentType());
        assertEquals("inline; filename=b.html", fetch.getHeaderField("Content-Disposition"));

        // the dump of the request, data source settings included, needs the init-param Echo
        assertEquals("<p>beta</p>", body(get(base + "/docfetch?path=b.html&echo=true", true)));
        String dump = Gateway.run("path=b.html&echo=true", new String[] {"CSP-Gateway-Type", "Portlet", "CSP-Protocol-Version",
            "1.3", "CSP-Gateway-Specific-Config", "PT-Gadget-ID=12", "CSP-Global-Gadget-Pref", "RootFolder=" + root}, (req, resp) -> {
                new DocFetch() {
                    public String getInitParameter(String name)
                    {
                        return "Echo".equals(name) ? "true" : null;
                    }
                }.doGet(req, resp);
                return null;
            }).body;
        assertTrue(dump, dump.contains("DocPath = b.html") && dump.contains("DS Info:\n  RootFolder = " + root));
    }

    @Test
    public void aLocationThatIsGoneGivesItsStatusAndANonPositiveMaxOrAMissingFileAFault() throws Exception
    {
        Service session = session();
        call(session, CONTAINER, "Initialize", new Object[] {dataSource(), new NamedValue[0]});
        assertEquals(Integer.valueOf(XPConstants.CWS_STATUS_NO_LONGER_EXISTS),
            call(session, CONTAINER, "AttachToContainer", new Object[] {"gone", "en", Integer.valueOf(1)}));
        try
        {
            call(session, CONTAINER, "GetChildDocuments", max(2));
            fail("listed without a container");
        }
        catch (AxisFault fault)
        {
            assertTrue(fault.getFaultString(), fault.getFaultString().contains("without a valid container"));
        }
        call(session, CONTAINER, "AttachToContainer", new Object[] {"sub", "en", Integer.valueOf(1)});
        try
        {
            call(session, CONTAINER, "GetChildDocuments", max(0));
            fail("answered a page of 0");
        }
        catch (AxisFault fault)
        {
            assertTrue(fault.getFaultString(), fault.getFaultString().contains("must be positive but was 0"));
        }
        assertEquals(1, ((Object[]) call(session, CONTAINER, "GetChildDocuments", max(1))).length);

        // a folder that can no longer be listed is a fault of its own
        File brief = new File(root, "brief");
        brief.mkdir();
        call(session, CONTAINER, "AttachToContainer", new Object[] {"brief", "en", Integer.valueOf(1)});
        brief.delete();
        try
        {
            call(session, CONTAINER, "GetChildDocuments", max(1));
            fail("listed a folder that is gone");
        }
        catch (AxisFault fault)
        {
            assertTrue(fault.getFaultString(), fault.getFaultString().contains("Cannot list the folder " + brief));
        }

        Service document = session();
        call(document, DOCUMENT, "Initialize", new Object[] {dataSource()});
        assertEquals(Integer.valueOf(XPConstants.CWS_STATUS_NO_LONGER_EXISTS),
            call(document, DOCUMENT, "AttachToDocument", new Object[] {"../../pom.xml", "en", ""}));

        // DocFetch serves no file outside the folder: the provider's error, not the file
        HttpURLConnection fetch = get(base + "/docfetch?path=..%2F..%2Fpom.xml", true);
        assertEquals(500, fetch.getResponseCode());
        String error = body(fetch);
        assertTrue(error, error.contains("ServiceException caught") && !error.contains("<project"));
    }
}
