package stubs.portal;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import com.lansadex.remote.prc.content.transport.client.XPFolder;
import com.sun.net.httpserver.HttpServer;

/**
 * Stands in for the portal, which is not rebuilt: a small HTTP server on localhost with a user
 * table of its own, the login tokens it issued, and the content folders, kept in memory by UUID.
 * Each part of the portal it answers for is one handler, registered in the constructor; today the
 * portal's SOAP remote API at /portal/server/URT (RemoteAPI) and its login page at
 * /portal/server.pt (LoginPage).
 * <p>
 * Start: {@code java stubs.portal.PortalServer [port]} (8081 unless given; 0 takes a free port).
 */
public class PortalServer
{
    /** The session length of a login that names none. */
    static final int DEFAULT_SESSION_MINUTES = 60;

    /** The portal's users: name, password. */
    private final Map<String, String> users = new HashMap<String, String>();

    /** The login tokens issued: token, the time it expires (ms). */
    private final Map<String, Long> tokens = new HashMap<String, Long>();

    /** The content folders by UUID, as the remote API's Folder bean; the root has no parent, and the
     * path is filled only in what is sent. */
    final Map<String, XPFolder> folders = new LinkedHashMap<String, XPFolder>();

    final String rootFolderUUID = UUID.randomUUID().toString();

    private final HttpServer http;

    public PortalServer(int port) throws IOException
    {
        users.put("alice", "wonderland");
        users.put("tckuser", "tckuser");

        XPFolder root = new XPFolder();
        root.setUuid(rootFolderUUID);
        root.setName("Root");
        root.setAssociatedPortletIDs(new int[0]);
        folders.put(rootFolderUUID, root);

        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/portal/server/URT", new SoapHandler(this));
        http.createContext("/portal/server.pt", new LoginPage(this));
    }

    public void start()
    {
        http.start();
    }

    public void stop()
    {
        http.stop(0);
    }

    /** http://localhost:PORT, the base of the portal's URLs. */
    public String getBaseURL()
    {
        return "http://localhost:" + http.getAddress().getPort();
    }

    /**
     * Checks the user's password and issues a login token that holds for the minutes given;
     * null when the user is unknown or the password is wrong.
     */
    public synchronized String login(String userName, String password, int sessionMinutes)
    {
        if (password == null || !password.equals(users.get(userName)))
            return null;
        String token = UUID.randomUUID().toString();
        tokens.put(token, Long.valueOf(System.currentTimeMillis() + sessionMinutes * 60000L));
        return token;
    }

    /** Whether the token is one this portal issued and it has not expired. */
    public synchronized boolean isValidToken(String token)
    {
        Long expiry = tokens.get(token);
        return expiry != null && expiry.longValue() > System.currentTimeMillis();
    }

    public static void main(String[] args) throws IOException
    {
        PortalServer portal = new PortalServer(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
        portal.start();
        System.out.println("Portal stand-in: remote API at " + portal.getBaseURL() + "/portal/server/URT, login page at "
            + portal.getBaseURL() + "/portal/server.pt");
    }
}
