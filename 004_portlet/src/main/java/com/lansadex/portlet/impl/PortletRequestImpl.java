/*
 * Adapts an HTTP servlet request into a portlet request by wrapping it and adding portlet
 * parameters, mode, window state, preferences, session, user info and security checks. The
 * constructor merges the HTTP parameters with either the render parameters or, if there are none,
 * the action parameters, whose "mode" and "state" entries also set the starting mode and window
 * state. That merged map is copied into a second map, which addQueryString extends while the
 * request is flagged as included. The included flag, set through setIncluded, switches parameter
 * lookups to the second map and makes the body getters return null or zero. Reading parameters,
 * the reader or the input stream sets a body-accessed flag, after which setCharacterEncoding
 * throws. Remote user, principal and role checks go either to the portal's user object or to the
 * servlet container, depending on a "portalRemoteUser" property.
 */
package com.lansadex.portlet.impl;

import com.lansadex.portlet.util.PortalManager;
import com.lansadex.portlet.util.PortletDescriptor;
import com.lansadex.portlet.util.PortletManager;
import com.lansadex.portlet.util.PrincipalImpl;
import com.lansadex.portlet.util.QSParser;
import com.lansadex.remote.portlet.IPortletContext;
import com.lansadex.remote.portlet.IPortletRequest;
import com.lansadex.remote.portlet.SettingType;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.Principal;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.portlet.PortalContext;
import javax.portlet.PortletConfig;
import javax.portlet.PortletContext;
import javax.portlet.PortletMode;
import javax.portlet.PortletPreferences;
import javax.portlet.PortletRequest;
import javax.portlet.PortletSession;
import javax.portlet.WindowState;
import javax.servlet.ServletInputStream;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

/**
 * Abstract, so a concrete subclass completes the request type; attribute reads and writes go to
 * the wrapped HTTP request, except the "javax.portlet.userinfo" attribute, which is built here.
 */
public abstract class PortletRequestImpl extends HttpServletRequestWrapper implements PortletRequest {

    static final Logger logger = Logger.getLogger(PortletRequestImpl.class);
    /**
     * Package-visible and built once per request from the descriptor's preference map and the
     * remote portlet context.
     */
    final PortletPreferencesImpl m_preferences;
    private final HttpServletRequest m_httpRequest;
    private final IPortletContext m_portletContext;
    /**
     * Maps each parameter name to a String[]: the HTTP parameters overlaid with render or action
     * parameters; a later putAll replaces the array for a name already present.
     */
    private final Map m_allMap;
    /**
     * Starts as a copy of m_allMap and only grows through addQueryString; parameter getters read
     * it only while m_included is true.
     */
    private final Map m_includedMap;
    /**
     * Built on the first request for the user info attribute, then reused for the rest of this
     * request's life.
     */
    private Map m_userInfoMap;
    private final PortletContextImpl m_context;
    private final PortletDescriptor m_portletDescriptor;
    private PortletMode m_mode;
    private PortletSession m_session;
    private WindowState m_state;
    private boolean m_included;
    /**
     * Set by getParameterMap, getParameterNames, getParameterValues, getReader and getInputStream;
     * checked by setCharacterEncoding.
     */
    private boolean m_bodyAccessed;
    /**
     * Cache for getUserPrincipal in portal mode; container mode replaces it on every call.
     */
    private Principal m_userPrincipal;

    /**
     * Merge order matters: render parameters override HTTP parameters with the same name. For
     * example, HTTP a=["1"] and render a=["2"] give a=["2"]. Action parameters are used only when
     * renderMap is null.
     */
    public PortletRequestImpl(HttpServletRequest request, PortletContextImpl context, PortletDescriptor info, IPortletContext portletContext, Map renderMap, Map actionMap) {
        super(request);
        m_mode = PortletMode.VIEW;
        m_state = WindowState.NORMAL;
        m_includedMap = new HashMap();
        m_httpRequest = request;
        m_context = context;
        m_portletDescriptor = info;
        m_portletContext = portletContext;
        // Publishes the remote portlet context on the shared HTTP request under "IPortletContext",
        // so it can be read through getAttribute as well.
        m_httpRequest.setAttribute("IPortletContext", m_portletContext);
        m_preferences = new PortletPreferencesImpl(portletContext, info.getPortletPreferenceMap());
        m_allMap = new HashMap();
        m_allMap.putAll(request.getParameterMap());
        if (null != renderMap)
            m_allMap.putAll(renderMap);
        // Only the first element of the "state" and "mode" arrays is used; a missing or empty
        // array keeps the NORMAL and VIEW defaults set above.
        if (null == renderMap && null != actionMap) {
            m_allMap.putAll(actionMap);
            String states[] = (String[])actionMap.get("state");
            String state;
            if (states != null && states.length > 0) {
                state = states[0];
                m_state = new WindowState(state);
            }
            String modes[] = (String[])actionMap.get("mode");
            String mode;
            if (modes != null && modes.length > 0) {
                mode = modes[0];
                m_mode = new PortletMode(mode);
            }
        }
        // Snapshot taken after all merging, so the included map begins with exactly the same
        // parameters as m_allMap.
        m_includedMap.putAll(m_allMap);
    }

    /**
     * Package-private switch between the top-level view and the included view of this request.
     */
    final void setIncluded(boolean included) {
        m_included = included;
    }

    protected boolean isIncluded() {
        return m_included;
    }

    /**
     * Passing a null value removes the attribute instead of storing null.
     */
    public final void setAttribute(String name, Object obj)
        throws IllegalArgumentException {
        if (null == name)
            throw new IllegalArgumentException("Name cannot be null.");
        if (obj == null)
            m_httpRequest.removeAttribute(name);
        else
            m_httpRequest.setAttribute(name, obj);
    }

    public String getMethod() {
        return super.getMethod();
    }

    public final Object getAttribute(String name)
        throws IllegalArgumentException {
        logger.debug("Begin getAttribute");
        if (null == name)
            throw new IllegalArgumentException("Name cannot be null.");
        Object obj;
        // For each user attribute name listed for this portlet application, the portal key is
        // looked up in the properties stored under "javax.portlet.UserAttributesKey". Names
        // without a mapping are left out of the map, and mapped ones take their value from the
        // portal request's UserInfo setting.
        if (name.equals("javax.portlet.userinfo")) {
            if (null == m_userInfoMap) {
                m_userInfoMap = new HashMap();
                List userInfoList = PortletManager.getInstance().getUserInfo(m_context.getPortletContextName());
                if (!userInfoList.isEmpty()) {
                    IPortletRequest portletRequest = m_portletContext.getRequest();
                    java.util.Properties userProperties = (java.util.Properties)m_context.getAttribute(("javax.portlet.UserAttributesKey"));
                    String attribute;
                    String portalKey;
                    String portalVal;
                    for (Iterator iter = userInfoList.iterator(); iter.hasNext();) {
                        attribute = (String)iter.next();
                        portalKey = userProperties.getProperty(attribute);
                        if (null != portalKey) {
                            portalVal = portletRequest.getSettingValue(SettingType.UserInfo, portalKey);
                            m_userInfoMap.put(attribute, portalVal);
                            logger.debug((new StringBuffer()).append("Adding portalKey to user info map: key [").append(portalKey).append("], value [").append(portalVal).append("]").toString());
                        }
                    }

                }
            }
            // Each call returns a new read-only view over the same cached map.
            obj = Collections.unmodifiableMap(m_userInfoMap);
            logger.debug("Getting attribute from user info map");
        } else {
            obj = m_httpRequest.getAttribute(name);
            logger.debug("Getting attribute from HTTP request");
        }
        logger.debug("End getAttribute");
        return obj;
    }

    public String getContentType() {
        // While included, content type and character encoding are null and content length is 0, so
        // included content sees no request body.
        if (isIncluded()) return null; 
        return super.getContentType();
    }

    public final int getContentLength() {
        if (isIncluded()) return 0;
        return super.getContentLength();
    }

    public final String getCharacterEncoding() {
        if (isIncluded()) return null;
        return super.getCharacterEncoding();
    }

    /**
     * Returns null whatever the wrapped request carries; the same holds for remote address, remote
     * host, real path, translated path and request URL below.
     */
    public final String getProtocol() {
        return null;
    }

    public final String getRemoteAddr() {
        return null;
    }

    public final String getRemoteHost() {
        return null;
    }

    public final String getRealPath(String path) {
        return null;
    }

    public final Cookie[] getCookies() {
        return super.getCookies();
    }


    public final long getDateHeader(String name) {
        return super.getDateHeader(name);
    }

    public final String getHeader(String name) {
        return super.getHeader(name);
    }

    public final Enumeration getHeaders(String name) {
        return super.getHeaders(name);
    }

    public final Enumeration getHeaderNames() {
        return super.getHeaderNames();
    }

    public final int getIntHeader(String name) {
        return super.getIntHeader(name);
    }

    public final String getPathInfo() {
        // During a RequestDispatcher include the container sets javax.servlet.include.* attributes
        // to the target's values; these path getters prefer those attributes and fall back to the
        // wrapped request's own values.
        String attr = (String)super.getAttribute("javax.servlet.include.path_info");
        return attr != null ? attr : super.getPathInfo();
    }

    public final String getQueryString() {
        String attr = (String)super.getAttribute("javax.servlet.include.query_string");
        return attr != null ? attr : super.getQueryString();
    }

    public final String getPathTranslated() {
        return null;
    }

    public final String getRequestURI() {
        String attr = (String)super.getAttribute("javax.servlet.include.request_uri");
        return attr != null ? attr : super.getRequestURI();
    }

    public final StringBuffer getRequestURL() {
        return null;
    }

    public final String getServletPath() {
        String attr = (String)super.getAttribute("javax.servlet.include.servlet_path");
        return attr != null ? attr : super.getServletPath();
    }

    public final Enumeration getAttributeNames() {
        return m_httpRequest.getAttributeNames();
    }

    /**
     * Only the four standard servlet auth constants pass through; any other container value, or no
     * authentication, yields null.
     */
    public final String getAuthType() {
        logger.debug("Begin getAuthType");
        String authType = null;
        String requestAuthType = m_httpRequest.getAuthType();
        if (null != requestAuthType) {
            if ("BASIC".equals(requestAuthType)) {
                authType = "BASIC";
                logger.debug("authType is Basic Auth");
            } else
            if ("CLIENT_CERT".equals(requestAuthType)) {
                authType = "CLIENT_CERT";
                logger.debug("authType is Client Certificate Auth");
            } else
            if ("DIGEST".equals(requestAuthType)) {
                authType = "DIGEST";
                logger.debug("authType is Digest Auth");
            } else
            if ("FORM".equals(requestAuthType)) {
                authType = "FORM";
                logger.debug("authType is Form Auth");
            }
        }
        logger.debug("End getAuthType");
        return authType;
    }

    public final String getContextPath() {
        return m_httpRequest.getContextPath();
    }

    public final Locale getLocale() {
        return m_httpRequest.getLocale();
    }

    /**
     * Does nothing unless the request is included. Each query-string value is placed before the
     * existing values, so getParameter sees it first. For example, stored x=["a"] plus query x=b
     * gives x=["b","a"].
     */
    protected void addQueryString(String queryString) {
        logger.debug("Begin addQueryString");
        if (m_included) {
            QSParser parser = new QSParser(queryString);
            String key;

            for (Enumeration names = parser.getParams(); names.hasMoreElements();)
            {
                key = (String)names.nextElement();
                if (m_includedMap.containsKey(key)) {
                    logger.debug((new StringBuffer()).append("Key [").append(key).append("] exists in parameter map").toString());
                    String values[] = (String[])m_includedMap.get(key);
                    // One slot larger than before: index 0 takes the new value and the old values
                    // shift up by one.
                    String newValues[] = new String[values.length + 1];
                    newValues[0] = parser.getParamValue(key);
                    logger.debug((new StringBuffer()).append("Adding value: [").append(newValues[0]).append("]").toString());
                    for (int i = 0; i < values.length; i++) {
                        newValues[i + 1] = values[i];
                        logger.debug((new StringBuffer()).append("Existing value: [").append(values[i]).append("]").toString());
                    }

                    m_includedMap.put(key, newValues);
                } else {
                    // A name not seen before gets a single-element array holding the parser's
                    // value.
                    String values[] = new String[1];
                    values[0] = parser.getParamValue(key);
                    m_includedMap.put(key, values);
                    logger.debug((new StringBuffer()).append("Adding key [").append(key).append("], value [").append(values[0]).append("]").toString());
                }
            }

        }
        logger.debug("End addQueryString");
    }

    public String getParameter(String name)
        throws IllegalArgumentException {
        String value = null;
        if (null == name)
            throw new IllegalArgumentException();
        // Chooses the map according to the included flag; a missing name or an empty array gives
        // null.
        Map paramMap = m_included ? m_includedMap : m_allMap;
        String values[] = (String[])paramMap.get(name);
        if (null != values && values.length > 0)
            value = values[0];
        return value;
    }

    /**
     * Copies into a new map, skipping names that start with "javax.portlet.". The value arrays are
     * the same objects held in the internal map; only the outer map is read-only.
     */
    public Map getParameterMap() {
        m_bodyAccessed = true;
        Map map = new HashMap();
        String key;
        Map paramMap = m_included ? m_includedMap : m_allMap;
        for (Iterator iter = paramMap.entrySet().iterator(); iter.hasNext();)
        {
            Map.Entry entry = (Map.Entry)iter.next();
            key = (String)entry.getKey();
            if (key.startsWith("javax.portlet.")) continue;
            map.put(key, entry.getValue());
        }

        return Collections.unmodifiableMap(map);
    }

    /**
     * Uses the same "javax.portlet." filter as getParameterMap, so names and map keys match.
     */
    public Enumeration getParameterNames() {
        m_bodyAccessed = true;
        Vector vec = new Vector();
        Map paramMap = m_included ? m_includedMap : m_allMap;
        for (Iterator iter = paramMap.keySet().iterator(); iter.hasNext();) {
            String key = (String)iter.next();
            if (key.startsWith("javax.portlet."))
                continue;
            vec.add(key);
        }

        return vec.elements();
    }

    /**
     * Applies no "javax.portlet." filter and returns the stored array itself, or null if the name
     * is absent.
     */
    public String[] getParameterValues(String name) 
        throws IllegalArgumentException {
        if (null == name)
            throw new IllegalArgumentException();
        m_bodyAccessed = true;
        Map paramMap = m_included ? m_includedMap : m_allMap;
        return (String[])paramMap.get(name);
    }

    public final PortalContext getPortalContext() {
        return PortalManager.getInstance().getPortalContext();
    }

    /**
     * Returns null while included. A form-urlencoded body is refused because, per the exception
     * message, the container has already parsed it into parameters. The body-accessed flag is set
     * only after the wrapped reader is obtained.
     */
    public BufferedReader getReader()
        throws UnsupportedEncodingException, IllegalStateException, IOException {
        if (isIncluded()) return null;
        String contentType = getContentType();
        if (null != contentType && contentType.equals("application/x-www-form-urlencoded"))
            throw new IllegalStateException("Cannot get reader when content type is application/x-www-form-urlencoded as the stream has already been processed.");
        BufferedReader reader = super.getReader();
        m_bodyAccessed = true;
        return reader;
    }

    public final PortletContext getPortletContext() {
        return m_context;
    }

    public final void setPortletMode(PortletMode mode) {
        m_mode = mode;
    }

    /**
     * Falls back to VIEW if setPortletMode stored null.
     */
    public final PortletMode getPortletMode() {
        if (null == m_mode)
            m_mode = PortletMode.VIEW;
        return m_mode;
    }

    /**
     * VIEW is always allowed; any other mode is checked against the descriptor for the "text/html"
     * content type only. A null mode yields false and logs nothing.
     */
    public final boolean isPortletModeAllowed(PortletMode mode) {
        boolean allowed = false;
        if (null != mode) {
            if (mode.equals(PortletMode.VIEW))
                allowed = true;
            else
                allowed = m_portletDescriptor.isSupportedPortletMode("text/html", mode);
            logger.info((new StringBuffer()).append("isPortletModeAllowed: mode ").append(mode.toString()).append(" is ").append(allowed).toString());
        }
        return allowed;
    }

    public final PortletSession getPortletSession() {
        return getPortletSession(true);
    }

    /**
     * A new PortletSessionImpl is made on each call, wrapping the same HttpSession with the
     * portlet ID taken from the remote request. It returns null if create is false and no session
     * exists.
     */
    public final PortletSession getPortletSession(boolean create) {
        HttpSession session = m_httpRequest.getSession(create);
        if (null == session)
            return null;
        int portletId = m_portletContext.getRequest().getPortletID();
        PortletSessionImpl sessionImpl = new PortletSessionImpl(session, m_context, portletId);
        return sessionImpl;
    }

    public final PortletPreferences getPreferences() {
        return m_preferences;
    }

    /**
     * Header values are gathered into a HashSet, so duplicates collapse and the header order is
     * not kept; a null enumeration gives an empty one.
     */
    public final Enumeration getProperties(String name)
        throws IllegalArgumentException {
        if (null == name)
            throw new IllegalArgumentException("Property name cannot be null.");
        Set set = new HashSet();
        java.util.Enumeration props = m_httpRequest.getHeaders(name);
        if (props != null)
            for (; props.hasMoreElements(); set.add(props.nextElement()));
        return (new Vector(set)).elements();
    }

    public final String getProperty(String name)
        throws IllegalArgumentException {
        if (null == name)
            throw new IllegalArgumentException("Property name cannot be null.");
        return m_httpRequest.getHeader(name);
    }

    public final Enumeration getPropertyNames() {
        return m_httpRequest.getHeaderNames();
    }

    /**
     * Portal mode is the default. It is off only if the JSR properties exist and
     * "portalRemoteUser" equals "false" ignoring case, so "FALSE" turns it off but "no" leaves it
     * on.
     */
    private boolean usePortal() {
        boolean usePortal = true;
        java.util.Properties jsrProperties = (java.util.Properties)m_context.getAttribute(("javax.portlet.JsrAttributesKey"));
        String portalRemoteUser;
        if (null != jsrProperties) {
            portalRemoteUser = jsrProperties.getProperty("portalRemoteUser");
            if (null != portalRemoteUser && portalRemoteUser.equalsIgnoreCase("false"))
                usePortal = false;
        }
        logger.info((new StringBuffer()).append("usePortal: portalRemoteUser = ").append(usePortal).toString());
        return usePortal;
    }

    /**
     * Portal mode takes the name from the remote context's user; otherwise the container's remote
     * user is used.
     */
    public final String getRemoteUser() {
        boolean usePortal = usePortal();
        String remoteUser = null;
        if (usePortal)
            remoteUser = m_portletContext.getUser().getUserName();
        else
            remoteUser = m_httpRequest.getRemoteUser();
        logger.info((new StringBuffer()).append("getRemoteUser: ").append(remoteUser).toString());
        return remoteUser;
    }

    public final String getRequestedSessionId() {
        return m_httpRequest.getRequestedSessionId();
    }

    public final boolean isRequestedSessionIdValid() {
        return m_httpRequest.isRequestedSessionIdValid();
    }

    /**
     * Vector.firstElement throws NoSuchElementException if the descriptor lists no content types.
     */
    public final String getResponseContentType() {
        return (String)m_portletDescriptor.getSupportedContentTypes().firstElement();
    }

    public final Enumeration getResponseContentTypes() {
        return m_portletDescriptor.getSupportedContentTypes().elements();
    }

    public final String getScheme() {
        return m_httpRequest.getScheme();
    }

    public final boolean isSecure() {
        return m_httpRequest.isSecure();
    }

    /**
     * Throws once the body has been touched; while included the call is otherwise ignored and the
     * wrapped request is left unchanged.
     */
    public void setCharacterEncoding(String env)
        throws UnsupportedEncodingException {
        if (m_bodyAccessed)
            throw new IllegalStateException("This method cannot be called after the HTTP-Body was accessed.");
        if (!isIncluded())
            super.setCharacterEncoding(env);
    }

    /**
     * Returns null while included; the body-accessed flag is set only after the wrapped stream is
     * obtained.
     */
    public final ServletInputStream getInputStream()
        throws IOException {
        if (isIncluded()) return null;
        ServletInputStream stream = super.getInputStream();
        m_bodyAccessed = true;
        return stream;
    }

    public final String getServerName() {
        return m_httpRequest.getServerName();
    }

    public final int getServerPort() {
        return m_httpRequest.getServerPort();
    }

    /**
     * The role name is first mapped through the descriptor, and an unmapped role is false. In
     * portal mode the mapped name is compared with each activity right using equals; otherwise the
     * container is asked with the mapped name.
     */
    public final boolean isUserInRole(String role) {
        String portletRole = m_portletDescriptor.getUserRole(role);
        boolean inRole = false;
        if (null == portletRole) {
            inRole = false;
        } else {
            boolean usePortal = usePortal();
            if (usePortal) {
                for (Enumeration enumeration = m_portletContext.getUser().getActivityRights(); enumeration.hasMoreElements();) {
                    Object activityRight = enumeration.nextElement();
                    if (!portletRole.equals(activityRight))
                        continue;
                    inRole = true;
                    break;
                }

            } else {
                inRole = m_httpRequest.isUserInRole(portletRole);
            }
        }
        logger.info((new StringBuffer()).append("isUserInRole: ").append(inRole).toString());
        return inRole;
    }

    /**
     * In portal mode a PrincipalImpl is made from the first non-null remote user and reused on
     * later calls even if the name changes. It is reset to null whenever the remote user is null.
     */
    public final Principal getUserPrincipal() {
        boolean usePortal = usePortal();
        if (usePortal) {
            String remoteUser = getRemoteUser();
            if (null == remoteUser)
                m_userPrincipal = null;
            else
            if (null == m_userPrincipal)
                m_userPrincipal = new PrincipalImpl(remoteUser);
        } else {
            m_userPrincipal = m_httpRequest.getUserPrincipal();
        }
        return m_userPrincipal;
    }

    public final void setWindowState(WindowState state) {
        m_state = state;
    }

    public final WindowState getWindowState() {
        return m_state;
    }

    /**
     * NORMAL is always allowed; other states are checked through PortletManager with the
     * descriptor's servlet context. A null state yields false and is still logged.
     */
    public final boolean isWindowStateAllowed(WindowState state) {
        boolean allowed = false;
        if (null != state)
            if (state.equals(WindowState.NORMAL))
                allowed = true;
            else
                allowed = PortletManager.getInstance().isSupportedWindowState(m_portletDescriptor.getServletContext(), state);
        logger.info((new StringBuffer()).append("isWindowStateAllowed: ").append(allowed).toString());
        return allowed;
    }

    /**
     * Removes the attribute from the wrapped HTTP request; a null name throws instead.
     */
    public final void removeAttribute(String name)
        throws IllegalArgumentException {
        if (null == name)
            throw new IllegalArgumentException("Name cannot be null.");
        logger.debug((new StringBuffer()).append("Removing attribute [").append(name).append("]").toString());
        m_httpRequest.removeAttribute(name);
    }

    /**
     * Gives subclasses the unwrapped request that every attribute and header call here goes to.
     */
    protected final HttpServletRequest getHttpRequest() {
        return m_httpRequest;
    }

    public final PortletConfig getPortletConfig() {
        return m_portletDescriptor.getPortletConfig();
    }

}
