package com.lansadex.openlog.impl.util.cache;

import com.lansadex.openfoundation.util.XPHashtable;
import com.lansadex.openkernel.log.OKLogInvalidNameException;
import com.lansadex.openlog.impl.IApplicationHandle;
import com.lansadex.openlog.impl.OLComponent;
import com.lansadex.openlog.impl.OLObject;

/**
* An object cache implemented in terms of a hashtable which references a sorted array
* of IComponents.  The "key" into this cache is the components name.  Note that since
* an component can never change it's name, the array will always stay sorted.
* 
*/
public class SortedComponentCache
	extends SortedOLCGObjectCache
{
	private IApplicationHandle m_applicationHandle;
	/**
	 * Last component ID handed out; 0 means none yet.
	 */
	private int m_maxComponentID;

	public SortedComponentCache(int nComponentCacheSize, IApplicationHandle applicationHandle)
	{
		super(nComponentCacheSize);
		m_applicationHandle = applicationHandle;

		m_maxComponentID = 0;
	}

	public ObjectBooleanPair defineComponent(String componentName) throws OKLogInvalidNameException
	{
		return this.defineObject(componentName);
	}

	protected OLObject createNewObject(String strName)
	{
		// Pre-increment, so IDs start at 1: the first component gets 1, the second 2. This code
		// never decrements the counter, so IDs are not reused after removal.
		int nComponentID = ++m_maxComponentID;
		return new OLComponent(nComponentID, strName, m_applicationHandle);
	}

	public OLComponent removecomponent(String componentName)
	{
		return (OLComponent)this.removeObject(componentName);
	}

	public OLComponent getcomponent(String componentName)
	{
		return (OLComponent)this.getObject(componentName);
	}

	public OLComponent[] getcomponents()
	{
		return (OLComponent[]) this.getObjects();
	}
	
	/**
	 * Must stay an OLComponent array, since getcomponents and getComponentSubset cast to
	 * OLComponent[].
	 */
	protected OLObject[] newObjectArray(int nSize)
	{
		return new OLComponent[nSize];
	}

	/**
	 * Returns the components whose ID is a key in setOfIDs, in sorted order.
	 */
	public OLComponent[] getComponentSubset(XPHashtable setOfIDs)
	{
		return (OLComponent[]) this.getObjectSubset(setOfIDs);
	}
}
