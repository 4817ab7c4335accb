/*
 * Maps portlet session calls onto one HttpSession, keeping each portlet's attributes apart by
 * storing portlet-scoped names under a prefix built from the portlet id, while application-scoped
 * names go to the session unchanged. Names read back in portlet scope have the prefix stripped
 * again, so callers only ever see their own short names. Calling invalidate sets a flag that makes
 * the attribute methods, getCreationTime and isNew throw IllegalStateException from then on.
 * setSession lets package code swap the underlying session without touching the prefix or the
 * flag.
 */
package com.lansadex.portlet.impl;

import java.util.Enumeration;
import java.util.Vector;

import javax.portlet.PortletContext;
import javax.portlet.PortletSession;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

public final class PortletSessionImpl implements PortletSession {
    static final Logger logger = Logger.getLogger(com.lansadex.portlet.impl.PortletSessionImpl.class);

    /**
     * Not final because setSession may replace it; every later call then goes to the new session.
     */
    private HttpSession m_session;
    private final PortletContextImpl m_portletContext;
    private final String m_portletPrefix;

    /**
     * Set to true only by invalidate; setSession does not reset it, so a replaced session still
     * counts as invalidated.
     */
    boolean m_isInvalidated;

    HttpSession getSession() {
        return m_session;
    }

    void setSession(HttpSession session) {
        m_session = session;
    }

    /**
     * Example: portletId 7 gives the prefix "javax.portlet.p.7?", so the portlet attribute "color"
     * is held in the HTTP session as "javax.portlet.p.7?color".
     */
    public PortletSessionImpl(HttpSession session, PortletContextImpl context, int portletId) {
        m_session = session;
        m_portletContext = context;
        //Portlet scoped attributes are stored under this prefix in the HTTP session.
        m_portletPrefix = "javax.portlet.p." + portletId + "?";

    }

    /** See JSR 168 PLT. 15 */
    public void setAttribute(String name, Object value) throws IllegalArgumentException, IllegalStateException {
        if (null == name) {
            throw new IllegalArgumentException("Name cannot be null.");
        }
        if (m_isInvalidated) {
            throw new IllegalStateException("Attribute cannot be set after session has been invalidated.");
        }
        // The value goes straight into the shared HTTP session, so another session wrapper with
        // the same portlet id sees it.
        m_session.setAttribute(m_portletPrefix + name, value);
        logger.debug("Setting attribute [" + m_portletPrefix + name + "], value [" + value + "]");
    }

    /** See JSR 168 PLT. 15 */
    public void setAttribute(String name, Object value, int scope) throws IllegalArgumentException, IllegalStateException {
        if (null == name) {
            throw new IllegalArgumentException("Name cannot be null.");
        }
        if (m_isInvalidated) {
            throw new IllegalStateException("Attribute cannot be set after session has been invalidated.");
        }
        // Any scope value other than APPLICATION_SCOPE is treated as portlet scope and goes
        // through the one-argument overload, which adds the prefix.
        if (scope == PortletSession.APPLICATION_SCOPE) {
            m_session.setAttribute(name, value);
            logger.debug("Setting attribute [" + name + "], value [" + value + "]");
        } else {
            setAttribute(name,value);
            logger.debug("Setting attribute [" + name + "], value [" + value + "]");
        }
    }

    /** See JSR 168 PLT. 15 */
    public Object getAttribute(String name) throws IllegalArgumentException, IllegalStateException {
        if (null == name) {
            throw new IllegalArgumentException("Name cannot be null.");
        }
        if (m_isInvalidated) {
            throw new IllegalStateException("Attribute cannot be set after session has been invalidated.");
        }
        // The guard skips the extra session lookup when debug logging is off; when it is on, the
        // attribute is read twice.
        if (logger.isDebugEnabled()) {
            logger.debug("getAttribute: name [" + name + "], value [" + m_session.getAttribute(m_portletPrefix + name));
        }
        return m_session.getAttribute(m_portletPrefix + name);
    }

    /** See JSR 168 PLT. 15 */
    public Object getAttribute(String name, int scope) throws IllegalArgumentException, IllegalStateException {
        if (null == name) {
            throw new IllegalArgumentException("Name cannot be null.");
        }
        if (m_isInvalidated) {
            throw new IllegalStateException("Attribute cannot be set after session has been invalidated.");
        }
        // Application scope reads the raw name, so it can also see another portlet's attribute if
        // given the full prefixed name.
        if (scope == PortletSession.APPLICATION_SCOPE) {
            if (logger.isDebugEnabled()) {
                logger.debug("getAttribute: name [" + name + "], value [" + m_session.getAttribute(name));
            }
            return m_session.getAttribute(name);
        } else {
            if (logger.isDebugEnabled()) {
                logger.debug("getAttribute: name [" + name + "], value [" + m_session.getAttribute(m_portletPrefix + name));
            }
            return m_session.getAttribute(m_portletPrefix + name);
        }
    }

    /**
     * JSR 168 PLT. 15
     * @exception IllegalStateException Thrown if the session was previously invalidated.
     */
    public Enumeration getAttributeNames(int scope) throws IllegalStateException {
        if (m_isInvalidated) {
            throw new IllegalStateException("Attribute cannot be retrieved after session has been invalidated.");
        }
        if (scope == PortletSession.APPLICATION_SCOPE) {
            // Returns every session name unfiltered, including the prefixed entries of all
            // portlets.
            return m_session.getAttributeNames();
        } else {
            Vector vector = new Vector();
            Enumeration enumeration = m_session.getAttributeNames();
            while (enumeration.hasMoreElements()) {
                String name = (String)enumeration.nextElement();
                // The "?" ending the prefix keeps portlet 7 from matching portlet 71:
                // "javax.portlet.p.71?x" does not start with "javax.portlet.p.7?".
                if (name.startsWith(m_portletPrefix)) {
                    vector.add(name.substring(m_portletPrefix.length()));
                }
            }
            // The Vector is a snapshot, so attributes added or removed later do not show in the
            // returned Enumeration.
            return vector.elements();
        }
    }

    /** JSR 168 PLT. 15
     * @exception IllegalStateException Thrown if the session was previously invalidated.
     */
    public Enumeration getAttributeNames() throws IllegalStateException {
        if (m_isInvalidated) {
            throw new IllegalStateException();
        }

        // Same filtering as the portlet-scope branch of getAttributeNames(int): only this
        // portlet's names, with the prefix removed.
        Vector vector = new Vector();
        Enumeration enumeration = m_session.getAttributeNames();
        while (enumeration.hasMoreElements()) {
            String name = (String)enumeration.nextElement();
            if (name.startsWith(m_portletPrefix)) {
                vector.add(name.substring(m_portletPrefix.length()));
            }
        }
        return vector.elements();
    }

    /**
     * JSR 168 PLT. 15
     * @exception IllegalStateException Thrown if the session was previously invalidated.
     */
    public long getCreationTime() throws IllegalStateException {
        if (m_isInvalidated) {
            throw new IllegalStateException();
        }
        return m_session.getCreationTime();
    }

    /**
     * JSR 168 PLT. 15
     */
    public String getId() {
        // getId, getLastAccessedTime and the max-inactive-interval methods do not check the
        // invalidated flag; after invalidate their behaviour is whatever the HttpSession does.
        return m_session.getId();
    }

    /**
     * JSR 168 PLT. 15
     */
    public long getLastAccessedTime() {
        return m_session.getLastAccessedTime();
    }

    /**
     * JSR 168 PLT. 15
     */
    public void setMaxInactiveInterval(int interval) {
        m_session.setMaxInactiveInterval(interval);
    }

    /**
     * JSR 168 PLT. 15
     */
    public int getMaxInactiveInterval() {
        return m_session.getMaxInactiveInterval();
    }

    /**
     * JSR 168 PLT. 15
     * @exception IllegalStateException Thrown if the session was previously invalidated.
     */
    public boolean isNew() throws IllegalStateException {
        if (m_isInvalidated) {
            throw new IllegalStateException();
        }
        return m_session.isNew();
    }

    /**
     * Get the Portlet Context associated with this session
     * JSR 168 PLT. 15
     */
    public PortletContext getPortletContext() {
        return m_portletContext;
    }

    /**
     *
     * @throws IllegalStateException Thrown if the session is already invalidated.
     */
    public void invalidate() throws IllegalStateException {
        // A second invalidate on the same wrapper throws instead of reaching the HTTP session
        // again.
        if (m_isInvalidated) {
            throw new IllegalStateException();
        }
        m_session.invalidate();
        // The flag is set only after the session call returns, so if HttpSession.invalidate
        // throws, this wrapper stays usable.
        m_isInvalidated = true;
    }

    /**
     * JSR 168 PLT. 15
     */
    public void removeAttribute(String name) throws IllegalArgumentException, IllegalStateException {
        if (null == name) {
            throw new IllegalArgumentException("Name cannot be null.");
        }
        if (m_isInvalidated) {
            throw new IllegalStateException("Attribute cannot be removed after session has been invalidated.");
        }
        if (logger.isDebugEnabled()) {
            logger.debug("removeAttribute: " + m_portletPrefix + name);
        }
        m_session.removeAttribute(m_portletPrefix + name);
    }

    /**
     * JSR 168 PLT. 15
     */
    public void removeAttribute(String name, int scope) throws IllegalArgumentException, IllegalStateException {
        if (null == name) {
            throw new IllegalArgumentException();
        }
        if (m_isInvalidated) {
            throw new IllegalStateException();
        }
        // As in setAttribute, any scope other than APPLICATION_SCOPE removes the prefixed portlet
        // entry.
        if (scope == PortletSession.APPLICATION_SCOPE) {
            if (logger.isDebugEnabled()) {
                logger.debug("removeAttribute: " + name);
            }
            m_session.removeAttribute(name);
        } else {
            if (logger.isDebugEnabled()) {
                logger.debug("removeAttribute: " + m_portletPrefix + name);
            }
            m_session.removeAttribute(m_portletPrefix + name);
        }
    }

    public String toString() {
        StringBuffer buff = new StringBuffer();
        buff.append("prefix is ").
            append(m_portletPrefix).
            append(" context is ").
            append(m_portletContext).
            append(" invalidated is ").
            append(m_isInvalidated).
            append(" session is ").
            append(m_session);

        return buff.toString();
    }
}
