package samples.webcenter.services.wiki;

/**
 * A page's name, modes and version (1 when created, one more at each save). An Axis bean of
 * {urn:WikiService}PageInfo.
 */
public class PageInfo implements java.io.Serializable {
    private String domainName;
    private String pageName;
    private PageEditMode editMode;
    private PageType pageType;
    private int version;

    public PageInfo() {
    }

    public PageInfo(
           String domainName,
           String pageName,
           PageEditMode editMode,
           PageType pageType,
           int version) {
           this.domainName = domainName;
           this.pageName = pageName;
           this.editMode = editMode;
           this.pageType = pageType;
           this.version = version;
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

    public PageEditMode getEditMode() {
        return editMode;
    }

    public void setEditMode(PageEditMode editMode) {
        this.editMode = editMode;
    }

    public PageType getPageType() {
        return pageType;
    }

    public void setPageType(PageType pageType) {
        this.pageType = pageType;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
