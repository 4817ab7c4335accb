package example.portlet;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.GenericPortlet;
import javax.portlet.PortletException;
import javax.portlet.PortletMode;
import javax.portlet.PortletPreferences;
import javax.portlet.PortletRequest;
import javax.portlet.PortletSession;
import javax.portlet.PortletURL;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

import org.apache.log4j.Logger;

import com.lansadex.openfoundation.web.XPHttpUtility;

/**
 * A sample JSR-168 portlet, declared as "sample" in WEB-INF/portlet.xml. In view mode it shows
 * its parameters, preferences, user info and role, counts its renders in the portlet session,
 * makes an action and a render URL and includes the servlet /include. In edit mode it offers a
 * form whose action stores the preference "color". It logs when the container destroys it.
 */
public class SamplePortlet extends GenericPortlet
{
    public void destroy()
    {
        Logger.getLogger(SamplePortlet.class).info("Sample portlet " + getPortletName() + " destroyed");
    }

    public void processAction(ActionRequest request, ActionResponse response) throws PortletException, IOException
    {
        String color = request.getParameter("color");
        if (color != null)
        {
            PortletPreferences preferences = request.getPreferences();
            preferences.setValue("color", color);
            preferences.store();
            response.setRenderParameter("saved", color);
        }
    }

    protected void doView(RenderRequest request, RenderResponse response) throws PortletException, IOException
    {
        response.setContentType("text/html");
        PortletSession session = request.getPortletSession();
        Integer renders = (Integer) session.getAttribute("renders");
        renders = Integer.valueOf(renders == null ? 1 : renders.intValue() + 1);
        session.setAttribute("renders", renders);

        PrintWriter out = response.getWriter();
        out.println("<p>" + getTitle(request) + " (" + request.getPortalContext().getPortalInfo() + ")</p>");
        out.println("<p>User " + request.getRemoteUser() + ", editor " + request.isUserInRole("editor")
            + ", namespace " + response.getNamespace() + ", render " + renders + " of this session</p>");
        out.println("<p>Parameters " + XPHttpUtility.HtmlEncode(format(request.getParameterMap())) + "</p>");
        out.println("<p>Preferences " + XPHttpUtility.HtmlEncode(format(request.getPreferences().getMap())) + "</p>");
        out.println("<p>User info " + XPHttpUtility.HtmlEncode(new TreeMap((Map) request.getAttribute(PortletRequest.USER_INFO)).toString()) + "</p>");
        PortletURL action = response.createActionURL();
        action.setParameter("color", "green");
        PortletURL render = response.createRenderURL();
        render.setParameter("page", "2");
        out.println("<p>Action URL " + action + "</p>");
        out.println("<p>Render URL " + render + "</p>");
        getPortletContext().getRequestDispatcher("/include").include(request, response);
    }

    protected void doEdit(RenderRequest request, RenderResponse response) throws PortletException, IOException
    {
        response.setContentType("text/html");
        PrintWriter out = response.getWriter();
        String saved = request.getParameter("saved");
        if (saved != null)
            out.println("<p>Saved color " + XPHttpUtility.HtmlEncode(saved) + "</p>");
        out.println("<p>Color " + XPHttpUtility.HtmlEncode(request.getPreferences().getValue("color", null)) + "</p>");
        PortletURL save = response.createActionURL();
        save.setPortletMode(PortletMode.EDIT);
        out.println("<form method=\"post\" action=\"" + save + "\"><input name=\"color\"/><input type=\"submit\"/></form>");
    }

    /** name=[value, ...] of a map of String[], sorted by name. */
    private static String format(Map map)
    {
        Map sorted = new TreeMap();
        for (Iterator entries = map.entrySet().iterator(); entries.hasNext();)
        {
            Map.Entry entry = (Map.Entry) entries.next();
            sorted.put(entry.getKey(), Arrays.asList((String[]) entry.getValue()));
        }
        return sorted.toString();
    }
}
