package example.wiki;

import samples.webcenter.beans.BlogBean;
import samples.webcenter.beans.BlogEntry;
import samples.webcenter.services.wiki.PageEditMode;
import samples.webcenter.services.wiki.PageType;
import samples.webcenter.services.wiki.SearchResult;
import samples.webcenter.services.wiki.SearchType;
import samples.webcenter.services.wiki.remote.WikiService;
import samples.webcenter.services.wiki.remote.WikiServiceProxy;

/**
 * Example caller of the wiki web service: writes a page and a blog entry, reads them back and
 * fills a BlogBean with what it read.
 *
 * <pre>
 * WikiExample ENDPOINT LOGIN PASSWORD
 * </pre>
 */
public class WikiExample
{
    public static void main(String[] args) throws Exception
    {
        if (args.length != 3)
        {
            System.err.println("usage: WikiExample ENDPOINT LOGIN PASSWORD");
            System.exit(2);
        }
        WikiService wiki = new WikiServiceProxy(args[0]);
        String authKey = wiki.login(args[1], args[2]);

        // names of this run, so that the example can run again against the same server
        String run = Long.toString(System.currentTimeMillis(), 36);
        String domain = "notes-" + run;
        wiki.createDomain(domain, "secret", "Notes", authKey);
        wiki.createPage(domain, "Welcome", PageEditMode.value2, PageType.wiki, authKey);
        wiki.savePage(domain, "Welcome", "Welcome to the **notes** of " + args[1] + ".\n\nIdeas go to [[Ideas]].", authKey);
        System.out.println("plain:\n" + wiki.getPlainPage(domain, "Welcome", authKey));
        System.out.println("rendered:\n" + wiki.getRenderedPage(domain, "Welcome", authKey));

        SearchResult[] found = wiki.search("notes", SearchType.text, 10, authKey);
        for (int i = 0; i < found.length; i++)
            System.out.println("found: " + found[i].getDomainName() + "/" + found[i].getPageName());

        String blog = args[1] + "-blog";
        wiki.enablePersonalBlog(blog, false, authKey);
        String title = "Notes " + run;
        wiki.createBlogEntry(blog, title, "Started the notes in **" + domain + "**.", authKey);
        String entryId = blog + "/" + title;
        wiki.createBlogEntryComment(entryId, "Well begun.", authKey);

        String[] entryIds = wiki.getAllBlogEntries(args[1], authKey);
        String[] entries = new String[entryIds.length];
        int[] commentSizes = new int[entryIds.length];
        for (int i = 0; i < entryIds.length; i++)
        {
            entries[i] = wiki.getBlogEntry(entryIds[i], authKey);
            commentSizes[i] = wiki.getAllBlogEntryComments(entryIds[i], authKey).length;
        }
        BlogEntry entry = new BlogEntry();
        entry.setTitle(title);
        entry.setContent(wiki.getPlainPage(blog, title, authKey));

        BlogBean bean = new BlogBean();
        bean.setEntryIds(entryIds);
        bean.setEntries(entries);
        bean.setMaxEntries(entryIds.length);
        bean.setCommentSizes(commentSizes);
        bean.setComments(wiki.getAllBlogEntryComments(entryId, authKey));
        bean.setSearchText("notes");
        bean.setSearchResults(found);
        bean.setEntry(entry);
        bean.setCreate(false);

        for (int i = 0; i < bean.getEntryIds().length; i++)
            System.out.println("entry " + bean.getEntryIds()[i] + " (" + bean.getCommentSizes()[i] + " comments):\n" + bean.getEntries()[i]);
        System.out.println("comments on " + bean.getEntry() + ": " + String.join(" | ", bean.getComments()));

        wiki.logout(authKey);
    }
}
