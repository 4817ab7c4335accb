package com.lansadex.remote.prc.content.folder;

import com.lansadex.openfoundation.extension.XPRemoteException;
import com.lansadex.openfoundation.util.XPIllegalArgumentException;
import com.lansadex.openfoundation.util.XPIllegalStateException;
import com.lansadex.openfoundation.util.XPNullPointerException;
import com.lansadex.remote.prc.content.XPContentException;
import com.lansadex.remote.prc.content.XPContentSecurityException;
import com.lansadex.remote.prc.content.XPNameAlreadyInUseException;

/**
 * This interface contains the locally stored attributes of an instance of a folder, including
 * associated portlet IDs and the name of the folder. This object is stored locally and changes
 * are not reflected to content until store is called. 
 *
 */
public interface IXPFolder {
    
    /**
     * Adds the given portlet ID to the list of associated portlet IDs.  This method does nothing if the  
     * portlet ID provided is already an ID in the list.  The list of portlet IDs does not need to be saved; it will
     * be saved when the folder is saved.
     * @param portletID            The portlet ID to associate with the folder.
     * @throws XPIllegalStateException If the folder is deleted.
     * @throws XPIllegalArgumentException If the given id is not valid.
     */
    void         addAssociatedPortletID(int portletID) throws XPIllegalStateException, XPIllegalArgumentException;

    /**
     * Returns the list of portlet IDs associated with this object.
     * @return                     The list of portlet IDs associated with this folder.
     * @throws XPIllegalStateException  If the folder is deleted.
     */
    int[]        getAssociatedPortletIDs() throws XPIllegalStateException;
    
    /**
     * Returns the name of this object.
     * @return                     The name of this folder.
     * @throws XPIllegalStateException If the folder is deleted.
     */
    String     getName() throws XPIllegalStateException;
   
    /**
     * Retrieves the parent folder of this folder.
     *
     * @return the parent folder, <code>null</code> if this is the root folder.
     * @throws XPIllegalStateException If the folder does not yet exist.
     * @throws XPContentSecurityException If the user does not have permission.
     * @throws XPContentException  Otherwise, if a general content error occurred.
     * @throws XPRemoteException  If a general content error occurred
     *          during communication with the Portal
     */    
    IXPFolder getParentFolder() throws XPIllegalStateException, XPContentSecurityException, XPContentException, XPRemoteException;
    
    /**
     * Returns the publishing path of this object. The path is a string that corresponds 
     * to information about the hierarchy of the folder. For example if the current folder 
     * is named Indiana the path may be: Continent/North America/US
     * The path represents the parent tree all the way 
     * back to the root.
     *
     * @return                     The path for this folder.
     * @throws XPIllegalStateException If the folder does not yet exist.
     */
    String     getPath() throws XPIllegalStateException;
    
    /**
     * Returns the UUID of this object.
     * @return                       The UUID of this folder.
     * @throws XPIllegalStateException If the folder does not yet exist.
     */
    String     getUUID() throws XPIllegalStateException;
    
    /**
     * Removes the given portlet ID from the list of portlet IDs associated with this object.
     * This method does nothing if the given portlet ID was not in the list. The list of portlet IDs
     * is not persisted immediately; it must be saved when the folder is saved. 
     * @param portletID            The portlet ID to remove from the list of associated portlet IDs.
     * @throws XPIllegalStateException If the folder is deleted.
     * @throws XPIllegalArgumentException If the given id is not valid.
     */
    void        removeAssociatedPortletID(int portletID) throws XPIllegalStateException, XPIllegalArgumentException;
    
    /**
     * Changes the name of this object. The change will not be stored in the repository until this 
     * folder's <code>store</code> method is called. 
     *
     * @param name                 The new name for this folder.
     * @throws XPIllegalArgumentException If name is not a valid name.
     * @throws XPIllegalStateException If the folder is deleted. 
     * @throws XPNullPointerException If the name is null.
     */    
    void         setName(String name) throws XPIllegalStateException, XPIllegalArgumentException, XPNullPointerException;
  
    /**
     * Stores the in memory changes of this folder in the repository. If this method succeeds
     * then the persisted state of this object and any in-memory state of this object are synchronized.
     * <p>
     * If this folder has been deleted then an exception is thrown, if the
     * folder does not exist then the folder is created with the user specified name, parent folder,
     * and portlet IDs.  If the user specified name exists in the parent folder then an exception is 
     * thrown. When a folder is stored all properties of this object are updated. 
     *
     * @throws XPContentSecurityException If the current user does not have permissions to create or modify the folder.
     * @throws XPNameAlreadyInUseException If the name of this folder is already in use by another folder in the same parent folder.
     * @throws XPIllegalStateException  If the folder is deleted.
     * @throws XPContentException  For any other error from Portal
     * @throws XPRemoteException  If a general content error occurred
     *          during communication with the Portal
     */
    void        store() throws XPContentSecurityException, XPNameAlreadyInUseException, XPIllegalStateException, XPContentException, XPRemoteException;
}
