package samples.webcenter.beans;

/**
 * The title and content of a blog entry that is being created or edited (BlogBean.entry).
 */
public class BlogEntry {

    // the entry's title
    protected String title;

    // the entry's text, in the wiki's markup
    protected String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The title, for BlogBean's log lines.
     */
    public String toString() {
        return title;
    }
}
