package com.lansadex.remote.crawler.xp;

import com.lansadex.remote.util.xp.XPNamedValue;
import com.lansadex.remote.xp.XPServiceException;

/**
 * Cursor-based plug-in interface for a Document Provider.
 * <p>
 * Document Providers represent a repository of documents.
 */
public interface IXPSOAPDocumentProvider {
    /** The account information is passed to the data source to allow
     * it to authenticate itself to the repository.
     *
     * @param DataSourceInfo - This contains the account information, i.e., login name, password.
     */
    void Initialize(XPNamedValue[] DataSourceInfo)
        throws XPServiceException;

    /**
     * This returns recent log entries that were produced while talking to the repository.
     */
    String[] GetLogEntries()
        throws XPServiceException;

    /**
     * This locates the given document in the repository and attaches to it.
     *
     * @param strDocumentLocation -  What is passed in the URL to the document: a unique & unambiguous ID.
     * @param strLocale           - Locale preferences of the current user (in Java locale string format).
     * @param strOwnerName        - The name of the user session.
     * @return The ID of the cursor
     * @throws XPServiceException
     *                     if any problem was encountered
     */
    int AttachToDocument(String strDocumentLocation, String strLocale, String strOwnerName)
        throws XPServiceException;

    /**
     * This returns a list of the users that have access to this document.
     * The format of a user is the combination of the domain and the user name.
     *
     * @param nMaxUsers - This allows the plug-in to optimize the retrieval of users.
     * @exception XPServiceException - if there was an error retrieving the users
     */
    XPACLEntry[] ListUsers(int nMaxUsers)
        throws XPServiceException;

    /**
     * This returns a list of the groups that have access to this document.
     * The format of a group is the combination of the domain and the group name.
     *
     * @param nMaxUsers - This allows the plug-in to optimize the retrieval of groups.
     * @exception XPServiceException - if there was an error retrieving the group list
     */
    XPACLEntry[] ListGroups(int nMaxUsers)
        throws XPServiceException;

    /**
     * This method returns a signature of the document. This will be a text string
     * that characterizes the contents of the document or its attributes.
     *
     * @exception XPServiceException - if there was an error retrieving the signature
     */
    String GetDocumentSignature()
        throws XPServiceException;

    /**
     * This method returns all the meta data names and values for a given document. The NamesFilter can
     * be used by the plug-in to optimize the retrieval of the metadata. If NamesFilter
     * is null or empty, then all the metadata will be returned. If it is not, then only the metadata
     * that matches the filter should be returned.
     *
     * @param saNamesFilter - An empty array or an array containing the names for the metadata
     *                      that is to be returned.
     * @return - the meta data for the given file
     * @exception XPServiceException - if there was an error retrieving the metadata
     */
    XPNamedValue[] GetMetaData(String[] saNamesFilter)
        throws XPServiceException;

    /**
     * This method returns the document contents.
     *
     * @exception XPServiceException - if there was an error retrieving the document
     */
    String GetDocument()
        throws XPServiceException;


    /**
     * This shuts down cleanly the connection to the backend repository.
     *
     * @exception XPServiceException - if there was an error shutting down
     */
    void Shutdown()
        throws XPServiceException;
}
