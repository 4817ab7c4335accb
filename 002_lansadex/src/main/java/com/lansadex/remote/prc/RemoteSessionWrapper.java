package com.lansadex.remote.prc;

import com.lansadex.remote.prc.content.ContentFactoryWrapper;
import com.lansadex.remote.prc.content.IContentFactory;
import com.lansadex.remote.prc.content.IXPContentFactory;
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

	/**
	 * The wrapped XP session, for callers that work with the XP classes (a new XPFolder takes the
	 * XPRemoteSession).
	 */
	public Object getUnderlyingObject()
	{
		return wrappedInterface;
	}

	public String toString()
	{
		return wrappedInterface.toString();
	}

	public IContentFactory getContentFactory()
	{
		IXPContentFactory resultRaw = wrappedInterface.getContentFactory();
		return (resultRaw == null ? null : new ContentFactoryWrapper(resultRaw));
	}
}
