package com.lansadex.remote.prc.content.transport.client;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * The portal's content folder procedures, called across the wire with the user's login token.
 * A fault of the portal comes as an org.apache.axis.AxisFault.
 */
public interface IXPContentFolderProcedures extends Remote
{
    public XPFolder getRootFolder(String loginToken) throws RemoteException;

    public XPFolder getFolder(String loginToken, String uuid) throws RemoteException;

    /**
     * Creates the folder under its parent when it has no UUID yet, else stores its name and
     * portlet IDs; returns the folder as the portal stored it.
     */
    public XPFolder storeFolder(String loginToken, XPFolder folder) throws RemoteException;
}
