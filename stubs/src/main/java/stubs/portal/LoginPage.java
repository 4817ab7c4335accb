package stubs.portal;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

/**
 * Stands in for the portal's login page (/portal/server.pt): a browser's form POST with the user
 * name in_tx_username and the password in_pw_userpass logs the user in against the portal's user
 * table, and the answer sets the session cookie "portalsession" (a login token of the portal).
 * A wrong password, or a GET, gets the login form again and no cookie.
 */
class LoginPage implements HttpHandler
{
    static final String SESSION_COOKIE = "portalsession";

    private final PortalServer portal;

    LoginPage(PortalServer portal)
    {
        this.portal = portal;
    }

    public void handle(HttpExchange exchange) throws IOException
    {
        Map<String, String> form = new HashMap<String, String>();
        if ("POST".equals(exchange.getRequestMethod()))
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&"))
            {
                int equals = pair.indexOf('=');
                if (equals > 0)
                    form.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
                        URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        String user = form.get("in_tx_username");
        String token = portal.login(user, form.get("in_pw_userpass"), PortalServer.DEFAULT_SESSION_MINUTES);
        String page;
        if (token != null)
        {
            exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + token + "; Path=/portal");
            page = "<html><body>Welcome, " + user + ".</body></html>";
        }
        else
            page = "<html><body>" + (user == null ? "" : "Invalid user name or password.")
                + "<form method=\"post\" action=\"/portal/server.pt\"><input name=\"in_tx_username\"/>"
                + "<input type=\"password\" name=\"in_pw_userpass\"/><input type=\"submit\" value=\"Login\"/></form>"
                + "</body></html>";
        byte[] bytes = page.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
