package com.lansadex.portlet.servlet;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Simple servlet that writes a fixed text, used as an include target.
 * 
 * 
 */

public final class IncludeServlet extends HttpServlet {

    /**
     * servlet accessor.
     */
    public void service (
        HttpServletRequest httpRequest, HttpServletResponse httpResponse
    ) throws IOException, ServletException {
        
        httpResponse.setContentType("text/html;charset=UTF-8");
        PrintWriter out = httpResponse.getWriter();
        out.println("include me");

    }
}
