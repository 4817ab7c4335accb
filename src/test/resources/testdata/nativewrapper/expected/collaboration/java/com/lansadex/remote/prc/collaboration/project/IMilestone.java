package com.lansadex.remote.prc.collaboration.project;

/**
 * A milestone of an {@link com.lansadex.remote.prc.collaboration.project.IProject  }.
 */
public interface IMilestone {

	/**
	 * Returns the date this milestone is due.
	 * @return the due date
	 */
	java.util.Date getDueDate();

	/**
	 * Returns the name of this milestone.
	 * @return the name
	 */
	java.lang.String getName();

	/**
	 * Returns the status of this milestone.
	 * @return the status
	 */
	com.lansadex.remote.prc.collaboration.project.MilestoneStatus getStatus();

	/**
	 * Sets the date this milestone is due.
	 * @param dueDate the new due date
	 */
	void setDueDate(java.util.Date dueDate);

	/**
	 * Sets the status of this milestone.
	 * @param status the new status
	 */
	void setStatus(com.lansadex.remote.prc.collaboration.project.MilestoneStatus status);
}
