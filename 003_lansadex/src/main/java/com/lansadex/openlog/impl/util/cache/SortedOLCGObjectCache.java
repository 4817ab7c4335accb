package com.lansadex.openlog.impl.util.cache;

import com.lansadex.openfoundation.util.XPHashtable;
import com.lansadex.openlog.impl.OLCGObject;

/**
* Intended as a base class for the caches of OLGroup and OLComponent objects.
*
*/
public abstract class SortedOLCGObjectCache
	extends SortedObjectCache
{
	protected SortedOLCGObjectCache(int nGroupCacheSize)
	{
		super(nGroupCacheSize);
	}

	/**
	 * The result array is sized to the number of requested IDs. Slots past the last match stay
	 * null. For example, 3 IDs with 2 matches give length 3 with a null at index 2. A null or
	 * empty table gives a zero-length array.
	 */
	protected OLCGObject[] getObjectSubset(XPHashtable setOfIDs)
	{
		int nSubsetCountGuess = null == setOfIDs ? 0 : setOfIDs.GetSize();
		
		OLCGObject[] subArray = (OLCGObject[]) this.newObjectArray(nSubsetCountGuess);

        // Run through the sorted array of objects and place each one
        // whose ID exists in the requested subset into the result array.
        int nSubCount = 0;
		if (nSubsetCountGuess > 0)
		{
			// Holding the lock keeps the sorted array from changing while it is walked.
			synchronized(m_objectLock)
			{
				int nAllCount = null == m_sortedArrayOfObjects ? 0 : m_sortedArrayOfObjects.GetSize();
				for (int i=0; i<nAllCount; i++)
				{
					OLCGObject friendObject = (OLCGObject) m_sortedArrayOfObjects.GetElement(i);
					// Matches come out in the sorted array's order, not the order of setOfIDs.
					if (setOfIDs.ContainsKey(friendObject.getID()))
					{
						subArray[nSubCount++] = friendObject;
					}
				}
			}
		}
		return subArray;
	}
}
