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

import com.lansadex.remote.prc.content.ContentException;
import com.lansadex.remote.prc.content.ContentSecurityException;
import com.lansadex.remote.prc.content.NameAlreadyInUseException;
import com.lansadex.remote.prc.content.folder.FolderWrapper;
import com.lansadex.remote.prc.content.folder.IFolder;
import com.lansadex.remote.prc.content.folder.IFolderManager;
import com.lansadex.remote.prc.content.folder.XPFolder;
import com.lansadex.remote.prc.xp.XPRemoteSession;

import stubs.portal.PortalServer;

/**
 * A plain Java caller logs in to the portal (the stand-in of stubs/, in this JVM) through
 * RemoteSessionFactory, and works with the portal's content folders from the session.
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

    private static XPRemoteSession xp(IRemoteSession session)
    {
        return (XPRemoteSession) ((RemoteSessionWrapper) session).getUnderlyingObject();
    }

    private static String token(IRemoteSession session)
    {
        return xp(session).getLoginToken();
    }

    /** A port where nothing listens. */
    private static int freePort() throws Exception
    {
        try (ServerSocket socket = new ServerSocket(0))
        {
            return socket.getLocalPort();
        }
    }

    /** A new folder, not stored yet, under the parent given. */
    private static IFolder newFolder(IRemoteSession session, IFolder parent, String name)
    {
        IFolder folder = new FolderWrapper(new XPFolder(xp(session), parent.getUUID()));
        folder.setName(name);
        return folder;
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
        try
        {
            RemoteSessionFactory.getExplicitLoginContext(new URL("http://localhost:" + freePort() + "/portal/server/URT"), "alice", "wonderland");
            fail("logged in where nothing listens");
        }
        catch (RemoteException e)
        {
            assertTrue(e.getMessage(), e.getMessage().contains("Connection refused"));
        }
    }

    @Test
    public void browsesCreatesRenamesAndAssociatesFolders() throws Exception
    {
        IRemoteSession session = RemoteSessionFactory.getExplicitLoginContext(endpoint, "alice", "wonderland");
        IFolderManager folders = session.getContentFactory().getFolderManager();
        IFolder root = folders.getRootFolder();
        assertEquals(Arrays.asList("Root", "", null), Arrays.asList(root.getName(), root.getPath(), root.getParentFolder()));

        IFolder reports = newFolder(session, root, "Reports");
        reports.store();
        IFolder quarter = newFolder(session, reports, "Q1");
        quarter.addAssociatedPortletID(12);
        quarter.store();
        quarter.setName("First quarter");
        quarter.addAssociatedPortletID(7);
        quarter.addAssociatedPortletID(12);
        quarter.store();

        IFolder read = folders.getFolder(quarter.getUUID());
        assertEquals(Arrays.asList("First quarter", "Root/Reports", "[12, 7]"),
            Arrays.asList(read.getName(), read.getPath(), Arrays.toString(read.getAssociatedPortletIDs())));
        assertEquals(Arrays.asList(reports.getUUID(), root.getUUID()),
            Arrays.asList(read.getParentFolder().getUUID(), read.getParentFolder().getParentFolder().getUUID()));
        assertEquals(NameAlreadyInUseException.class, thrown(() -> { newFolder(session, root, "Reports").store(); return null; }));
    }

    @Test
    public void unknownFoldersAndTokensADeadPortalAndUnstoredOrInvalidValuesFail() throws Exception
    {
        IRemoteSession session = RemoteSessionFactory.getExplicitLoginContext(endpoint, "alice", "wonderland");
        IFolder root = session.getContentFactory().getFolderManager().getRootFolder();
        IFolder unstored = newFolder(session, root, "Drafts");
        assertEquals(Arrays.asList(ContentException.class, ContentSecurityException.class, RemoteException.class,
            IllegalStateException.class, IllegalArgumentException.class, IllegalArgumentException.class), Arrays.asList(
            thrown(() -> session.getContentFactory().getFolderManager().getFolder("no-such-uuid")),
            thrown(() -> RemoteSessionFactory.getTokenContext(endpoint, "forged").getContentFactory().getFolderManager().getRootFolder()),
            thrown(() -> RemoteSessionFactory.getTokenContext(new URL("http://localhost:" + freePort() + "/portal/server/URT"),
                token(session)).getContentFactory().getFolderManager().getRootFolder()),
            thrown(() -> unstored.getUUID()),
            thrown(() -> { unstored.setName(" "); return null; }),
            thrown(() -> { unstored.addAssociatedPortletID(0); return null; })));
    }
}
