package samples.webcenter.beans;

import java.util.ArrayList;

import samples.webcenter.services.wiki.SearchResult;

/**
 * JavaBean holding page state for blog views. Setters store the caller's array or list reference,
 * and getters hand back that same reference. Unset fields stay null, 0 or false.
 */
public class BlogBean {

    // the list of IDs for blog entries
    protected String[] entryIds;
    
    // the list of blog entries to retrieve from the server
    protected String[] entries;

    // the maximum number of blog entries to retrieve
    protected int maxEntries;
    
    // the list of comments for a particular entry
    protected String[] comments;

    // the number of comments for each entry
    protected int[] commentSizes;
    
    // The results of a blog search on the server
    protected SearchResult[] searchResults;
    
    /**
     * No other member reads this field.
     */
    protected String searchText;
    
    // The list of all available templates for blog entries
    protected ArrayList<String> templates;
    
    // The details for an entry that is being created or edited
    protected BlogEntry entry;

    // The RSS url for a user's blog
    protected String rssUrl;

    // A flag indicating whether the entry is being created (true)
    // or edited (false).
    protected boolean create;

    /**
     * Only logs. All fields keep their Java defaults until a setter runs.
     */
    public BlogBean() {
        System.out.println("BlogBean constructor");
    }
    
    public String[] getEntryIds() {
        return entryIds;
    }
    
    public void setEntryIds(String[] ids) {
        entryIds = ids;
    }
    
    public String[] getEntries() {
        // Concatenating an array prints its type and identity hash, not its elements.
        System.out.println("BlogBean.getEntries, returning " + entries);
        return entries;
    }
    
    public void setEntries(String[] entry) {
        System.out.println("BlogBean.setEntries: " + entry);
        entries = entry;
    }
    
    public int getMaxEntries() {
        return maxEntries;
    }
    
    public void setMaxEntries(int max) {
        maxEntries = max;
    }

    public String[] getComments() {
        return comments;
    }
    
    public void setComments(String[] comment) {
        comments = comment;
    }

    public int[] getCommentSizes() {
        return commentSizes;
    }
    
    public void setCommentSizes(int[] size) {
        commentSizes = size;
    }

    public SearchResult[] getSearchResults() {
        return searchResults;
    }
    
    public void setSearchResults(SearchResult[] result) {
        searchResults = result;
    }

    public String getSearchText() {
        return searchText;
    }
    
    public void setSearchText(String text) {
        searchText = text;
    }

    public ArrayList<String> getTemplates() {
        return templates;
    }

    public void setTemplates(ArrayList<String> templates) {
        this.templates = templates;
    }
    
    public BlogEntry getEntry() {
        // The log shows whatever BlogEntry.toString returns, or "null" before setEntry is called.
        System.out.println("BlogBean.getEntry, returning " + entry);
        return entry;
    }    

    public void setEntry(BlogEntry entry) {
        System.out.println("BlogBean.setEntry: " + entry);
        this.entry = entry;
    }
    
    public String getRssUrl() {
        return rssUrl;
    }

    public void setRssUrl(String rssUrl) {
        this.rssUrl = rssUrl;
    }
    
    /**
     * Bean introspection accepts "get" for a boolean, so this exposes a property named "create".
     */
    public boolean getCreate() {
        return create;
    }

    public void setCreate(boolean create) {
        this.create = create;
    }


}
