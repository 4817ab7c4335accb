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
	 * Sets the date this milestone is due.
	 * @param dueDate the new due date
	 */
	void setDueDate(java.util.Date dueDate);
}
