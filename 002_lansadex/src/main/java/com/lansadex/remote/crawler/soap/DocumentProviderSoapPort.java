package com.lansadex.remote.crawler.soap;

/**
 * Remote contract for a cursor-less document provider, so every call can fail with
 * RemoteException. Method names are capitalized because they must match the operation names
 * registered in DocumentProviderSoapBindingSkeleton. The usual order of calls is Initialize, then
 * AttachToDocument, then per-document queries such as GetMetaData or GetDocument, and finally
 * Shutdown. The documentation asks GetMetaData to treat an empty NamesFilter as "return
 * everything". ListUsers and ListGroups take a maximum only as an optimization hint, so callers
 * should not assume the result is truncated to it. The signature passed to AttachToDocument is a
 * value that GetDocumentSignature returned earlier.
 */
public interface DocumentProviderSoapPort extends java.rmi.Remote {

    /**
    * The account information is passed to the data source to allow
    * it to authenticate itself to the repository.
    * @param dataSourceInfo - This contains the account information, i.e., login name, password.
    */
    public void Initialize(com.lansadex.remote.crawler.soap.NamedValue[] dataSourceInfo) throws java.rmi.RemoteException;

    /**
    * This locates the given document in the repository and attaches to it.
    * @param strDocumentLocation -  What is passed in the URL to the document: a unique ID.
    * @param strLocale - Locale preferences of the current user (in Java locale string format).
    * @param strSignature - This is the signature of the document that was previously returned
    *                                        in a call to the GetDocumentSignature method.  It is passed in so that the
    *                                        plug-in can perform a quick check to see if the document has changed.
    * @exception java.rmi.RemoteException - if there was an error attaching to the document
    */
    public int AttachToDocument(java.lang.String strDocumentLocation, java.lang.String strLocale, java.lang.String strSignature) throws java.rmi.RemoteException;

    /**
    * This shuts down cleanly the connection to the backend repository.
    */
    public void Shutdown() throws java.rmi.RemoteException;

    /**
    * This returns recent log entries that were produced while talking to the repository.
    */
    public java.lang.String[] GetLogEntries() throws java.rmi.RemoteException;

    /**
    * This returns a list of the users that have access to this document.
    * The format of a user is the combination of the domain and the user name.
    * @param nMaxUsers - This allows the plug-in to optimize the retrieval of users.
    * @exception java.rmi.RemoteException - if there was an error retrieving the users
    */
    public com.lansadex.remote.crawler.soap.ACLEntry[] ListUsers(int nMaxUsers) throws java.rmi.RemoteException;

    /**
    * This returns a list of the groups that have access to this document.
    * The format of a group is the combination of the domain and the group name.
    * @param nMaxGroups - This allows the plug-in to optimize the retrieval of groups.
    * @exception java.rmi.RemoteException - if there was an error retrieving the group list
    */
    public com.lansadex.remote.crawler.soap.ACLEntry[] ListGroups(int nMaxGroups) throws java.rmi.RemoteException;

    /**
    * This method returns a signature of the document. This will be a text string
    * that characterizes the contents of the document or its attributes.
    * @exception java.rmi.RemoteException - if there was an error retrieving the signature
    */
    public java.lang.String GetDocumentSignature() throws java.rmi.RemoteException;

    /**
    * This method returns all the meta data names and values for a given document.
    * The NamesFilter can be used by the plug-in to optimize the retrieval
    * of the metadata.  If NamesFilter is empty, then all the metadata
    * should be returned if it is not, then only the matching metadata is returned.
    * @param saNamesFilter - An empty array of strings or an array containing the names for the meta data
    * @return - the meta data for the given file
    * @exception java.rmi.RemoteException - if there was an error retrieving the meta data
    */
    public com.lansadex.remote.crawler.soap.NamedValue[] GetMetaData(java.lang.String[] saNamesFilter) throws java.rmi.RemoteException;

    /**
    * This method returns the document contents.
    * @param format - Representation format.
    * @exception java.rmi.RemoteException - if there was an error retrieving the document
    */
    public java.lang.String GetDocument(int format) throws java.rmi.RemoteException;
}
