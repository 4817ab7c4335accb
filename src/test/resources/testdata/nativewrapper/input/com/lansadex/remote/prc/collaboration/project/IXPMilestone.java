package com.lansadex.remote.prc.collaboration.project;

import com.lansadex.openfoundation.util.XPDateTime;

/**
 * A milestone of an {@link IXPProject}.
 */
public interface IXPMilestone
{
    /**
     * Returns the name of this milestone.
     * @return the name
     */
    String getName();

    /**
     * Returns the date this milestone is due.
     * @return the due date
     */
    XPDateTime getDueDate();

    /**
     * Sets the date this milestone is due.
     * @param dueDate the new due date
     */
    void setDueDate(XPDateTime dueDate);

    /**
     * Returns the status of this milestone.
     * @return the status
     */
    XPMilestoneStatus getStatus();

    /**
     * Sets the status of this milestone.
     * @param status the new status
     */
    void setStatus(XPMilestoneStatus status);
}
