package com.lansadex.openlog.impl.util.cache;

import com.lansadex.openfoundation.util.XPHashtable;
import com.lansadex.openlog.impl.IApplicationHandle;
import com.lansadex.openlog.impl.OLGroup;
import com.lansadex.openlog.impl.OLObject;

/**
* An object cache implemented in terms of a hashtable which references a sorted array
* of IGroups.  The "key" into this cache is the group name.  Note that since
* an group can never change it's name, the array will always stay sorted.
* 
*/
public class SortedGroupCache
	extends SortedOLCGObjectCache
{
	/**
	 * Only a group whose full name equals this constant is treated as the root group.
	 */
	public final static String ROOT_GROUP_NAME = "";
	
	private IApplicationHandle m_applicationHandle;
	private int m_maxGroupID;

	public SortedGroupCache(int nGroupCacheSize, IApplicationHandle applicationHandle)
	{
		super(nGroupCacheSize);
		m_applicationHandle = applicationHandle;

		m_maxGroupID = 0;
	}

	public ObjectBooleanPair defineGroup(String fullGroupName)
	{
		boolean bIsRootGroup = ROOT_GROUP_NAME.equals(fullGroupName);
		// The root group is kept out of the sorted array but can still be looked up by name. Every
		// other new group is added to the array.
		boolean bAddToSortedArrayIfNew = !bIsRootGroup;
		String applicationComponentName = null;
		String mapKey = fullGroupName;
		
		return this.defineObject(mapKey, fullGroupName, applicationComponentName, bAddToSortedArrayIfNew);
	}

	protected OLObject createNewObject(String fullGroupName)
	{
		// IDs start at 1 and are given in creation order, so the root group's ID depends on when
		// it is first defined.
		int nGroupID = ++m_maxGroupID;
		// Recomputed here because the factory hook receives only the name.
		boolean bIsRootGroup = ROOT_GROUP_NAME.equals(fullGroupName);
		return new OLGroup(nGroupID, fullGroupName, bIsRootGroup, m_applicationHandle);
	}

	public OLGroup removeGroup(String GroupName)
	{
		return (OLGroup)this.removeObject(GroupName);
	}

	public OLGroup getGroup(String GroupName)
	{
		return (OLGroup)this.getObject(GroupName);
	}

	public OLGroup[] getGroups()
	{
		return (OLGroup[]) this.getObjects();
	}
	
	protected OLObject[] newObjectArray(int nSize)
	{
		return new OLGroup[nSize];
	}

	public OLGroup[] getGroupSubset(XPHashtable setOfIDs)
	{
		return (OLGroup[]) this.getObjectSubset(setOfIDs);
	}
}
