package samples.webcenter.services.wiki;

/**
 * A wiki domain, as getDomainInfo and getAllDomainInfo report it. An Axis bean of
 * {urn:WikiService}DomainInfo.
 */
public class DomainInfo implements java.io.Serializable {
    private String domainName;
    private String domainTitle;

    public DomainInfo() {
    }

    public DomainInfo(
           String domainName,
           String domainTitle) {
           this.domainName = domainName;
           this.domainTitle = domainTitle;
    }

    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public String getDomainTitle() {
        return domainTitle;
    }

    public void setDomainTitle(String domainTitle) {
        this.domainTitle = domainTitle;
    }
}
