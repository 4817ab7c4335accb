package com.lansadex.remote.prc.content.folder;

import com.lansadex.remote.prc.content.ContentException;
import com.lansadex.remote.prc.content.ContentSecurityException;

import java.rmi.RemoteException;

/**
 * Reads the portal's content folders.
 */
public interface IFolderManager
{
    /**
     * Returns the root folder, the one folder without a parent.
     *
     * @throws ContentSecurityException If the user does not have permission.
     * @throws ContentException Otherwise, if a general content error occurred.
     * @throws RemoteException If communication with the Portal failed.
     */
    IFolder getRootFolder() throws ContentSecurityException, ContentException, RemoteException;

    /**
     * Returns the folder with the UUID given.
     *
     * @throws ContentSecurityException If the user does not have permission.
     * @throws ContentException If there is no such folder, or another content error occurred.
     * @throws RemoteException If communication with the Portal failed.
     */
    IFolder getFolder(String uuid) throws ContentSecurityException, ContentException, RemoteException;
}
