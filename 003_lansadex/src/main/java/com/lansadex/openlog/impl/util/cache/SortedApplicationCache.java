package com.lansadex.openlog.impl.util.cache;

import com.lansadex.openkernel.log.OKLogInvalidNameException;
import com.lansadex.openlog.impl.IAppManagerHandle;
import com.lansadex.openlog.impl.OLObject;
import com.lansadex.openlog.impl.SenderApplication;

/**
* An object cache implemented in terms of a hashtable which references a sorted array
* of IApplications.  The "key" into this cache is the application name.  Note that since
* an application can never change it's name, the array will always stay sorted.
* 
*/
public class SortedApplicationCache
	extends SortedObjectCache
{
	/**
	 * Passed to every SenderApplication this cache creates.
	 */
	private IAppManagerHandle m_handle;

	public SortedApplicationCache(int nApplicationCacheSize, IAppManagerHandle handle)
	{
		super(nApplicationCacheSize);
		m_handle = handle;
	}

	public ObjectBooleanPair defineApplication(String appName) throws OKLogInvalidNameException
	{
		return this.defineObject(appName);
	}

	/**
	 * Factory hook for a new application, built with this cache's handle.
	 */
	protected OLObject createNewObject(String strName)
	{
		return new SenderApplication(strName, m_handle);
	}

	public SenderApplication removeApplication(String appName)
	{
		return (SenderApplication)this.removeObject(appName);
	}

	public SenderApplication getApplication(String appName)
	{
		return (SenderApplication)this.getObject(appName);
	}

	public SenderApplication[] getApplications()
	{
		// This cast works only because newObjectArray returns SenderApplication arrays. Keep the
		// two in step.
		return (SenderApplication[]) this.getObjects();
	}
	
	protected OLObject[] newObjectArray(int nSize)
	{
		return new SenderApplication[nSize];
	}
}
