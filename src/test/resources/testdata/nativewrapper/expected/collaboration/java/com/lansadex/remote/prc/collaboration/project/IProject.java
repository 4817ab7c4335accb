package com.lansadex.remote.prc.collaboration.project;

/**
 * <code>IXPProject</code> represents a collaboration project, which holds
 * milestones. A Java caller gets it from the collaboration factory.
* 
 */
public interface IProject {

	/**
	 * Adds a milestone to this project.
	 * @param milestone the milestone to add
	 */
	void addMilestone(com.lansadex.remote.prc.collaboration.project.IMilestone milestone);

	/**
	 * Returns the ID of this project.
	 * @return the project ID
	 */
	int getID();

	/**
	 * Returns one milestone of this project.
	 * @param index the position of the milestone
	 * @return the milestone at that position
	 * @throws java.lang.IllegalArgumentException if there is no milestone at <code>index</code>
	 */
	com.lansadex.remote.prc.collaboration.project.IMilestone getMilestone(int index);

	/**
	 * Returns the milestone with the given name.
	 * @param name the name of the milestone
	 * @return the milestone, or <code>null</code> if none has that name
	 */
	com.lansadex.remote.prc.collaboration.project.IMilestone getMilestone(java.lang.String name);

	/**
	 * Returns all milestones of this project.
	 * @return the milestones, in the order they were added
	 * @throws java.rmi.RemoteException if the portal cannot be reached
	 */
	com.lansadex.remote.prc.collaboration.project.IMilestone[] getMilestones() throws java.rmi.RemoteException;

	/**
	 * Returns the name of this project.
	 * @return the project name
	 */
	java.lang.String getName();

	/**
	 * Returns the date the project starts.
	 * @return the start date, or <code>null</code> if none was set
	 */
	java.util.Date getStartDate();

	/**
	 * Sets the name of this project; call {@link com.lansadex.remote.prc.collaboration.project.IProject#store()  } to keep it.
	 * @param name the new name
	 * @throws java.lang.IllegalArgumentException if the name is empty
	 */
	void setName(java.lang.String name);

	/**
	 * Stores this project in the portal.
	 * @throws java.rmi.RemoteException if the portal cannot be reached
	 */
	void store() throws java.rmi.RemoteException;
}
