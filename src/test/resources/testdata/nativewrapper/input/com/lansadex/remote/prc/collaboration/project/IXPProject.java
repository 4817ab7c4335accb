package com.lansadex.remote.prc.collaboration.project;

import com.lansadex.openfoundation.extension.XPRemoteException;
import com.lansadex.openfoundation.util.XPDateTime;
import com.lansadex.openfoundation.util.XPIllegalArgumentException;

/**
 * <code>IXPProject</code> represents a collaboration project, which holds
 * milestones.{@jdoc  A Java caller gets it from the collaboration factory.}{@ndoc  A .NET caller gets it from the collaboration factory.}
 * @see IXPMilestone
 */
public interface IXPProject
{
    /**
     * Returns the ID of this project.
     * @rat.property The ID of this project.
     * @return the project ID
     */
    int getID();

    /**
     * Returns the name of this project.
     * @rat.property The name of this project.
     * @rat.property.value The project name.
     * @return the project name
     */
    String getName();

    /**
     * Sets the name of this project; call {@link #store()} to keep it.
     * @rat.property The name of this project.
     * @param name the new name
     * @throws XPIllegalArgumentException if the name is empty
     */
    void setName(String name) throws XPIllegalArgumentException;

    /**
     * Returns the date the project starts.
     * @return the start date, or <code>null</code> if none was set
     */
    XPDateTime getStartDate();

    /**
     * Returns one milestone of this project.
     * @param index the position of the milestone
     * @return the milestone at that position
     * @throws XPIllegalArgumentException if there is no milestone at <code>index</code>
     */
    IXPMilestone getMilestone(int index) throws XPIllegalArgumentException;

    /**
     * Returns the milestone with the given name.
     * @param name the name of the milestone
     * @return the milestone, or <code>null</code> if none has that name
     */
    IXPMilestone getMilestone(String name);

    /**
     * Returns all milestones of this project.
     * @return the milestones, in the order they were added
     * @throws XPRemoteException if the portal cannot be reached
     */
    IXPMilestone[] getMilestones() throws XPRemoteException;

    /**
     * Adds a milestone to this project.
     * @param milestone the milestone to add
     */
    void addMilestone(IXPMilestone milestone);

    /**
     * Stores this project in the portal.
     * @throws XPRemoteException if the portal cannot be reached
     */
    void store() throws XPRemoteException;
}
