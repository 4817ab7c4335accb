namespace Lansadex.Remote.PRC.Collaboration.Project
{
	internal class ProjectWrapper : Lansadex.Remote.PRC.Collaboration.Project.IProject
	{
		private com.lansadex.remote.prc.collaboration.project.IXPProject wrappedInterface;

		public ProjectWrapper(com.lansadex.remote.prc.collaboration.project.IXPProject wrappedInterface)
		{
			this.wrappedInterface = wrappedInterface;
		}

		public object getUnderlyingObject()
		{
			return wrappedInterface;
		}

		public int ID
		{
			get
			{
				int _resultRaw = wrappedInterface.getID();
				int _result = _resultRaw;
				return _result;

			}

		}

		public string Name
		{
			get
			{
				string _resultRaw = wrappedInterface.getName();
				string _result = _resultRaw;
				return _result;

			}

			set
			{
				try {
					string _value = value;
					wrappedInterface.setName(_value);				}
				catch (com.lansadex.openfoundation.util.XPIllegalArgumentException e0) {
					throw new System.ArgumentException(e0.GetMessage());
				}

			}
		}

		public void AddMilestone(Lansadex.Remote.PRC.Collaboration.Project.IMilestone milestone)
		{
			com.lansadex.remote.prc.collaboration.project.IXPMilestone _milestone = (milestone == null) ? null : (com.lansadex.remote.prc.collaboration.project.IXPMilestone)((Lansadex.Remote.PRC.Collaboration.Project.MilestoneWrapper)milestone).getUnderlyingObject();
			wrappedInterface.addMilestone(_milestone);
		}

		public Lansadex.Remote.PRC.Collaboration.Project.IMilestone GetMilestone(string name)
		{
			string _name = name;
			com.lansadex.remote.prc.collaboration.project.IXPMilestone _resultRaw = wrappedInterface.getMilestone(_name);
			Lansadex.Remote.PRC.Collaboration.Project.IMilestone _result = (_resultRaw == null) ? null : new Lansadex.Remote.PRC.Collaboration.Project.MilestoneWrapper(_resultRaw);
			return _result;
		}

		public Lansadex.Remote.PRC.Collaboration.Project.IMilestone[] GetMilestones()
		{
			try {
				com.lansadex.remote.prc.collaboration.project.IXPMilestone[] _resultRaw = wrappedInterface.getMilestones();
				Lansadex.Remote.PRC.Collaboration.Project.IMilestone[] _result = new Lansadex.Remote.PRC.Collaboration.Project.IMilestone[_resultRaw.Length];
				for (int i = 0; i < _resultRaw.Length; i++) {
					Lansadex.Remote.PRC.Collaboration.Project.IMilestone temp = (_resultRaw[i] == null) ? null : new Lansadex.Remote.PRC.Collaboration.Project.MilestoneWrapper(_resultRaw[i]);
					_result[i] = temp;
				}
				return _result;
			}
			catch (com.lansadex.openfoundation.extension.XPRemoteException e0) {
				throw new System.Web.Services.Protocols.SoapException(e0.GetMessage(), System.Web.Services.Protocols.SoapException.ServerFaultCode);
			}
		}

		public System.DateTime GetStartDate()
		{
			com.lansadex.openfoundation.util.XPDateTime _resultRaw = wrappedInterface.getStartDate();
			System.DateTime _result = (System.DateTime) com.lansadex.openfoundation.extension.XP2NativeConverter.Convert(_resultRaw);
			return _result;
		}

		public Lansadex.Remote.PRC.Collaboration.Project.IMilestone GetMilestone(int index)
		{
			try {
				int _index = index;
				com.lansadex.remote.prc.collaboration.project.IXPMilestone _resultRaw = wrappedInterface.getMilestone(_index);
				Lansadex.Remote.PRC.Collaboration.Project.IMilestone _result = (_resultRaw == null) ? null : new Lansadex.Remote.PRC.Collaboration.Project.MilestoneWrapper(_resultRaw);
				return _result;
			}
			catch (com.lansadex.openfoundation.util.XPIllegalArgumentException e0) {
				throw new System.ArgumentException(e0.GetMessage());
			}
		}

		public void Store()
		{
			try {
				wrappedInterface.store();
			}
			catch (com.lansadex.openfoundation.extension.XPRemoteException e0) {
				throw new System.Web.Services.Protocols.SoapException(e0.GetMessage(), System.Web.Services.Protocols.SoapException.ServerFaultCode);
			}
		}

		public override string ToString()
		{
			return wrappedInterface.ToString();
		}

	}
}
