package com.lansadex.openlog.impl.util.cache;

import com.lansadex.openkernel.log.OKLogInvalidNameException;
import com.lansadex.openkernel.log.OKLogLevels;
import com.lansadex.openlog.impl.IApplicationHandle;
import com.lansadex.openlog.impl.OLObject;
import com.lansadex.openlog.impl.levels.CustomLogLevel;

/**
* An object cache implemented in terms of a hashtable which references a sorted array
* of IFlags.  The "key" into this cache is the flag name.  Note that since
* an flag can never change it's name, the array will always stay sorted.
* 
*/
public class SortedFlagCache
	extends SortedObjectCache
{
	private IApplicationHandle m_applicationHandle;

	private int m_maxFlagID = OKLogLevels.GetLevels().length - 1;  // start assigning flag ids beyond the last available kernel flag/level id

	public SortedFlagCache(int nFlagCacheSize)
	{
		super(nFlagCacheSize);
	}

	public ObjectBooleanPair defineFlag(String applicationName, String flagName) throws OKLogInvalidNameException
	{
		// Passing true means a new flag is always put into the sorted array, unlike the root
		// group.
		boolean bForceToArray = true;
		String applicationComponentName = null;
		return this.defineObject(flagName, flagName, applicationComponentName, bForceToArray);
	}

	protected OLObject createNewObject(String flagName)
	{
		// Pre-increment after the kernel levels. If GetLevels() returns 5 levels, the counter
		// starts at 4 and the first custom flag gets ID 5.
		int flagID = ++m_maxFlagID;
		return new CustomLogLevel(flagID, flagName);
	}

	public CustomLogLevel removeFlag(String strName)
	{
		return (CustomLogLevel)this.removeObject(strName);
	}

	public CustomLogLevel getFlag(String flagName)
	{
		return (CustomLogLevel)this.getObject(flagName);
	}

	public CustomLogLevel[] getFlags()
	{
		return (CustomLogLevel[]) this.getObjects();
	}
	
	/**
	 * Must stay a CustomLogLevel array, since getFlags casts to CustomLogLevel[].
	 */
	protected OLObject[] newObjectArray(int nSize)
	{
		return new CustomLogLevel[nSize];
	}
}
