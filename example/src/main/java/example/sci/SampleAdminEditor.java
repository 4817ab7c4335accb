package example.sci;

import com.lansadex.remote.ServiceException;
import com.lansadex.remote.sci.IAdminEditor;
import com.lansadex.remote.sci.IAdminPage;
import com.lansadex.remote.sci.SciLabelElement;
import com.lansadex.remote.sci.SciPage;
import com.lansadex.remote.sci.SciSelectElement;
import com.lansadex.remote.sci.SciTextElement;
import com.lansadex.remote.sci.TypeNamespace;
import com.lansadex.remote.sci.TypeStyle;
import com.lansadex.remote.sci.ValidationException;
import com.lansadex.remote.util.NamedValue;
import com.lansadex.remote.util.NamedValueMap;

/**
 * An example administrative editor with two pages: the server's name (a text field that must not
 * be empty) and the protocol (a select). Finalize hands back the values entered. The web app's
 * SciProvider service names it (option SciImpl in server-config.wsdd).
 */
public class SampleAdminEditor implements IAdminEditor
{
    public static final String SERVER = "Server";
    public static final String PROTOCOL = "Protocol";
    /** status code of a page whose server name is empty */
    public static final int EMPTY_SERVER = 2;

    private NamedValueMap settings;

    public void initialize(String locale, TypeNamespace namespace, NamedValueMap parentInfo)
        throws ServiceException
    {
        settings = parentInfo;
    }

    public IAdminPage[] getPages() throws ServiceException
    {
        return new IAdminPage[] { new ServerPage(), new ProtocolPage() };
    }

    public NamedValue[] finalize(NamedValueMap pageInfo) throws ServiceException
    {
        return new NamedValue[] {
            new NamedValue(SERVER, pageInfo.getValue(SERVER)),
            new NamedValue(PROTOCOL, pageInfo.getValue(PROTOCOL))
        };
    }

    /** the value entered so far, else the one the editor was started with */
    private String valueOf(String name, NamedValueMap pageInfo)
    {
        String value = pageInfo.getValue(name);
        return value != null || settings == null ? value : settings.getValue(name);
    }

    private abstract class Page implements IAdminPage
    {
        public String getImageURI() throws ServiceException
        {
            return "";
        }

        public String getHelpURI() throws ServiceException
        {
            return "";
        }
    }

    private class ServerPage extends Page
    {
        public String getTitle() throws ServiceException
        {
            return "Server";
        }

        public String getInstructions() throws ServiceException
        {
            return "Enter the name of the server.";
        }

        public String getContent(int errorCode, NamedValueMap pageInfo) throws ServiceException
        {
            SciPage page = new SciPage();
            if (errorCode == EMPTY_SERVER)
            {
                page.add(new SciLabelElement("The server's name must not be empty.", TypeStyle.STYLE_IMPORTANT));
            }
            SciTextElement server = new SciTextElement(SERVER, "Server name");
            server.setSize(40);
            String value = valueOf(SERVER, pageInfo);
            server.setValue(value == null ? "" : value);
            server.setMandatoryValidation("The server's name must not be empty.");
            page.add(server);
            return page.toString();
        }

        public void validatePage(NamedValueMap pageInfo) throws ValidationException, ServiceException
        {
            String value = pageInfo.getValue(SERVER);
            if (value == null || value.trim().length() == 0)
            {
                throw new ValidationException("The server's name must not be empty.", EMPTY_SERVER);
            }
        }
    }

    private class ProtocolPage extends Page
    {
        public String getTitle() throws ServiceException
        {
            return "Protocol";
        }

        public String getInstructions() throws ServiceException
        {
            return "Choose how to connect to the server.";
        }

        public String getContent(int errorCode, NamedValueMap pageInfo) throws ServiceException
        {
            SciPage page = new SciPage();
            SciSelectElement protocol = new SciSelectElement(PROTOCOL, "Protocol");
            protocol.setValue(new NamedValue[] { new NamedValue("HTTP", "http"), new NamedValue("HTTPS", "https") });
            String value = valueOf(PROTOCOL, pageInfo);
            protocol.setSelectedValue(value == null ? "https" : value);
            page.add(protocol);
            return page.toString();
        }

        public void validatePage(NamedValueMap pageInfo) throws ValidationException, ServiceException
        {
            // a select always holds one of its options
        }
    }
}
