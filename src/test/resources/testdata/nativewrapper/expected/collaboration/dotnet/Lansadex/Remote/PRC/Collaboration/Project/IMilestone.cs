namespace Lansadex.Remote.PRC.Collaboration.Project
{
	/// <summary>
	/// A milestone of an <see cref="Lansadex.Remote.PRC.Collaboration.Project.IProject"></see>.
	/// </summary>
	public interface IMilestone {

		/// <summary>
		/// Returns the date this milestone is due.
		/// </summary>
		/// <returns>
		/// the due date
		/// </returns>
		System.DateTime GetDueDate();

		/// <summary>
		/// Returns the name of this milestone.
		/// </summary>
		/// <returns>
		/// the name
		/// </returns>
		string GetName();

		/// <summary>
		/// Returns the status of this milestone.
		/// </summary>
		/// <returns>
		/// the status
		/// </returns>
		Lansadex.Remote.PRC.Collaboration.Project.MilestoneStatuses GetStatus();

		/// <summary>
		/// Sets the date this milestone is due.
		/// </summary>
		/// <param name="dueDate">
		/// the new due date
		/// </param>
		void SetDueDate(System.DateTime dueDate);

		/// <summary>
		/// Sets the status of this milestone.
		/// </summary>
		/// <param name="status">
		/// the new status
		/// </param>
		void SetStatus(Lansadex.Remote.PRC.Collaboration.Project.MilestoneStatuses status);
	}
}
