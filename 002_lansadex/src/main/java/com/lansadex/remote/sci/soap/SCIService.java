package com.lansadex.remote.sci.soap;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote contract of the SCI editor. Every method declares RemoteException, as java.rmi.Remote
 * requires, and implementations report editor failures through it.
 */
public interface SCIService extends Remote{
    /**
     * Initialize the SCI
     */
    public void Initialize(String locale, String namespace, 
                           NamedValue[] parentInfo) 
        throws RemoteException;

    /**
     * Get all the pages that this SCI contains.
     */
    public SCIPage[] GetPages()
        throws RemoteException;

    /**
     * Get the XUI content for particular SCI page
     */
    public org.w3c.dom.Element GetPageContent(int pageNumber, 
                                              NamedValue[] pageInfo, 
                                              int errorCode)
        throws RemoteException;

    /**
     * Validate the SCI page currently showing
     */

    public int Validate(int pageNumber, NamedValue[] pageInfo)
        throws RemoteException;

    /**
     *Finalize the SCI and return any data back to the administrator.
     */

    public NamedValue[] Finalize(NamedValue[] pageInfo)
        throws RemoteException;
    
    /**
     *Shutdown this instance of the sci.
     */

    public void Shutdown()
        throws RemoteException;

}
