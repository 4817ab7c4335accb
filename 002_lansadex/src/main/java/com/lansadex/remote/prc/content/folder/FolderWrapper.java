/*
 * Adapts an IXPFolder to the IFolder interface by forwarding each call to one wrapped XP folder.
 * Every method catches the XP exceptions its call may raise and rethrows the matching java.lang,
 * java.rmi or content exception built from GetMessage, so only the message text crosses over and
 * the XP exception is not chained as a cause. Return values pass through unchanged except in
 * getParentFolder, whose folder is wrapped in a new FolderWrapper. The wrapper keeps no state of
 * its own, so name and portlet-ID edits live in the wrapped folder until store is called on it.
 */
package com.lansadex.remote.prc.content.folder;

import com.lansadex.openfoundation.extension.XPRemoteException;
import com.lansadex.openfoundation.util.XPIllegalArgumentException;
import com.lansadex.openfoundation.util.XPIllegalStateException;
import com.lansadex.openfoundation.util.XPNullPointerException;
import com.lansadex.remote.prc.content.ContentException;
import com.lansadex.remote.prc.content.ContentSecurityException;
import com.lansadex.remote.prc.content.NameAlreadyInUseException;
import com.lansadex.remote.prc.content.XPContentException;
import com.lansadex.remote.prc.content.XPContentSecurityException;
import com.lansadex.remote.prc.content.XPNameAlreadyInUseException;

public class FolderWrapper implements IFolder { 
    
    /**
     * Set once in the constructor and never reassigned; every read and write goes through this
     * object.
     */
    private IXPFolder wrappedInterface;
    
    public FolderWrapper(IXPFolder wrappedInterface) {
        this.wrappedInterface = wrappedInterface; 
    }

    public Object getUnderlyingObject() {
        return wrappedInterface;
    }
    
    public String toString() {
        return wrappedInterface.toString();
    }    
    /**
     * Whether the ID is already present, and whether it is valid, is decided by the wrapped
     * folder; this layer only converts its two exception types.
     */
    public void addAssociatedPortletID(int portletID) {
        try {
            int id = portletID;
            wrappedInterface.addAssociatedPortletID(id);
            return;
        }
        catch(XPIllegalStateException e) {
            throw new IllegalStateException(e.GetMessage());
        }
        catch(XPIllegalArgumentException e) {
            throw new IllegalArgumentException(e.GetMessage());
        }
    }
    public int[] getAssociatedPortletIDs() {
        try {
            // The array is returned exactly as the wrapped folder gives it, with no copy made in
            // this layer.
            int[] resultRaw = wrappedInterface.getAssociatedPortletIDs();
            int[] result = resultRaw;
            return result;
        }
        catch(XPIllegalStateException e) {
            throw new IllegalStateException(e.GetMessage());
        }
    }
    public String getName() {
        try {
            String resultRaw = wrappedInterface.getName();
            String result = resultRaw;
            return result;
        }
        catch(XPIllegalStateException e) {
            throw new IllegalStateException(e.GetMessage());
        }
    }
    public IFolder getParentFolder() throws ContentSecurityException, ContentException, java.rmi.RemoteException {
        try {
            IXPFolder resultRaw = wrappedInterface.getParentFolder();
            // A null parent, which the wrapped folder reports for the root, stays null instead of
            // being wrapped.
            IFolder result = (resultRaw == null ? null : new FolderWrapper(resultRaw)); 
            return result;
        }
        catch(XPIllegalStateException e) {
            throw new IllegalStateException(e.GetMessage());
        }
        catch(XPContentSecurityException e) {
            throw new ContentSecurityException(e.GetMessage());
        }
        catch(XPContentException e) {
            throw new ContentException(e.GetMessage());
        }
        catch(XPRemoteException e) {
            // A communication failure reaches the caller as java.rmi.RemoteException, one of the
            // checked exceptions IFolder declares.
            throw new java.rmi.RemoteException(e.GetMessage());
        }
    }
    public String getPath() {
        try {
            String resultRaw = wrappedInterface.getPath();
            String result = resultRaw;
            return result;
        }
        catch(XPIllegalStateException e) {
            throw new IllegalStateException(e.GetMessage());
        }
    }
    public String getUUID() {
        try {
            String resultRaw = wrappedInterface.getUUID();
            String result = resultRaw;
            return result;
        }
        catch(XPIllegalStateException e) {
            throw new IllegalStateException(e.GetMessage());
        }
    }
    public void removeAssociatedPortletID(int portletID) {
        try {
            int id = portletID;
            wrappedInterface.removeAssociatedPortletID(id);
            return;
        }
        catch(XPIllegalStateException e) {
            throw new IllegalStateException(e.GetMessage());
        }
        catch(XPIllegalArgumentException e) {
            throw new IllegalArgumentException(e.GetMessage());
        }
    }
    public void setName(java.lang.String name) {
        try {
            java.lang.String value = name;
            wrappedInterface.setName(value);
            return;
        }
        catch(XPIllegalStateException e) {
            throw new IllegalStateException(e.GetMessage());
        }
        catch(XPIllegalArgumentException e) {
            throw new IllegalArgumentException(e.GetMessage());
        }
        catch(XPNullPointerException e) {
            throw new NullPointerException(e.GetMessage());
        }
    }
    public void store() throws ContentSecurityException, NameAlreadyInUseException, ContentException, java.rmi.RemoteException {
        try {
            wrappedInterface.store();
            return;
        }
        catch(XPContentSecurityException e) {
            throw new ContentSecurityException(e.GetMessage());
        }
        catch(XPNameAlreadyInUseException e) {
            throw new NameAlreadyInUseException(e.GetMessage());
        }
        catch(XPIllegalStateException e) {
            throw new IllegalStateException(e.GetMessage());
        }
        catch(XPContentException e) {
            throw new ContentException(e.GetMessage());
        }
        catch(XPRemoteException e) {
            throw new java.rmi.RemoteException(e.GetMessage());
        }
    }
}
