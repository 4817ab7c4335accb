package com.lansadex.remote.prc.collaboration.project;
public class MilestoneWrapper implements com.lansadex.remote.prc.collaboration.project.IMilestone
{
	private com.lansadex.remote.prc.collaboration.project.IXPMilestone wrappedInterface;

	public	MilestoneWrapper(com.lansadex.remote.prc.collaboration.project.IXPMilestone wrappedInterface)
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

	public java.util.Date getDueDate()
	{
		com.lansadex.openfoundation.util.XPDateTime _resultRaw = wrappedInterface.getDueDate();
		java.util.Date _result = (java.util.Date) com.lansadex.openfoundation.extension.XP2NativeConverter.Convert(_resultRaw);
		return _result;
	}

	public java.lang.String getName()
	{
		java.lang.String _resultRaw = wrappedInterface.getName();
		java.lang.String _result = _resultRaw;
		return _result;
	}

	public com.lansadex.remote.prc.collaboration.project.MilestoneStatus getStatus()
	{
		com.lansadex.remote.prc.collaboration.project.XPMilestoneStatus _resultRaw = wrappedInterface.getStatus();
		com.lansadex.remote.prc.collaboration.project.MilestoneStatus _result = (com.lansadex.remote.prc.collaboration.project.MilestoneStatus) _resultRaw.getNativeObject();
		return _result;
	}

	public void setDueDate(java.util.Date dueDate)
	{
		com.lansadex.openfoundation.util.XPDateTime _dueDate = new com.lansadex.openfoundation.util.XPDateTime(dueDate);
		wrappedInterface.setDueDate(_dueDate);
	}

	public void setStatus(com.lansadex.remote.prc.collaboration.project.MilestoneStatus status)
	{
		com.lansadex.remote.prc.collaboration.project.XPMilestoneStatus _status = (com.lansadex.remote.prc.collaboration.project.XPMilestoneStatus) status.getUnderlyingObject();
		wrappedInterface.setStatus(_status);
	}

}
