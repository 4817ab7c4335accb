/*
 * Keeps OKLogComponent objects in a SortedObjectCache keyed by component name, each built with the
 * shared OKLogService passed at construction. The overridden hooks createNewObject and
 * newObjectArray supply the concrete component and array types, which the define, remove, get and
 * list methods then cast their results to.
 */
package com.lansadex.openkernel.log.impl.cache;

import com.lansadex.openkernel.log.OKLogInvalidNameException;
import com.lansadex.openkernel.log.impl.OKLogComponent;
import com.lansadex.openkernel.log.impl.OKLogService;
import com.lansadex.openlog.impl.OLObject;
import com.lansadex.openlog.impl.util.cache.SortedObjectCache;

public class OKLogComponentCache extends SortedObjectCache
{
	OKLogService m_service;
	
	public OKLogComponentCache(int capacity, OKLogService service)
	{
		super(capacity);
		m_service = service;
	}

	public OKLogComponent defineComponent(String componentName)
		throws OKLogInvalidNameException
	{
		OKLogComponent comp = (OKLogComponent)defineObjectOnly(componentName);
		
		return comp;
	}
	
	protected OLObject createNewObject(String componentName)
	{
		return new OKLogComponent(m_service, componentName);
	}

	public OKLogComponent removeComponent(String componentName)
	{
		return (OKLogComponent)removeObject(componentName);
	}

	public OKLogComponent getComponent(String componentName)
	{
		return (OKLogComponent)getObject(componentName);
	}


	
	public OKLogComponent[] getComponents()
	{
		return (OKLogComponent[])getObjects();
	}

	/**
	 * getComponents casts its result to OKLogComponent[], so that array must have this runtime
	 * type; this hook is what creates arrays of it.
	 */
	protected OLObject[] newObjectArray(int numObjects) {
		
		return new OKLogComponent[numObjects];
	}


}
