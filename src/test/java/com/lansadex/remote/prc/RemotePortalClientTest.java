package com.lansadex.remote.prc;

import static com.lansadex.remote.portlet.Gateway.thrown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.ServerSocket;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.lansadex.remote.prc.xp.XPRemoteSession;

import stubs.portal.PortalServer;

/**
 * A plain Java caller logs in to the portal (the stand-in of stubs/, in this JVM) through
 * RemoteSessionFactory.
 */
public class RemotePortalClientTest
{
    private static PortalServer portal;
    private static URL endpoint;

    @BeforeClass
    public static void startPortal() throws Exception
    {
        portal = new PortalServer(0);
        portal.start();
        endpoint = new URL(portal.getBaseURL() + "/portal/server/URT");
    }

    @AfterClass
    public static void stopPortal()
    {
        portal.stop();
    }

    private static String token(IRemoteSession session)
    {
        return ((XPRemoteSession) ((RemoteSessionWrapper) session).getUnderlyingObject()).getLoginToken();
    }

    @Test
    public void logsInWithAndWithoutASessionLength() throws Exception
    {
        assertTrue(portal.isValidToken(token(RemoteSessionFactory.getExplicitLoginContext(endpoint, "alice", "wonderland"))));
        assertTrue(portal.isValidToken(token(RemoteSessionFactory.getExplicitLoginContext(endpoint, "alice", "wonderland", 5))));
    }

    @Test
    public void aRefusedLoginIsAPortalExceptionANetworkFailureARemoteException() throws Exception
    {
        assertEquals(Arrays.asList(PortalException.class, PortalException.class, IllegalArgumentException.class,
            IllegalArgumentException.class), Arrays.asList(
            thrown(() -> RemoteSessionFactory.getExplicitLoginContext(endpoint, "alice", "wrong")),
            thrown(() -> RemoteSessionFactory.getExplicitLoginContext(endpoint, "nobody", "wonderland", 60)),
            thrown(() -> RemoteSessionFactory.getExplicitLoginContext(endpoint, "alice", "wonderland", 0)),
            thrown(() -> RemoteSessionFactory.getExplicitLoginContext(endpoint, "alice", "wonderland", 1441))));
        int free;
        try (ServerSocket socket = new ServerSocket(0))
        {
            free = socket.getLocalPort();
        }
        try
        {
            RemoteSessionFactory.getExplicitLoginContext(new URL("http://localhost:" + free + "/portal/server/URT"), "alice", "wonderland");
            fail("logged in where nothing listens");
        }
        catch (RemoteException e)
        {
            assertTrue(e.getMessage(), e.getMessage().contains("Connection refused"));
        }
    }
}
