package com.lansadex.remote.crawler.xp;

import com.lansadex.remote.util.xp.XPNamedValue;
import com.lansadex.remote.xp.XPServiceException;

/**
 * Cursor-based plug-in interface for a Container Provider.
 * <p>
 * Container Providers represent a hierarchy of containers and the documents contained within them.
 */
public interface IXPSOAPContainerProvider {
    /** The account information is passed to the data source to allow
     * it to authenticate itself to the repository.
     *
     * @param DataSourceInfo - This contains the account information, i.e., login name, password.
     * @param ProviderSettings - The provider settings.
     */
    void Initialize(XPNamedValue[] DataSourceInfo, XPNamedValue[] ProviderSettings)
        throws XPServiceException;

    /**
     * This returns recent log entries that were produced while talking to the repository.
     */
    String[] GetLogEntries()
        throws XPServiceException;

    /**
     * This locates the given container in the repository and attaches to it.
     *
     * @param strContainerLocation -  What is passed in the URL to the container: a unique & unambiguous ID.
     * @param nEnumContext         - the enumeration context
     * @param strOwnerName         - the name of the entity that owns the cursor
     * @return The ID of the cursor
     * @throws XPServiceException if any problem was encountered
     */
    int AttachToContainer(String strContainerLocation, int nEnumContext, String strOwnerName)
        throws XPServiceException;

    /**
     * Retrieves an array of documents
     *
     * @param nCursor - the ID of the cursor, as returned by AttachToContainer
     * @throws XPServiceException
     */
    XPChildDocument[] GetChildDocuments(int nCursor)
        throws XPServiceException;

    /**
     * Retrieves an array of containers
     *
     * @param nCursor - the ID of the cursor
     * @throws XPServiceException
     */
    XPChildContainer[] GetChildContainers(int nCursor)
        throws XPServiceException;

    /**
     * This returns a list of the users that have access to this document.
     * The format of a user is the combination of the domain and the user name.
     *
     * @param nMaxUsers - This allows the plug-in to optimize the retrieval of users.
     * @return an array of users, or an empty array
     * @exception XPServiceException - if there was an error retrieving the users
     */
    XPACLEntry[] ListUsers(int nMaxUsers)
        throws XPServiceException;

    /**
     * This returns a list of the groups that have access to this document.
     * The format of a group is the combination of the domain and the group name.
     *
     * @param nMaxUsers - This allows the plug-in to optimize the retrieval of groups.
     * @return an array of groups, or an empty array
     */
    XPACLEntry[] ListGroups(int nMaxUsers)
        throws XPServiceException;

    /**
     * This method returns all the meta data names and values for a given document. The NamesFilter can
     * be used by the plug-in to optimize the retrieval of the metadata. If NamesFilter
     * is null or empty, then all the metadata will be returned. If it is not, then only the metadata
     * that matches the filter should be returned.
     *
     * @param saNamesFilter - An empty array or an array containing the names for the metadata
     *                      that is to be returned.
     * @return an array of named values
     * @exception XPServiceException - if there was an error retrieving the metadata
     */
    XPNamedValue[] GetMetaData(String[] saNamesFilter)
        throws XPServiceException;

    /**
     * This shuts down cleanly the connection to the backend repository.
     *
     * @exception XPServiceException - if there was an error shutting down
     */
    void Shutdown()
        throws XPServiceException;
}
