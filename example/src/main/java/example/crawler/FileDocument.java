package example.crawler;

import java.io.File;

import com.lansadex.remote.ServiceException;
import com.lansadex.remote.crawler.ACLEntry;
import com.lansadex.remote.crawler.DocumentMetaData;
import com.lansadex.remote.crawler.IDocument;
import com.lansadex.remote.docfetch.IDocFetch;

/**
 * A file of the crawled folder, for the crawler (IDocument) and for DocFetch (IDocFetch): its
 * owner and group may read it, its signature changes with its time and size, and the document is
 * the file on the local disk.
 */
class FileDocument implements IDocument, IDocFetch
{
    private File file;

    FileDocument(File file)
    {
        this.file = file;
    }

    public ACLEntry[] getUsers() throws ServiceException
    {
        return Folder.users(file);
    }

    public ACLEntry[] getGroups() throws ServiceException
    {
        return Folder.groups(file);
    }

    public String getDocumentSignature() throws ServiceException
    {
        return file.lastModified() + "-" + file.length();
    }

    public DocumentMetaData getMetaData(String[] filter) throws ServiceException
    {
        DocumentMetaData metaData = new DocumentMetaData();
        metaData.setName(file.getName());
        metaData.setDescription(file.length() + " bytes");
        metaData.setFileName(file.getName());
        metaData.setContentType(Folder.contentType(file));
        metaData.setUseDocFetch(true);
        return metaData;
    }

    public String getDocument() throws ServiceException
    {
        return file.getPath();
    }
}
