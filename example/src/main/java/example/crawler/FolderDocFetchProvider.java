package example.crawler;

import com.lansadex.remote.ServiceException;
import com.lansadex.remote.crawler.DocumentFormat;
import com.lansadex.remote.docfetch.IDocFetch;
import com.lansadex.remote.docfetch.IDocFetchProvider;
import com.lansadex.remote.util.DataSourceInfo;
import com.lansadex.remote.util.UserInfo;
import com.lansadex.remote.util.UserPrefs;

/**
 * An example DocFetch provider: it serves the files of the folder that FolderContainerProvider
 * crawls (the data source setting RootFolder, which the gateway sends as an admin setting), and
 * no file outside it. The web app's DocFetch servlet names it (init-param DocFetchProvider).
 */
public class FolderDocFetchProvider implements IDocFetchProvider
{
    private Folder folder;

    public void initialize(DataSourceInfo dataSourceInfo) throws ServiceException
    {
        folder = new Folder(dataSourceInfo);
    }

    public IDocFetch attachToDocument(String path, String locale, String signature, DocumentFormat format,
        UserPrefs userPrefs, UserInfo userInfo) throws ServiceException
    {
        return new FileDocument(folder.find(path, false));
    }

    public void shutdown() throws ServiceException
    {
        // nothing is held open
    }
}
