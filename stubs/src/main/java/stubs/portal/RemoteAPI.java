package stubs.portal;

import java.rmi.RemoteException;
import java.util.UUID;

import javax.xml.namespace.QName;

import org.apache.axis.AxisFault;
import org.apache.axis.MessageContext;

import com.lansadex.remote.prc.content.transport.client.XPFolder;

/**
 * Stands in for the portal's SOAP remote API (rpc/encoded, namespace urn:lansadex-com:RemoteAPI),
 * over the state of the PortalServer that hosts it:
 * <ul>
 * <li>login(userName, password[, sessionMinutes]) gives a login token;</li>
 * <li>getRootFolder(token), getFolder(token, uuid) give a folder;</li>
 * <li>storeFolder(token, folder) creates the folder under its parent when it has no UUID yet, else
 * renames it and sets its portlet IDs; it gives the folder as stored.</li>
 * </ul>
 * A refusal is a fault whose code names it (LoginFailed, InvalidToken, FolderNotFound,
 * NameAlreadyInUse, InvalidName) and whose string is that of a java.rmi.RemoteException, as a
 * Java portal's are.
 * <p>
 * Axis 1.4 reads this class's bytecode for the parameter names and fails on the invokedynamic of
 * a Java 9+ string "+", so strings are joined here without it.
 */
public class RemoteAPI
{
    private final PortalServer portal =
        (PortalServer) MessageContext.getCurrentContext().getProperty(PortalServer.class.getName());

    public String login(String userName, String password) throws AxisFault
    {
        return login(userName, password, PortalServer.DEFAULT_SESSION_MINUTES);
    }

    public String login(String userName, String password, int sessionMinutes) throws AxisFault
    {
        String token = portal.login(userName, password, sessionMinutes);
        if (token == null)
            throw fault("LoginFailed", "Invalid user name or password.");
        return token;
    }

    public XPFolder getRootFolder(String token) throws AxisFault
    {
        return getFolder(token, portal.rootFolderUUID);
    }

    public XPFolder getFolder(String token, String uuid) throws AxisFault
    {
        synchronized (portal)
        {
            checkToken(token);
            return copy(find(uuid));
        }
    }

    public XPFolder storeFolder(String token, XPFolder folder) throws AxisFault
    {
        synchronized (portal)
        {
            checkToken(token);
            XPFolder stored;
            if (folder.getUuid() == null)
            {
                stored = new XPFolder();
                stored.setUuid(UUID.randomUUID().toString());
                stored.setParentFolderUUID(find(folder.getParentFolderUUID()).getUuid());
            }
            else
                stored = find(folder.getUuid());
            String name = folder.getName();
            if (name == null || name.trim().length() == 0)
                throw fault("InvalidName", "A folder needs a name.");
            for (XPFolder other : portal.folders.values())
                if (other != stored && other.getParentFolderUUID() != null
                    && other.getParentFolderUUID().equals(stored.getParentFolderUUID()) && other.getName().equals(name))
                    throw fault("NameAlreadyInUse", String.format("The name %s is already in use in this folder.", name));
            stored.setName(name);
            int[] ids = folder.getAssociatedPortletIDs();
            stored.setAssociatedPortletIDs(ids == null ? new int[0] : ids.clone());
            portal.folders.put(stored.getUuid(), stored);
            return copy(stored);
        }
    }

    private void checkToken(String token) throws AxisFault
    {
        if (!portal.isValidToken(token))
            throw fault("InvalidToken", "The login token is unknown or has expired.");
    }

    private XPFolder find(String uuid) throws AxisFault
    {
        XPFolder folder = uuid == null ? null : portal.folders.get(uuid);
        if (folder == null)
            throw fault("FolderNotFound", String.format("There is no folder %s.", uuid));
        return folder;
    }

    /** The folder as it goes on the wire, with its path. */
    private XPFolder copy(XPFolder folder)
    {
        XPFolder copy = new XPFolder();
        copy.setName(folder.getName());
        copy.setUuid(folder.getUuid());
        copy.setParentFolderUUID(folder.getParentFolderUUID());
        copy.setAssociatedPortletIDs(folder.getAssociatedPortletIDs().clone());
        String path = "";
        for (XPFolder up = portal.folders.get(folder.getParentFolderUUID()); up != null;
            up = portal.folders.get(up.getParentFolderUUID()))
            path = path.length() == 0 ? up.getName() : String.join("/", up.getName(), path);
        copy.setPath(path);
        return copy;
    }

    private static AxisFault fault(String code, String message)
    {
        return new AxisFault(new QName(SoapHandler.NAMESPACE, code), new RemoteException(message).toString(), null, null);
    }
}
