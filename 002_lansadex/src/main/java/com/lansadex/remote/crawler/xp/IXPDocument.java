package com.lansadex.remote.crawler.xp;

import com.lansadex.remote.xp.XPServiceException;

/**
 * Object view of an attached document, obtained from IXPOODocumentProvider.AttachToDocument. It
 * holds no cursor, so each call refers to the document it was attached to. ListUsers and
 * ListGroups take no maximum here, unlike the SOAP interfaces. A null or empty GetMetaData filter
 * asks for all metadata.
 */
public interface IXPDocument {

    /**
     * This returns a list of the users that have access to this document.
     * The format of a user is the combination of the domain and the user name.
     *
     * @exception XPServiceException - if there was an error retrieving the users.
     */
    public XPACLEntry[] ListUsers()
        throws XPServiceException;

    /**
     * This returns a list of the groups that have access to this document.
     * The format of a group is the combination of the domain and the group name.
     *
     * @exception XPServiceException - if there was an error retrieving the group list.
     */
    public XPACLEntry[] ListGroups()
        throws XPServiceException;

    /**
     * This method returns a signature of the document. This will be a text string
     * that characterizes the contents of the document or its attributes.
     *
     * @exception XPServiceException - if there was an error retrieving the signature
     */
    public String GetDocumentSignature()
        throws XPServiceException;

    /**
     * This method returns all the meta data names and values for a given document. The NamesFilter can
     * be used by the plug-in to optimize the retrieval of the metadata. If NamesFilter
     * is null or empty, then all the metadata will be returned. If it is not, then only the metadata
     * that matches the filter should be returned.
     *
     * @param saNamesFilter - An empty array or an array containing the names for the metadata
     *                        that is to be returned.
     * @return - the meta data for the given file
     * @exception XPServiceException - if there was an error retrieving the metadata
     */
    public XPMetaData GetMetaData(String[] saNamesFilter)
        throws XPServiceException;

    /**
     * This method returns the document contents.
     *
     * @exception XPServiceException - if there was an error retrieving the document
     */
    public String GetDocument()
        throws XPServiceException;

    /**
     * Retrieves a human readable Class name for the impl of the IXPDocument currently running in this service.
     */
    public String GetImplClassName();
}
