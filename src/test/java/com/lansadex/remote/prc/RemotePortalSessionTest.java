package com.lansadex.remote.prc;

import static com.lansadex.remote.portlet.Gateway.result;
import static com.lansadex.remote.portlet.Gateway.thrown;
import static org.junit.Assert.assertEquals;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.lansadex.remote.portlet.Gateway;
import com.lansadex.remote.portlet.Gateway.Reply;
import com.lansadex.remote.portlet.NotInRequestException;
import com.lansadex.remote.portlet.PortletContextFactory;
import com.lansadex.remote.portlet.ProtocolNotSupportedException;
import com.lansadex.remote.prc.xp.XPRemoteSession;

import stubs.portal.PortalServer;

/**
 * A portlet asks for a session with the portal's remote API; it is made from the endpoint and the
 * login token the gateway sent, and reaches the portal's folders (the stand-in of stubs/).
 */
public class RemotePortalSessionTest
{
    private static final String ENDPOINT =
        "PT-Gadget-ID=12,PT-SOAP-API-URI=http%3A%2F%2Flocalhost%3A4444%2Fportal%2Fserver%2FURT";

    private static PortalServer portal;

    @BeforeClass
    public static void start() throws Exception
    {
        Gateway.start();
        portal = new PortalServer(0);
        portal.start();
    }

    @AfterClass
    public static void stop() throws Exception
    {
        Gateway.stop();
        portal.stop();
    }

    private static String[] headers(String protocol, String... more)
    {
        String[] all = Arrays.copyOf(new String[] {"CSP-Gateway-Type", "Portlet", "CSP-Protocol-Version", protocol},
            4 + more.length);
        System.arraycopy(more, 0, all, 4, more.length);
        return all;
    }


    @Test
    public void makesASessionFromTheRequestsEndpointAndToken() throws Exception
    {
        Reply reply = Gateway.run(null, headers("1.2", "CSP-Gateway-Specific-Config", ENDPOINT,
            "CSP-Session-Token", "tok123,tok456"), (req, resp) -> {
                IRemoteSession session = PortletContextFactory.createPortletContext(req, resp).getRemotePortalSession();
                XPRemoteSession xpSession = (XPRemoteSession) ((RemoteSessionWrapper) session).getUnderlyingObject();
                return Arrays.asList(xpSession.getLoginToken(), session.toString());
            });
        assertEquals(Arrays.asList("tok123", "Remote session with http://localhost:4444/portal/server/URT"),
            result(reply));
    }

    @Test
    public void reachesThePortalsFoldersWithTheTokenTheGatewaySent() throws Exception
    {
        String endpoint = portal.getBaseURL() + "/portal/server/URT";
        String rootUUID = RemoteSessionFactory.getExplicitLoginContext(new URL(endpoint), "alice", "wonderland")
            .getContentFactory().getFolderManager().getRootFolder().getUUID();
        Reply reply = Gateway.run(null, headers("1.2", "CSP-Gateway-Specific-Config",
            "PT-Gadget-ID=12,PT-SOAP-API-URI=" + URLEncoder.encode(endpoint, "UTF-8"),
            "CSP-Session-Token", portal.login("alice", "wonderland", 10)), (req, resp) ->
                PortletContextFactory.createPortletContext(req, resp).getRemotePortalSession()
                    .getContentFactory().getFolderManager().getRootFolder().getUUID());
        assertEquals(rootUUID, result(reply));
    }

    @Test
    public void olderPortalsMissingTokensAndBadEndpointsGetTheirExceptions() throws Exception
    {
        String[][] requests = {
            headers("1.1", "CSP-Gateway-Specific-Config", ENDPOINT, "CSP-Session-Token", "tok"),
            headers("1.2", "CSP-Gateway-Specific-Config", ENDPOINT),
            headers("1.2", "CSP-Gateway-Specific-Config", "PT-Gadget-ID=12,PT-SOAP-API-URI=no%20url", "CSP-Session-Token", "tok")};
        Object[] failures = new Object[requests.length];
        for (int i = 0; i < requests.length; i++)
            failures[i] = result(Gateway.run(null, requests[i], (req, resp) ->
                thrown(() -> PortletContextFactory.createPortletContext(req, resp).getRemotePortalSession())));
        assertEquals(Arrays.asList(ProtocolNotSupportedException.class, NotInRequestException.class,
            MalformedURLException.class), Arrays.asList(failures));
    }
}
