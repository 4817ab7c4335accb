package com.lansadex.portlet.servlet;

import com.lansadex.portlet.impl.ActionRequestImpl;
import com.lansadex.portlet.impl.ActionResponseImpl;
import com.lansadex.portlet.impl.RenderRequestImpl;
import com.lansadex.portlet.util.PortletDescriptor;
import com.lansadex.portlet.util.PortletManager;
import com.lansadex.portlet.util.PortletState;
import com.lansadex.remote.portlet.HostedDisplayMode;
import com.lansadex.remote.portlet.IPortletContext;
import com.lansadex.remote.portlet.IPortletResponse;
import com.lansadex.remote.portlet.PortletContextFactory;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.portlet.Portlet;
import javax.portlet.PortletMode;
import javax.portlet.WindowState;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

/**
 * This servlet is responsible for calling Portlet action and render
 * methods and returning to the portal.
 */
public final class ActionServlet extends BaseServlet
{
    /** Category for logging info. */
    private final static Logger logger = Logger.getLogger(ActionServlet.class);
    final static boolean isInfoEnabled = logger.isInfoEnabled();

    /**
     * Returns to the portal in view mode, otherwise redirects to the portlet url for the mode.
     */
    private void returnToPortal(IPortletContext portletContext, PortletMode portletMode, String portletName, HttpServletResponse res, HttpServletRequest req) throws IOException
    {
    	logger.debug("Begin returnToPortal");
        // if this is view mode, tell the portal to handle the redirection
        if (portletMode.equals(PortletMode.VIEW))
        {
            logger.debug("Calling portletResponse.returnToPortal");
            // In VIEW mode the portal performs the redirect, so no HTTP redirect is sent from
            // here.
            IPortletResponse portletResponse = portletContext.getResponse();
            portletResponse.returnToPortal();
        }
        // if it's not view mode, we need to handle the redirection
        else
        {
        		// The base URL always includes the port, even when it is the scheme's default,
        		// followed by the context path.
        		String baseUrl = new StringBuffer().append(req.getScheme()).append("://").append(req.getServerName()).append(':').append(req.getServerPort()).append(req.getContextPath()).toString();
        
        	// The return URL has the form <base>/portlet/<name>/mode/<mode>.
        	String returnUrl = new StringBuffer().append(baseUrl).append("/portlet/").append(portletName).append("/mode/").append(portletMode.toString()).toString();

            // just forward back to where we came from
            logger.debug(new StringBuffer().append("Redirecting to ").append(returnUrl).toString());
            res.sendRedirect(returnUrl);
        }
        logger.debug("End returnToPortal");
    }
    
    /**
     * Services the request.
     * 
     */
    public void service(HttpServletRequest req, HttpServletResponse res) throws IOException, ServletException
    {
    	logger.debug("Begin ActionServlet.service");
    	
        // Get the portlet context
        IPortletContext portletContext = PortletContextFactory.createPortletContext(req, res);
        int portletID = portletContext.getRequest().getPortletID();
        
        // Records whether hosted display mode has already been set, so it is not set a second
        // time.
        boolean isHostedSet = false;
        // check to see if the session timed out
        int userID = portletContext.getUser().getUserID();
        // This branch answers with a plain message and returns before any parameter is read or any
        // portlet is looked up.
        if (userID == 2)
        {
            // we need to display a message 
            portletContext.getResponse().setHostedDisplayMode(HostedDisplayMode.Hosted);
            isHostedSet = true;
            res.setContentType("text/html");
            PrintWriter out = res.getWriter();
            out.println("Your session has timed out.\n Please log back into the portal.\n");
            logger.debug("End ActionServlet.service");
            return;
        }
         
        // Store our original parameters so we can re-direct back to them after the redirection
        HashMap paramMap = new HashMap(req.getParameterMap());  

        // is this a render or a action?
        boolean isRender = false;

        // Drops the first character, assumed to be the leading slash; an empty servlet path throws
        // StringIndexOutOfBoundsException. Only the exact path "pt_action" counts as an action,
        // and every other path is handled as a render.
        String servletPath = req.getServletPath().substring(1); // get rid of leading slash
        // check for an action
        if (servletPath.equals("pt_action"))
        {
            // The action type is written into the copied map, not the request. getPortletMode and
            // getWindowState read it from that map.
            paramMap.put("javax.portlet.PT_ACTION_TYPE", new String[] { "1" });
        }
        else // it must be a render
        {
            paramMap.put("javax.portlet.PT_ACTION_TYPE", new String[] { "0" });
            isRender = true;
        }


        // Get the portlet mode and window state and store them for later redirection
        PortletMode portletMode = getPortletMode(req, paramMap);
        WindowState windowState = getWindowState(req, paramMap);
        // get the name of the portlet
        String portletName = req.getParameter("javax.portlet.PT_PORTLET_NAME_KEY");

    	// The portlet name is read from the request, not from paramMap.
    	if (null == portletName)
    	{
			// we can't find the portlet, so send an error to the user
			String message = "No portlet included in url";
			logger.error(message);
			forwardError(req, res, message,null);
			logger.debug("End ActionServlet.service");
			return;
    	}
 
		// check to see if we follow normal action procedure, or if we just need to
		// store the render parameters and return to the portal.
        boolean isWindowMax = windowState.equals(WindowState.MAXIMIZED);
        // A render in a window that is not maximized never calls the portlet. Its parameters are
        // only saved in the session for the portal's next request.
        if (isRender && (!isWindowMax))
        {
        	// Store the parameters that are not portlet keys and return to the portal.
        	HashMap map = new HashMap(req.getParameterMap());
            // Keys are copied to an array first so that removing entries from the map inside the
            // loop cannot throw ConcurrentModificationException.
            Object[] arrKeys = map.keySet().toArray();
            for (int iIndex = 0; iIndex < arrKeys.length; iIndex++)
            {
                Object objKey = arrKeys[iIndex];
                if (String.class == objKey.getClass())
                {	
                	// Every key starting with "javax.portlet." is dropped, including the portlet
                	// name key, so only the portlet's own render parameters are stored.
                	if (((String)objKey).startsWith("javax.portlet."))
					{
                        // remove
                        map.remove(objKey);
 					}
                }
            }
			// Put the render parameters into the session
			putInSession(req, map, portletID, "javax.portlet.PT_RENDER_KEY");
			// The end message is logged before returnToPortal runs.
			logger.debug("End ActionServlet.service");
			returnToPortal(portletContext, portletMode, portletName, res, req);
			return;
            
        }

    	
    	// First at all we have to check whether portlet description exists in the portlet.xml
    	String contextName = this.getServletContext().getServletContextName();
		PortletManager manager = PortletManager.getInstance();
		PortletDescriptor descriptor = manager.getPortletDescriptor(contextName, portletName);
		
    	if (null == descriptor)
    	{
			// we can't find the portlet, so send an error to the user
			String message = "No portlet found in portlet.xml for " + portletName;
			logger.error(message);
			forwardError(req, res, message,null);
			logger.debug("End ActionServlet.service");
			return;
    	}

    	// now we need to get portlet from the manager
		PortletState state = manager.getPortletState(contextName, portletName);
		
		if(state.isUnavailable())
		{
			// the portlet is unavailable, so send an error to the user
			String message = "Porlet " + " " + portletName + " is unavailable";
			logger.error(message);
			forwardError(req, res, message,null);
			logger.debug("End ActionServlet.service");
			return;
		}

		//first is checked whether there is a cached initialized portlet
		Portlet portlet  = state.getInitPortlet();

		// A portlet not yet initialized is initialized here, and the result is used for this
		// request.
		if(null == portlet)
			// The portlet was not found in the cache, so we initialize it and add it to manager
			portlet = init(state, descriptor, portletName, req, res);

		//get urlBase properties for Render response later
		Properties urlBase = this.getBaseURL(req);
		
      	// Get the portlet mode.

		HashMap actionMap = paramMap;
		
		// actionMap is the same object as paramMap, not a copy, so the mode and action type
		// written into paramMap before it is stored in the session also appear in actionMap.
		portletMode = BaseServlet.getPortletMode(req, actionMap);

		logger.debug(new StringBuffer().append("ActionServlet.service: Portlet Mode is [").append(portletMode.toString()).append("]").toString());
		
		// It is a Portlet Action
        if (!isRender)
        {
        	logger.debug("ActionServlet.service: Processing action request");
			ActionResponseImpl actionResponse = BaseServlet.createActionResponse(res, descriptor);

			ActionRequestImpl  actionRequest = createActionRequest(req, descriptor, portletContext, actionMap);

            // Invoke the action on the portlet.
            try
            {
        		// Throwable is caught, so Errors raised by the portlet are routed through
        		// handleError as well.
        		portlet.processAction(actionRequest,actionResponse);// This call can throw an exception
            }
            catch (Throwable t)
            {
            	this.handleError(t, portlet, state);
			    if (isWindowMax)
				{
					req.getSession(true).setAttribute("ERROR_KEY", t);
					logger.error(t.getMessage());
					returnToPortal(portletContext, portletMode, portletName, res, req);
					logger.debug("End ActionServlet.service");
					return;
				}
			    logger.error(t.getMessage());
				forwardError(req, res, t.getMessage(),t);
				logger.debug("End ActionServlet.service");
				return;
            }
                
            // handle sendRedirect
            if (actionResponse.isRedirected())
            {
                // a redirect can only be performed when the window state is maximized
                if (!isWindowMax)	// return to the portal
				{					// store info in session and store them
					HttpSession session = req.getSession(true);
						// Session keys end with the portlet ID so several portlets in one session
						// keep separate entries; for example, ID 42 gives
						// "javax.portlet.PT_REDIRECTION_KEY42".
						session.setAttribute(new StringBuffer().append("javax.portlet.PT_REDIRECTION_KEY").append(portletID).toString(), actionResponse.getRedirectString());
					session.setAttribute(new StringBuffer().append("javax.portlet.PT_ACTION_KEY").append(portletID).toString(), paramMap);
					returnToPortal(portletContext, portletMode, portletName, res, req);
				}
				else
					res.sendRedirect(actionResponse.getRedirectString());
				logger.debug("End ActionServlet.service");
				return;
            }

            // Render parameters set by the action become the render parameters of the maximized
            // render below.
            Map renderMap = actionResponse.getRenderParameters(); 
            // The action may leave the window state null. In that case the state of the original
            // request stands.
            if (null != actionResponse.getWindowState())
                windowState = actionResponse.getWindowState();
			
			if(null != actionResponse.getPortletMode()){
                portletMode = actionResponse.getPortletMode();
			}

			if(null != windowState){
				if(windowState.equals(WindowState.MAXIMIZED)){
					isWindowMax = true;
					if(!isHostedSet){
						//set the display mode
						isHostedSet = true;
						//make sure that if the mode is edit, it isn't set to Hosted
						if (!portletMode.equals(PortletMode.EDIT))
						{
							// Hosted display mode is set only once, and never while the portlet is
							// in EDIT mode.
							portletContext.getResponse().setHostedDisplayMode(HostedDisplayMode.Hosted);
						}
					}
				}
				else
					isWindowMax = false;
			}

			// return to the portal
            if (!isWindowMax)
            {
                HttpSession session = req.getSession(true);
                // The stored parameters carry the resulting mode and action type "0", so when they
                // are replayed after returning they are treated as a render in that mode.
                paramMap.put("mode", new String[] { portletMode.toString() });
                paramMap.put("javax.portlet.PT_ACTION_TYPE", new String[] { "0" });
                
                session.setAttribute(new StringBuffer().append("javax.portlet.PT_RENDER_KEY").append(portletID).toString(), renderMap);
				session.setAttribute(new StringBuffer().append("javax.portlet.PT_ACTION_KEY").append(portletID).toString(), paramMap);
				logger.debug("End ActionServlet.service");
                returnToPortal(portletContext, portletMode, portletName, res, req);
            	return;
            }
			else
			{
				// We have to render portlet
				
				RenderRequestImpl renderRequest = createRenderRequest(req, descriptor, portletContext, renderMap, actionMap);
				
				// Set mode and window state on the request.
				renderRequest.setPortletMode(portletMode);
				if(null != windowState)
					renderRequest.setWindowState(windowState);

				// Render the portlet.
				try
				{
					portlet.render(renderRequest, BaseServlet.createRenderResponse(res, urlBase, descriptor, portletContext.getRequest().getPortletID(), portletMode));// This call can throw an exception
				}
				catch (Throwable t)
				{
					this.handleError(t, portlet, state);
					logger.error(t.getMessage());
					forwardError(req, res, t.getMessage(),t);
					logger.debug("End ActionServlet.service");
					return;
				}
			}
        }
        // It is a Portlet Render 
        else if(isWindowMax)
        	//case of  is this a render?
        {
			logger.debug("ActionServlet.service: Processing render request for maximized mode");

			// Handle the If-Modified-Since request header
			// only for ordinary render and view mode; mode switching dominant 
			if(null == actionMap)
			{
				long modTime = req.getDateHeader("If-Modified-Since");

				if( ( modTime != -1 ) && portletMode.equals( PortletMode.VIEW ) )
				{
					if( modTime > System.currentTimeMillis() )
					{
						res.setStatus( HttpServletResponse.SC_NOT_MODIFIED );
					} 
				}  
			}

			// set the display mode since we are maximized
			if (!isHostedSet){
				isHostedSet = true;
				portletContext.getResponse().setHostedDisplayMode(HostedDisplayMode.Hosted);
			}
			// Here we are going to render the portlet
			try
			{
				// A plain render passes no render map; the request is built from actionMap only.
				RenderRequestImpl renderRequest = createRenderRequest(req, descriptor, portletContext, null, actionMap);

				// Set mode and window state on the request.
				renderRequest.setPortletMode(portletMode);
				renderRequest.setWindowState(windowState);
                portlet.render(renderRequest, BaseServlet.createRenderResponse(res, urlBase, descriptor, portletContext.getRequest().getPortletID(), portletMode));// This call can throw an exception
			}
			catch (Throwable t)
			{
				this.handleError(t, portlet, state);
				logger.error(t.getMessage());
				forwardError(req, res, t.getMessage(),t);
			}
        }
    	logger.debug("End ActionServlet.service");
    	return;
    }

    /** Puts a parameter map into the session under the key followed by the portlet ID.
     *  @param req The request.
     *  @param paramMap The map we want to put in the session.
     *  @param portletID The portlet ID for which we store the map
     *  @param sKey Object key
     */
    private static void putInSession(HttpServletRequest req, HashMap paramMap, int portletID, String sKey)
    {
        HttpSession session = req.getSession(true);
        // The key is sKey followed by the portlet ID, so "javax.portlet.PT_RENDER_KEY" with ID 7
        // becomes "javax.portlet.PT_RENDER_KEY7". A session is created if none exists, and any
        // earlier map stored under that key is replaced.
        session.setAttribute(new StringBuffer().append(sKey).append(portletID).toString(), paramMap);
    }

}
