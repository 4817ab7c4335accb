package example.crawler;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFileAttributes;

import com.lansadex.remote.ServiceException;
import com.lansadex.remote.XPConstants;
import com.lansadex.remote.crawler.ACLEntry;
import com.lansadex.remote.util.DataSourceInfo;

/**
 * The folder of the local disk that the example crawler and DocFetch provider serve: the data
 * source setting RootFolder. A location is a path below it with '/' between the names; "" is the
 * folder itself.
 */
class Folder
{
    static final String ROOT_FOLDER = "RootFolder";

    /** the domain of the ACL entries: the accounts of this machine */
    static final String DOMAIN = "local";

    private File root;

    Folder(DataSourceInfo dataSourceInfo) throws ServiceException
    {
        String path = dataSourceInfo.getValue(ROOT_FOLDER);
        if (path == null || !new File(path).isDirectory())
        {
            throw new ServiceException("The data source setting " + ROOT_FOLDER + " names no folder: " + path,
                XPConstants.CWS_STATUS_NOT_INITIALIZED);
        }
        root = canonical(new File(path));
    }

    String getRoot()
    {
        return root.getPath();
    }

    /**
     * The folder (or file) at the location. One that does not exist, or lies outside the root,
     * no longer exists for the portal.
     */
    File find(String location, boolean directory) throws ServiceException
    {
        File file = canonical(new File(root, location == null ? "" : location));
        boolean inside = file.equals(root) || file.getPath().startsWith(root.getPath() + File.separator);
        if (!inside || (directory ? !file.isDirectory() : !file.isFile()))
        {
            throw new ServiceException("No " + (directory ? "folder " : "file ") + location + " in " + root,
                XPConstants.CWS_STATUS_NO_LONGER_EXISTS);
        }
        return file;
    }

    /** The location of a file or folder below the root. */
    String location(File file)
    {
        return file.getPath().substring(root.getPath().length() + 1).replace(File.separatorChar, '/');
    }

    /** The owner of the file may read it. */
    static ACLEntry[] users(File file) throws ServiceException
    {
        try
        {
            return new ACLEntry[] {new ACLEntry(DOMAIN, Files.getOwner(file.toPath()).getName())};
        }
        catch (IOException e)
        {
            throw new ServiceException(e.getMessage(), XPConstants.CWS_STATUS_ACCESS_DENIED);
        }
    }

    /** The file's group may read it, where the file system keeps groups. */
    static ACLEntry[] groups(File file) throws ServiceException
    {
        try
        {
            PosixFileAttributes attributes = Files.readAttributes(file.toPath(), PosixFileAttributes.class);
            return new ACLEntry[] {new ACLEntry(DOMAIN, attributes.group().getName())};
        }
        catch (UnsupportedOperationException e)
        {
            return new ACLEntry[0];
        }
        catch (IOException e)
        {
            throw new ServiceException(e.getMessage(), XPConstants.CWS_STATUS_ACCESS_DENIED);
        }
    }

    static String contentType(File file)
    {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return type == null ? "application/octet-stream" : type;
    }

    private static File canonical(File file) throws ServiceException
    {
        try
        {
            return file.getCanonicalFile();
        }
        catch (IOException e)
        {
            throw new ServiceException(e.getMessage(), XPConstants.CWS_STATUS_NO_LONGER_EXISTS);
        }
    }
}
