/*
 * Writes an HTML error fragment for one portlet, using the message and throwable that
 * BaseServlet.forwardError stores in the ERROR_MESSAGE and ERROR_KEY request attributes before
 * forwarding. The portlet id from the request's portlet context is appended to every script
 * variable, function and element id, so several error fragments on one page do not clash. The
 * throwable's message, its PortletException cause and an escaped stack trace are shown, and the
 * stack trace starts hidden behind a link that toggles it.
 */
package com.lansadex.portlet.servlet;

import com.lansadex.remote.portlet.IPortletContext;
import com.lansadex.remote.portlet.PortletContextFactory;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.portlet.PortletException;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Spit out a useful message to the user when an error occurs.
 * 
 * 
 */

public final class ErrorServlet extends HttpServlet {
    
    /**
     * servlet accessor.
     */
    public final void service (
    HttpServletRequest httpRequest, HttpServletResponse httpResponse
    ) throws IOException, ServletException {
        
        // generate the error message for the user.
        IPortletContext ctx = PortletContextFactory.createPortletContext(httpRequest, httpResponse);
        // This id becomes the suffix of showingDetails, doDetails, details and detailsLink; e.g.
        // id 7 gives doDetails7 and details7.
        int portletID = ctx.getRequest().getPortletID(); 
        httpResponse.setContentType("text/html;charset=UTF-8");
        PrintWriter out = httpResponse.getWriter();
        
        // The toggle function flips the flag, switches the details element between none and
        // inline, and changes the link text between Show and Hide Details.
        out.println("<script type=\"text/javascript\"> ");
        out.println("var showingDetails" + portletID + " = false; ");
        out.println("function doDetails" + portletID + "() { ");
        out.println(" // toggle the state ");
        out.println(" showingDetails" + portletID + " = !showingDetails" + portletID + "; ");
        out.println(" // hide / show the details  ");
        out.println(" var detailsDisplay = 'none' ");
        out.println(" if (showingDetails" + portletID + ") detailsDisplay = 'inline';");
        out.println(" document.getElementById('details" + portletID +"').style.display = detailsDisplay; ");
        out.println("  // change the button text  ");
        out.println("  var buttonText = 'Show Details';");
        out.println("  if (showingDetails" + portletID + ") buttonText = 'Hide Details'; ");
        out.println(" document.getElementById('detailsLink" + portletID + "').innerText = buttonText; ");
        out.println("} ");
        out.println("</script>");


        String exceptionMessage = (String) httpRequest.getAttribute("ERROR_MESSAGE");
        Throwable exception = (Throwable) httpRequest.getAttribute("ERROR_KEY");

        out.println("An error has occured<BR>");

        if (null != exceptionMessage) {
            out.println(exceptionMessage);
            out.println("<BR>");
        }
        
        if (null != exception) {
            String message = exception.getMessage();
            // A throwable message is printed only when it differs from the user message; init
            // passes the throwable's own message as the user message, so that text is not shown
            // twice.
            if (null != message && !message.equals(exceptionMessage)) {
                out.println(escapeHtml(exception.getMessage()));
            }
            // For a PortletException the wrapped cause is listed with its class name, e.g. a
            // RuntimeException wrapped during init, again skipped when its message matches the
            // user message.
            if (exception instanceof PortletException) {
                PortletException pe = 
                    (PortletException) exception;
                Throwable cause = pe.getCause();
                if (null != cause) {
                    message = cause.getMessage();
                    if (null != message && !message.equals(exceptionMessage)) {
                        out.println("Caused by: " + cause.getClass().getName() + " : " + escapeHtml(cause.getMessage()));
                    }
                }
            }
            
            out.println("<br/>");
                        
            out.println("<script type=\"text/javascript\"> ");
            out.println(" // html panels don't parse script tags.  only script enabled clients display ");
            out.println(" // this link so clicking won't cause an error.  ");
            out.println("document.write('<a href=\"#\" onclick=\"doDetails" + portletID + "(); return false;\"'); ");
            out.println(" document.write('id=\"detailsLink" + portletID + "\">Show Details</a>'); ");
            out.println(" </script>");                    

            // The stack trace is written into a hidden pre block, escaped so characters such as
            // "<" in messages show as text instead of markup.
            out.println(" <div id=\"details" + portletID + "\" style=\"display:none; font-size:12px\"> ");
            out.println("  <pre>  ");
            StringWriter stackTrace = new StringWriter();
            exception.printStackTrace(new PrintWriter(stackTrace));
            out.print(escapeHtml(stackTrace.toString()));
            out.println(" </pre> ");
            out.println("  </div> ");
        }
    }

    /**
     * Escape text for safe inclusion in HTML content.
     */
    private static String escapeHtml(String s) {
        // The ampersand is replaced first so the entities produced by the later replacements are
        // not escaped again; e.g. "<a&b>" becomes "&lt;a&amp;b&gt;".
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
            .replace("\"", "&quot;").replace("'", "&#39;");
    }
}
