package com.lansadex.remote.prc.content.folder;

import com.lansadex.openfoundation.extension.XPRemoteException;
import com.lansadex.remote.prc.content.ContentException;
import com.lansadex.remote.prc.content.ContentSecurityException;
import com.lansadex.remote.prc.content.XPContentException;
import com.lansadex.remote.prc.content.XPContentSecurityException;

/**
 * Adapts IXPFolderManager to IFolderManager: wraps each folder, and turns the XP exceptions into
 * their public counterparts, with their message.
 */
public class FolderManagerWrapper implements IFolderManager {

    private IXPFolderManager wrappedInterface;

    public FolderManagerWrapper(IXPFolderManager wrappedInterface) {
        this.wrappedInterface = wrappedInterface;
    }

    public IFolder getRootFolder() throws ContentSecurityException, ContentException, java.rmi.RemoteException {
        try {
            IXPFolder resultRaw = wrappedInterface.getRootFolder();
            IFolder result = (resultRaw == null ? null : new FolderWrapper(resultRaw));
            return result;
        }
        catch(XPContentSecurityException e) {
            throw new ContentSecurityException(e.GetMessage());
        }
        catch(XPContentException e) {
            throw new ContentException(e.GetMessage());
        }
        catch(XPRemoteException e) {
            throw new java.rmi.RemoteException(e.GetMessage());
        }
    }
    public IFolder getFolder(String uuid) throws ContentSecurityException, ContentException, java.rmi.RemoteException {
        try {
            IXPFolder resultRaw = wrappedInterface.getFolder(uuid);
            IFolder result = (resultRaw == null ? null : new FolderWrapper(resultRaw));
            return result;
        }
        catch(XPContentSecurityException e) {
            throw new ContentSecurityException(e.GetMessage());
        }
        catch(XPContentException e) {
            throw new ContentException(e.GetMessage());
        }
        catch(XPRemoteException e) {
            throw new java.rmi.RemoteException(e.GetMessage());
        }
    }
}
