package com.lansadex.portlet.servlet;

import com.lansadex.portlet.impl.RenderRequestImpl;
import com.lansadex.portlet.util.PortletDescriptor;
import com.lansadex.portlet.util.PortletManager;
import com.lansadex.portlet.util.PortletState;
import com.lansadex.remote.portlet.IPortletContext;
import com.lansadex.remote.portlet.PortletContextFactory;

import java.io.IOException;
import java.util.Map;

import javax.portlet.Portlet;
import javax.portlet.PortletMode;
import javax.portlet.WindowState;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

/**
 * Renders a portlet on a portal page: the portal asks for /portlet/<name>[/mode/<mode>][/state/<state>]
 * and this servlet replays what ActionServlet left in the session for the portlet: the render
 * parameters, the parameters of the last action, the redirect an action asked for, or the error
 * of an action.
 */
public final class RenderServlet extends BaseServlet
{
    private final static Logger logger = Logger.getLogger(RenderServlet.class);

    public void service(HttpServletRequest req, HttpServletResponse res) throws IOException, ServletException
    {
        IPortletContext portletContext = PortletContextFactory.createPortletContext(req, res);
        int portletID = portletContext.getRequest().getPortletID();
        if (null == req.getPathInfo())
        {
            forwardError(req, res, "No portlet included in url", null);
            return;
        }
        String portletName = getPortletName(req);
        HttpSession session = req.getSession(true);

        // an action that failed in a maximized window left its error for the page
        Throwable error = (Throwable) session.getAttribute("ERROR_KEY");
        if (null != error)
        {
            session.removeAttribute("ERROR_KEY");
            forwardError(req, res, error.getMessage(), error);
            return;
        }

        String contextName = getServletContext().getServletContextName();
        PortletManager manager = PortletManager.getInstance();
        PortletDescriptor descriptor = manager.getPortletDescriptor(contextName, portletName);
        if (null == descriptor)
        {
            String message = "No portlet found in portlet.xml for " + portletName;
            logger.error(message);
            forwardError(req, res, message, null);
            return;
        }
        PortletState state = manager.getPortletState(contextName, portletName);
        if (state.isUnavailable())
        {
            forwardError(req, res, "Portlet " + portletName + " is unavailable", null);
            return;
        }
        Portlet portlet = state.getInitPortlet();
        if (null == portlet)
            portlet = init(state, descriptor, portletName, req, res);
        if (null == portlet)
            return; // init has shown the error

        // the parameters of the last action, read once
        Map actionMap = getActionMap(req, portletID);
        if (isActionRequest(actionMap))
        {
            // the action asked for a redirect while the portlet was on the page
            String redirectKey = "javax.portlet.PT_REDIRECTION_KEY" + portletID;
            String location = (String) session.getAttribute(redirectKey);
            session.removeAttribute(redirectKey);
            res.sendRedirect(location);
            return;
        }
        Map renderMap = (Map) session.getAttribute("javax.portlet.PT_RENDER_KEY" + portletID);
        PortletMode portletMode = getPortletMode(req, actionMap);
        WindowState windowState = getWindowState(req, actionMap);

        RenderRequestImpl renderRequest = createRenderRequest(req, descriptor, portletContext, renderMap, actionMap);
        renderRequest.setPortletMode(portletMode);
        renderRequest.setWindowState(windowState);
        try
        {
            portlet.render(renderRequest, createRenderResponse(res, getBaseURL(req), descriptor, portletID, portletMode));
        }
        catch (Throwable t)
        {
            handleError(t, portlet, state);
            logger.error(t.getMessage());
            forwardError(req, res, t.getMessage(), t);
        }
    }
}
