package com.lansadex.portlet.util;

import com.lansadex.portlet.impl.PortalContextImpl;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Properties;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.apache.commons.digester.Digester;
import org.apache.commons.digester.xmlrules.DigesterLoader;

/**
 * Loads the portlet application when the web application starts: the portal's modes and window
 * states from /WEB-INF/config/portal.xml into the PortalManager, the portlets of
 * /WEB-INF/portlet.xml into the PortletManager (each read with its rule file in
 * /WEB-INF/config), and, as context attributes, jsr168.properties and userattributes.properties
 * of /WEB-INF/config and the url-patterns of web.xml. It logs to the servlet container's log,
 * as log4j is configured only at the first request.
 */
public final class PortletApplicationLoader implements ServletContextListener {
    private static final String CONFIG_DIR = "/WEB-INF/config/";

    public void contextInitialized(final ServletContextEvent event) {
        final ServletContext context = event.getServletContext();
        final String contextName = context.getServletContextName();
        try {
            final PortalContextImpl portalContext = new PortalContextImpl();
            parse(context, Constants.PORTAL_RULES_XML, Constants.PORTAL_XML, portalContext);
            PortalManager.getInstance().setPortalContext(portalContext);

            final PortletDigester portletDigester = new PortletDigester(contextName);
            parse(context, Constants.PORTLET_RULES_XML, Constants.PORTLET_XML, portletDigester);
            PortletManager.getInstance().addContext(contextName, portletDigester);

            context.setAttribute(Constants.JSR_PROPS_KEY, load(context, CONFIG_DIR + Constants.JSR_PROPS_FILE));
            context.setAttribute(Constants.USER_ATTRIBUTES_KEY,
                load(context, CONFIG_DIR + Constants.USER_ATTRIBUTES_FILE));

            final ArrayList mappings = new ArrayList();
            final Digester webXml = new Digester();
            webXml.push(mappings);
            webXml.addCallMethod("web-app/servlet-mapping/url-pattern", "add", 0, new Class[] {Object.class});
            webXml.parse(context.getResourceAsStream(Constants.WEB_XML));
            context.setAttribute(Constants.MAPPING_KEY, mappings);
            context.log("Loaded the portlet application " + contextName);
        } catch (Exception e) {
            context.log("Cannot load the portlet application " + contextName, e);
        }
    }

    /** Reads the file of the web application into root with the rules of the rule file. */
    private static void parse(final ServletContext context, final String rules, final String file,
            final Object root) throws Exception {
        final Digester digester = DigesterLoader.createDigester(context.getResource(rules));
        digester.push(root);
        digester.parse(context.getResourceAsStream(file));
    }

    private static Properties load(final ServletContext context, final String file) throws IOException {
        final Properties properties = new Properties();
        final InputStream in = context.getResourceAsStream(file);
        try {
            properties.load(in);
        } finally {
            in.close();
        }
        return properties;
    }

    public void contextDestroyed(final ServletContextEvent event) {
    }
}
