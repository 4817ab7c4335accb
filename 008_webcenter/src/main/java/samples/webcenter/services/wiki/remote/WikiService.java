/*
 * Declares the remote operations of a wiki and blog server as an RMI-style interface, so every
 * call may fail with RemoteException. Every operation except login takes an authKey string as its
 * last argument; login returns a String and logout takes one. Wiki pages are addressed by a domain
 * plus a page name, while existing blog entries are addressed by a single fully qualified page
 * name.
 */
package samples.webcenter.services.wiki.remote;

import samples.webcenter.services.wiki.BlogType;
import samples.webcenter.services.wiki.DomainInfo;
import samples.webcenter.services.wiki.PageEditMode;
import samples.webcenter.services.wiki.PageInfo;
import samples.webcenter.services.wiki.PageType;
import samples.webcenter.services.wiki.SearchResult;
import samples.webcenter.services.wiki.SearchType;

public interface WikiService extends java.rmi.Remote {
    public SearchResult[] search(String searchText, SearchType searchType, int maxResults, String authKey) throws java.rmi.RemoteException;
    public String login(String login, String password) throws java.rmi.RemoteException;
    public void logout(String authKey) throws java.rmi.RemoteException;
    public PageInfo getPageInfo(String domainName, String pageName, String authKey) throws java.rmi.RemoteException;
    public void createPage(String domainName, String pageName, PageEditMode editMode, PageType pageType, String authKey) throws java.rmi.RemoteException;
    public boolean enablePersonalBlog(String blogName, boolean force, String authKey) throws java.rmi.RemoteException;
    public void deleteDomain(String domainName, String authKey) throws java.rmi.RemoteException;
    public void deletePage(String domainName, String pageName, String authKey) throws java.rmi.RemoteException;
    public DomainInfo getDomainInfo(String domainName, String authKey) throws java.rmi.RemoteException;
    /**
     * The from and rows pair selects a range of domains; getAllPageInfo and getListofBlogs take
     * the same pair for their own lists.
     */
    public DomainInfo[] getAllDomainInfo(int from, int rows, String authKey) throws java.rmi.RemoteException;
    public void createDomain(String domainName, String domainPassword, String domainTitle, String authKey) throws java.rmi.RemoteException;
    public void editDomainInfo(String domainName, String domainPassword, String domainTitle, String authKey) throws java.rmi.RemoteException;
    public PageInfo[] getAllPageInfo(String domainName, int from, int rows, String authKey) throws java.rmi.RemoteException;
    public String getPlainPage(String domain, String pageName, String authKey) throws java.rmi.RemoteException;
    public String getRenderedPage(String domain, String pageName, String authKey) throws java.rmi.RemoteException;
    public void savePage(String domain, String pageName, String content, String authKey) throws java.rmi.RemoteException;
    /**
     * A new entry is placed by domain name, whereas editBlogEntry, deleteBlogEntry, getBlogEntry
     * and the two comment operations identify an existing entry by its fully qualified page name.
     */
    public void createBlogEntry(String domain, String pageTitle, String content, String authKey) throws java.rmi.RemoteException;
    public void editBlogEntry(String fullyQualifiedPageName, String pageTitle, String content, String authKey) throws java.rmi.RemoteException;
    public void deleteBlogEntry(String fullyQualifiedPageName, String authKey) throws java.rmi.RemoteException;
    public String getBlogEntry(String fullyQualifiedPageName, String authKey) throws java.rmi.RemoteException;
    public String[] getAllBlogEntries(String ownerName, String authKey) throws java.rmi.RemoteException;
    public void createBlogEntryComment(String fullyQualifiedPageName, String commentContent, String authKey) throws java.rmi.RemoteException;
    public String[] getAllBlogEntryComments(String fullyQualifiedPageName, String authKey) throws java.rmi.RemoteException;
    /**
     * Combines a blogType filter and a domain-name prefix with the same from and rows range used
     * by the other list operations.
     */
    public String[] getListofBlogs(BlogType blogType, String domainStartsWith, int from, int rows, String authKey) throws java.rmi.RemoteException;
}
