package com.lansadex.remote.prc.content.folder;

import com.lansadex.openfoundation.extension.XPRemoteException;
import com.lansadex.remote.prc.content.XPContentException;
import com.lansadex.remote.prc.content.XPContentSecurityException;

/**
 * The XP form of IFolderManager: reads the portal's content folders.
 */
public interface IXPFolderManager
{
    /**
     * Returns the root folder, the one folder without a parent.
     *
     * @throws XPContentSecurityException If the user does not have permission.
     * @throws XPContentException Otherwise, if a general content error occurred.
     * @throws XPRemoteException If communication with the Portal failed.
     */
    IXPFolder getRootFolder() throws XPContentSecurityException, XPContentException, XPRemoteException;

    /**
     * Returns the folder with the UUID given.
     *
     * @throws XPContentSecurityException If the user does not have permission.
     * @throws XPContentException If there is no such folder, or another content error occurred.
     * @throws XPRemoteException If communication with the Portal failed.
     */
    IXPFolder getFolder(String uuid) throws XPContentSecurityException, XPContentException, XPRemoteException;
}
