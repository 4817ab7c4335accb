namespace Lansadex.Remote.PRC.Collaboration.Project
{
	internal class MilestoneWrapper : Lansadex.Remote.PRC.Collaboration.Project.IMilestone
	{
		private com.lansadex.remote.prc.collaboration.project.IXPMilestone wrappedInterface;

		public MilestoneWrapper(com.lansadex.remote.prc.collaboration.project.IXPMilestone wrappedInterface)
		{
			this.wrappedInterface = wrappedInterface;
		}

		public object getUnderlyingObject()
		{
			return wrappedInterface;
		}

		public System.DateTime GetDueDate()
		{
			com.lansadex.openfoundation.util.XPDateTime _resultRaw = wrappedInterface.getDueDate();
			System.DateTime _result = (System.DateTime) com.lansadex.openfoundation.extension.XP2NativeConverter.Convert(_resultRaw);
			return _result;
		}

		public string GetName()
		{
			string _resultRaw = wrappedInterface.getName();
			string _result = _resultRaw;
			return _result;
		}

		public Lansadex.Remote.PRC.Collaboration.Project.MilestoneStatuses GetStatus()
		{
			com.lansadex.remote.prc.collaboration.project.XPMilestoneStatus _resultRaw = wrappedInterface.getStatus();
			Lansadex.Remote.PRC.Collaboration.Project.MilestoneStatuses _result = (Lansadex.Remote.PRC.Collaboration.Project.MilestoneStatuses) _resultRaw.getNativeObject();
			return _result;
		}

		public void SetDueDate(System.DateTime dueDate)
		{
			com.lansadex.openfoundation.util.XPDateTime _dueDate = new com.lansadex.openfoundation.util.XPDateTime(dueDate);
			wrappedInterface.setDueDate(_dueDate);
		}

		public void SetStatus(Lansadex.Remote.PRC.Collaboration.Project.MilestoneStatuses status)
		{
			com.lansadex.remote.prc.collaboration.project.XPMilestoneStatus _status = com.lansadex.remote.prc.collaboration.project.XPMilestoneStatus.parse((int)status);
			wrappedInterface.setStatus(_status);
		}

		public override string ToString()
		{
			return wrappedInterface.ToString();
		}

	}
}
