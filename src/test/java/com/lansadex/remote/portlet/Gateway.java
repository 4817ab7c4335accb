package com.lansadex.remote.portlet;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * Plays the portal's gateway in the tests: an HTTP client that sends CSP headers to the web app
 * (src/main/webapp, in an embedded Jetty on localhost) and reads the response's. Besides the web
 * app's own servlets, /job runs the code a test hands in, inside the request, as a portlet would.
 */
public class Gateway
{
    /** What a portlet does with one request; its result or failure goes back to the test. */
    public interface Job
    {
        Object run(HttpServletRequest req, HttpServletResponse resp) throws Exception;
    }

    public static class Reply
    {
        public int status;
        public Map<String, List<String>> headers;
        public String body;
        public Object result;
        public Throwable failure;

        /** The values of the response header, in order; none gives an empty list. */
        public List<String> header(String name)
        {
            List<String> values = new ArrayList<String>();
            for (Map.Entry<String, List<String>> entry : headers.entrySet())
                if (name.equalsIgnoreCase(entry.getKey()))
                    values.addAll(entry.getValue());
            return values;
        }
    }

    /** What the job returned; a failure of the job fails the test. */
    public static Object result(Reply reply)
    {
        if (reply.failure != null)
            throw new AssertionError("the portlet failed", reply.failure);
        return reply.result;
    }

    /** The class of what the call throws, or "none". */
    public static Object thrown(Callable<?> call)
    {
        try
        {
            call.call();
            return "none";
        }
        catch (Exception e)
        {
            return e.getClass();
        }
    }

    private static Server server;
    private static String base;
    private static volatile Job job;
    private static volatile Object result;
    private static volatile Throwable failure;

    private static class JobServlet extends HttpServlet
    {
        protected void service(HttpServletRequest req, HttpServletResponse resp)
        {
            try
            {
                result = job.run(req, resp);
            }
            catch (Throwable t)
            {
                failure = t;
            }
        }
    }

    public static synchronized void start() throws Exception
    {
        WebAppContext webApp = new WebAppContext("src/main/webapp", "/");
        webApp.setParentLoaderPriority(true);
        webApp.addServlet(new ServletHolder(new JobServlet()), "/job");
        server = new Server(new InetSocketAddress("localhost", 0));
        server.setHandler(webApp);
        server.start();
        base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
    }

    public static synchronized void stop() throws Exception
    {
        server.stop();
    }

    /** The web app's address, http://localhost:PORT. */
    public static String base()
    {
        return base;
    }

    /** Runs the job for a GET to /job?query with the headers (name, value, name, value ...). */
    public static Reply run(String query, String[] headers, Job j) throws Exception
    {
        return send("GET", "/job" + (query == null ? "" : "?" + query), null, null, headers, j);
    }

    /** A request to the path with the headers and, unless null, the body of the content type. */
    public static synchronized Reply send(String method, String path, String contentType, byte[] body,
        String[] headers, Job j) throws Exception
    {
        job = j;
        result = null;
        failure = null;
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        connection.setRequestMethod(method);
        connection.setInstanceFollowRedirects(false);
        for (int i = 0; i < headers.length; i += 2)
            connection.addRequestProperty(headers[i], headers[i + 1]);
        if (body != null)
        {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", contentType);
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
        }
        Reply reply = new Reply();
        reply.status = connection.getResponseCode();
        reply.headers = connection.getHeaderFields();
        InputStream in = reply.status < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (in != null)
        {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0;)
                bytes.write(buffer, 0, n);
            in.close();
        }
        reply.body = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        reply.result = result;
        reply.failure = failure;
        return reply;
    }
}
