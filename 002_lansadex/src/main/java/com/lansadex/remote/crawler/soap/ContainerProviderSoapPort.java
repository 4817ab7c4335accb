package com.lansadex.remote.crawler.soap;

/**
 * Remote interface of the container provider service, through which a crawler
 * walks a hierarchy of containers and the documents within them.
 */
public interface ContainerProviderSoapPort extends java.rmi.Remote {

    /**
     * Prepares the service for a crawl with the data source and crawl settings.
     */
    public void Initialize(com.lansadex.remote.crawler.soap.NamedValue[] dataSourceInfo, com.lansadex.remote.crawler.soap.NamedValue[] crawlInfo) throws java.rmi.RemoteException;

    /**
     * Attaches to the container at the given location.
     */
    public int AttachToContainer(java.lang.String containerLocation, java.lang.String locale, int childRequestHint) throws java.rmi.RemoteException;

    /**
     * Shuts down the service.
     */
    public void Shutdown() throws java.rmi.RemoteException;

    /**
     * Returns the log entries of the service.
     */
    public java.lang.String[] GetLogEntries() throws java.rmi.RemoteException;

    /**
     * Returns the users of this container provider.
     */
    public com.lansadex.remote.crawler.soap.ACLEntry[] ListUsers(int maxUsers) throws java.rmi.RemoteException;

    /**
     * Returns the groups of this container provider.
     */
    public com.lansadex.remote.crawler.soap.ACLEntry[] ListGroups(int maxGroups) throws java.rmi.RemoteException;

    /**
     * Returns the child containers of this container.
     */
    public com.lansadex.remote.crawler.soap.ChildContainer[] GetChildContainers(int maxContainers) throws java.rmi.RemoteException;

    /**
     * Returns the child documents of this container.
     */
    public com.lansadex.remote.crawler.soap.ChildDocument[] GetChildDocuments(int maxDocuments) throws java.rmi.RemoteException;

    /**
     * Returns the values of meta-data attributes for this container, selected by namesFilter.
     */
    public com.lansadex.remote.crawler.soap.NamedValue[] GetMetaData(java.lang.String[] namesFilter) throws java.rmi.RemoteException;
}
