package com.lansadex.remote.prc.content.transport.client;

/**
 * A content folder as the portal's remote API sends it (the bean urn:lansadex-com:RemoteAPI:Folder).
 */
public class XPFolder
{
    private String name;
    private String uuid;
    private String path;
    private String parentFolderUUID;
    private int[] associatedPortletIDs;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getUuid()
    {
        return uuid;
    }

    public void setUuid(String uuid)
    {
        this.uuid = uuid;
    }

    public String getPath()
    {
        return path;
    }

    public void setPath(String path)
    {
        this.path = path;
    }

    public String getParentFolderUUID()
    {
        return parentFolderUUID;
    }

    public void setParentFolderUUID(String parentFolderUUID)
    {
        this.parentFolderUUID = parentFolderUUID;
    }

    public int[] getAssociatedPortletIDs()
    {
        return associatedPortletIDs;
    }

    public void setAssociatedPortletIDs(int[] associatedPortletIDs)
    {
        this.associatedPortletIDs = associatedPortletIDs;
    }
}
