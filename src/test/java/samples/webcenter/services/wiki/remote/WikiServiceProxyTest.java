package samples.webcenter.services.wiki.remote;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.rmi.RemoteException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import samples.webcenter.services.wiki.BlogType;
import samples.webcenter.services.wiki.DomainInfo;
import samples.webcenter.services.wiki.PageEditMode;
import samples.webcenter.services.wiki.PageInfo;
import samples.webcenter.services.wiki.PageType;
import samples.webcenter.services.wiki.SearchResult;
import samples.webcenter.services.wiki.SearchType;
import stubs.wiki.WikiServer;

/**
 * The wiki client's calls through WikiServiceProxy, answered by the wiki server's stand-in in
 * this JVM (stubs/, users of wiki-server.wsdd).
 */
public class WikiServiceProxyTest
{
    private static WikiServer server;
    private static String endpoint;

    @BeforeClass
    public static void startServer() throws Exception
    {
        server = new WikiServer();
        endpoint = server.start(0);
    }

    @AfterClass
    public static void stopServer()
    {
        server.stop();
    }

    @Test
    public void writesReadsListsAndDeletesPages() throws Exception
    {
        WikiService wiki = new WikiServiceProxy(endpoint);
        String key = wiki.login("alice", "wonderland");
        wiki.createDomain("pages", "secret", "Pages", key);
        wiki.editDomainInfo("pages", "secret", "Pages of Alice", key);
        wiki.createDomain("pages2", "secret", "More pages", key);
        wiki.createPage("pages", "Home", PageEditMode.value3, PageType.wiki, key);
        wiki.createPage("pages", "About", PageEditMode.value1, PageType.wiki, key);
        wiki.savePage("pages", "Home", "Hello **world** & more\n\nSee [[About]]", key);

        assertEquals("Hello **world** & more\n\nSee [[About]]", wiki.getPlainPage("pages", "Home", key));
        assertEquals("<p>Hello <b>world</b> &amp; more</p>\n<p>See <a href=\"About\">About</a></p>\n",
            wiki.getRenderedPage("pages", "Home", key));
        PageInfo info = wiki.getPageInfo("pages", "Home", key);
        assertEquals("pages/Home", info.getDomainName() + "/" + info.getPageName());
        assertSame(PageEditMode.value3, info.getEditMode());
        assertSame(PageType.wiki, info.getPageType());
        assertEquals(2, info.getVersion());

        PageInfo[] pages = wiki.getAllPageInfo("pages", 0, 10, key);
        assertEquals("About Home", pages[0].getPageName() + " " + pages[1].getPageName());
        assertEquals(1, wiki.getAllPageInfo("pages", 1, 10, key).length);
        assertEquals("Pages of Alice", wiki.getDomainInfo("pages", key).getDomainTitle());
        DomainInfo[] domains = wiki.getAllDomainInfo(0, 100, key);
        assertTrue(domains.length >= 2);
        DomainInfo[] second = wiki.getAllDomainInfo(1, 1, key);
        assertEquals(1, second.length);
        assertEquals(domains[1].getDomainName(), second[0].getDomainName());

        wiki.deletePage("pages", "About", key);
        assertEquals(1, wiki.getAllPageInfo("pages", 0, 10, key).length);
        wiki.deleteDomain("pages2", key);
        assertEquals(domains.length - 1, wiki.getAllDomainInfo(0, 100, key).length);
        wiki.logout(key);
    }

    @Test
    public void searchFindsPagesByTextOrNameUpToMaxResults() throws Exception
    {
        WikiService wiki = new WikiServiceProxy(endpoint);
        String key = wiki.login("bob", "builder");
        wiki.createDomain("search", "", "Search", key);
        String[] names = { "Bricks", "Mortar", "Tools" };
        String[] texts = { "red clay BRICKS", "sand and lime", "a trowel for bricks" };
        for (int i = 0; i < names.length; i++)
        {
            wiki.createPage("search", names[i], PageEditMode.value1, PageType.wiki, key);
            wiki.savePage("search", names[i], texts[i], key);
        }

        SearchResult[] found = wiki.search("bricks", SearchType.text, 10, key);
        assertEquals(2, found.length);
        assertEquals("search/Bricks search/Tools", found[0].getDomainName() + "/" + found[0].getPageName()
            + " search/" + found[1].getPageName());
        assertEquals(1, wiki.search("bricks", SearchType.text, 1, key).length);
        found = wiki.search("mort", SearchType.name, 10, key);
        assertEquals(1, found.length);
        assertEquals("Mortar", found[0].getPageName());
    }

    @Test
    public void keepsPersonalBlogsWithEntriesAndComments() throws Exception
    {
        WikiService wiki = new WikiServiceProxy(endpoint);
        String key = wiki.login("alice", "wonderland");
        assertTrue(wiki.enablePersonalBlog("alice-blog", false, key));
        assertFalse(wiki.enablePersonalBlog("alice-blog", true, key));
        wiki.createDomain("alice-diary", "", "Diary", key);
        assertFalse(wiki.enablePersonalBlog("alice-diary", false, key));
        assertTrue(wiki.enablePersonalBlog("alice-diary", true, key));
        wiki.createDomain("team", "", "Team", key);
        wiki.createBlogEntry("team", "News", "for the **team**", key);

        wiki.createBlogEntry("alice-blog", "First", "Hello", key);
        wiki.createBlogEntry("alice-blog", "Second", "Again", key);
        wiki.editBlogEntry("alice-blog/First", "First post", "Hello **there**", key);
        assertEquals("<h2>First post</h2>\n<p>Hello <b>there</b></p>\n", wiki.getBlogEntry("alice-blog/First", key));
        assertArrayEquals(new String[] { "alice-blog/First", "alice-blog/Second" }, wiki.getAllBlogEntries("alice", key));

        wiki.createBlogEntryComment("alice-blog/First", "Nice", key);
        String bobsKey = wiki.login("bob", "builder");
        wiki.createBlogEntryComment("alice-blog/First", "Agreed", bobsKey);
        assertArrayEquals(new String[] { "Nice", "Agreed" }, wiki.getAllBlogEntryComments("alice-blog/First", key));

        wiki.deleteBlogEntry("alice-blog/Second", key);
        assertArrayEquals(new String[] { "alice-blog/First" }, wiki.getAllBlogEntries("alice", key));
        assertArrayEquals(new String[] { "alice-blog", "alice-diary" }, wiki.getListofBlogs(BlogType.personal, "alice", 0, 10, key));
        assertArrayEquals(new String[] { "alice-diary" }, wiki.getListofBlogs(BlogType.personal, "alice", 1, 10, key));
        assertArrayEquals(new String[] { "team" }, wiki.getListofBlogs(BlogType.domain, "te", 0, 10, key));
    }

    @Test
    public void aWrongPasswordAStaleKeyOrAMissingPageIsTheServersFault() throws Exception
    {
        WikiService wiki = new WikiServiceProxy(endpoint);
        assertFault("wrong login or password", () -> wiki.login("alice", "wrong"));
        String key = wiki.login("alice", "wonderland");
        wiki.createDomain("faults", "", "Faults", key);
        assertFault("no page Nothing in domain faults", () -> wiki.getPlainPage("faults", "Nothing", key));
        wiki.createPage("faults", "Page", PageEditMode.value1, PageType.wiki, key);
        assertFault("no blog entry faults/Page", () -> wiki.getBlogEntry("faults/Page", key));
        wiki.logout(key);
        assertFault("not logged in", () -> wiki.getPlainPage("faults", "Page", key));
    }

    private interface WikiCall
    {
        void run() throws RemoteException;
    }

    private static void assertFault(String message, WikiCall call)
    {
        try
        {
            call.run();
            fail("no fault, expected " + message);
        }
        catch (RemoteException fault)
        {
            assertTrue(fault.getMessage(), fault.getMessage().contains(message));
        }
    }
}
