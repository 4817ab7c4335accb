package com.lansadex.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.URL;

import javax.xml.namespace.QName;

import javax.xml.rpc.ParameterMode;

import org.apache.axis.AxisFault;
import org.apache.axis.Constants;
import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.apache.axis.utils.XMLUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Element;

import com.lansadex.remote.portlet.Gateway;
import com.lansadex.remote.sci.soap.NamedValue;
import com.lansadex.remote.sci.soap.SCIPage;
import com.lansadex.remote.search.IRemoteSearch;
import com.lansadex.remote.search.ISearchRecord;
import com.lansadex.remote.search.ISearchResult;
import com.lansadex.remote.search.RemoteSearchRecord;
import com.lansadex.remote.search.soap.SearchRecord;
import com.lansadex.remote.search.soap.SearchResult;
import com.lansadex.remote.search.xp.IXPSearchRecord;
import com.lansadex.remote.search.xp.XPRemoteSearch;
import com.lansadex.remote.util.xp.XPNamedValue;

/**
 * The portal's calls to the search and admin-editor (SCI) services of the web app
 * (src/main/webapp, in an embedded Jetty), answered by the example providers that
 * server-config.wsdd names.
 */
public class SearchSciServicesTest
{
    private static final String SEARCH_TYPES = "http://www.lansadex.com/xmlschemas/search/";
    private static final String XUI = "http://www.lansadex.com/xmlschemas/xui/";
    private static final NamedValue[] NONE = new NamedValue[0];

    private static String base;

    @BeforeClass
    public static void startWebApp() throws Exception
    {
        Gateway.start();
        base = Gateway.base();
    }

    @AfterClass
    public static void stopWebApp() throws Exception
    {
        Gateway.stop();
    }

    private static SearchResult search(String query, int skip, int max) throws Exception
    {
        Call call = (Call) new Service().createCall();
        call.setTargetEndpointAddress(new URL(base + "/services/SearchProvider"));
        call.setOperationName(new QName("urn:lansadex-com:SearchService", "BasicSearch"));
        call.registerTypeMapping(com.lansadex.remote.search.soap.NamedValue.class, new QName(SEARCH_TYPES, "NamedValue"),
            BeanSerializerFactory.class, BeanDeserializerFactory.class);
        call.registerTypeMapping(SearchResult.class, new QName(SEARCH_TYPES, "SearchResult"),
            BeanSerializerFactory.class, BeanDeserializerFactory.class);
        call.registerTypeMapping(SearchRecord.class, new QName(SEARCH_TYPES, "SearchRecord"),
            BeanSerializerFactory.class, BeanDeserializerFactory.class);
        com.lansadex.remote.search.soap.NamedValue[] userInfo = {
            new com.lansadex.remote.search.soap.NamedValue("city", "Z%C3%BCrich") };
        return (SearchResult) call.invoke(new Object[] { query, "portal", "", "ann", Integer.valueOf(skip), Integer.valueOf(max),
            new com.lansadex.remote.search.soap.NamedValue[0], userInfo, Integer.valueOf(201), Integer.valueOf(0),
            new com.lansadex.remote.search.soap.NamedValue[0], "token", "portal-uuid", "http://localhost/soap" });
    }

    private static Object sci(Service session, String operation, Object[] args) throws Exception
    {
        Call call = (Call) session.createCall();
        call.setTargetEndpointAddress(new URL(base + "/services/SciProvider"));
        call.setOperationName(new QName("urn:lansadex-com:XUIService", operation));
        call.registerTypeMapping(NamedValue.class, new QName(XUI, "NamedValue"), BeanSerializerFactory.class, BeanDeserializerFactory.class);
        call.registerTypeMapping(SCIPage.class, new QName(XUI, "XUIPage"), BeanSerializerFactory.class, BeanDeserializerFactory.class);
        if (operation.equals("GetPageContent"))
        {
            // the page comes back as a DOM element (apachesoap:Element), without an xsi:type
            call.addParameter("pageNumber", Constants.XSD_INT, ParameterMode.IN);
            call.addParameter("pageInfo", Constants.SOAP_ARRAY, NamedValue[].class, ParameterMode.IN);
            call.addParameter("errorCode", Constants.XSD_INT, ParameterMode.IN);
            call.setReturnType(Constants.SOAP_ELEMENT, Element.class);
        }
        return call.invoke(args);
    }

    private static String pageContent(Service session, int page, NamedValue[] values, int errorCode) throws Exception
    {
        Element content = (Element) sci(session, "GetPageContent", new Object[] { Integer.valueOf(page), values, Integer.valueOf(errorCode) });
        return XMLUtils.ElementToString(content);
    }

    private static int validate(Service session, int page, NamedValue[] values) throws Exception
    {
        return ((Integer) sci(session, "Validate", new Object[] { Integer.valueOf(page), values })).intValue();
    }

    @Test
    public void searchAnswersTheRequestedPageOfHitsWithTheirCount() throws Exception
    {
        SearchResult result = search("Expenses", 1, 1);
        assertEquals(0, result.getResultCode());
        assertEquals(3, result.getTotalNumberOfHits());
        assertEquals(1, result.getNumberSkipped());
        SearchRecord[] records = result.getSearchResultList();
        assertEquals(1, records.length);
        assertEquals("Expense report form", records[0].getTitle());
        assertEquals("http://intranet.example/docs/expenses", records[0].getOpenDocumentURL());
    }

    @Test
    public void aQueryWithNoHitAnswersNoRecordsAndASearchExceptionAnswersItsCodeAndMessage() throws Exception
    {
        SearchResult none = search("expenses holidays", 0, 10);
        assertEquals(0, none.getResultCode());
        assertEquals(0, none.getTotalNumberOfHits());
        assertEquals(0, none.getSearchResultList().length);

        SearchResult error = search(" ", 0, 10);
        assertEquals(XPConstants.SEARCH_USER_DEFINED_ERROR, error.getResultCode());
        assertEquals("Enter a word to search for.", error.getResultMessage());
        assertEquals(0, error.getSearchResultList().length);
    }

    @Test
    public void rawTitlesAndDescriptionsAreHtmlEncodedAndEncodedOnesPassAsTheyAre() throws Exception
    {
        for (boolean encoded : new boolean[] { false, true })
        {
            IRemoteSearch provider = (query, user, context) -> {
                RemoteSearchRecord record = new RemoteSearchRecord();
                record.setTitle("Q&A");
                record.setDescription("1 < 2");
                ISearchResult result = query.getSearchResult();
                result.setDescriptionEncoded(encoded);
                result.setSearchResultList(new ISearchRecord[] { record });
                return result;
            };
            XPNamedValue[] none = new XPNamedValue[0];
            IXPSearchRecord record = new XPRemoteSearch((Object) provider).BasicSearch("q", "", "", "", 0, 10,
                none, none, 1, 0, none, "", "", "").GetSearchResultList()[0];
            assertEquals(encoded ? "Q&A" : "Q&amp;A", record.GetTitle());
            assertEquals(encoded ? "1 < 2" : "1 &lt; 2", record.GetDescription());
        }
    }

    @Test
    public void theEditorWalksItsPagesWithinOneSessionAndFinalizesTheValuesEntered() throws Exception
    {
        Service session = new Service();
        session.setMaintainSession(true);
        sci(session, "Initialize", new Object[] { "en", XPConstants.NS_AUTH, new NamedValue[] { new NamedValue("Server", "old.example") } });
        SCIPage[] pages = (SCIPage[]) sci(session, "GetPages", new Object[0]);
        assertEquals(2, pages.length);
        assertEquals("Server", pages[0].getTitle());
        assertEquals("Protocol", pages[1].getTitle());

        // the editor kept the value it was started with
        String server = pageContent(session, 1, NONE, 0);
        assertTrue(server, server.contains("<control name=\"Server\" type=\"textbox\">"));
        assertTrue(server, server.contains("<value>old.example</value>"));
        NamedValue[] entered = { new NamedValue("Server", "portal.example"), new NamedValue("Protocol", "http") };
        assertEquals(0, validate(session, 1, entered));
        String protocol = pageContent(session, 2, entered, 0);
        assertTrue(protocol, protocol.contains("<control name=\"Protocol\" type=\"select\">"));
        assertTrue(protocol, protocol.contains("<selected-value>http</selected-value>"));
        assertEquals(0, validate(session, 2, entered));

        NamedValue[] result = (NamedValue[]) sci(session, "Finalize", new Object[] { entered });
        assertEquals(2, result.length);
        assertEquals("Server", result[0].getName());
        assertEquals("portal.example", result[0].getValue());
        assertEquals("http", result[1].getValue());
        sci(session, "Shutdown", new Object[0]);
    }

    @Test
    public void anEmptyFieldFailsValidationWithItsStatusAndAPageOutOfRangeIsAFault() throws Exception
    {
        Service session = new Service();
        session.setMaintainSession(true);
        sci(session, "Initialize", new Object[] { "en", XPConstants.NS_AUTH, NONE });
        NamedValue[] empty = { new NamedValue("Server", " ") };
        assertEquals(2, validate(session, 1, empty));
        assertTrue(pageContent(session, 1, empty, 2).contains("<text style=\"important\">The server's name must not be empty.</text>"));
        try
        {
            pageContent(session, 3, NONE, 0);
            fail("answered content of a page the editor does not have");
        }
        catch (AxisFault fault)
        {
            assertTrue(fault.getFaultString(), fault.getFaultString().contains("out of bounds"));
        }
        try
        {
            validate(session, 3, NONE);
            fail("validated a page the editor does not have");
        }
        catch (AxisFault fault)
        {
            assertTrue(fault.getFaultString(), fault.getFaultString().contains("ArrayIndexOutOfBoundsException"));
        }
    }
}
