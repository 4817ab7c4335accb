/*
 * Reads another web application's deployment descriptor and class loader through cross-context
 * access, with the target given by the "webApp" request parameter as a context path. The web.xml
 * content is only written to the log, chunk by chunk, while the plain-text response gets a
 * "<root>" line followed by the toString of a portlet loaded and instantiated from a fixed class
 * name via the other context's loader, or by the stack trace if that fails.
 */
package com.lansadex.portlet.servlet;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;

import javax.portlet.Portlet;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

public final class TestLoaderServlet extends HttpServlet {

    /**
     * servlet accessor.
     */
    public final void service (
    HttpServletRequest httpRequest, HttpServletResponse httpResponse
    ) throws IOException, ServletException {
        
        String webApp = httpRequest.getParameter("webApp");

        ServletContext ctxt = getServletContext();
        // A missing parameter, or a context the container will not return (unknown path or
        // cross-context access refused), ends the request with a 404.
        ServletContext otherCtxt = webApp == null ? null : ctxt.getContext(webApp);
        if (otherCtxt == null) {
            httpResponse.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        
        InputStream in = otherCtxt.getResourceAsStream("/WEB-INF/web.xml");
        PrintWriter out;
        try {
            logger.info("got the input stream");
            
            httpResponse.setContentType("text/plain");
            out = httpResponse.getWriter();
            out.println("<root>");
            
            BufferedReader inv = new BufferedReader(new InputStreamReader(in));
            // The descriptor is read in chunks of up to 40960 characters, and each chunk goes to
            // the log as a separate info message.
            char[] buf = new char[40960];
            int read = inv.read(buf);
            String s = new String(buf, 0, read);
            logger.info(s);
            
            while ((read = inv.read(buf)) != -1) {
                s = new String(buf, 0, read);
                logger.info(s);
            }
        } finally {
            // The stream is closed in finally, whether or not reading succeeds.
            in.close();
        }

        String className = "";
        
        // Using the other context's class loader lets the class resolve from that application's
        // own classes instead of this one's.
        ClassLoader loader = otherCtxt.getClassLoader();
        
        try {
            Class clazz = loader.loadClass("com.sun.ts.tests.portlet.common.portlet.RefreshPortlet");
            Portlet pt = (Portlet)clazz.newInstance();
            out.println(pt.toString());
        }
        
        catch (Exception e) {
            // Load or instantiation failures are written into the response instead of propagating,
            // so the caller sees the stack trace as plain text.
            e.printStackTrace(out);
        }
        
    }
    
    /**
     * The logger for this servlet.
     */
    private static final Logger logger = 
        Logger.getLogger(TestLoaderServlet.class);
}
