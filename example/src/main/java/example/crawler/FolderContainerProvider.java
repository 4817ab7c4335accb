package example.crawler;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.lansadex.remote.ServiceException;
import com.lansadex.remote.XPConstants;
import com.lansadex.remote.crawler.ACLEntry;
import com.lansadex.remote.crawler.ChildContainer;
import com.lansadex.remote.crawler.ChildDocument;
import com.lansadex.remote.crawler.ChildRequestHint;
import com.lansadex.remote.crawler.ContainerMetaData;
import com.lansadex.remote.crawler.CrawlerInfo;
import com.lansadex.remote.crawler.ICrawlerLog;
import com.lansadex.remote.crawler.IContainer;
import com.lansadex.remote.crawler.IContainerProvider;
import com.lansadex.remote.crawler.TypeNamespace;
import com.lansadex.remote.util.DataSourceInfo;

/**
 * An example crawler over a folder of the local disk (the data source setting RootFolder): its
 * containers are the folders, its documents the files, typed by their MIME type. The owner and
 * the group of a folder may read it. The web app's ContainerProvider service names it (option
 * ContainerProviderImpl in server-config.wsdd).
 */
public class FolderContainerProvider implements IContainerProvider
{
    private Folder folder;
    private ICrawlerLog log;

    public void initialize(DataSourceInfo dataSourceInfo, CrawlerInfo crawlerInfo, ICrawlerLog log) throws ServiceException
    {
        this.log = log;
        folder = new Folder(dataSourceInfo);
        log.Log("Crawling the folder " + folder.getRoot());
    }

    public IContainer attachToContainer(String location, ChildRequestHint childRequestHint, String locale) throws ServiceException
    {
        File directory = folder.find(location, true);
        log.Log("Attached to the folder " + directory);
        return new Container(directory);
    }

    public void shutdown() throws ServiceException
    {
        // nothing is held open
    }

    private class Container implements IContainer
    {
        private File directory;

        Container(File directory)
        {
            this.directory = directory;
        }

        /** the folders (or else the files) in the folder, by name */
        private List children(boolean folders) throws ServiceException
        {
            File[] files = directory.listFiles();
            if (files == null)
                throw new ServiceException("Cannot list the folder " + directory, XPConstants.CWS_STATUS_ACCESS_DENIED);
            Arrays.sort(files);
            List result = new ArrayList();
            for (int i = 0; i < files.length; i++)
            {
                if (files[i].isDirectory() == folders)
                    result.add(files[i]);
            }
            return result;
        }

        public ChildDocument[] getChildDocuments() throws ServiceException
        {
            List files = children(false);
            ChildDocument[] documents = new ChildDocument[files.size()];
            for (int i = 0; i < documents.length; i++)
            {
                File file = (File) files.get(i);
                documents[i] = new ChildDocument(folder.location(file), TypeNamespace.MIME, Folder.contentType(file), file.getName());
            }
            return documents;
        }

        public ChildContainer[] getChildContainers() throws ServiceException
        {
            List folders = children(true);
            ChildContainer[] containers = new ChildContainer[folders.size()];
            for (int i = 0; i < containers.length; i++)
            {
                File child = (File) folders.get(i);
                containers[i] = new ChildContainer(folder.location(child), child.getName());
            }
            return containers;
        }

        public ACLEntry[] getUsers() throws ServiceException
        {
            return Folder.users(directory);
        }

        public ACLEntry[] getGroups() throws ServiceException
        {
            return Folder.groups(directory);
        }

        public ContainerMetaData getMetaData(String[] requiredProperties) throws ServiceException
        {
            ContainerMetaData metaData = new ContainerMetaData();
            metaData.setName(directory.getName());
            metaData.setDescription("Folder " + directory);
            return metaData;
        }
    }
}
