package com.lansadex.portlet.util;

import java.util.Iterator;
import java.util.Map;

import javax.portlet.Portlet;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * Application lifecycle listener implementation used to clean up the
 * PortletState stored in the PortletManager map
 */
public class ContextListener implements ServletContextListener {

  /**
   * Notification that a <code>ServletContext</code> is about to be shut down.
   * For each Portlet Definition defined in the Web App, call the destroy method on the
   * corresponding <code>javax.portlet.Portlet</code> object, then remove the context
   * from the PortletManager.
   * @param event The ServletContextEvent
   */
  public void contextDestroyed(ServletContextEvent event) {
    String contextName = event.getServletContext().getServletContextName();
    PortletManager manager = PortletManager.getInstance();
    // Assumes the manager holds a map for this context name; a null map throws on the next line.
    Map stateMap = manager.getPortletStateMap(contextName);

    Iterator iter = stateMap.values().iterator();
    while (iter.hasNext()) {
      PortletState state = (PortletState) iter.next();
      Portlet portlet = state.getInitPortlet();
      if (null != portlet) {
         //sleep for about 500 msec
         for (int i = 0; i < 10; i++) {
            try {
                Thread.sleep(50);
            }
            catch (InterruptedException ie) {
            }
        }

        // Exceptions are swallowed so that one failing portlet cannot stop the others from being
        // destroyed or the context from being removed.
        try {
            portlet.destroy();
        }
        catch (Exception e) {
            // prevent any thrown exceptions from propagating
        }
        portlet = null;
      }
    }

    // Runs only after every destroy call has been made.
    manager.removeContext(contextName);
  }

  /**
   * Notification that a <code>ServletContext</code> has just been created.
   * Do nothing.
   * @param event The ServletContextEvent
   */
  public void contextInitialized(ServletContextEvent event) {
  }
}
