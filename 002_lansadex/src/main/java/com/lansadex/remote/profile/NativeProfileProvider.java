package com.lansadex.remote.profile;

import com.lansadex.remote.ServiceException;
import com.lansadex.remote.profile.xp.IXPOOProfileProvider;
import com.lansadex.remote.profile.xp.IXPUser;
import com.lansadex.remote.util.DataSourceInfo;
import com.lansadex.remote.util.NamedValue;
import com.lansadex.remote.util.xp.XPNamedValue;
import com.lansadex.remote.xp.XPServiceException;

/**
 * Exposes an {@link IProfileProvider} implementation through the IXPOOProfileProvider interface.
 */
public class NativeProfileProvider implements IXPOOProfileProvider
{
	IProfileProvider impl;

	public NativeProfileProvider(Object pwsImpl) throws XPServiceException
	{
		try
		{
			impl = (IProfileProvider) pwsImpl;
		}
		catch (ClassCastException e)
		{
			String implName = pwsImpl.getClass().getName();
			throw new XPServiceException("IProfileProvider interface not implemented.  Object is type "
				+ implName + "\nInternal message = " + e.getMessage());
		}
	}

	public void Initialize(String[] propertyList, XPNamedValue[] PSIdata) throws XPServiceException
	{
		try
		{
			NamedValue[] aNV = new NamedValue[PSIdata.length];
			for (int i = 0; i < PSIdata.length; i++)
			{
				aNV[i] = new NamedValue(PSIdata[i].getName(), PSIdata[i].getValue());
			}
			impl.initialize(propertyList, new DataSourceInfo(aNV));
		}
		catch (ServiceException ex)
		{
			throw new XPServiceException(ex.getMessage() + "\n" + ex.getStackTraceAsString(), ex.getStatusCode());
		}
	}

	public String GetGlobalSignature() throws XPServiceException
	{
		try
		{
			return impl.getGlobalSignature();
		}
		catch (ServiceException ex)
		{
			throw new XPServiceException(ex.getMessage() + "\n" + ex.getStackTraceAsString(), ex.getStatusCode());
		}
	}

	public IXPUser AttachToUser(int userID, String loginName, String uniqueName, String pluginData)
		throws XPServiceException
	{
		try
		{
			return new NativeUser(impl.attachToUser(userID, loginName, uniqueName, pluginData));
		}
		catch (ServiceException ex)
		{
			throw new XPServiceException(ex.getMessage() + "\n" + ex.getStackTraceAsString(), ex.getStatusCode());
		}
	}

	public void Shutdown() throws XPServiceException
	{
		try
		{
			impl.shutdown();
		}
		catch (ServiceException ex)
		{
			throw new XPServiceException(ex.getMessage() + "\n" + ex.getStackTraceAsString(), ex.getStatusCode());
		}
	}
}
