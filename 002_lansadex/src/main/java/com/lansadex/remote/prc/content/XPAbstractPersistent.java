package com.lansadex.remote.prc.content;

import com.lansadex.openfoundation.util.XPIllegalStateException;

/**
 * The life of a content object that is kept in the portal: new (made locally, not stored yet),
 * live (stored, or read from the portal) or deleted.
 */
public abstract class XPAbstractPersistent
{
    private static final int NEW = 0;
    private static final int LIVE = 1;
    private static final int DELETED = 2;

    private int state = NEW;

    /**
     * @throws XPIllegalStateException if the object is not in the portal yet, or no longer
     */
    protected void checkStateLive() throws XPIllegalStateException
    {
        if (state != LIVE)
            throw new XPIllegalStateException("The object is not stored in the portal.");
    }

    /**
     * @throws XPIllegalStateException if the object is deleted
     */
    protected void checkStateNotDeleted() throws XPIllegalStateException
    {
        if (state == DELETED)
            throw new XPIllegalStateException("The object is deleted.");
    }

    /**
     * The object is now as the portal keeps it.
     */
    protected void markStateLive()
    {
        state = LIVE;
    }

    /**
     * @throws XPContentException if the folder that should hold the object was not found
     */
    protected void checkContainingFolderNotNull(Object folder) throws XPContentException
    {
        if (folder == null)
            throw new XPContentException("The containing folder does not exist.");
    }
}
