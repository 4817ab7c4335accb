package com.lansadex.remote.crawler.xp;

import com.lansadex.remote.xp.XPServiceException;

/**
 * Object view of an attached container, obtained from IXPOOContainerProvider.AttachToContainer.
 * Unlike the cursor-based interfaces, these methods take no cursor or maximum, because the object
 * itself identifies the container. The documentation gives GetChildDocuments an empty array, not
 * null, for an empty container. A null or empty metadata filter means all metadata.
 */
public interface IXPContainer {
    /**
     * Returns all the child documents. Only applies to containers.
     * An array of length 0 will be returned if no documents can be found.
     * This can happen in the context of an empty container.
     *
     * @return The list of child documents
     * @exception XPServiceException
     */
    public XPChildDocument[] GetChildDocuments()
        throws XPServiceException;

    /**
     * Retrieves an array of all containers which are children of the current container.
     *
     * @exception XPServiceException
     */
    public XPChildContainer[] GetChildContainers()
        throws XPServiceException;

    /**
     * This returns a list of the users that have access to this container. The format of a user
     * is the combination of the domain and the user name.
     *
     * @exception XPServiceException - if there was an error retrieving the users.
     */
    public XPACLEntry[] ListUsers()
        throws XPServiceException;

    /**
     * This returns a list of the groups that have access to this container. The format of a group
     * is the combination of the domain and the group name.
     *
     * @exception XPServiceException - if there was an error retrieving the group list.
     */
    public XPACLEntry[] ListGroups()
        throws XPServiceException;

    /**
     * This method returns all the meta data names and values for a given container. The NamesFilter can
     * be used by the plug-in to optimize the retrieval of the metadata. If NamesFilter
     * is null or empty, then all the metadata will be returned. If it is not, then only the metadata
     * that matches the filter should be returned.
     *
     * @param saNamesFilter - An empty array or an array containing the names for the metadata
     *                        that is to be returned.
     * @return - the meta data for the given container
     * @exception XPServiceException - if there was an error retrieving the metadata
     */
    public XPMetaData GetMetaData(String[] saNamesFilter)
        throws XPServiceException;

    /**
     * Retrieves a human readable Class name for the impl of the IXPContainer currently running in this service.
     */
    public String GetImplClassName();
}
