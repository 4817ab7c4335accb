package example.crawler;

import com.lansadex.remote.ServiceException;
import com.lansadex.remote.crawler.DocumentFormat;
import com.lansadex.remote.crawler.ICrawlerLog;
import com.lansadex.remote.crawler.IDocument;
import com.lansadex.remote.crawler.IDocumentProvider;
import com.lansadex.remote.util.DataSourceInfo;

/**
 * An example document provider for the files that FolderContainerProvider finds: the document
 * is the file itself, fetched through DocFetch. The web app's DocumentProvider service names it
 * (option DocumentProviderImpl in server-config.wsdd).
 */
public class FolderDocumentProvider implements IDocumentProvider
{
    private Folder folder;

    public void initialize(DataSourceInfo dataSourceInfo, ICrawlerLog log) throws ServiceException
    {
        folder = new Folder(dataSourceInfo);
    }

    public IDocument attachToDocument(String location, String locale, String signature, DocumentFormat format) throws ServiceException
    {
        return new FileDocument(folder.find(location, false));
    }

    public void shutdown() throws ServiceException
    {
        // nothing is held open
    }
}
