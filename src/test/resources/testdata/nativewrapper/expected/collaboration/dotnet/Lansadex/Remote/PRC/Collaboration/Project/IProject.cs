namespace Lansadex.Remote.PRC.Collaboration.Project
{
	/// <summary>
	/// <c>IXPProject</c> represents a collaboration project, which holds
	/// milestones. A .NET caller gets it from the collaboration factory.
	/// </summary>
	public interface IProject {

		/// <summary>
		/// The ID of this project.
		/// </summary>
		int ID
		{
			get;
		}


		/// <summary>
		/// The name of this project.
		/// </summary>
		/// <value>
		/// The project name.
		/// </value>
		string Name
		{
			get;
			set;
		}


		/// <summary>
		/// Adds a milestone to this project.
		/// </summary>
		/// <param name="milestone">
		/// the milestone to add
		/// </param>
		void AddMilestone(Lansadex.Remote.PRC.Collaboration.Project.IMilestone milestone);

		/// <summary>
		/// Returns the milestone with the given name.
		/// </summary>
		/// <param name="name">
		/// the name of the milestone
		/// </param>
		/// <returns>
		/// the milestone, or <c>null</c> if none has that name
		/// </returns>
		Lansadex.Remote.PRC.Collaboration.Project.IMilestone GetMilestone(string name);

		/// <summary>
		/// Returns all milestones of this project.
		/// </summary>
		/// <returns>
		/// the milestones, in the order they were added
		/// </returns>
		/// <exception cref="System.Web.Services.Protocols.SoapException">
		/// if the portal cannot be reached
		/// </exception>
		Lansadex.Remote.PRC.Collaboration.Project.IMilestone[] GetMilestones();

		/// <summary>
		/// Returns the date the project starts.
		/// </summary>
		/// <returns>
		/// the start date, or <c>null</c> if none was set
		/// </returns>
		System.DateTime GetStartDate();

		/// <summary>
		/// Returns one milestone of this project.
		/// </summary>
		/// <param name="index">
		/// the position of the milestone
		/// </param>
		/// <returns>
		/// the milestone at that position
		/// </returns>
		/// <exception cref="System.ArgumentException">
		/// if there is no milestone at <c>index</c>
		/// </exception>
		Lansadex.Remote.PRC.Collaboration.Project.IMilestone GetMilestone(int index);

		/// <summary>
		/// Stores this project in the portal.
		/// </summary>
		/// <exception cref="System.Web.Services.Protocols.SoapException">
		/// if the portal cannot be reached
		/// </exception>
		void Store();
	}
}
