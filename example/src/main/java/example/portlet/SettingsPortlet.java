package example.portlet;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.lansadex.remote.portlet.IPortletContext;
import com.lansadex.remote.portlet.IPortletRequest;
import com.lansadex.remote.portlet.PortletContextFactory;
import com.lansadex.remote.portlet.SettingType;

/**
 * An example portlet: it lists the settings the portal's gateway sent and counts the user's
 * visits in the portlet setting "visits", which it writes back to the portal. The web app maps it
 * to /portlet/settings.
 */
public class SettingsPortlet extends HttpServlet
{
    private static final String[] NAMES = {"Portlet", "User", "Admin", "Community", "CommunityPortlet", "UserInfo"};
    private static final SettingType[] TYPES = {SettingType.Portlet, SettingType.User, SettingType.Admin,
        SettingType.Community, SettingType.CommunityPortlet, SettingType.UserInfo};

    protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException
    {
        IPortletContext context = PortletContextFactory.createPortletContext(req, resp);
        IPortletRequest request = context.getRequest();
        if (!request.isGatewayed())
        {
            resp.sendError(HttpServletResponse.SC_BAD_REQUEST, "Not gatewayed: call this portlet through the portal");
            return;
        }
        // settings go out as response headers, so they are written before the page
        String visits = request.getSettingValue(SettingType.Portlet, "visits");
        int count = (visits == null || visits.equals("")) ? 1 : Integer.parseInt(visits) + 1;
        context.getResponse().setSettingValue(SettingType.Portlet, "visits", String.valueOf(count));

        resp.setContentType("text/plain; charset=UTF-8");
        PrintWriter out = resp.getWriter();
        out.println("Hello " + context.getUser().getUserName() + ", this is portlet " + request.getPortletID()
            + " (CSP " + request.getProtocolVersion() + "), visit " + count);
        for (int i = 0; i < TYPES.length; i++)
        {
            Map settings = request.getSettingCollection(TYPES[i]);
            for (Iterator names = settings.keySet().iterator(); names.hasNext();)
            {
                Object name = names.next();
                out.println(NAMES[i] + " " + name + " = " + settings.get(name));
            }
        }
    }
}
