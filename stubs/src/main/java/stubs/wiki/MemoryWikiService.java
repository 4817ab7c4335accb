package stubs.wiki;

import java.math.BigInteger;
import java.rmi.RemoteException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.axis.MessageContext;

import samples.webcenter.services.wiki.BlogType;
import samples.webcenter.services.wiki.DomainInfo;
import samples.webcenter.services.wiki.PageEditMode;
import samples.webcenter.services.wiki.PageInfo;
import samples.webcenter.services.wiki.PageType;
import samples.webcenter.services.wiki.SearchResult;
import samples.webcenter.services.wiki.SearchType;
import samples.webcenter.services.wiki.remote.WikiService;

/**
 * STAND-IN for the wiki and blog server that WikiServiceProxy calls, which cannot be had here.
 * It keeps everything in memory and is served by Axis through WikiServer (wiki-server.wsdd, one
 * instance for the server's life). Users and their passwords are the service's option "users"
 * ("login:password,..."); a login key stays good until logout. Each failure is a fault.
 *
 * Domains hold pages (sorted by name). A blog entry is a page of type blog whose name is the title
 * it was created with; its fully qualified name is "domain/page". A personal blog is a domain
 * marked so by enablePersonalBlog; getAllBlogEntries lists the entries of the owner's personal
 * blogs. The rendered text: blank lines part paragraphs, **b** is bold, [[Page]] links a page.
 * Lists are paged by from (0 = the first) and rows.
 *
 * Axis 1.4 reads this class's bytecode for the parameter names and does not know invokedynamic:
 * so no + on strings and no lambdas here.
 */
public class MemoryWikiService implements WikiService {

    private static class Domain {
        String name, password, title, owner;
        boolean personalBlog;
        Map<String, Page> pages = new TreeMap<String, Page>();
    }

    private static class Page {
        String name, title, text = "";
        PageEditMode editMode;
        PageType type;
        int version = 1;
        List<String> comments = new ArrayList<String>();
    }

    private final Map<String, String> logins = new HashMap<String, String>(); // authKey -> login
    private final Map<String, Domain> domains = new TreeMap<String, Domain>();
    private final SecureRandom random = new SecureRandom();

    public synchronized String login(String login, String password) throws RemoteException {
        String users = (String) MessageContext.getCurrentContext().getService().getOption("users");
        if (!Arrays.asList(users.split(",")).contains(String.join(":", login, password)))
            throw fault("wrong login or password");
        String authKey = new BigInteger(130, random).toString(32);
        logins.put(authKey, login);
        return authKey;
    }

    public synchronized void logout(String authKey) throws RemoteException {
        user(authKey);
        logins.remove(authKey);
    }

    private String user(String authKey) throws RemoteException {
        String login = logins.get(authKey);
        if (login == null)
            throw fault("not logged in: unknown or expired authKey");
        return login;
    }

    private static RemoteException fault(String... words) {
        return new RemoteException(String.join(" ", words));
    }

    private Domain domain(String domainName) throws RemoteException {
        Domain domain = domains.get(domainName);
        if (domain == null)
            throw fault("no domain", domainName);
        return domain;
    }

    private Page page(String domainName, String pageName) throws RemoteException {
        Page page = domain(domainName).pages.get(pageName);
        if (page == null)
            throw fault("no page", pageName, "in domain", domainName);
        return page;
    }

    private Page entry(String fullyQualifiedPageName) throws RemoteException {
        int slash = fullyQualifiedPageName.indexOf('/');
        Page page = slash < 0 ? null : domain(fullyQualifiedPageName.substring(0, slash)).pages.get(fullyQualifiedPageName.substring(slash + 1));
        if (page == null || page.type != PageType.blog)
            throw fault("no blog entry", fullyQualifiedPageName);
        return page;
    }

    private Page newPage(Domain domain, String pageName, PageEditMode editMode, PageType type) throws RemoteException {
        if (domain.pages.containsKey(pageName))
            throw fault("page", pageName, "exists in domain", domain.name);
        Page page = new Page();
        page.name = page.title = pageName;
        page.editMode = editMode;
        page.type = type == null ? PageType.wiki : type;
        domain.pages.put(pageName, page);
        return page;
    }

    private Domain newDomain(String domainName, String domainPassword, String domainTitle, String owner) throws RemoteException {
        if (domains.containsKey(domainName))
            throw fault("domain", domainName, "exists");
        Domain domain = new Domain();
        domain.name = domainName;
        domain.password = domainPassword;
        domain.title = domainTitle;
        domain.owner = owner;
        domains.put(domainName, domain);
        return domain;
    }

    private static <T> List<T> rows(List<T> all, int from, int rows) {
        int start = Math.min(Math.max(from, 0), all.size());
        return all.subList(start, Math.min(start + Math.max(rows, 0), all.size()));
    }

    public synchronized SearchResult[] search(String searchText, SearchType searchType, int maxResults, String authKey) throws RemoteException {
        user(authKey);
        String wanted = searchText.toLowerCase();
        List<SearchResult> found = new ArrayList<SearchResult>();
        for (Domain domain : domains.values())
            for (Page page : domain.pages.values())
                if (found.size() < maxResults && (searchType == SearchType.name ? page.name : page.text).toLowerCase().contains(wanted))
                    found.add(new SearchResult(domain.name, page.name));
        return found.toArray(new SearchResult[0]);
    }

    public synchronized PageInfo getPageInfo(String domainName, String pageName, String authKey) throws RemoteException {
        user(authKey);
        Page page = page(domainName, pageName);
        return new PageInfo(domainName, page.name, page.editMode, page.type, page.version);
    }

    public synchronized void createPage(String domainName, String pageName, PageEditMode editMode, PageType pageType, String authKey) throws RemoteException {
        user(authKey);
        newPage(domain(domainName), pageName, editMode, pageType);
    }

    /**
     * Makes the domain blogName a personal blog of the caller, creating it if need be. An existing
     * domain of the caller's becomes one only with force. False when nothing changed.
     */
    public synchronized boolean enablePersonalBlog(String blogName, boolean force, String authKey) throws RemoteException {
        String login = user(authKey);
        Domain domain = domains.get(blogName);
        if (domain == null)
            domain = newDomain(blogName, "", blogName, login);
        else if (domain.personalBlog || !force || !domain.owner.equals(login))
            return false;
        domain.personalBlog = true;
        return true;
    }

    public synchronized void deleteDomain(String domainName, String authKey) throws RemoteException {
        user(authKey);
        domains.remove(domain(domainName).name);
    }

    public synchronized void deletePage(String domainName, String pageName, String authKey) throws RemoteException {
        user(authKey);
        domain(domainName).pages.remove(page(domainName, pageName).name);
    }

    public synchronized DomainInfo getDomainInfo(String domainName, String authKey) throws RemoteException {
        user(authKey);
        Domain domain = domain(domainName);
        return new DomainInfo(domain.name, domain.title);
    }

    public synchronized DomainInfo[] getAllDomainInfo(int from, int rows, String authKey) throws RemoteException {
        user(authKey);
        List<DomainInfo> all = new ArrayList<DomainInfo>();
        for (Domain domain : domains.values())
            all.add(new DomainInfo(domain.name, domain.title));
        return rows(all, from, rows).toArray(new DomainInfo[0]);
    }

    public synchronized void createDomain(String domainName, String domainPassword, String domainTitle, String authKey) throws RemoteException {
        newDomain(domainName, domainPassword, domainTitle, user(authKey));
    }

    public synchronized void editDomainInfo(String domainName, String domainPassword, String domainTitle, String authKey) throws RemoteException {
        user(authKey);
        Domain domain = domain(domainName);
        domain.password = domainPassword;
        domain.title = domainTitle;
    }

    public synchronized PageInfo[] getAllPageInfo(String domainName, int from, int rows, String authKey) throws RemoteException {
        user(authKey);
        List<PageInfo> all = new ArrayList<PageInfo>();
        for (Page page : domain(domainName).pages.values())
            all.add(new PageInfo(domainName, page.name, page.editMode, page.type, page.version));
        return rows(all, from, rows).toArray(new PageInfo[0]);
    }

    public synchronized String getPlainPage(String domain, String pageName, String authKey) throws RemoteException {
        user(authKey);
        return page(domain, pageName).text;
    }

    public synchronized String getRenderedPage(String domain, String pageName, String authKey) throws RemoteException {
        user(authKey);
        return render(page(domain, pageName).text);
    }

    public synchronized void savePage(String domain, String pageName, String content, String authKey) throws RemoteException {
        user(authKey);
        Page page = page(domain, pageName);
        page.text = content;
        page.version++;
    }

    /**
     * The entry may be edited by the members of its domain.
     */
    public synchronized void createBlogEntry(String domain, String pageTitle, String content, String authKey) throws RemoteException {
        user(authKey);
        newPage(domain(domain), pageTitle, PageEditMode.value3, PageType.blog).text = content;
    }

    public synchronized void editBlogEntry(String fullyQualifiedPageName, String pageTitle, String content, String authKey) throws RemoteException {
        user(authKey);
        Page page = entry(fullyQualifiedPageName);
        page.title = pageTitle;
        page.text = content;
        page.version++;
    }

    public synchronized void deleteBlogEntry(String fullyQualifiedPageName, String authKey) throws RemoteException {
        user(authKey);
        Page page = entry(fullyQualifiedPageName);
        domains.get(fullyQualifiedPageName.substring(0, fullyQualifiedPageName.indexOf('/'))).pages.remove(page.name);
    }

    /**
     * The entry rendered: its title as a heading, then its text.
     */
    public synchronized String getBlogEntry(String fullyQualifiedPageName, String authKey) throws RemoteException {
        user(authKey);
        Page page = entry(fullyQualifiedPageName);
        return String.join("", "<h2>", escape(page.title), "</h2>\n", render(page.text));
    }

    public synchronized String[] getAllBlogEntries(String ownerName, String authKey) throws RemoteException {
        user(authKey);
        List<String> names = new ArrayList<String>();
        for (Domain domain : domains.values())
            if (domain.personalBlog && domain.owner.equals(ownerName))
                for (Page page : domain.pages.values())
                    if (page.type == PageType.blog)
                        names.add(String.join("/", domain.name, page.name));
        return names.toArray(new String[0]);
    }

    public synchronized void createBlogEntryComment(String fullyQualifiedPageName, String commentContent, String authKey) throws RemoteException {
        user(authKey);
        entry(fullyQualifiedPageName).comments.add(commentContent);
    }

    public synchronized String[] getAllBlogEntryComments(String fullyQualifiedPageName, String authKey) throws RemoteException {
        user(authKey);
        return entry(fullyQualifiedPageName).comments.toArray(new String[0]);
    }

    /**
     * Personal blogs, or (BlogType.domain) the other domains that hold blog entries, whose names
     * start with domainStartsWith.
     */
    public synchronized String[] getListofBlogs(BlogType blogType, String domainStartsWith, int from, int rows, String authKey) throws RemoteException {
        user(authKey);
        List<String> names = new ArrayList<String>();
        for (Domain domain : domains.values()) {
            boolean entries = false;
            for (Page page : domain.pages.values())
                entries |= page.type == PageType.blog;
            boolean listed = blogType == BlogType.personal ? domain.personalBlog : !domain.personalBlog && entries;
            if (listed && domain.name.startsWith(domainStartsWith))
                names.add(domain.name);
        }
        return rows(names, from, rows).toArray(new String[0]);
    }

    private static String render(String text) {
        StringBuilder html = new StringBuilder();
        for (String paragraph : text.trim().split("\\n\\s*\\n"))
            if (paragraph.length() > 0)
                html.append("<p>").append(escape(paragraph.trim())
                    .replaceAll("\\*\\*(.+?)\\*\\*", "<b>$1</b>")
                    .replaceAll("\\[\\[(.+?)\\]\\]", "<a href=\"$1\">$1</a>")).append("</p>\n");
        return html.toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
