package samples.webcenter.services.wiki;

/**
 * One page that search found. An Axis bean of {urn:WikiService}SearchResult.
 */
public class SearchResult implements java.io.Serializable {
    private String domainName;
    private String pageName;

    public SearchResult() {
    }

    public SearchResult(
           String domainName,
           String pageName) {
           this.domainName = domainName;
           this.pageName = pageName;
    }

    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }
}
