package com.lansadex.remote.prc.collaboration.project;
public class ProjectWrapper implements com.lansadex.remote.prc.collaboration.project.IProject
{
	private com.lansadex.remote.prc.collaboration.project.IXPProject wrappedInterface;

	public	ProjectWrapper(com.lansadex.remote.prc.collaboration.project.IXPProject wrappedInterface)
	{
		this.wrappedInterface = wrappedInterface;
	}

	public	Object getUnderlyingObject()
	{
		return wrappedInterface;
	}

	public 	String toString()
	{
		return wrappedInterface.toString();
	}

	public void addMilestone(com.lansadex.remote.prc.collaboration.project.IMilestone milestone)
	{
		com.lansadex.remote.prc.collaboration.project.IXPMilestone _milestone = (milestone == null) ? null : (com.lansadex.remote.prc.collaboration.project.IXPMilestone)((com.lansadex.remote.prc.collaboration.project.MilestoneWrapper)milestone).getUnderlyingObject();
		wrappedInterface.addMilestone(_milestone);
	}

	public int getID()
	{
		int _resultRaw = wrappedInterface.getID();
		int _result = _resultRaw;
		return _result;
	}

	public com.lansadex.remote.prc.collaboration.project.IMilestone getMilestone(int index)
	{
		try {
			int _index = index;
			com.lansadex.remote.prc.collaboration.project.IXPMilestone _resultRaw = wrappedInterface.getMilestone(_index);
			com.lansadex.remote.prc.collaboration.project.IMilestone _result = (_resultRaw == null) ? null : new com.lansadex.remote.prc.collaboration.project.MilestoneWrapper(_resultRaw);
			return _result;
		}
		catch (com.lansadex.openfoundation.util.XPIllegalArgumentException e0) {
			throw new java.lang.IllegalArgumentException(e0.GetMessage());
		}
	}

	public com.lansadex.remote.prc.collaboration.project.IMilestone getMilestone(java.lang.String name)
	{
		java.lang.String _name = name;
		com.lansadex.remote.prc.collaboration.project.IXPMilestone _resultRaw = wrappedInterface.getMilestone(_name);
		com.lansadex.remote.prc.collaboration.project.IMilestone _result = (_resultRaw == null) ? null : new com.lansadex.remote.prc.collaboration.project.MilestoneWrapper(_resultRaw);
		return _result;
	}

	public com.lansadex.remote.prc.collaboration.project.IMilestone[] getMilestones() throws java.rmi.RemoteException
	{
		try {
			com.lansadex.remote.prc.collaboration.project.IXPMilestone[] _resultRaw = wrappedInterface.getMilestones();
			com.lansadex.remote.prc.collaboration.project.IMilestone[] _result = new com.lansadex.remote.prc.collaboration.project.IMilestone[_resultRaw.length];
			for (int i = 0; i < _resultRaw.length; i++) {
				com.lansadex.remote.prc.collaboration.project.IMilestone temp = (_resultRaw[i] == null) ? null : new com.lansadex.remote.prc.collaboration.project.MilestoneWrapper(_resultRaw[i]);
				_result[i] = temp;
			}
			return _result;
		}
		catch (com.lansadex.openfoundation.extension.XPRemoteException e0) {
			throw new java.rmi.RemoteException(e0.GetMessage());
		}
	}

	public java.lang.String getName()
	{
		java.lang.String _resultRaw = wrappedInterface.getName();
		java.lang.String _result = _resultRaw;
		return _result;
	}

	public java.util.Date getStartDate()
	{
		com.lansadex.openfoundation.util.XPDateTime _resultRaw = wrappedInterface.getStartDate();
		java.util.Date _result = (java.util.Date) com.lansadex.openfoundation.extension.XP2NativeConverter.Convert(_resultRaw);
		return _result;
	}

	public void setName(java.lang.String name)
	{
		try {
			java.lang.String _name = name;
			wrappedInterface.setName(_name);
		}
		catch (com.lansadex.openfoundation.util.XPIllegalArgumentException e0) {
			throw new java.lang.IllegalArgumentException(e0.GetMessage());
		}
	}

	public void store() throws java.rmi.RemoteException
	{
		try {
			wrappedInterface.store();
		}
		catch (com.lansadex.openfoundation.extension.XPRemoteException e0) {
			throw new java.rmi.RemoteException(e0.GetMessage());
		}
	}

}
