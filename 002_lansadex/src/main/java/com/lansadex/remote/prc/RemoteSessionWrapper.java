package com.lansadex.remote.prc;

import com.lansadex.remote.prc.xp.IXPRemoteSession;

/**
 * Adapts IXPRemoteSession to IRemoteSession.
 */
public class RemoteSessionWrapper implements IRemoteSession
{
	private com.lansadex.remote.prc.xp.IXPRemoteSession wrappedInterface;

	public RemoteSessionWrapper(IXPRemoteSession wrappedInterface)
	{
		this.wrappedInterface = wrappedInterface;
	}

	Object getUnderlyingObject()
	{
		return wrappedInterface;
	}

	public String toString()
	{
		return wrappedInterface.toString();
	}
}
