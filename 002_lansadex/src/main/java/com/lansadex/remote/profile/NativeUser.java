package com.lansadex.remote.profile;

import com.lansadex.remote.ServiceException;
import com.lansadex.remote.profile.xp.IXPUser;
import com.lansadex.remote.util.NamedValue;
import com.lansadex.remote.util.xp.XPNamedValue;
import com.lansadex.remote.xp.XPServiceException;

/** Exposes an {@link IUser} implementation through the IXPUser interface. */
public class NativeUser implements IXPUser
{
	IUser m_impl;

	NativeUser(IUser user)
	{
		m_impl = user;
	}

	public XPNamedValue[] GetUserProperties() throws XPServiceException
	{
		try
		{
			NamedValue[] properties = m_impl.getUserProperties();
			XPNamedValue[] retval = new XPNamedValue[properties.length];
			for (int i = 0; i < properties.length; i++)
			{
				retval[i] = new XPNamedValue(properties[i].getName(), properties[i].getValue());
			}
			return retval;
		}
		catch (ServiceException ex)
		{
			throw new XPServiceException(ex.getMessage() + "\n" + ex.getStackTraceAsString(), ex.getStatusCode());
		}
	}

	public String GetUserSignature() throws XPServiceException
	{
		try
		{
			return m_impl.getUserSignature();
		}
		catch (ServiceException ex)
		{
			throw new XPServiceException(ex.getMessage() + "\n" + ex.getStackTraceAsString(), ex.getStatusCode());
		}
	}

	public String GetImplName()
	{
		return m_impl.getClass().getName();
	}
}
