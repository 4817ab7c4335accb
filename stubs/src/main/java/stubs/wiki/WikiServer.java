package stubs.wiki;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.apache.axis.configuration.FileProvider;
import org.apache.axis.transport.http.SimpleAxisServer;

/**
 * STAND-IN host of the wiki server: serves MemoryWikiService (wiki-server.wsdd) with Axis's own
 * small HTTP server, bound to localhost, at http://localhost:PORT/owc_wiki/services/WikiRemoteService.
 * Run: WikiServer [PORT] (default 8082); it serves until the process is stopped.
 */
public class WikiServer {

    private final SimpleAxisServer server = new SimpleAxisServer();

    /**
     * Serves on localhost:port (0: a free port) and answers the service's address.
     */
    public String start(int port) throws Exception {
        server.setMyConfig(new FileProvider(WikiServer.class.getResourceAsStream("wiki-server.wsdd")));
        server.setServerSocket(new ServerSocket(port, 50, InetAddress.getLoopbackAddress()));
        server.start(true);
        return "http://localhost:" + server.getServerSocket().getLocalPort() + "/owc_wiki/services/WikiRemoteService";
    }

    public void stop() {
        server.stop();
    }

    public static void main(String[] args) throws Exception {
        System.out.println("wiki stand-in at " + new WikiServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8082));
        Thread.currentThread().join();
    }
}
