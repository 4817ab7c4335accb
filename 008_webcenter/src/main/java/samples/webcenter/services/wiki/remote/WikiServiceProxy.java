/*
 * Wraps a WikiService stub, obtained from WikiServiceServiceLocator, behind the same interface and
 * passes every call straight to it. Construction tries once to build the stub and reconciles the
 * endpoint: a caller-supplied address is pushed into the stub, otherwise the stub's own address is
 * copied back into _endpoint. Because stub creation can fail quietly and leave the field null,
 * each public method re-runs initialization before delegating, so a later call can still obtain a
 * stub. The constructors and setEndpoint keep _endpoint and the stub's endpoint property in step.
 */
package samples.webcenter.services.wiki.remote;

import samples.webcenter.services.wiki.BlogType;
import samples.webcenter.services.wiki.DomainInfo;
import samples.webcenter.services.wiki.PageEditMode;
import samples.webcenter.services.wiki.PageInfo;
import samples.webcenter.services.wiki.PageType;
import samples.webcenter.services.wiki.SearchResult;
import samples.webcenter.services.wiki.SearchType;

public class WikiServiceProxy implements WikiService {
  /**
   * Target URL as a string; null until the caller supplies one or initialization reads the stub's
   * default.
   */
  private String _endpoint = null;
  /**
   * The stub every call goes to; null when the locator returned no stub or threw ServiceException.
   */
  private WikiService wikiService = null;
  
  /**
   * Leaves _endpoint null, so initialization fills it from the locator's default address.
   */
  public WikiServiceProxy() {
    _initWikiServiceProxy();
  }
  
  /**
   * The endpoint is stored before initialization so that _initWikiServiceProxy applies it to the
   * new stub instead of reading the default.
   */
  public WikiServiceProxy(String endpoint) {
    _endpoint = endpoint;
    _initWikiServiceProxy();
  }
  
  /**
   * Builds a new locator and takes its default stub. The locator returns null when stub
   * construction fails, hence the null check; a ServiceException, such as one from a malformed
   * default address, is discarded, leaving wikiService null so the next public call tries again.
   */
  private void _initWikiServiceProxy() {
    try {
      wikiService = (new WikiServiceServiceLocator()).getWikiRemoteService();
      if (wikiService != null) {
        // javax.xml.rpc.service.endpoint.address is the standard JAX-RPC stub property for the
        // target URL. A non-null _endpoint overrides the locator's default; otherwise _endpoint
        // takes the default so getEndpoint can report it.
        if (_endpoint != null)
          ((javax.xml.rpc.Stub)wikiService)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
        else
          _endpoint = (String)((javax.xml.rpc.Stub)wikiService)._getProperty("javax.xml.rpc.service.endpoint.address");
      }
      
    }
    catch (javax.xml.rpc.ServiceException serviceException) {}
  }
  
  public String getEndpoint() {
    return _endpoint;
  }
  
  /**
   * With no stub yet, the address is only stored, and the next initialization applies it because
   * _endpoint is then non-null. Example: setEndpoint(x) while wikiService is null, then
   * search(...) runs _initWikiServiceProxy, which sets x on the fresh stub.
   */
  public void setEndpoint(String endpoint) {
    _endpoint = endpoint;
    if (wikiService != null)
      ((javax.xml.rpc.Stub)wikiService)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
    
  }
  
  /**
   * Exposes the underlying stub, building it first if needed; the result is still null when that
   * initialization fails again.
   */
  public WikiService getWikiService() {
    if (wikiService == null)
      _initWikiServiceProxy();
    return wikiService;
  }
  
  /**
   * Each delegating method from here on follows the same two steps: retry initialization if the
   * stub is missing, then forward the arguments unchanged and return the stub's result, with any
   * RemoteException passed on to the caller.
   */
  public SearchResult[] search(String searchText, SearchType searchType, int maxResults, String authKey) throws java.rmi.RemoteException{
    if (wikiService == null)
      _initWikiServiceProxy();
    return wikiService.search(searchText, searchType, maxResults, authKey);
  }
  public String login(String login, String password) throws java.rmi.RemoteException{
    if (wikiService == null)
      _initWikiServiceProxy();
    return wikiService.login(login, password);
  }
  public void logout(String authKey) throws java.rmi.RemoteException{
    if (wikiService == null)
      _initWikiServiceProxy();
    wikiService.logout(authKey);
  }
  public PageInfo getPageInfo(String domainName, String pageName, String authKey) throws java.rmi.RemoteException{
    if (wikiService == null)
      _initWikiServiceProxy();
    return wikiService.getPageInfo(domainName, pageName, authKey);
  }
  public void createPage(String domainName, String pageName, PageEditMode editMode, PageType pageType, String authKey) throws java.rmi.RemoteException{
    if (wikiService == null)
      _initWikiServiceProxy();
    wikiService.createPage(domainName, pageName, editMode, pageType, authKey);
  }
  public boolean enablePersonalBlog(String blogName, boolean force, String authKey) throws java.rmi.RemoteException{
    if (wikiService == null)
      _initWikiServiceProxy();
    return wikiService.enablePersonalBlog(blogName, force, authKey);
  }
  public void deleteDomain(String domainName, String authKey) throws java.rmi.RemoteException{
    if (wikiService == null)
      _initWikiServiceProxy();
    wikiService.deleteDomain(domainName, authKey);
  }
  public void deletePage(String domainName, String pageName, String authKey) throws java.rmi.RemoteException{
    if (wikiService == null)
      _initWikiServiceProxy();
    wikiService.deletePage(domainName, pageName, authKey);
  }
  public DomainInfo getDomainInfo(String domainName, String authKey) throws java.rmi.RemoteException{
    if (wikiService == null)
      _initWikiServiceProxy();
    return wikiService.getDomainInfo(domainName, authKey);
  }
  public DomainInfo[] getAllDomainInfo(int from, int rows, String authKey) throws java.rmi.RemoteException{
    if (wikiService == null)
      _initWikiServiceProxy();
    return wikiService.getAllDomainInfo(from, rows, authKey);
  }
  public void createDomain(String domainName, String domainPassword, String domainTitle, String authKey) throws java.rmi.RemoteException{
    if (wikiService == null)
      _initWikiServiceProxy();
    wikiService.createDomain(domainName, domainPassword, domainTitle, authKey);
  }
  public void editDomainInfo(String domainName, String domainPassword, String domainTitle, String authKey) throws java.rmi.RemoteException{
    if (wikiService == null)
      _initWikiServiceProxy();
    wikiService.editDomainInfo(domainName, domainPassword, domainTitle, authKey);
  }
  public PageInfo[] getAllPageInfo(String domainName, int from, int rows, String authKey) throws java.rmi.RemoteException{
    if (wikiService == null)
      _initWikiServiceProxy();
    return wikiService.getAllPageInfo(domainName, from, rows, authKey);
  }
  public String getPlainPage(String domain, String pageName, String authKey) throws java.rmi.RemoteException{
    if (wikiService == null)
      _initWikiServiceProxy();
    return wikiService.getPlainPage(domain, pageName, authKey);
  }
  public String getRenderedPage(String domain, String pageName, String authKey) throws java.rmi.RemoteException{
    if (wikiService == null)
      _initWikiServiceProxy();
    return wikiService.getRenderedPage(domain, pageName, authKey);
  }
  public void savePage(String domain, String pageName, String content, String authKey) throws java.rmi.RemoteException{
    if (wikiService == null)
      _initWikiServiceProxy();
    wikiService.savePage(domain, pageName, content, authKey);
  }
  public void createBlogEntry(String domain, String pageTitle, String content, String authKey) throws java.rmi.RemoteException{
    if (wikiService == null)
      _initWikiServiceProxy();
    wikiService.createBlogEntry(domain, pageTitle, content, authKey);
  }
  public void editBlogEntry(String fullyQualifiedPageName, String pageTitle, String content, String authKey) throws java.rmi.RemoteException{
    if (wikiService == null)
      _initWikiServiceProxy();
    wikiService.editBlogEntry(fullyQualifiedPageName, pageTitle, content, authKey);
  }
  public void deleteBlogEntry(String fullyQualifiedPageName, String authKey) throws java.rmi.RemoteException{
    if (wikiService == null)
      _initWikiServiceProxy();
    wikiService.deleteBlogEntry(fullyQualifiedPageName, authKey);
  }
  public String getBlogEntry(String fullyQualifiedPageName, String authKey) throws java.rmi.RemoteException{
    if (wikiService == null)
      _initWikiServiceProxy();
    return wikiService.getBlogEntry(fullyQualifiedPageName, authKey);
  }
  public String[] getAllBlogEntries(String ownerName, String authKey) throws java.rmi.RemoteException{
    if (wikiService == null)
      _initWikiServiceProxy();
    return wikiService.getAllBlogEntries(ownerName, authKey);
  }
  public void createBlogEntryComment(String fullyQualifiedPageName, String commentContent, String authKey) throws java.rmi.RemoteException{
    if (wikiService == null)
      _initWikiServiceProxy();
    wikiService.createBlogEntryComment(fullyQualifiedPageName, commentContent, authKey);
  }
  public String[] getAllBlogEntryComments(String fullyQualifiedPageName, String authKey) throws java.rmi.RemoteException{
    if (wikiService == null)
      _initWikiServiceProxy();
    return wikiService.getAllBlogEntryComments(fullyQualifiedPageName, authKey);
  }
  public String[] getListofBlogs(BlogType blogType, String domainStartsWith, int from, int rows, String authKey) throws java.rmi.RemoteException{
    if (wikiService == null)
      _initWikiServiceProxy();
    return wikiService.getListofBlogs(blogType, domainStartsWith, from, rows, authKey);
  }
}
