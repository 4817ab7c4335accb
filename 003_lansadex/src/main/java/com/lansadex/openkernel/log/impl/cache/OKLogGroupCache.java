/*
 * Keeps OKLogGroup objects in a SortedObjectCache keyed by group name, each created with the
 * OKLogService given at construction. Overriding createNewObject and newObjectArray gives the base
 * cache concrete group objects and arrays, so the typed wrappers can cast what it returns.
 */
package com.lansadex.openkernel.log.impl.cache;

import com.lansadex.openkernel.log.OKLogInvalidNameException;
import com.lansadex.openkernel.log.impl.OKLogGroup;
import com.lansadex.openkernel.log.impl.OKLogService;
import com.lansadex.openlog.impl.OLObject;
import com.lansadex.openlog.impl.util.cache.SortedObjectCache;

public class OKLogGroupCache extends SortedObjectCache
{
	OKLogService m_service;
	
	public OKLogGroupCache(int capacity, OKLogService service)
	{
		super(capacity);
		m_service = service;
	}

	public OKLogGroup defineGroup(String groupName)
		throws OKLogInvalidNameException
	{
		return (OKLogGroup)defineObjectOnly(groupName);
	}
	
	protected OLObject createNewObject(String groupName)
	{
		return new OKLogGroup(m_service, groupName);
	}

	public OKLogGroup removeGroup(String groupName)
	{
		return (OKLogGroup)removeObject(groupName);
	}

	public OKLogGroup getGroup(String groupName)
	{
		return (OKLogGroup)getObject(groupName);
	}


	
	public OKLogGroup[] getGroups()
	{
		return (OKLogGroup[])getObjects();
	}

	/**
	 * Must return OKLogGroup[], or the cast in getGroups would fail at run time.
	 */
	protected OLObject[] newObjectArray(int numObjects) {
		
		return new OKLogGroup[numObjects];
	}


	
	
}
