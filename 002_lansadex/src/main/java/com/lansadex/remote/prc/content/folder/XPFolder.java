/*
 * Keeps a folder's name, path, UUID, parent UUID and associated portlet IDs in memory and
 * synchronizes them with the Content Server through the session's folder procedures. Edits such as
 * setName and the portlet-ID methods change only local fields; store converts them with
 * toTransport, sends them with the session's login token, and reloads every field from the
 * returned object through setCurrentFromTransport. That reload path also builds folders from
 * server data in fromTransport and calls markStateLive, which path, UUID and parent lookups need
 * through checkStateLive. Name and ID accessors need only checkStateNotDeleted, so they work
 * before the first store.
 */
package com.lansadex.remote.prc.content.folder;

import com.lansadex.openfoundation.extension.XPInteger;
import com.lansadex.openfoundation.extension.XPRemoteException;
import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.openfoundation.util.XPException;
import com.lansadex.openfoundation.util.XPIllegalArgumentException;
import com.lansadex.openfoundation.util.XPIllegalStateException;
import com.lansadex.openfoundation.util.XPNullPointerException;
import com.lansadex.remote.prc.content.XPAbstractPersistent;
import com.lansadex.remote.prc.content.XPContentException;
import com.lansadex.remote.prc.content.XPContentSecurityException;
import com.lansadex.remote.prc.content.XPNameAlreadyInUseException;
import com.lansadex.remote.prc.content.transport.client.IXPContentFolderProcedures;
import com.lansadex.remote.prc.content.util.XPArgumentValidator;
import com.lansadex.remote.prc.content.util.XPProceduralExceptionTranslationPolicy;
import com.lansadex.remote.prc.xp.XPRemoteSession;

public class XPFolder extends XPAbstractPersistent implements IXPFolder
{
    //folder attributes, filled in from the transport object
    private String            name;
    private String            UUID;
    private String            path;
    private String            parentFolderUUID;
    /**
     * Holds one XPInteger per portlet ID; the add and remove methods keep it free of repeats as
     * long as XPInteger equality compares values.
     */
    private XPArrayList       associatedPortletIDs; 
    
    //session that can be used to return other objects
    private XPRemoteSession   session;
    
    /**
     * Creates a new folder with the given session and parent folder UUID. 
     */
    public XPFolder(XPRemoteSession session, String parentFolderUUID) 
    {
        // Only session, parent UUID and an empty ID list are set, so name, UUID and path stay null
        // until setName or a reload fills them.
        this.session = session;
        this.parentFolderUUID = parentFolderUUID;
        associatedPortletIDs = new XPArrayList();
    }
    
    public void store() throws XPContentSecurityException, XPNameAlreadyInUseException,
        XPIllegalStateException, XPContentException, XPRemoteException
    {
        checkStateNotDeleted();
        
        /////////////////////////////////////////////////////////////////////////////
        //WrapObjectInTransportObject
        //Converts the folder referenced by the in memory wrapper into an object
        //with the associated transport properties.
        /////////////////////////////////////////////////////////////////////////////
        com.lansadex.remote.prc.content.transport.client.XPFolder transportFolder = toTransport();

        /////////////////////////////////////////////////////////////////////////////
        //GetSoapProxy
        //Gets the IXPContentFolderProcedures interface to communicate across the wire
        //to Content Server.
        /////////////////////////////////////////////////////////////////////////////
        
        IXPContentFolderProcedures folderProc = session.getContentFolderProcedures();

        /////////////////////////////////////////////////////////////////////////////
        //InvokeRemoteEndPoint
        //Invokes the remote endpoint, and catches any exceptions that they throw and
        //re-throws the standard client library exceptions.
        /////////////////////////////////////////////////////////////////////////////
        try
        {
            // For a never-stored folder, UUID and path go out as null; the fields are then
            // overwritten from the returned object, which is where getUUID and getPath get their
            // values.
            com.lansadex.remote.prc.content.transport.client.XPFolder storedTransportFolder =
                folderProc.storeFolder(session.getLoginToken(), transportFolder);
            setCurrentFromTransport(storedTransportFolder);
            markStateLive();
        }
        catch(Exception xpTransportException)
        {
            // Any exception in the try block, including one raised while reloading the returned
            // fields, is translated by the policy and rethrown as an XPException; fields already
            // assigned before such a failure keep their new values.
            XPException xpClientAPIException =
                XPProceduralExceptionTranslationPolicy.translate(xpTransportException);
            throw xpClientAPIException;
        }
    }

    public String getName() throws XPIllegalStateException
    {
        checkStateNotDeleted();
        return name;
    }

    public void setName(String name) throws XPIllegalStateException, XPIllegalArgumentException, XPNullPointerException
    {
        checkStateNotDeleted();
        XPArgumentValidator.checkValidStringParam(name, "name");
        this.name = name;
    }

    public String getPath() throws XPIllegalStateException
    {
        // Unlike getName, this needs the live state set by a reload from transport, so a
        // constructed but unstored folder cannot report its path.
        checkStateLive();
        return path;
    }

    public String getUUID() throws XPIllegalStateException
    {
        checkStateLive();
        return UUID;
    }

    public IXPFolder getParentFolder() 
        throws XPIllegalStateException, XPContentSecurityException, XPContentException, XPRemoteException
    {
        checkStateLive();
        IXPFolder parentFolder = null;
        IXPFolderManager folderMgr = session.getContentFactory().getFolderManager();
        // A missing parent UUID is allowed only for the root: if this folder's UUID equals the
        // root folder's, null is returned, otherwise an internal exception is raised.
        if(XPArgumentValidator.isNull(parentFolderUUID))
        {
            //need to check if this folder is the root folder.
            if(!UUID.equals(folderMgr.getRootFolder().getUUID()))
            {
                throw XPProceduralExceptionTranslationPolicy.createInternalException(
                    "Parent folder does not exist."); //$NON-NLS-1$
            }
        }
        else
        {
            // The parent is looked up through the folder manager on every call instead of being
            // cached; checkContainingFolderNotNull then deals with a lookup that found nothing.
            parentFolder = folderMgr.getFolder(parentFolderUUID);
            checkContainingFolderNotNull(parentFolder);
        }
        return parentFolder;
    }

    public int[] getAssociatedPortletIDs() throws XPIllegalStateException
    {
        checkStateNotDeleted();
        return getPortletIDsAsArray();
    }

    public void addAssociatedPortletID(int portletID) throws XPIllegalStateException, XPIllegalArgumentException
    {
        checkStateNotDeleted();
        XPArgumentValidator.checkNonNegativeInt(portletID, "associated portlet id", false);
        // Negative IDs are rejected before wrapping. Example: with 3 and 5 stored, adding 5
        // changes nothing and adding 7 leaves 3, 5 and 7.
        XPInteger integerPortletID = new XPInteger(portletID);
        if(!associatedPortletIDs.Contains(integerPortletID))
            associatedPortletIDs.Add(integerPortletID);
    }

    public void removeAssociatedPortletID(int portletID) throws XPIllegalStateException, XPIllegalArgumentException
    {
        checkStateNotDeleted();
        XPArgumentValidator.checkNonNegativeInt(portletID, "associated portlet id", false);
        XPInteger integerPortletID = new XPInteger(portletID);
        // Removing an ID that is not in the list does nothing; only the validator can throw here.
        if(associatedPortletIDs.Contains(integerPortletID))
            associatedPortletIDs.Remove(integerPortletID);
    }
    
    private int[] getPortletIDsAsArray()
    {
        // A new primitive array is built on each call, so callers may change it without touching
        // the list; an empty list gives length zero, and stored 3 and 5 give {3, 5}.
        int[] idsAsArray = new int[associatedPortletIDs.GetSize()];
        for(int i=0;i<idsAsArray.length;i++)
        {
            XPInteger intElement = (XPInteger)associatedPortletIDs.GetElement(i);
            idsAsArray[i] = intElement.IntValue();
        }
        return idsAsArray;
    }

    /**
    * conversion method to 
    * get an XPFolder for the raw soap api
    *
    */
    com.lansadex.remote.prc.content.transport.client.XPFolder toTransport() 
    {
        com.lansadex.remote.prc.content.transport.client.XPFolder transportFolder = 
            new com.lansadex.remote.prc.content.transport.client.XPFolder();
        transportFolder.setName(this.name);
        transportFolder.setUuid(this.UUID);
        transportFolder.setPath(this.path);
        transportFolder.setParentFolderUUID(this.parentFolderUUID);
        transportFolder.setAssociatedPortletIDs(getPortletIDsAsArray());
        return transportFolder;
    } 

    /**
    * accepts a soap api style object and
    * assigns it as the internal object for this object
    *
    */
    void setCurrentFromTransport(com.lansadex.remote.prc.content.transport.client.XPFolder transportFolder)
    {
        this.name = transportFolder.getName();
        this.UUID = transportFolder.getUuid();
        this.path = transportFolder.getPath();
        this.parentFolderUUID = transportFolder.getParentFolderUUID();
        // Clearing first makes the returned ID set replace, not merge with, local edits: a local
        // list of 3 and 9 reloaded from a transport holding only 3 ends as just 3.
        associatedPortletIDs.Clear();
        int[] portletIDs = transportFolder.getAssociatedPortletIDs();
        for(int i=0;i<portletIDs.length;i++)
        {
            associatedPortletIDs.Add(new XPInteger(portletIDs[i]));
        }
        markStateLive();
    }

    /**
    * For a specified transport object will return an object
    * for the developer API
    *
    */
    static XPFolder fromTransport(XPRemoteSession session,
        com.lansadex.remote.prc.content.transport.client.XPFolder transportFolder) throws XPNullPointerException
    {
        // A null transport folder yields null before the session is checked, so a null session
        // passes only in that case.
        if(XPArgumentValidator.isNull(transportFolder))
            return null;
        XPArgumentValidator.checkNotNull(session, "session");
        XPFolder folder = new XPFolder(session, transportFolder.getParentFolderUUID());
        folder.setCurrentFromTransport(transportFolder);
        return folder;
    }

    /**
    * accepts an array of transport objects and will return an array
    * of pre processed objects.
    *
    */
    static XPFolder[] fromTransport(XPRemoteSession session,
        com.lansadex.remote.prc.content.transport.client.XPFolder[] transportFolders) throws XPNullPointerException
    {
        if(XPArgumentValidator.isNull(transportFolders))
            throw new XPNullPointerException("The returning folders from Content Server is null.");
        
        com.lansadex.remote.prc.content.folder.XPFolder[] folders = 
            new com.lansadex.remote.prc.content.folder.XPFolder[transportFolders.length]; 
        for(int i=0;i<transportFolders.length;i++)
        {
             // Null entries in the input become null entries here, because the single-object
             // fromTransport returns null for them; the result keeps the input's length.
             folders[i] = fromTransport(session, transportFolders[i]);
        }
        return folders;
    }
}
