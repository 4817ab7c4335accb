/*
 * Hosts javax.portlet portlets behind servlet URLs whose path info holds the portlet name and
 * optional "mode" and "state" segments. A caller can take a one-shot action map from the session
 * with getActionMap and test it with isActionRequest. It then reads the portlet mode and window
 * state from the path or the map, and calls init to get a cached or newly created portlet before
 * building request and response wrappers with the create methods. Per-portlet lifecycle data lives
 * in the PortletState passed in, while one PortletContextImpl is built lazily per servlet and
 * reused by every request and config. Failures are logged, recorded as unavailability where that
 * applies, and forwarded to "/pt_error" with the message and throwable stored as request
 * attributes.
 */
package com.lansadex.portlet.servlet;

import com.lansadex.portlet.impl.ActionRequestImpl;
import com.lansadex.portlet.impl.ActionResponseImpl;
import com.lansadex.portlet.impl.PortletConfigImpl;
import com.lansadex.portlet.impl.PortletContextImpl;
import com.lansadex.portlet.impl.RenderRequestImpl;
import com.lansadex.portlet.impl.RenderResponseImpl;
import com.lansadex.portlet.util.PortletDescriptor;
import com.lansadex.portlet.util.PortletState;
import com.lansadex.remote.portlet.IPortletContext;
import com.lansadex.xpshared.config.ConfigPathResolver;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.naming.InitialContext;
import javax.portlet.Portlet;
import javax.portlet.PortletMode;
import javax.portlet.UnavailableException;
import javax.portlet.WindowState;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * Base servlet for accepting requests in the Lansadex specific format.
 * 
 */

public class BaseServlet extends HttpServlet {
  
    /**
	 * Initialize the class.  Determines the product name and version (optionally
     * overridden through JNDI) and configures log4j from the product's config directory.
	 */
	public BaseServlet() {
        // Defaults used when the JNDI entries are absent or blank; they select which product
        // config directory holds log4j.properties.
        String pname = "ptjsr168";
        String pVersionString = "1.2";
		InitialContext ctx;
		try {
            ctx = new InitialContext();
            // Both entries must resolve and be non-empty to override the defaults; a failed lookup
            // of either one lands in the empty catch and leaves both defaults in place.
            String productName = (String)ctx.lookup("java:comp/env/productName");
            String productVersionString = (String)ctx.lookup("java:comp/env/productVersion");

            if (!isBlank(productName) && !isBlank(productVersionString)) {
                pname = productName; 
                pVersionString = productVersionString; 
            }
        }
		catch (Exception e) {
		}

        String configDir = null;
        try {
            // If resolving the path or loading the properties file throws anything, logging falls
            // back to console output with the level limited to ERROR, so construction never fails
            // because of logging setup.
            configDir = ConfigPathResolver.GetProductConfigPath(pname, pVersionString);
            PropertyConfigurator.configure(configDir + File.separatorChar + "log4j.properties");
        }
        catch (Throwable t) {
            t.printStackTrace();
            BasicConfigurator.configure();
            logger.setLevel(Level.ERROR);
        }
	}

    /**
	 * Get the root URL for this request so we can generate absolute URLs.
	 */
    final Properties getBaseURL(HttpServletRequest request) {
        // Builds the parts of an absolute URL from the current request, for example scheme "http",
        // server "host", port "8080" and the context path; the int port is turned into a string by
        // concatenating it with an empty string.
        Properties urlProperties = new Properties();
        urlProperties.setProperty("scheme", request.getScheme());
        urlProperties.setProperty("server", request.getServerName());
        urlProperties.setProperty("port", "" + request.getServerPort());
        urlProperties.setProperty("contextpath", request.getContextPath());
        
        /**
         * Next we should see if there are any context properties we need to add.
         */
        Properties props = (Properties)getServletContext().getAttribute("javax.portlet.JsrAttributesKey");
        // Optional overrides come from a Properties object stored as a servlet context attribute;
        // httpport and httpsport are copied only when they are present and non-empty, so a missing
        // or blank entry adds no key at all.
        if (null != props) {
            String name = props.getProperty("httpport");
            String value;
            if (null != name && !name.equals("")) {
                value = props.getProperty("httpport");
                urlProperties.setProperty("httpport", value);
            }

            name = props.getProperty("httpsport");
            if (null != name && !name.equals("")) {
                value = props.getProperty("httpsport");
                urlProperties.setProperty("httpsport", value);
            }
        }

        return urlProperties;
    }
    

    /**
     * Created on first use by getPortletContext and then reused for every request and portlet
     * config this servlet builds.
     */
    private PortletContextImpl m_portletContextImpl;
    
	private PortletContextImpl getPortletContext() {
        ServletConfig servletConfig = super.getServletConfig();
        if (null == m_portletContextImpl) 
            m_portletContextImpl = new PortletContextImpl(servletConfig.getServletContext());
        
        return m_portletContextImpl;
    }
    
    /**
     * Portlet mode is taken from the path segment following "mode",
     * or from the action map when there is no path info.
     */
    static final PortletMode getPortletMode(HttpServletRequest httpRequest, Map actionMap) {
        // Defaults to VIEW when the path has no usable "mode" segment and the action map has no
        // mode.
        PortletMode currentMode = PortletMode.VIEW;
        String info = httpRequest.getPathInfo();
        
        // check the normal request for mode info
        if (null != info) {
            StringTokenizer resourceTok = new StringTokenizer(info, "/");
            while (resourceTok.hasMoreTokens()) {
                String infoPart = resourceTok.nextToken();
                // The first "mode" segment followed by another segment decides the result, e.g.
                // "/myPortlet/mode/edit" yields EDIT; a trailing "mode" with nothing after it is
                // ignored and the default stays.
                if (infoPart.equals("mode")) {                
                    String newMode = resourceTok.hasMoreTokens() ? resourceTok.nextToken() : null;
                    if (null != newMode) { 
                        currentMode = new PortletMode(newMode);   
                        logger.info("BaseServlet.getPortletMode: mode is [" + currentMode.toString()+"]");
                        break;
                    }
                }
            }
        } 
        
        // check action requests for mode info
        if (null == info && null != actionMap) {
            String[] stateVals = (String[]) actionMap.get("mode");
            if (null != stateVals && stateVals.length > 0) {
                currentMode = new PortletMode(stateVals[0]);
                logger.debug("BaseServlet.getPortletMode: mode is [" + currentMode.toString()+"]");
            }
        }
        
        return currentMode;
    }
    
    /**
     * Get the name of this portlet.
     * The name is the first segment of the path info.
     */
    static final String getPortletName(HttpServletRequest httpRequest) {
        String portletName;
        String info = httpRequest.getPathInfo();
        // Path info must be non-null because it is dereferenced directly. For
        // "/myPortlet/mode/edit" the next slash after the leading one is at index 10, giving
        // "myPortlet"; "/myPortlet" has no second slash and yields everything after the first
        // character.
        int i = info.indexOf('/', 1);
        if (i != -1) {
            portletName = info.substring(1, i);
        } else {
            portletName = info.substring(1);
        }
        logger.info("BaseServlet.getPortletName: " + portletName);
        return portletName;
    }
    
    /**
     * Window state is taken from the path segment following "state";
     * a state in the action map takes precedence.
     */
    static final WindowState getWindowState(HttpServletRequest httpRequest, Map actionMap) {
    	logger.debug("Begin BaseServlet.getWindowState");        
        String info = httpRequest.getPathInfo();
        WindowState currentState = WindowState.NORMAL;
        
        // check the normal request for state info
        if (null != info) {
            // Unlike the mode lookup there is no break, so when several "state" segments appear
            // the last one that has a following segment wins.
            StringTokenizer resourceTok = new StringTokenizer(info, "/");
            while (resourceTok.hasMoreTokens()) {
                String infoPart = resourceTok.nextToken();
                if (infoPart.equals("state")) {
                    String newState = resourceTok.hasMoreTokens() ? resourceTok.nextToken() : null;
                    if (null != newState) {                        
                        currentState = new WindowState(newState);
                        logger.debug("BaseServlet.getWindowState: state is " + newState);
                    }
                }
            }
        }
        
        // check action requests for state info
        if (null != actionMap) {
            String[] stateVals = (String[]) actionMap.get("state");
            if (null != stateVals && stateVals.length > 0) {
                currentState = new WindowState(stateVals[0]);
                logger.debug("BaseServlet.getWindowState: state is " + stateVals[0]);
            }
        }
        
        // A maximized window state is ignored while the portlet is in edit mode.
        if (currentState.equals(WindowState.MAXIMIZED)) {
            // Reuses the mode lookup on the same request and map, so a maximized state combined
            // with edit mode (from the path, or from the map when there is no path info) comes out
            // as NORMAL.
            PortletMode mode = getPortletMode(httpRequest, actionMap);
            if (mode.equals(PortletMode.EDIT)) {
                currentState = WindowState.NORMAL;
                logger.debug("BaseServlet.getWindowState: state is " + WindowState.NORMAL);
            }
        }
        
        logger.debug("End BaseServlet.getWindowState");
        return currentState;
    }
    
    final ActionRequestImpl createActionRequest(
        HttpServletRequest servletRequest,
        PortletDescriptor info,
        IPortletContext requestContext,
        Map actionMap) {
        
        // Every action request shares this servlet's single portlet context; the action map
        // carries the parameters saved when the action was posted.
        ActionRequestImpl actionRequest =
            new ActionRequestImpl(
                servletRequest,
                this.getPortletContext(),
                info,
                requestContext, actionMap);
        
        return actionRequest;
    }
      
    static final ActionResponseImpl createActionResponse(
        HttpServletResponse servletResponse,
        PortletDescriptor info) {
        
        ActionResponseImpl actionResponse =
            new ActionResponseImpl(servletResponse, info);
        return actionResponse;
    }
    
    /**
     * Get the portlet's configuration data.
     */
    private PortletConfigImpl createPortletConfig(PortletDescriptor info) {
        
        // The descriptor's config object receives the shared portlet context and this servlet's
        // config, so it is complete before being handed to Portlet.init.
        PortletConfigImpl config = info.getPortletConfig();
        
        // add some needed info.
        config.setPortletContext(this.getPortletContext());
        config.setServletConfig(super.getServletConfig());
        return config;
    }
    
    /**
     * Render requests receive both the render parameters and the action map, so values from a
     * preceding action can reach rendering.
     */
    final RenderRequestImpl createRenderRequest(
        HttpServletRequest servletRequest,
        PortletDescriptor info,
        IPortletContext requestContext, Map renderParameters,
        Map actionMap) {
        
        RenderRequestImpl renderRequest =
            new RenderRequestImpl(
                servletRequest,
                this.getPortletContext(),
                info,
                requestContext,
                renderParameters,
                actionMap);
        
        return renderRequest;
    }
    
    static final RenderResponseImpl createRenderResponse(
        HttpServletResponse servletResponse,
        Properties urlProperties,
        PortletDescriptor info,
        int portletId,
        PortletMode mode) {
        
        RenderResponseImpl renderResponse =
            new RenderResponseImpl(servletResponse, urlProperties, info, portletId, mode);
        return renderResponse;
    }
    
    final void forwardError(
        HttpServletRequest httpRequest,
        HttpServletResponse httpResponse,
        String userMessage,
        Throwable t)
        throws ServletException, IOException {
        
        // Clears values left by any earlier forward in the same request, so the error page shows
        // only this error; either attribute is set only when its argument is non-null.
        httpRequest.removeAttribute("ERROR_MESSAGE");
        httpRequest.removeAttribute("ERROR_KEY");
        
        if (null != userMessage) {
            httpRequest.setAttribute("ERROR_MESSAGE", userMessage);
        }
        
        if (null != t) {
            httpRequest.setAttribute("ERROR_KEY", t);
        }
        
        // Forwards to the "/pt_error" path, which has to be mapped in the web application; the
        // message and throwable travel in the ERROR_MESSAGE and ERROR_KEY attributes that
        // ErrorServlet reads.
        RequestDispatcher disp = getServletContext().getRequestDispatcher("/pt_error");
        disp.forward(httpRequest, httpResponse);
    }

    /**
     * Logs and handles errors.
     */
    private static void handleError(Throwable t, Portlet portlet, PortletState state, boolean permanent) {
        // Only UnavailableException changes availability. With permanent false and a permanent
        // exception the portlet is destroyed; in every other case the state records permanence and
        // the retry delay in seconds. Whatever the exception, the cached portlet in the state is
        // cleared afterwards.
        logger.error(t.getMessage(), t);
        if (t instanceof UnavailableException) {
            UnavailableException ue = (UnavailableException)t;
            if (!permanent && ue.isPermanent()) {
                portlet.destroy();
            } else {
            	state.setUnavailable(ue.isPermanent(), ue.getUnavailableSeconds());
            }
        }
        portlet = null;
        state.setInitPortlet(null);
    }

    /**
     * Non-permanent variant of handleError for callers outside init.
     */
    final void handleError(Throwable t, Portlet portlet, PortletState state) {
      handleError(t, portlet, state, false);
  }

    
    static final Map getActionMap(HttpServletRequest servletRequest, int portletID) {

        // The stored map is removed from the session as it is read, so each saved action map is
        // returned once and a later call for the same portlet id gets null.
        HttpSession session = servletRequest.getSession();
        if (null == session)
            return null;

        Map actionMap = (Map) session.getAttribute("javax.portlet.PT_ACTION_KEY" + portletID);
        session.removeAttribute("javax.portlet.PT_ACTION_KEY" + portletID);
        return actionMap;
    }

    /**
     * Also removes the action-type marker from the map, so only the first call on a given map can
     * return true; e.g. a map holding PT_ACTION_TYPE = {"1"} yields true, then false on a second
     * call.
     */
    static final boolean isActionRequest(Map actionMap) {
        if (null == actionMap)
            return false;
        
        String[] actionVals = (String[]) actionMap.get("javax.portlet.PT_ACTION_TYPE");
        // remove the item.  No longer needed.
        actionMap.remove("javax.portlet.PT_ACTION_TYPE");

        return (null != actionVals && actionVals.length > 0 && actionVals[0].equals("1"));
    }
	
	/**
	 * Synchronized on the servlet instance, so concurrent first requests cannot both create and
	 * initialize a portlet at the same time. It returns the cached portlet when there is one, and
	 * null after an error page has been forwarded, so callers must stop handling the request when
	 * they get null.
	 */
	final synchronized Portlet
	init(PortletState data, PortletDescriptor info, String portletName, HttpServletRequest httpRequest, HttpServletResponse httpResponse)  
	throws IOException, ServletException {
		logger.debug("Begin BaseServlet.init");
        
        // An unloading application rejects every request with a ServletException that carries no
        // message.
        if (data.isUnloading()) {
            // We've started unloading application, so throw exception
            throw new ServletException();
        }
		
        Portlet portlet = data.getInitPortlet();
		
        if (null == portlet) {
            // A portlet marked unavailable is not retried here; the user gets an error page and
            // the method returns null.
            if (data.isUnavailable()) {
                String userFriendlyMessage = "Portlet " + portletName + " is unavailable.";
                logger.error(userFriendlyMessage);
                forwardError(httpRequest, httpResponse, userFriendlyMessage, null);            	
            } else {
			try {
				Class portletClass = null;
				// The thread's context class loader is preferred so portlet classes packaged with
				// the web application resolve; Class.forName is used only when no context loader
				// is set.
				ClassLoader TCCL = Thread.currentThread().getContextClassLoader();
				if (null != TCCL) {
					portletClass = TCCL.loadClass(info.getPortletClassName());
				} else {
					portletClass = Class.forName(info.getPortletClassName());
				}
				portlet = (javax.portlet.Portlet) portletClass.newInstance();
				
				try {
					portlet.init(this.createPortletConfig(info));
				}
				catch (java.lang.RuntimeException e) {
					throw new javax.portlet.PortletException(e);
				}       
				// The portlet is cached in the state only after init succeeds, so a failed init
				// never leaves a half-initialized instance behind.
				data.setInitPortlet(portlet);
			}
			catch (Throwable t) {
				// Any failure, including class loading, instantiation and init, goes through the
				// permanent variant, so an UnavailableException always marks the state unavailable
				// and is never answered with destroy. The state is then cleared and the error
				// forwarded with the throwable's message.
				handleError(t, portlet, data, true);
                portlet = null;
                data.setInitPortlet(null);
				logger.error(t.getMessage());
				forwardError(httpRequest, httpResponse, t.getMessage(), t);
			}
            }
		}
		logger.debug("End BaseServlet.init");
		return portlet;
	}
	
    /**
     * True for null or the empty string only; whitespace counts as non-blank.
     */
    static boolean isBlank(String param) {
        boolean ret = false;
        if (null == param || param.equals("")) ret = true;
        return ret;
    }
    
    private static final Logger logger = 
        Logger.getLogger(BaseServlet.class);
}
